/*
 * Shop record whose latitude and longitude are primitive doubles that default to 0.0 when unset,
 * while every other field is a String that defaults to null.
 */
package com.quaratra.yopro.entity;

public class ShopBean {

    public String addressDetail;
    public double shopLatitude;
    public double shopLongitude;
    public String orderNumber;
    public String shopId;
    public String businessStartTime;
    public String businessEndTime;
    public String isCollection;
    public String shopName;
    public String juli;
    public String doorway;
    public String businessState;
}
