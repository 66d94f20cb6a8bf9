package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The wallet as the withdrawal screen reads it (/app/user/getUserWallet): the withdrawable cash,
 * the smallest amount one withdrawal may take, and the numbered withdrawal rules.
 */
public class myWallEntity {
    public String userCash;
    /**
     * Text; parse it before comparing an entered amount with it or with userCash.
     */
    public String minMoney;
    public List<MoneyExplainsBean> moneyExplains;

    public static class MoneyExplainsBean {
        public String systemMsg;
        public String systemValue;
    }
}
