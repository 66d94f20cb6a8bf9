/*
 * Holds title, subtitle, image and URL strings, all public and null until set.
 */
package com.quaratra.yopro.entity;

public class NewShareBean {
    public String title;
    public String subTitle;
    public String img;
    public String url;
}
