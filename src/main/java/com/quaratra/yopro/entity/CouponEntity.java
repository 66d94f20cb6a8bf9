package com.quaratra.yopro.entity;

/**
 * A coupon waiting for activation (/app/home/activationList): the row's text and time, and what
 * sharing it sends (img, title, desc, url), since a share activates it.
 */
public class CouponEntity {
    /**
     * All six are plain strings filled by Gson; a field the answer leaves out stays null.
     */
    public String text;
    public String time;
    public String img;
    public String title;
    public String desc;
    public String url;
}
