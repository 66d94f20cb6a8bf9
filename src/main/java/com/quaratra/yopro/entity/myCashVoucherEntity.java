package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The user's cash vouchers (/app/user/getUserCashCoupon): the balance, the frozen and the givable
 * part, the income and spending totals, and the texts the screen explains them with.
 */
public class myCashVoucherEntity {
    /**
     * All amounts are text as the reply gives them; parse them before comparing or summing.
     */
    public String userCoupon;
    public String userCouponFrozen;
    public String userCouponBlockade;
    public String sumCouponAlreadyUsed;
    public String sumCouponConsumption;
    public List<TextBean> couponRule;
    public List<TextBean> couponGive;
    /**
     * ObtainSubsidies and Effect keep capital first letters because field names must match the
     * reply's keys to be filled.
     */
    public List<TextBean> ObtainSubsidies;
    public List<TextBean> Effect;

    /**
     * A system text: systemMsg its title, systemValue the text.
     */
    public static class TextBean {
        public String systemMsg;
        public String systemValue;
    }
}
