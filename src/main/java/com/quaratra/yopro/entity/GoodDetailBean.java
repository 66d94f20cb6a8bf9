/*
 * Carries a product detail together with its shop, price notes, related products, user addresses
 * and parameters, all as public fields that are read and written directly. isCollection alone also
 * has a getter and setter, and they touch the same field as direct access. Nested types hold the
 * list entries, and every list stays null until it is assigned.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class GoodDetailBean {

    public String shopId;
    public String shopName;
    public String shopPhone;
    public String addressDetail;
    public String doorway;
    public String postage;
    public String productId;
    public String productImg;
    public String productName;
    public String strings;
    public String productIntro;
    public String productOriginalPrice;
    public String productCouponPrice;
    public String productPrice;
    public String productStock;
    public String productSales;
    public String businessState;
    public String businessStartTime;
    public String businessEndTime;
    public List<PriceDescBean> priceDesc;
    public List<RandListBean> randList;
    public List<UserAddressesBean> userAddresses;
    public List<String> productListimg;
    public String url;
    public String activityType;
    public String productType;
    public String juli;
    /**
     * Unlike the string fields around it, isCollection is an int, so an unset value reads as 0
     * rather than null.
     */
    public int isCollection;
    public String isSku;
    public List<ProductParameterBean> productParameter;

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * phone is declared after the accessors and is a separate field from shopPhone; nothing here
     * copies one into the other.
     */
    public String phone;

    /**
     * Not static, so each instance holds a reference to an enclosing GoodDetailBean, and plain
     * Java code must create it as outer.new ProductParameterBean().
     */
    public class ProductParameterBean{
        public String name;
        public String value;
    }
    /**
     * Static, so it can be created without a GoodDetailBean; systemValue, pageSize and pageNum are
     * strings even when they hold numbers, as in the sample above.
     */
    public static class PriceDescBean {
        /**
         * systemId : 3
         * systemKey : katongjiage
         * systemValue : 80
         * systemMsg : 卡同价格
         * endTime :
         * startTime :
         * pageSize : 10
         * pageNum : 1
         * insertTime : 2018-07-05 18:44:16
         * updateTime : 2018-07-08 00:08:06
         * groupBy :
         * orderBy :
         */

        public String systemId;
        public String systemKey;
        public String systemValue;
        public String systemMsg;
        public String endTime;
        public String startTime;
        public String pageSize;
        public String pageNum;
        public String insertTime;
        public String updateTime;
        public String groupBy;
        public String orderBy;
    }

    public static class RandListBean {
        /**
         * productId : 18
         * productImg : /uploads/product/1/6/20180913181322654.jpg
         * productName : 白加黑
         * productIntro : 白加黑
         * productOriginalPrice : 100
         * productCouponPrice : 90
         * productPrice : 90
         */

        public String productId;
        public String productImg;
        public String productName;
        public String productIntro;
        public String productOriginalPrice;
        public String productCouponPrice;
        public String productPrice;
    }
    /**
     * Static address entry; defaultType is a string, so a check for the default address compares
     * text rather than a boolean or number.
     */
    public static class UserAddressesBean {
        public String  userAddressId;
        public String  userId;
        public String  userName;
        public String  userPhone;
        public String  addressDetail;
        public String  addressArea;
        public String  postcode;
        public String  insertTime;
        public String  updateTime;
        public String  addressIds;
        public String  defaultType;
    }
}
