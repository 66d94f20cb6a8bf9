package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The payment choices of PayMentAdapter (and the row count of ItemAdapter): each entry of news is
 * one amount, its title the amount and its content the points it gives; check marks the chosen one.
 */
public class PayMentEntity {

    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }

    public static class NewsBean {
        private String title;
        private String content;
        /**
         * Not sent by the reply, so it starts false; it holds only the local choice.
         */
        private boolean check;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Changes this entry only. Clearing the previously chosen entry is up to the caller, or
         * two show as chosen.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
