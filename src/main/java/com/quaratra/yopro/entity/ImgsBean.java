/*
 * Image entry with an id and two URL strings; getItemType always returns 1, while ProductsBean
 * returns 2.
 */
package com.quaratra.yopro.entity;

import com.quaratra.praise.listener.MultiItemEntity;

public class ImgsBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }

    public String id;
    public String imgUrl;
    public String url;
}
