package com.quaratra.yopro.entity;

/**
 * One invited friend in the invite screen's list: avatar (a path on URLBuilder.URLBaseHeader or
 * a full address), nickname and phone.
 */
public class mFriendListBean {
    /**
     * Test whether the value is already a full address before prefixing URLBuilder.URLBaseHeader,
     * or full addresses end up doubled.
     */
    private String user_headimg;
    private String user_nickname;
    private String user_phone;

    public String getUser_headimg() {
        return user_headimg;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
