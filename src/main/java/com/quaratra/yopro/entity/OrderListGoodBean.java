/*
 * Extends ProductsBean with order id, number, state, payment, time and URL fields, so it also
 * carries every product field and inherits item type 2.
 */
package com.quaratra.yopro.entity;

public class OrderListGoodBean extends ProductsBean {
    public String time;
    public String orderId;
    public String orderNum;
    public String orderState;
    public String orderShouldPay;
    public String payTime;


    public String orderType;

    public String bkUrl;
    public String isPast;
    public String isActivation;
    public String directCompensationState;
    public String activityUrl;
    public String orderPayment;
    public String url;

}
