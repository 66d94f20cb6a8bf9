package com.quaratra.yopro.entity;

/**
 * One system setting, from /app/genericClass/getSustemInfo by its key: a text (rules, a notice) or
 * a picture address in systemValue, with systemMsg as its title.
 */
public class SystemConfigBean {
    /**
     * Whether systemValue is text or a picture address depends on the key asked for; the bean does
     * not tell them apart.
     */
    private String systemValue;
    private String systemMsg;

    public String getSystemValue() {
        return systemValue;
    }

    public String getSystemMsg() {
        return systemMsg;
    }
}
