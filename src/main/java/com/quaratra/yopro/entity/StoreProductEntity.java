/*
 * Product row of public string fields plus an image list, exposed through MultiItemEntity with a
 * fixed item type.
 */
package com.quaratra.yopro.entity;

import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

public class StoreProductEntity implements MultiItemEntity{
    public String productId;
    public String productImg;
    public String productName;
    public String memrk;
    public String productOriginalPrice;
    public String productPrice;
    public String productCouponPrice;
    public String productIntro;
    public String shopPhone;
    public List<ImgsBean> imgs;

    /**
     * Returns the constant 2 for every instance, so all StoreProductEntity objects report one item
     * type whatever their fields hold.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
