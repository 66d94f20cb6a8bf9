package com.quaratra.yopro.entity;

/**
 * A convert (exchange) order of the user's list: when it was made, the amount paid, its goods,
 * its state (state "0" a group still open, "1".."3" done; stateStr the text shown) and the group
 * page url. GoodsBean is a goods row of an order.
 */
public class MineOrderData {
    public String orderId;
    public String time;
    public String price;
    public String productId;
    public String productName;
    public String productImg;
    /**
     * Branch on state. stateStr is only the text shown and may change wording.
     */
    public String state;
    public String stateStr;
    public String url;
    /**
     * Has no getter here and is not read by this class; state still holds what the reply said.
     */
    private String order_state;

    /** Marks the order's new state here after an action, until the list is loaded again. */
    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    /**
     * The goods fields are text, count and price included; parse them before any sum.
     */
    public static class GoodsBean {
        private String goods_name;
        private String goods_img;
        private String goods_num;
        private String goods_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
