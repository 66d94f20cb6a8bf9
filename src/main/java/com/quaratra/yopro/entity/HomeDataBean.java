/*
 * Groups several product lists, classification entries, keywords and strings in public fields;
 * products, ktProducts and ptProducts share the ProductsBean type.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class HomeDataBean {
    public List<ProductsBean> products;
    public List<ProductClassifiesBean> productClassifies;
    public List<ProductsBean> ktProducts;
    public List<ProductsBean> ptProducts;
    public List<XyProductsBean> xyProducts;
    public List<String> strings;
    public List<KeyWordsBean> keyWords;
    public String indexImg;
    public String xyStr;
    public String ptStr;

    /**
     * Every field is a string, including classifySort, pageSize, pageNum and hide; an unset field
     * is null, and nothing here checks classifyParid against any classifyId.
     */
    public static class ProductClassifiesBean {
        public String classifyId;
        public String classifyName;
        public String classifyParid;
        public String classifyLevel;
        public String classifySort;
        public String hide;
        public String classifyImg;
        public String classifyBanner;
        public String bannerUrl;
        public String productId;
        public String insertTime;
        public String updateTime;
        public String startTime;
        public String endTime;
        public String pageSize;
        public String pageNum;
        public String orderBy;
        public String groupBy;
        public String classifies;
        public String parClassifyName;
    }
}
