package com.quaratra.yopro.base.baseAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for ListView and GridView: each row is inflated from getItemLayoutId once and
 * reused; handleItem fills it through a ViewHolder that finds and keeps the row's views by id.
 */
public class BaseAdapter extends android.widget.BaseAdapter {
    protected Context mContext;
    /**
     * setData copies the rows in, so later changes to the caller's list are not seen until setData
     * is called again.
     */
    protected final List<Object> mData = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The layout of a row of this view type. An adapter that builds its rows in its own getView
     * (GridViewAdapter) need not give one.
     */
    public int getItemLayoutId(int viewType) {
        // getView calls this only when it has no recycled row to reuse.
        throw new UnsupportedOperationException(getClass().getSimpleName() + " gives no row layout");
    }

    /**
     * Fills one row. isAwayShow is true for the last row of the list.
     */
    public void handleItem(int position, int viewType, Object entity, ViewHolder viewHolder, boolean isAwayShow) {
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // A position out of range gives null rather than throwing, and handleItem then gets a null
        // entity.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder holder;
        // A recycled row already carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With 5 rows, only position 4 gets true.
        handleItem(position, viewType, getItem(position), holder, position == getCount() - 1);
        return convertView;
    }

    /** Finds a row's views by id once and keeps them. */
    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public <T extends View> T get(int id, Class<T> type) {
            View view = views.get(id);
            // findViewById may return null; that null is stored, and the next call sees null and
            // searches again.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Throws ClassCastException when the view is not of the asked type; null passes
            // through.
            return type.cast(view);
        }
    }
}
