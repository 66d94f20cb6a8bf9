/*
 * Groups keyword entries, several product lists, shop categories and plain strings into one
 * public-field container with no behaviour.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class mConvertListEntity {
    public List<KeyWordsBean> keyWords;
    /**
     * Inside this class the simple name XyProductsBean means the member class declared below, not
     * the top-level XyProductsBean of the same package, so this list holds the nested type, which
     * has no probs list.
     */
    public List<XyProductsBean> xyProducts;
    public List<ProductsBean> ktProducts;
    public List<ProductsBean> products;
    public List<ProductsBean> ptProducts;
    public List<ShopClassifiesBean> shopClassifies;
    public List<String> strings;


    /**
     * Non-static, so each instance belongs to an enclosing mConvertListEntity and has to be
     * created as outer.new XyProductsBean(); isCheck starts false.
     */
    public class XyProductsBean {

        public String price;
        public List<ProductsBean> products;
        public boolean isCheck;

    }

    public static class ShopClassifiesBean {
        public String classifyId;
        public String classifyName;
        public String classifyImg;
        public String classifyLevel;
        public String classifyParid;
        public String shopId;
        public String classifies;
        public String classifySort;
        public String hide;
        public String parClassifyName;
        public String classifyBanner;
        public String bannerUrl;
        public String updateTime;
        public String insertTime;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String endTime;
        public String orderBy;
        public String groupBy;
    }
}
