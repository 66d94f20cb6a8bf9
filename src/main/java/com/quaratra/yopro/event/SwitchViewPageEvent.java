package com.quaratra.yopro.event;

/**
 * EventBus event: an order changed (paid, cancelled, received...); carries the index of the order
 * list page to refresh. The order screens (MineOrderActivity, MineOrderSearchActivity) reload
 * their lists when it arrives.
 */
public class SwitchViewPageEvent {
    /**
     * The order list page index, under the name isAttention. It is final, so every order screen
     * that receives the event reads the same index.
     */
    private final int isAttention;

    public SwitchViewPageEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
