package com.quaratra.yopro.entity;

import java.util.List;

/**
 * One page of the convert (exchange) mall list, /app/home/getExHomeData: the exchange goods of the
 * page (goods that can be paid for with the free-order voucher and the balance).
 */
public class ConverListBean {
    /**
     * Null when the answer has no products field, and empty for a page with none.
     */
    public List<ProductsBean> products;
}
