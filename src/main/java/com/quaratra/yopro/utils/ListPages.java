package com.quaratra.yopro.utils;

import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * The paging rule of the XRecyclerView lists: the first page replaces the rows, a later page adds
 * to them, and an empty later page ends the list.
 */
public class ListPages {

    /**
     * Shows one page's rows; false when a later page came empty, so the list has no more and the
     * caller's page number steps back.
     */
    public static <T> boolean show(XRecyclerView view, RecyclerView.Adapter<?> adapter, List<T> list, List<T> rows, boolean first) {
        if (first) {
            // A first page clears the list even when it is empty, so a refresh that brings no rows
            // empties the list.
            list.clear();
        } else if (rows.isEmpty()) {
            // The rows stay as they were. setNoMore keeps the list from asking for more.
            view.setNoMore(true);
            return false;
        }
        list.addAll(rows);
        adapter.notifyDataSetChanged();
        if (first) {
            view.refreshComplete();
        } else {
            view.loadMoreComplete();
        }
        return true;
    }

    /**
     * Ends a page whose request failed; false for a later page, whose number the caller steps back.
     */
    public static boolean failed(XRecyclerView view, boolean first) {
        if (first) {
            view.refreshComplete();
        } else {
            view.loadMoreComplete();
        }
        // A failed first page keeps page 1, so there is nothing to step back.
        return first;
    }
}
