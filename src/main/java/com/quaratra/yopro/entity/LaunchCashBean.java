/*
 * Holds one cash record in two parallel field sets: public camelCase fields and private snake_case
 * fields that are reached only through getters and setters. The two sets are not linked, so
 * setting cashMoney leaves cash_money untouched and the reverse. Code must read back the same
 * naming style it wrote. Amounts, states and times are all strings, so no numeric or date checks
 * happen here.
 */
package com.quaratra.yopro.entity;

public class LaunchCashBean {
    public String cashId;
    public String userId;
    public String cashMoney;
    public String cashFallreason;
    public String cashType;
    public String cashDealnum;
    public String account;
    public String bankOpen;
    public String cashState;
    public String insertTime;
    public String time;
    public String accountId;
    /**
     * Paging, time-range and ordering strings sit beside the record data in the same object.
     */
    public String pageNum;
    public String pageSize;
    public String startTime;
    public String endTime;
    public String groupBy;
    public String orderBy;
    public String userPhone;


    /**
     * user_name has no camelCase counterpart, and the public account, bankOpen, time, accountId
     * and userPhone have no snake_case one, so these values live in only one place.
     */
    private String user_name;
    private String user_id;
    private String cash_id;
    private String cash_money;
    private String cash_fallreason;
    private String cash_type;
    private String cash_dealnum;
    private String cash_state;
    private String insert_time;

    public String getCash_fallreason() {
        return cash_fallreason;
    }

    public void setCash_fallreason(String cash_fallreason) {
        this.cash_fallreason = cash_fallreason;
    }

    /**
     * The amount stays text, for example "12.50"; any sum or comparison needs parsing, and a null
     * value must be handled by the reader.
     */
    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getCash_id() {
        return cash_id;
    }

    public void setCash_id(String cash_id) {
        this.cash_id = cash_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCash_type() {
        return cash_type;
    }

    public void setCash_type(String cash_type) {
        this.cash_type = cash_type;
    }

    public String getCash_dealnum() {
        return cash_dealnum;
    }

    public void setCash_dealnum(String cash_dealnum) {
        this.cash_dealnum = cash_dealnum;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getCash_state() {
        return cash_state;
    }

    public void setCash_state(String cash_state) {
        this.cash_state = cash_state;
    }
}
