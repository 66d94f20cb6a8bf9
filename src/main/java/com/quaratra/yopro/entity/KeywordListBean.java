/*
 * Keyword columns plus page number and size, start and end time, groupBy and orderBy, all public
 * strings that stay null until assigned.
 */
package com.quaratra.yopro.entity;

public class KeywordListBean {
    public String keyWordId;
    public String keyWord;
    public String keyWordSort;
    public String insertTime;
    public String pageNum;
    public String pageSize;
    public String startTime;
    public String endTime;
    public String groupBy;
    public String orderBy;
}
