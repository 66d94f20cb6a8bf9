/*
 * Public string fields for one classify row (id, name, parent id, image, banner, sort, level,
 * parent name, hide and times) plus paging, time-range and ordering fields. Nothing is
 * initialised, so unset fields read as null.
 */
package com.quaratra.yopro.entity;

public class LilyShopClassifiesBean {
    public String pageNum;
    public String pageSize;
    public String shopId;
    public String classifyId;
    public String classifyName;
    public String classifyParid;
    public String classifyImg;
    public String classifyBanner;
    public String classifySort;
    public String classifyLevel;
    public String parClassifyName;
    public String hide;
    public String insertTime;
    public String updateTime;
    public String bannerUrl;
    public String startTime;
    public String endTime;
    public String groupBy;
    public String orderBy;
}
