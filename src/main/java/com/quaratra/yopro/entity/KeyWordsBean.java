/*
 * Holds a keyword's id, text, sort, type and insert time, all as public strings.
 */
package com.quaratra.yopro.entity;

public class KeyWordsBean {
    public String keyWordId;
    public String keyWord;
    public String keyWordSort;
    public String type;
    public String insertTime;
}
