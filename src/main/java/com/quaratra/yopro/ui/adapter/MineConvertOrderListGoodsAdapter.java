/*
 * Fills a ListView-style list of order goods rows from a list of MineOrderData.GoodsBean. Each row
 * shows the name, an "X"-prefixed quantity, the price and an image loaded with Glide. A null list
 * counts as empty. getItem and getView read the list without a null check, so they rely on being
 * called only for positions below getCount.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.MineOrderData;

import java.util.List;

public class MineConvertOrderListGoodsAdapter extends BaseAdapter {

    private Context context;
    List<MineOrderData.GoodsBean> data;
    private LayoutInflater layoutInflater;

    public MineConvertOrderListGoodsAdapter(Context context, List<MineOrderData.GoodsBean> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no getView call is made for it.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is always inflated; without an inflater no row is returned
        View itemView = null;
        if (layoutInflater != null) {
            // Inflating with a null parent ignores the root layout params of
            // item_mine_convert_order_list_goods. convertView is never reused.
            itemView = layoutInflater.inflate(R.layout.item_mine_convert_order_list_goods, null);
            ((TextView) itemView.findViewById(R.id.item_settle_title)).setText(data.get(position).getGoods_name());
            ((TextView) itemView.findViewById(R.id.item_settle_num)).setText("X"+data.get(position).getGoods_num());
            ((TextView) itemView.findViewById(R.id.item_settle_style)).setText(data.get(position).getGoods_price());
            ImageView iv = ((ImageView) itemView.findViewById(R.id.item_settle_iv1));

            // The stored image path is passed through URLBuilder.getUrl before loading, and
            // default_goods is shown if the load fails.
            Glide.with(context).load(URLBuilder.getUrl(data.get(position).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(iv);
        }
        return itemView;
    }
}
