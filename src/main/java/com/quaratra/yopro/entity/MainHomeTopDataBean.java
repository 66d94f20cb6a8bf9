/*
 * Models a response with code, msg and a data body. The body holds lists of banners, goods
 * classifies, nice classifies, goods and plain strings. Each element type is a static nested class
 * of public string fields, so it can be created without an outer instance. A list left unset stays
 * null rather than empty, so callers check it before iterating.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class MainHomeTopDataBean {

    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<BannerBean> banner;
        public List<GoodsclassifyBean> goodsclassify;
        public List<NiceclassifyBean> niceclassify;
        public List<GoodsBean> goods;
        public List<String> strings;

        /**
         * Same fields as MineBannerEntity.BannerBean and MineData.BannerBean, but a distinct type,
         * so values move between them only by copying each field.
         */
        public static class BannerBean {
            public String banner_url;
            public String banner_img;
            public String banner_id;
            public String banner_type;
            public String banner_background;
            public String banner_sort;
            public String to_id;
            public String insert_time;
            public String to_type;
        }

        public static class GoodsclassifyBean {
            public String classify_id;
            public String classify_name;
            public String classify_img;
            public String insert_time;
        }

        public static class NiceclassifyBean {
            public String nice_id;
            public String nice_name;
            public String nice_img;
            public String nice_color;
            public String nice_theme;
            public String nice_sort;
            public String nice_hide;
            public String insert_time;
        }

        /**
         * Price, sales and stock are strings, so totals or comparisons need parsing first.
         */
        public static class GoodsBean {
            public String goods_id;
            public String goods_name;
            public String goods_intro;
            public String goods_img;
            public String goods_price;
            public String goods_sales;
            public String goods_stock;
            public String hospital_name;
            public String orderNumber;
            public String is_seckill;
        }
    }
}
