/*
 * Describes a product's SKU options as public fields: skuKeys lists option keys, each with its own
 * values, and combs lists combinations carrying skuId, skuNum, skuImg and skuPrice. Every list
 * starts null until assigned.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class GoodsSkuBean {


    public List<SkuKeysBean> skuKeys;
    public String productIdImg;
    public String productIdPrice;
    public String productIdName;
    public String productId;
    public List<CombsBean> combs;

    public static class CombsBean {
        public String comb;
        public String skuNum;
        public String skuImg;
        public String skuPrice;
        public String skuId;
    }

    public static class SkuKeysBean {

        public String keyId;
        public String keyName;
        public List<SkuValuesBean> skuValues;

        public static class SkuValuesBean {
            public String valueId;
            public String skuImg;
            public String valueName;
        }
    }
}
