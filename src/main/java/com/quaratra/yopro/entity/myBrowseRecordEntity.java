/*
 * Holds two counts and a list of collection records, each record with a selection flag. The
 * accessors use names different from the fields: getGoodsCount and setGoodsCount work on
 * collectionCount, and getRecords and setRecords on userCollections, so each public field and its
 * accessor are one value under two names.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class myBrowseRecordEntity {

    public String collectionCount;
    public String videoCount;


    public String getGoodsCount() {
        return collectionCount;
    }

    public void setGoodsCount(String collectionCount) {
        this.collectionCount = collectionCount;
    }
    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Reached either directly or through getRecords, which returns this same list object, not a
     * copy.
     */
    public List<RecordsBean> userCollections;

    public List<RecordsBean> getRecords() {
        return userCollections;
    }

    public void setRecords(List<RecordsBean> records) {
        this.userCollections = records;
    }

    /**
     * One record; productState is an int that defaults to 0, isChoosed a boolean that defaults to
     * false, and every other value is a String that may be null.
     */
    public static class RecordsBean {

        public int productState;
        public String collectionId;
        public String shopId;
        public String userId;
        public String productId;
        public String productName;
        public String productPrice;
        public String recordId;
        public String recordType;
        public String productImg;
        public String collectionType;
        public String productOriginalPrice;
        public String productCouponPrice;
        public String productIntro;
        public String shopName;
        public String doorway;
        public String addressNames;
        public String businessState;
        public String businessStartTime;
        public String businessEndTime;
        public String activityType;
        public String addressDetail;
        public String insertTime;
        /**
         * The field and its getter share the name isChoosed, which Java allows because fields and
         * methods are separate namespaces.
         */
        public boolean isChoosed;

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }
    }
}
