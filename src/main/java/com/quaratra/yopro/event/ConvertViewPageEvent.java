package com.quaratra.yopro.event;

/**
 * EventBus event: a convert (exchange) order changed; carries the index of the convert order list
 * page to refresh.
 */
public class ConvertViewPageEvent {
    /**
     * Holds the page index under the name isAttention. It is final, so a posted event keeps its
     * index.
     */
    private final int isAttention;

    public ConvertViewPageEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
