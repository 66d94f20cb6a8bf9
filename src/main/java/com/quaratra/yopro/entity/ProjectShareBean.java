/*
 * Holds share strings: product image and name, two share texts, two QR-code values and a URL.
 */
package com.quaratra.yopro.entity;

public class ProjectShareBean {
    public String productImg;
    public String productName;
    public String productShareStr;
    public String productShareStrFriend;
    public String productQrCode;
    public String productQrCodeTemp;
    public String url;
}
