package com.quaratra.yopro.entity;

/**
 * One gift of a store in the user's gift bag (GiftBagBean.list): the goods it is for, its value
 * (productOriginalPrice) and how many of it the user holds (maximumPurchase).
 */
public class ListBean {
    /**
     * Public fields filled straight from the reply; the value and the count stay text.
     */
    public String productName;
    public String productImg;
    public String productOriginalPrice;
    public String maximumPurchase;
}
