package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The right column of the store category screen (/app/product/getSubordinateClassify, type "1"):
 * the category's banners and the store categories under it.
 */
public class ClassifyShopContentBean {
    public List<BannersBean> banners;
    /**
     * Here classifies is flat, the cells themselves, unlike the grouped list of
     * ClassifyContentBean. Null when the answer leaves it out.
     */
    public List<ClassifiesBeanX> classifies;

    /** A banner of the category: a store (shopId) or a goods (productId). */
    public static class BannersBean {
        public String classifyBanner;
        public String shopId;
        public String productId;
    }

    /** One store category cell: a tap lists its stores. */
    public static class ClassifiesBeanX {
        public String classifyId;
        public String classifyName;
        public String classifyImg;
    }
}
