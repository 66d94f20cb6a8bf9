/*
 * Keyword record with private sort, insert time, keyword and id strings exposed through getters
 * and setters.
 */
package com.quaratra.yopro.entity;

public class SearchHotData {
    /**
     * The sort is text, so sorting with String.compareTo puts "10" before "2"; parse it for
     * numeric order.
     */
    private String keyWordSort;
    private String insertTime;
    private String keyWord;

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWordId() {
        return keyWordId;
    }

    public void setKeyWordId(String keyWordId) {
        this.keyWordId = keyWordId;
    }

    public String getKeyWordSort() {
        return keyWordSort;
    }

    public void setKeyWordSort(String keyWordSort) {
        this.keyWordSort = keyWordSort;
    }

    /**
     * Declared last but used by the accessors above, which Java allows anywhere in the class body.
     */
    private String keyWordId;
}
