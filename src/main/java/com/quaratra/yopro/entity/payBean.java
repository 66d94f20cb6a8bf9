package com.quaratra.yopro.entity;

/**
 * The answer of /app/home/payQuery, asked when the user comes back from paying: status 0 means
 * paid, any other value not paid. A reply without a status counts as not paid. activityUrl is
 * the page of a group-buying order to open after paying.
 */
public class payBean {
    /**
     * Starts at -1 so that a missing status is never taken for 0, which means paid.
     */
    private int status = -1;
    public String activityUrl;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "payBean{status=" + status + ", activityUrl=" + activityUrl + "}";
    }
}
