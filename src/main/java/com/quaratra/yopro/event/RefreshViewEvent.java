package com.quaratra.yopro.event;

/**
 * EventBus event: the user logged in or out (1); screens that show the user's data, such as the
 * messages tab, reload.
 */
public class RefreshViewEvent {
    /**
     * Holds the login-state code under the name isAttention. It is final, so all subscribers see
     * the posted value.
     */
    private final int isAttention;

    public RefreshViewEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
