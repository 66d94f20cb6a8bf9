package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The data of /app/user/getMyUserCollection as the collection tabs read it: the user's
 * collections, newest first. A goods row has productId, productName, productImg and its price
 * text in cashCouponMoney; a store row has shopId, shopName, doorway and shopNumber (how many
 * users collect the store).
 */
public class MineCollectData {
    /**
     * Null when the reply has no userCollections, so check it before listing.
     */
    public List<DataInfoBean> userCollections;

    public static class DataInfoBean {
        /**
         * collectionId names the collection entry itself, not the goods or store it points to. A
         * row fills either the goods fields or the store fields.
         */
        public String collectionId;
        public String productId;
        public String productName;
        public String productImg;
        public String cashCouponMoney;
        public String shopId;
        public String shopName;
        public String doorway;
        public String shopNumber;
    }
}
