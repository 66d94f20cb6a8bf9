package com.quaratra.yopro.entity;

import java.util.List;

/**
 * One period of the user's income (/app/user/incomeItem): the period's name, how many profits it
 * holds and their sum, and one page of the profits themselves.
 */
public class myIncomeListBean {
    public String title;
    /**
     * count and profitMoney cover the whole period. list holds only one page, so count can exceed
     * list.size().
     */
    public String count;
    public String profitMoney;
    public List<ListBean> list;

    /**
     * One profit: the store (or hospital) and goods of the order it came from, when, and how much.
     */
    public static class ListBean {
        private String hospital_name;
        private String goods_name;
        /**
         * Time and money are text as the reply gives them; nothing is parsed here.
         */
        private String insertTimeTemp;
        private String profit_money;

        public String getHospital_name() {
            return hospital_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getInsertTimeTemp() {
            return insertTimeTemp;
        }

        public String getProfit_money() {
            return profit_money;
        }
    }
}
