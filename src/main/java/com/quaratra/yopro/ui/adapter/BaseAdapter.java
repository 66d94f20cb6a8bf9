package com.quaratra.yopro.ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter holding its items (of type T) for a ListView; the subclass builds each row in
 * getView (NormalManagerPopuAdapter).
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    /**
     * setData copies the items into this list, so later changes to the caller's list show only
     * after another setData.
     */
    protected final List<T> mData = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    /** Replaces the items; null empties the list. */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across setData.
        return position;
    }
}
