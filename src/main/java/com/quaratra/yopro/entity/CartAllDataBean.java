package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The cart screen's own hold on the rows it shows (the same list object, not a copy).
 */
public class CartAllDataBean {
    private List<CartDataBean.CartsBean> proCarts;

    public void setProCarts(List<CartDataBean.CartsBean> proCarts) {
        // Keeps the list passed in, so ticks and counts changed on its rows show in the cart
        // screen's list as well.
        this.proCarts = proCarts;
    }
}
