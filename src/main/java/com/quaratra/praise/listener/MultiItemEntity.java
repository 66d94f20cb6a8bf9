package com.quaratra.praise.listener;

/**
 * An item of a list with several view types: the type tells which layout shows it.
 */
public interface MultiItemEntity {
    /**
     * Used as the adapter view type, so items with the same value share one layout.
     */
    int getItemType();
}
