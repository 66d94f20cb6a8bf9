/*
 * Classify record that implements CityInterface, so it can be passed wherever a CityInterface is
 * expected. Beside the classify columns it carries paging, time-range and ordering strings.
 */
package com.quaratra.yopro.entity;

import com.quaratra.praise.view.CityInterface;

public class ShopOtherTypeBean implements CityInterface {

    public String classifySort;
    public String classifyImg;
    public String classifyParid;
    public String classifyLevel;
    public String classifyBanner;
    public String classifyName;
    public String hide;
    public String updateTime;
    public String insertTime;
    public String classifyId;
    public String shopId;
    public String classifies;
    public String bannerUrl;
    public String parClassifyName;

    public String pageNum;
    public String pageSize;
    public String startTime;
    public String endTime;
    public String groupBy;
    public String orderBy;

    /**
     * getCityName returns classifyName and getCityId returns classifyId, so a null classify field
     * comes back as null here.
     */
    @Override
    public String getCityName() {
        return classifyName;
    }

    @Override
    public String getCityId() {
        return classifyId;
    }

}
