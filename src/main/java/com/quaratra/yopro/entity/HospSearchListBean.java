package com.quaratra.yopro.entity;

/**
 * A hospital's goods (project) in a list: name, price, picture and the hospital that offers it.
 */
public class HospSearchListBean {
    /**
     * Every field is text as the reply sends it, price included, so a price must be parsed before
     * it is summed or compared.
     */
    private String goods_id;
    private String goods_name;
    private String goods_price;
    private String goods_img;
    private String hospital_id;
    private String hospital_name;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }
}
