package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The user's cart as /app/product/getCart answers it: one row per product (and sku) in the cart.
 */
public class CartDataBean {
    /**
     * Null when the answer has no userCarts.
     */
    public List<CartsBean> userCarts;

    /**
     * One cart row. The getters keep the cart screen's names (getCart_id, getGoods_num, ...) over
     * the fields the server sends. choosed is the row's tick on screen only: it is not sent or
     * read (transient).
     */
    public static class CartsBean {
        private String cartId;
        public String productId;
        private String productName;
        public String productImg;
        /** Units of this row in the cart, as text. */
        private String productNum;
        /** The chosen sku in words, e.g. "5斤装"; empty without sku. */
        public String skuStr;
        /** Stock of the product (or of its sku): the count must stay below it. */
        public String skuNum;
        /** Unit price of the row. */
        public String cashCouponMoney;
        /** 1 on sale, 0 taken off the shelf. */
        public int productState;
        /** 0 can be bought; anything else cannot (off the shelf or out of stock). */
        private int goodsState;
        /**
         * Being transient, Gson neither reads nor writes it, so a freshly fetched cart starts with
         * every row unticked.
         */
        private transient boolean choosed;

        public String getCart_id() {
            return cartId;
        }

        public String getGoods_id() {
            return productId;
        }

        public String getGoods_name() {
            return productName;
        }

        public String getGoods_num() {
            return productNum;
        }

        /**
         * The count is text: compare it with skuNum as numbers, since as strings "10" sorts before
         * "9".
         */
        public void setGoods_num(String productNum) {
            this.productNum = productNum;
        }

        /**
         * Only 0 means buyable, so a row whose answer lacks goodsState counts as buyable (the int
         * default 0).
         */
        public int getGoods_state() {
            return goodsState;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
