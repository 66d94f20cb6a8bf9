package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The order as /app/product/getOrderView works it out before it is placed: the goods, the
 * address it would go to, the amounts and how it can be delivered. Amounts are text ("59.80").
 */
public class SettlementGoodsBean {
    /** The user's default address; an empty one (no user_address_id) when the user has none. */
    public UserAddressBean userAddress;
    private List<ProductsBean> products;
    /** Goods without postage. */
    public String productTotalPrice;
    public String postage;
    /** Goods and postage. */
    public String totalPrice;
    /** The user's free-order voucher that can be taken off the total, "0.00" for none. */
    public String userCoupon;
    /** "0" platform goods, sent by post; "1" a store's goods. */
    public String productType;
    /** For a store's goods: "0" collected at the store only, "1" post or collection. */
    public String isExpress;
    /** The store (for collection) or "" for the platform's own goods. */
    public String shopName;
    public String addressNames;
    public String addressDetail;

    /**
     * The reply names this list products. It is returned as held, null when the reply has none.
     */
    public List<ProductsBean> getGoods() {
        return products;
    }

    /** Units of all the goods together. */
    public int getGoodsSize() {
        // No goods, or a null list, gives 0.
        int n = 0;
        if (products != null) {
            for (ProductsBean p : products) {
                try {
                    // parseInt throws NumberFormatException for null as well as for non-numbers.
                    // Either way the line counts as one unit, so counts "2", "3" and "x" sum to 6.
                    n += Integer.parseInt(p.productNum);
                } catch (NumberFormatException e) {
                    n += 1;
                }
            }
        }
        return n;
    }

    /** One line of goods of the order. */
    public static class ProductsBean {
        public String productName;
        public String productImg;
        public String productPrice;
        public String productNum;
        /** The chosen sku in words; empty without sku. */
        public String skuStr;
    }
}
