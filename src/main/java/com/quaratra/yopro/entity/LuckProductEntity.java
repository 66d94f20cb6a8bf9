/*
 * Holds the xyStr string and a list of XyProductsBean; both are null until assigned.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class LuckProductEntity {

    public String xyStr;
    public List<XyProductsBean> xyProducts;

}
