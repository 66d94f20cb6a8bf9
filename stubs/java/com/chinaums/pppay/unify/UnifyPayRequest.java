// Stand-in for the China UMS unified pay SDK (com.chinaums.pppay.unify), written for this project from the app's calls.
package com.chinaums.pppay.unify;

/**
 * One payment for {@link UnifyPayPlugin}: the channel (WeChat "01", Alipay "02") and the pay data
 * the shop's server returned for the order (its payCode).
 */
public class UnifyPayRequest {
    public static final String CHANNEL_WEIXIN = "01";
    public static final String CHANNEL_ALIPAY = "02";

    public String payChannel;
    public String payData;
}
