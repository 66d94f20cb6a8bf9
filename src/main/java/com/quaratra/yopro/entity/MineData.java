/*
 * Gathers many user-related values as public strings: profile, coupon and cash balances, sums,
 * order counts and income figures. It also holds three lists of banner and copy entries.
 * sumCouponNotUsed, exOrderCount, sumCoupon, sumCash and banner also have accessors, but these
 * read and write the same public fields, so both routes see one value. Lists stay null until
 * assigned, and setBanner keeps the caller's list rather than a copy.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class MineData {

    public String userId;
    public String userPhone;
    public String userSex;
    public String userImg;
    public String userNickname;
    public String isBackstage;
    /**
     * Coupon and cash amounts are strings such as "0.00"; arithmetic needs parsing, and the reader
     * must handle a null or blank value.
     */
    public String userFrozenCoupon;
    public String userIncomeCoupon;
    public String userCoupon;
    public String userCashTotle;
    public String userCash;
    public String userCashBlockade;
    public String userProfit;
    public String userHeadimg;
    public String userGiveCoupon;
    public String userCouponFrozen;
    public String nickName;
    public String imgs;
    public String url;

    public String coupon;
    public String cash;
    public String shopId;
    public String shopState;
    public String phone;
    public String aliStr;
    public String sumCoupon;
    public String sumCash;
    public String sumCouponNotUsed;

    /**
     * Only a setter exists for sumCouponNotUsed, so it is read through the public field.
     */
    public void setSumCouponNotUsed(String sumCouponNotUsed) {
        this.sumCouponNotUsed = sumCouponNotUsed;
    }

    public String getExOrderCount() {
        return exOrderCount;
    }

    public void setExOrderCount(String exOrderCount) {
        this.exOrderCount = exOrderCount;
    }

    public String getSumCoupon() {
        return sumCoupon;
    }

    public void setSumCoupon(String sumCoupon) {
        this.sumCoupon = sumCoupon;
    }

    public String getSumCash() {
        return sumCash;
    }

    public void setSumCash(String sumCash) {
        this.sumCash = sumCash;
    }

    /**
     * Declared after its accessors above; Java resolves fields across the whole class body, so the
     * order does not matter.
     */
    public String exOrderCount;
    /**
     * state0 to state4 are five separate strings, not an array, so adding another state means
     * adding a field.
     */
    public String state0;
    public String state1;
    public String state2;
    public String state3;
    public String state4;

    public String uid;
    public String incomeMoney;

    public String expenditureMoney;

    public String invitationQrCode;

    /**
     * Elements are MineData.BannerBean, not MineBannerEntity.BannerBean, even though their fields
     * match.
     */
    public List<BannerBean> banner;
    /**
     * EquityBannerBean has no to_id field, so these entries cannot carry a target id.
     */
    public List<EquityBannerBean> equityBanner;

    public List<EquityCopywritingsBean> equityCopywritings;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Each entry holds a key, a value and a message string, plus an id, times and paging and
     * ordering strings. All start null and have no accessors.
     */
    public static class EquityCopywritingsBean {
        public String groupBy;
        public String orderBy;
        public String systemId;
        public String systemKey;
        public String systemValue;
        public String systemMsg;
        public String insertTime;
        public String updateTime;
        public String startTime;
        public String endTime;
        public String pageNum;
        public String pageSize;
    }

    /**
     * BannerBean's fields minus to_id, exposed only as public fields.
     */
    public static class EquityBannerBean {
        public String banner_url;
        public String banner_img;
        public String banner_id;
        public String banner_type;
        public String banner_background;
        public String banner_sort;
        public String insert_time;
        public String to_type;
    }

    /**
     * Public fields with matching accessors, so either route touches the same field.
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

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_background() {
            return banner_background;
        }

        public void setBanner_background(String banner_background) {
            this.banner_background = banner_background;
        }

        public String getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(String banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }
    }
}
