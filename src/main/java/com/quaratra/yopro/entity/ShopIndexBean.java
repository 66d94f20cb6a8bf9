/*
 * Money, profit and count strings, two double profit bounds that default to 0.0, a collection code
 * and a list of BannerListBean.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class ShopIndexBean {
    public String money;
    public String shopProfit;
    public String couponMoney;
    public String cashMoney;
    public String count;
    public double maxShopProfit;
    public double minShopProfit;

    public String collectionCode;
    public List<BannerListBean> bannerList;
}
