package com.quaratra.yopro.entity;

import java.util.List;

/**
 * One page of the convert (exchange) mall list, /app/home/getExHomeData: the exchange goods of the
 * page, each with its exchange price (productCouponPrice) beside its shop price.
 */
public class ConverListBean {
    public List<ProductsBean> products;
}
