/*
 * Holds a user's bill summary: earnings totals, spending and income totals, several user amount
 * strings and two lists of records. UserBillsBean and ShopProfitsBean implement Parcelable, so
 * single rows can pass through an Android Parcel; the outer class does not. Several accessors have
 * names that differ from the fields they wrap, so getExpenditureTotal and couponMoney, and
 * getNewCashCouponItem and userBills, share one storage.
 */
package com.quaratra.yopro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class myBillListBean {
    //收益
    public String profitMoneyDay;
    public String profitMoneyAll;
    public String lastMonthMoney;
    public String monthMoney;
    /**
     * Its elements can be parceled one by one, but this class has no parcel code for the list
     * itself.
     */
    public List<ShopProfitsBean> shopProfits;
    /**
     * couponMoney : 支出金额总计
     * incomeMoney : 收入金额总计
     */
    public String couponMoney;
    public String incomeMoney;
    public String time;
    /**
     * userCash, userCoupon, userFrozenCoupon and userGiveCoupon have no accessors and are reached
     * only as public fields.
     */
    public String userCash;
    public String userCoupon;
    public String userFrozenCoupon;
    public String userGiveCoupon;
    public List<UserBillsBean> userBills;

    /**
     * Returns couponMoney; the accessor name and the field name differ, so renaming either side
     * must keep this link.
     */
    public String getExpenditureTotal() {
        return couponMoney;
    }

    /**
     * Writes couponMoney, so this setter and a direct assignment to the public field overwrite
     * each other.
     */
    public void setExpenditureTotal(String expenditureTotal) {
        this.couponMoney = expenditureTotal;
    }

    public String getIncomeTotal() {
        return incomeMoney;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeMoney = incomeTotal;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the userBills list object itself, so changes made through the returned list show up
     * in this object.
     */
    public List<UserBillsBean> getNewCashCouponItem() {
        return userBills;
    }

    /**
     * Stores the reference passed in, so the caller's later changes to that list are visible here;
     * null replaces the current list.
     */
    public void setNewCashCouponItem(List<UserBillsBean> newCashCouponItem) {
        this.userBills = newCashCouponItem;
    }

    /**
     * One bill row. Its Parcel form is a plain sequence of strings with no field names, so the
     * constructor and writeToParcel must list the fields in exactly the same order.
     */
    public static class UserBillsBean implements Parcelable{
        /**
         * Android's parcel machinery looks up this public static field to rebuild rows:
         * createFromParcel delegates to the protected constructor, and newArray returns an array
         * of the requested size with every slot null.
         */
        public static final Creator<UserBillsBean> CREATOR = new Creator<UserBillsBean>() {
            @Override
            public UserBillsBean createFromParcel(Parcel in) {
                return new UserBillsBean(in);
            }

            @Override
            public UserBillsBean[] newArray(int size) {
                return new UserBillsBean[size];
            }
        };

        public String billState;
        public String billDesc;
        public String billId;
        public String billType;
        public String cash_coupon_state;
        public String cash_coupon_type;
        public String goods_name;
        public String date;
        public String day;
        public String endTime;
        public String groupBy;
        public String insertTime;
        public String money;
        public String orderBy;
        public String order_num;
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
        public String cash_coupon_id;
        public String cash_coupon_money;
        public String cash_coupon_name;


        /**
         * Reads 28 strings in the order writeToParcel writes them; adding, dropping or moving a
         * line on only one side shifts every later field. It is the only constructor, so outside
         * this package and subclasses rows come only through CREATOR.
         */
        protected UserBillsBean(Parcel in) {
            cash_coupon_id = in.readString();
            cash_coupon_money = in.readString();
            cash_coupon_name = in.readString();
            cash_coupon_state = in.readString();
            cash_coupon_type = in.readString();
            goods_name = in.readString();
            date = in.readString();
            day = in.readString();
            order_num = in.readString();
            billDesc = in.readString();
            billId = in.readString();
            billType = in.readString();
            endTime = in.readString();
            groupBy = in.readString();
            insertTime = in.readString();
            money = in.readString();
            orderBy = in.readString();
            pageNum = in.readString();
            pageSize = in.readString();
            startTime = in.readString();
            time = in.readString();
            toId = in.readString();
            toType = in.readString();
            type = in.readString();
            userId = in.readString();
            userName = in.readString();
            userNickname = in.readString();
            userPhone = in.readString();
        }

        /**
         * Writes the same 28 fields in the same order the constructor reads them; flags is
         * ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cash_coupon_id);
            dest.writeString(cash_coupon_money);
            dest.writeString(cash_coupon_name);
            dest.writeString(cash_coupon_state);
            dest.writeString(cash_coupon_type);
            dest.writeString(goods_name);
            dest.writeString(date);
            dest.writeString(day);
            dest.writeString(order_num);
            dest.writeString(billDesc);
            dest.writeString(billId);
            dest.writeString(billType);
            dest.writeString(endTime);
            dest.writeString(groupBy);
            dest.writeString(insertTime);
            dest.writeString(money);
            dest.writeString(orderBy);
            dest.writeString(pageNum);
            dest.writeString(pageSize);
            dest.writeString(startTime);
            dest.writeString(time);
            dest.writeString(toId);
            dest.writeString(toType);
            dest.writeString(type);
            dest.writeString(userId);
            dest.writeString(userName);
            dest.writeString(userNickname);
            dest.writeString(userPhone);
        }

        /**
         * Returns 0 because the row holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
    /**
     * One earnings row, rebuilt through its own CREATOR in the same way as UserBillsBean.
     */
    public static class ShopProfitsBean implements Parcelable {
        public String profitMoney;
        public String orderNum;
        public String time;
        public String profitId;
        public String orderPayType;
        public String orderShouldPay;

        /**
         * Reads profitMoney, orderNum, time and profitId in the order writeToParcel writes them;
         * the Parcel form covers only these four, so both methods must change together.
         */
        protected ShopProfitsBean(Parcel in) {
            profitMoney = in.readString();
            orderNum = in.readString();
            time = in.readString();
            profitId = in.readString();
        }

        /**
         * Android finds this field to rebuild rows; createFromParcel calls the protected
         * constructor, and newArray returns an array of nulls of the given size.
         */
        public static final Creator<ShopProfitsBean> CREATOR = new Creator<ShopProfitsBean>() {
            @Override
            public ShopProfitsBean createFromParcel(Parcel in) {
                return new ShopProfitsBean(in);
            }

            @Override
            public ShopProfitsBean[] newArray(int size) {
                return new ShopProfitsBean[size];
            }
        };

        /**
         * Writes the four fields in the order the constructor reads them; flags is ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(profitMoney);
            dest.writeString(orderNum);
            dest.writeString(time);
            dest.writeString(profitId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
