/*
 * Carries one store's detail as public fields: the store's own attributes as strings, plus lists
 * of products, images, shops and category entries. The only behaviour is the setter on
 * ClassifysBean, which changes a per-entry selection flag.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class StoreDetailBean {
    public List<ProductsBean> goodBeans;
    public List<ImgsBean> imgs;

    public String addressDetail;
    public String addressNameDetail;
    public String bankCardNumber;
    public String bankFront;
    public String bankOther;
    public String businessEndTime;
    public String businessStartTime;
    public String businessState;
    public String doorway;
    public String goods;
    public String idCardNoLower;
    public String idCardNoSelfie;
    public String idCardNoUpper;
    public String indoor;
    public String insertTime;
    public String isCollection;
    public String isShopVip;
    public String legalName;
    public String loadnumState;

    public String productId;
    public String shopImg;
    public String shopLatitude;
    public String shopLongitude;
    public String shopName;
    public String shopPhone;
    public String unionpayState;
    public String shopId;
    public String vipStr;
    public String isBusiness;
    public String score;
    public String juli;
    public List<ShopBean> shops;
    public List<ClassifysBean> classifys;

    /**
     * Category entry whose snake_case field names differ from the camelCase used elsewhere in this
     * package; isCheck starts false.
     */
    public static class ClassifysBean {
        public String classify_id;
        public String classify_name;

        /**
         * Writes the same public field that callers can also read or set directly; there is no
         * matching getter.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isCheck;


    }

}
