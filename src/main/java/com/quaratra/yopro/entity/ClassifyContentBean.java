package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The right column of the goods category screen (/app/product/getSubordinateClassify, type "0"):
 * the category's banners, then its groups (classifies), each a title with its categories.
 */
public class ClassifyContentBean {
    /**
     * Either list is null when the answer leaves it out.
     */
    public List<BannersBean> banners;
    public List<ClassifiesBeanX> classifies;

    /** A banner of the category: a web page (bannerUrl) or a goods (productId). */
    public static class BannersBean {
        public String classifyBanner;
        public String bannerUrl;
        public String productId;
    }

    /** A group of the right column: its title and the categories under it. */
    public static class ClassifiesBeanX {
        public String classifyName;
        /**
         * The same name is used at two levels: the outer classifies are the groups, this inner one
         * the cells.
         */
        public List<ClassifiesBean> classifies;

        /** One category cell: a tap lists its goods. */
        public static class ClassifiesBean {
            public String classifyId;
            public String classifyName;
            public String classifyImg;
        }
    }
}
