package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The answer of a request whose data is a list: {code, msg, data: [...]}. Code "200" is success.
 */
public class BaseListEntity<T> {
    /**
     * Code is a string, so success is checked with equals("200"), not as a number.
     */
    private String code;
    private String msg;
    /**
     * Null, not empty, when the answer carries no data array, so check it before iterating.
     */
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
