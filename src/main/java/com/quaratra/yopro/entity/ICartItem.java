/*
 * Contract for list items that report and accept an int type, with group and child constants.
 */
package com.quaratra.yopro.entity;

public interface ICartItem {
    public static final int TYPE_GROUP = 1;//组
    public static final int TYPE_CHILD = 2;//子
    int getItemType();//item类型
    void setItemType(int itemType);
}
