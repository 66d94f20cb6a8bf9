/*
 * Browsing-history row as public fields with a selection flag; productState is an int defaulting
 * to 0, isChoosed a boolean defaulting to false, and every other field is a String that may be
 * null.
 */
package com.quaratra.yopro.entity;

public class myHistoryEntity  {

    public String recordId;
    public String recordType;
    public String userId;
    public String productId;
    public String shopId;
    public String productImg;
    public String productName;
    public String productOriginalPrice;
    public String productPrice;
    public String productCouponPrice;
    public String productIntro;
    public String shopName;
    public String addressDetail;
    public String doorway;
    public String businessState;
    public String businessStartTime;
    public String businessEndTime;

    public String insertTime;
    public int productState;
    public String addressNames;
    public boolean isChoosed;

    public boolean isChoosed() {
        return isChoosed;
    }

    /**
     * Sets the same public field that isChoosed() reads; no other state depends on the flag.
     */
    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }
}
