package com.quaratra.praise.view;

/**
 * Called when a choice is tapped in an AddressSelector.
 */
public interface OnItemClickListener {
    /**
     * @param selector    the selector tapped
     * @param city        the choice tapped
     * @param tabPosition index of the tab (level) the choice belongs to, 0 for the first
     * @param position    index of the choice in that tab's list
     */
    void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int position);
}
