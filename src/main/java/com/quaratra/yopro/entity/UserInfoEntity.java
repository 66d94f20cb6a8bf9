package com.quaratra.yopro.entity;

/**
 * The answer of the third-party sign-in check (/app/user/checkLogin): {code, msg, data}; data is
 * the user bound to that account, or empty when none is (then the phone number must be bound).
 */
public class UserInfoEntity {
    private String code;
    private String msg;
    /**
     * Null when no user is bound to the account and the reply has no data. That case means the
     * phone number must be bound.
     */
    private UserIdBean data;

    /**
     * No-argument constructor for JSON parsing; the fields are filled from the reply afterwards.
     */
    public UserInfoEntity() {
    }

    /** An answer without a user: the code and message only. */
    public UserInfoEntity(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserIdBean getData() {
        return data;
    }
}
