package com.quaratra.yopro.event;

/**
 * EventBus event: a store's follow state changed; carries the new state, for lists that show it
 * (HomeGoodListFragment).
 */
public class AttentionNeedRefreshEvent {
    /**
     * The store's new follow state, despite the name. It is final, so every subscriber reads the
     * value posted.
     */
    private final int isAttention;

    public AttentionNeedRefreshEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
