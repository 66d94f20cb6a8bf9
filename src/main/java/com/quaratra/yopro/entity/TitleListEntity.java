/*
 * Holds a process string and a list of category entries as public fields with no behaviour; both
 * start null.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class TitleListEntity  {
    public String process;
    public List<ClassifiesBean> classifies;

    /**
     * Has the same category fields as the shop-side category beans, except that it carries
     * productId where they carry shopId; the types are distinct, so values are not interchangeable
     * without copying.
     */
    public static class ClassifiesBean {
        public String insertTime;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String endTime;
        public String orderBy;
        public String groupBy;
        public String classifyId;
        public String classifyName;
        public String classifyImg;
        public String classifyLevel;
        public String classifyParid;
        public String productId;
        public String classifies;
        public String classifySort;
        public String hide;
        public String parClassifyName;
        public String classifyBanner;
        public String bannerUrl;
        public String updateTime;

    }
}
