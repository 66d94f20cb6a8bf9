/*
 * Holds one product's text fields as public strings, with prices kept as text rather than numbers.
 */
package com.quaratra.yopro.entity;

public class GoodBean {

    public String memrk;
    public String productCouponPrice;
    public String productId;
    public String productImg;
    public String productIntro;
    public String productName;
    public String productOriginalPrice;
    public String productPrice;
    public String shopPhone;
}
