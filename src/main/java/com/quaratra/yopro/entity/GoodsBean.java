/*
 * Flat goods record whose public fields, almost all strings, mix snake_case and camelCase names,
 * some covering similar data such as goods_id and productId, or shop_id and shopId. The only
 * behaviour is the item-type accessor pair that overrides ICartItem's methods.
 */
package com.quaratra.yopro.entity;

public class GoodsBean implements ICartItem {

    /**
     * goods_id : 1
     * doctor_id : 1
     * classify_id : 1
     * hospital_id : 1
     * goods_name : 枸杞
     * goods_stock : 10
     * goods_listimg :
     * goods_details :
     * goods_price : 10@12
     * goods_state : 1
     * goods_sales : 90
     * goods_sort : 12
     * goods_img :
     * goods_intro : 枸杞
     * is_seckill : 0
     * insert_time : 2020-04-15 10:47:06
     * video_id : 1
     * video_name : 枸杞介绍
     * video_img :
     * video_url :
     * goods_original_price:
     */

    public String goods_id;
    public String doctor_id;
    public String classify_id;
    public String hospital_id;
    public String hospital_name;
    public String goods_name;
    public String goods_stock;
    public String goods_listimg;
    public String goods_details;
    public String goods_price;
    public String goods_state;
    public String goods_sales;
    public String goods_sort;
    public String goods_img;
    public String goods_intro;
    public String is_seckill;
    public String insert_time;
    public String video_id;
    public String video_name;
    public String video_img;
    public String video_url;
    public String shop_id;
    public String goods_original_price;
    public String orderState;
    public String orderNum;
    public String orderNumber;
    public String productId;
    public String productImg;
    public String productName;
    public String productNum;
    public String order_number;
    public String shopId;
    public String orderPayment;
    public String orderShouldPay;
    public String collection_id;
    public String collection_type;
    public String orderId;
    public String goodsType;
    //适配器用的标识
    public int itemType = 2;

    /**
     * Returns the public itemType field, which starts at 2 for every new GoodsBean; because the
     * field is public, a direct write and setItemType change the same value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
