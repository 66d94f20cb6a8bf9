package com.quaratra.yopro.entity;

/**
 * A recommended goods item (the "you may like" lists of the cart, mine, order and store screens),
 * from /app/product/getRecommendProductList.
 */
public class RecomGoodBean {
    public String productId;
    public String productName;
    public String productImg;
    public String productIntro;
    public String productPrice;
    public String productOriginalPrice;
    public String productCouponPrice;

    /** The goods id, the same as productId. */
    public String getGoods_id() {
        return productId;
    }
}
