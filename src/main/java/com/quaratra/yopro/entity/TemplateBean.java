/*
 * Pairs a node name with a clicked flag; the only constructor sets both, and the setters change
 * them afterwards. There is no no-argument constructor, so every instance starts with explicit
 * values.
 */
package com.quaratra.yopro.entity;

public class TemplateBean {
    private String nodeName;
    private boolean isClicked;

    public TemplateBean(String nodeName, boolean isClicked) {
        this.nodeName = nodeName;
        this.isClicked = isClicked;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public boolean isClicked() {
        return isClicked;
    }

    /**
     * The isClicked/setClicked pair exposes the flag as a boolean property named clicked.
     */
    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }
}
