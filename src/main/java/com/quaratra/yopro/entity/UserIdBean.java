package com.quaratra.yopro.entity;

/**
 * The user a login or registration answers with: {userId}. The app keeps the id (UserUtils) and
 * asks for the rest with getUser.
 */
public class UserIdBean {
    /**
     * Text as the server sends it; the setter lets code build an id locally.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
