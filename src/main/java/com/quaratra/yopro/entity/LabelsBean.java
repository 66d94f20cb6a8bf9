/*
 * Label title and name plus paging, time-range and ordering strings, all public.
 */
package com.quaratra.yopro.entity;

public class LabelsBean {
    public String pageNum;
    public String pageSize;
    public String labelId;
    public String labelTitle;
    public String labelName;
    public String labelSort;
    public String insertTime;
    public String startTime;
    public String endTime;
    public String groupBy;
    public String orderBy;

    /**
     * The only constructor, so every instance needs a title and a name; the other fields start
     * null.
     */
    public LabelsBean(String labelTitle, String labelName) {
        this.labelTitle = labelTitle;
        this.labelName = labelName;
    }
}
