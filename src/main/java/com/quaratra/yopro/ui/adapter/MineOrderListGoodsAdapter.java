/*
 * Fills an adapter-backed list with the goods of one order, one row per MineOrderData.GoodsBean,
 * showing name, count, price and image. getView inflates a fresh row on every call without reusing
 * convertView. It then looks up the row's views by id and fills them from the bean at that
 * position. Images are loaded by Glide from the URL that URLBuilder builds from goods_img.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class MineOrderListGoodsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    List<MineOrderData.GoodsBean> data;

    public MineOrderListGoodsAdapter(Context context, List<MineOrderData.GoodsBean> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing.
        if (this.data != null) {
            return this.data.size();
        }
        return 0;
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
        // Stays null only if there is no inflater, in which case null is returned.
        View itemView = null;
        if (layoutInflater != null) {
            // Inflated with no parent, so the root's layout parameters are not resolved against
            // the list.
            itemView = layoutInflater.inflate(R.layout.item_mine_order_list_goods, null);
            TextView tvName = (TextView) itemView.findViewById(R.id.item_settle_title);
            TextView tvPrice = (TextView) itemView.findViewById(R.id.item_settle_price);
            TextView tvStyle = (TextView) itemView.findViewById(R.id.item_settle_style);
            TextView tvNum = (TextView) itemView.findViewById(R.id.item_settle_num);
            ImageView iv = (ImageView) itemView.findViewById(R.id.item_settle_iv1);
            tvName.setText(data.get(position).getGoods_name());
            if (!TextUtils.isEmpty(data.get(position).getGoods_num())) {
                tvStyle.setText(data.get(position).getGoods_num());
            } else {
                tvStyle.setText("");
            }
            // Count and price get fixed prefixes: goods_num "2" and goods_price "9.90" show as
            // "X2" and "¥9.90".
            tvNum.setText("X" + data.get(position).getGoods_num());
            tvPrice.setText("¥" + data.get(position).getGoods_price());
            // If the load fails, default_goods is shown instead.
            Glide.with(context).load(URLBuilder.getUrl(data.get(position).getGoods_img()))
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into(iv);

        }

        return itemView;
    }
}
