package com.quaratra.yopro.entity;

/**
 * A top category of the category screens' left column; clicked marks the one shown.
 */
public class ClassifyBean {
    public String classifyId;
    public String parClassifyName;
    /**
     * Starts false on every fetched item. It is not transient, so a clicked field in the answer
     * would fill it.
     */
    private boolean clicked;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
