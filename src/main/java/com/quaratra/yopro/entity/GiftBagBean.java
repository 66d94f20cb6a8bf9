/*
 * Shop record exposed as public mutable fields, with a list of ListBean entries that starts null.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class GiftBagBean {
    public String shopName;
    public String addressDetail;
    public int shopId;
    public String doorway;
    public String juli;
    public String shopLatitude;
    public String shopLongitude;
    public List<ListBean> list;
}
