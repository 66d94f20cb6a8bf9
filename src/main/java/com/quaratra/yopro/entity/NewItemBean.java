/*
 * Item with id, title, label, brief intro, image, reading volume, release time, URL and an image
 * list that is null until set.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class NewItemBean {
    public String newId;
    public String newTitle;
    public String newLabel;
    public String newBriefIntroduction;
    public String newImg;
    public String readingVolume;
    public String releaseTime;
    public String url;
    public List<String> newImgList;

}
