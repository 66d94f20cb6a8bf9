package com.quaratra.yopro.ui.adapter.labelAdapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Makes the items of a label (chip) list and the adapter that shows them.
 */
public interface IItemsFactory<Item> {

    List<Item> getItems();

    /**
     * Returns a raw Adapter, so any view holder type may be used.
     */
    RecyclerView.Adapter createAdapter(List<Item> items);
}
