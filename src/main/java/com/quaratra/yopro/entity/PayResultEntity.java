/*
 * Holds strings about a payment result: title, description, image, URL, time, pay type, sum, order
 * number and payment.
 */
package com.quaratra.yopro.entity;

public class PayResultEntity {
    public String title;
    public String desc;
    public String img;
    public String url;
    public String time;
    public String orderPayType;
    public String sumMoney;
    public String orderNum;
    public String orderPayment;
}
