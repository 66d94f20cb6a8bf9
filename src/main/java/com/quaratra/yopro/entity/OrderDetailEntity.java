/*
 * Flat holder for one order's product, state, receiver, payment and time values, all as strings,
 * plus an embedded ExpressJsonBean. ExpressJsonBean holds status strings and a list of DataBean
 * entries, each with two time strings and a context text. Nothing is derived or checked here:
 * orderShouldPay and orderPayment are independent strings, so any difference between them is
 * computed by the reader.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class OrderDetailEntity {

    public String productName;
    public String productImg;
    public String productId;
    public String sku;
    public String productPrice;
    public String productNum;
    public String orderState;
    public String orderNum;
    public String orderShipStyleName;
    public String receiverName;
    public String orderId;
    public String receiverTel;
    public String addressDetail;
    public String addressArea;
    public String orderShouldPay;
    public String orderPayment;
    public String orderPayNum;
    public String orderPayType;
    public String postage;
    public String remark;
    public String payTime;
    public String insertTime;
    public String sendTime;
    public String receivingTime;
    public String title;
    public String desc;
    public String isPast;
    public String refundInsertTime;

    public String userCash;
    public String userCoupon;
    public String shopPhone;
    public String orderType;
    public String cashCouponMoney;
    public String url;
    public String shareUrl;


    /**
     * Stays null when not assigned, so check it before reading its data list.
     */
    public ExpressJsonBean expressJson;

    public static class ExpressJsonBean {
        public String condition;
        public String com;
        public String status;
        public String nu;
        public String state;
        public String message;
        public String ischeck;
        public List<DataBean> data;

        public static class DataBean {
            public String time;
            public String ftime;
            public String context;
        }
    }
}
