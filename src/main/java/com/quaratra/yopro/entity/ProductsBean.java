/*
 * Holds one product's identity, prices, stock, shop and paging values as public strings, plus a
 * list of ImgsBean. getItemType always returns 2 while ImgsBean returns 1, so a multi-item list
 * holding both can choose a layout for each type. Subclasses such as OrderListGoodBean inherit the
 * 2 unless they override it.
 */
package com.quaratra.yopro.entity;

import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

public class ProductsBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }

    public String productId;
    public String productName;
    public String productIntro;
    public String productParameter;
    public String productState;
    /**
     * The price variants are separate strings with no relation enforced: a vip price above the
     * plain price is stored exactly as given.
     */
    public String productOriginalPrice;
    public String productPrice;
    public String productVipPrice;
    public String productSetPrice;
    public String productVipSetPrice;
    public String productStock;
    public String productSales;
    public String classifyId;
    public String shopName;
    public String productNum;
    public String memrk;
    public String insertTime;
    public String updateTime;
    public String skuId;
    public String productImg;
    public String collectionNum;
    public String productDetails;
    public String startTime;
    public String endTime;
    public String groupBy;
    public String orderBy;
    public String pageNum;
    public String pageSize;
    public String shopId;

    public String postage;
    public String isShop;
    public String juli;
    public String activationCouponPrice;
    public String activityType;
    public String addressDetail;
    public String productListimg;
    public String str;
    public String productType;
    public String supplierId;
    public String classifyName;
    public String productSort;
    public String shopPhone;
    public String cashCouponMoney;

    public String shopProfit;
    public String shopVipProfit;

    public String productVipCouponPrice;
    public String productCouponPrice;
    public String maximumPurchase;
    public String proExternalId;

    /**
     * Null until assigned, so check it before iterating.
     */
    public List<ImgsBean> imgs;

    public String invitationCouponPrice;
}
