package com.quaratra.yopro.entity;

/**
 * The answer of placing or paying an order, read from the whole reply (the order fields stand
 * beside code and msg). orderPaymentAll is the amount still due: 0 or less means nothing is left
 * to pay. payChannel 0 pays with the Alipay / WeChat SDKs (orderString for Alipay, appPayJson for
 * WeChat), 1 with the UnifyPay plugin using payCode.
 */
public class PayInfoBean {
    private String code;
    private String msg;
    public String orderNum;
    public String insertTime;
    /**
     * Primitive double, so a reply without orderPaymentAll reads as 0, which counts as nothing
     * left to pay.
     */
    public double orderPaymentAll;
    public String activityUrl;
    /**
     * Primitive int, so a reply without payChannel reads as 0 and takes the Alipay / WeChat SDK
     * path.
     */
    private int payChannel;
    /**
     * Which of orderString, payCode and appPayJson is filled depends on the channel. The others
     * are null when the reply leaves them out.
     */
    private String orderString;
    private String payCode;
    private AppPayJson appPayJson;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public double getOrderPaymentAll() {
        return orderPaymentAll;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getPayCode() {
        return payCode;
    }

    /**
     * Null when the reply carries no appPayJson; check it before building the WeChat request.
     */
    public AppPayJson getAppPayJson() {
        return appPayJson;
    }

    /** The WeChat pay request's fields. */
    public static class AppPayJson {
        /**
         * All text, passed on as received; timestamp stays a string.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
