/*
 * Coupon and bill row made of public string fields; accessor pairs cover only cash_coupon_id,
 * cash_coupon_money and cash_coupon_state. Snake_case and camelCase fields are separate values:
 * order_num and orderNum, insert_time and insertTime, so writing one leaves the other untouched.
 */
package com.quaratra.yopro.entity;

public class myCashCouponBean  {

    public String cash_coupon_id;
    public String cash_coupon_money;

    public String getCash_coupon_state() {
        return cash_coupon_state;
    }

    public void setCash_coupon_state(String cash_coupon_state) {
        this.cash_coupon_state = cash_coupon_state;
    }

    public String cash_coupon_state;
    public String insert_time;
    public String order_num;


    public String getCash_coupon_id() {
        return cash_coupon_id;
    }

    public void setCash_coupon_id(String cash_coupon_id) {
        this.cash_coupon_id = cash_coupon_id;
    }

    public String getCash_coupon_money() {
        return cash_coupon_money;
    }

    public void setCash_coupon_money(String cash_coupon_money) {
        this.cash_coupon_money = cash_coupon_money;
    }


    /**
     * The fields from here on have no accessors and are reached only directly.
     */
    public String billDesc;
    public String billId;
    public String billState;
    public String billType;
    public String endTime;
    public String goods_name;
    public String groupBy;
    public String insertTime;
    public String money;
    public String orderBy;
    public String orderNum;
    public String pageNum;
    public String pageSize;
    public String startTime;
    public String time;
    public String toId;
    public String toType;
    public String type;
    public String userId;
    public String userName;
    public String userNickname;
    public String userPhone;
}
