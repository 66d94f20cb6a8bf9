package com.quaratra.yopro.entity;

import java.util.List;

/**
 * A row of the hospital / doctor lists of the booking version: a hospital (its picture, name,
 * address, distance, orders, goods count, score out of 10 and goods categories) or a doctor of
 * one (head picture, name, post, goods); goods_img is the picture of a goods row.
 */
public class HomeListBean {
    /**
     * A row fills either the hospital fields or the doctor fields. The fields of the other kind
     * stay null when the reply leaves them out, so readers check which kind of row they hold.
     */
    private String hospital_id;
    private String hospital_name;
    private String doorway;
    private String address_detail;
    /**
     * Distance, counts and score are kept as text, as the reply gives them; parse them before any
     * arithmetic or sorting.
     */
    private String juli;
    private String orderNumber;
    private String projuctNumber;
    private String score;
    private List<GoodsclassifyBean> goodsclassify;
    /**
     * Same element type as goodsclassify, so one item adapter can show both lists.
     */
    private List<GoodsclassifyBean> goods;
    private String doctor_id;
    private String doctor_name;
    private String doctor_headimg;
    private String doctor_post;
    private String goods_img;

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getDoorway() {
        return doorway;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getJuli() {
        return juli;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProjuctNumber() {
        return projuctNumber;
    }

    public String getScore() {
        return score;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public List<GoodsclassifyBean> getGoods() {
        return goods;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public String getDoctor_post() {
        return doctor_post;
    }

    public String getGoods_img() {
        return goods_img;
    }
}
