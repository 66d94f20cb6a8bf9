/*
 * A BaseAdapter for one page of a paged grid, where curIndex and pageSize together place the page.
 * getItemId maps a position on the page to a global index by adding curIndex * pageSize. getView
 * inflates the grid cell layout only when no view is recycled and caches the cell's three child
 * views in a ViewHolder stored as the view's tag.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class HomeGridviewAdapter extends BaseAdapter {

    private static final String TAG = "HomeGridviewAdapter";
    private Context context;
    private LayoutInflater layoutInflater;
    private int curIndex;
    private int pageSize;


    private int pos;
    public HomeGridviewAdapter(Context context, int curIndex, int pageSize) {
        this.context = context;
        this.curIndex = curIndex;
        this.pageSize = pageSize;

        this.layoutInflater =LayoutInflater.from(context);

    }

    @Override
    public int getCount() {

        return 0;
    }

    @Override
    public long getItemId(int position) {
        // For example, page 2 with pageSize 8 and position 3 gives 3 + 16 = 19.
        return position+curIndex*pageSize;
    }

    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than a data object.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view =convertView;

        // Only a fresh view pays for inflation and findViewById; a recycled convertView gets its
        // holder back from the tag.
        if(view == null){
            view =layoutInflater.inflate(R.layout.item_home_gridview_item, parent,false);
            holder = new ViewHolder();
            holder.tv= (TextView) view.findViewById(R.id.home_gridview_item_tv);
            holder.iv= (RoundedImageView) view.findViewById(R.id.home_gridview_item_iv);
            holder.ivs = (ImageView) view.findViewById(R.id.home_gridview_item_ivs);
            view.setTag(holder);

        }else{
            holder = (ViewHolder) view.getTag();
        }

        // The same global index that getItemId computes, kept in a field.
        pos =position+curIndex*pageSize;


        return view;
    }

    /**
     * Caches the cell's text, rounded image and second image view.
     */
    class ViewHolder{
        TextView tv;
        RoundedImageView iv;
        ImageView ivs;
    }
}
