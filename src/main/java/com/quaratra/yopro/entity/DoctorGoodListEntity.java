package com.quaratra.yopro.entity;

/**
 * One goods (project) a doctor offers: name, intro, price, picture and how many have booked it.
 */
public class DoctorGoodListEntity {
    /**
     * Field names match the server's keys, since Gson maps by field name; there are no setters, so
     * only Gson fills these. Price and order count are text, to be parsed before any sum or
     * comparison.
     */
    private String goods_id;
    private String goods_name;
    private String goods_intro;
    private String goods_price;
    private String goods_img;
    private String order_number;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_intro() {
        return goods_intro;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getOrder_number() {
        return order_number;
    }
}
