/*
 * Flat record of a store's state as twelve public strings; loadnumState and unionpayState sit
 * beside separate ...StateName strings, and nothing keeps each pair in step.
 */
package com.quaratra.yopro.entity;

public class StoreStateBean {
    public String addressNameDetail;
    public String errorMsg;
    public String idCardNoLower;
    public String insertTime;
    public String legalName;
    public String legalPhone;
    public String loadnumState;
    public String shopName;
    public String sysLoadnumStateName;
    public String unionpayState;
    public String unionpayStateName;
    public String url;
}
