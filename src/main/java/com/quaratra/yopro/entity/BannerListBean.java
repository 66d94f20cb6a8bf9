package com.quaratra.yopro.entity;

/**
 * A banner: its picture and where a tap leads. toType "0" opens bannerUrl as a web page, "1" the
 * goods toId, "2" the store toId, "3" the main screen.
 */
public class BannerListBean {
    public String bannerImg;
    public String bannerUrl;
    /**
     * Types are text, "0" to "3"; toId matters only for "1" and "2".
     */
    public String toType;
    public String toId;
}
