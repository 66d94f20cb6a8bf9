package com.quaratra.yopro.entity;

/**
 * The answer of a request that returns only a status, or one string: {code, msg, data}.
 */
public class NormalEntity {
    /**
     * The success code as text; compare with OK.equals(getCode()), because == on Strings compares
     * references.
     */
    public static final String OK = "200";

    private String code;
    private String msg;
    /**
     * A plain String, so a reply whose data is an object or a list does not parse into this class.
     */
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
