/*
 * Holds its own list of the goods from a convert-list answer and shows them as rows, or as a
 * single empty-state row when there are none. The constructor and setData both go through fill,
 * which clears and refills that list, so the answer object itself is not stored. getItemCount and
 * getItemViewType both read the same emptiness check, so the empty row and goods rows never mix.
 */
package com.quaratra.yopro.ui.adapter.mConverAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.ConverListBean;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of the convert (exchange) mall list (ConvertListFrag, ConvertListActivity): one row per
 * goods with its price and shop price; a tap opens the convert goods detail. Before the first answer, and
 * when the answer holds no goods, a single row says there is nothing to exchange.
 */
public class ConvertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_EMPTY = 1;

    private final Context mContext;
    /**
     * Owned by the adapter. Only fill changes it, and setData notifies the list afterwards.
     */
    private final List<ProductsBean> goods = new ArrayList<>();

    public ConvertListAdapter(Context context, BaseEntity<ConverListBean> data) {
        this.mContext = context;
        fill(data);
    }

    /** Shows the goods of the answer in place of the ones shown before. */
    public void setData(BaseEntity<ConverListBean> data) {
        fill(data);
        // A full refresh is needed because the row count can switch between the single empty row
        // and any number of goods.
        notifyDataSetChanged();
    }

    private void fill(BaseEntity<ConverListBean> data) {
        // Clearing first means a null or goods-less answer leaves the list empty, which shows the
        // empty row.
        goods.clear();
        if (data != null && data.getData() != null && data.getData().products != null) {
            goods.addAll(data.getData().products);
        }
    }

    @Override
    public int getItemCount() {
        // The empty state still reports one row: 0 goods give 1 row, and 3 goods give 3 rows.
        return goods.isEmpty() ? 1 : goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, chosen only by whether there are goods at all.
        return goods.isEmpty() ? TYPE_EMPTY : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_convert_list_empty, parent, false)) {
            };
        }
        return new GoodsViewHolder(inflater.inflate(R.layout.item_convert_list_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind, and indexing the empty goods list for it would fail.
        if (!(holder instanceof GoodsViewHolder)) {
            return;
        }
        final ProductsBean item = goods.get(position);
        GoodsViewHolder h = (GoodsViewHolder) holder;
        h.tvName.setText(item.productName);
        h.tvIntro.setText(item.productIntro);
        h.tvPrice.setText("¥" + item.productPrice);
        // A missing shop price shows nothing rather than a bare currency sign.
        h.tvOriginal.setText(item.productOriginalPrice == null ? "" : "¥" + item.productOriginalPrice);
        // Setting both flags replaces the paint's earlier flags, so the shop price is struck
        // through and stays anti-aliased.
        h.tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A null image path is passed as null so Glide shows the error picture; otherwise the path
        // is first made into a full URL.
        Glide.with(mContext).load(item.productImg == null ? null : URLBuilder.getUrl(item.productImg)).error(R.mipmap.default_goods).centerCrop().into(h.ivImg);
        // One listener serves both the row and its exchange button, so both open the same goods
        // detail. item is final, so the listener keeps the goods bound at this position.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.IntentToConvertGoodsDetial(mContext, item.productId);
            }
        };
        h.itemView.setOnClickListener(open);
        h.tvExchange.setOnClickListener(open);
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvName;
        final TextView tvIntro;
        final TextView tvPrice;
        final TextView tvOriginal;
        final TextView tvExchange;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.convert_list_goods_img);
            tvName = itemView.findViewById(R.id.convert_list_goods_name);
            tvIntro = itemView.findViewById(R.id.convert_list_goods_intro);
            tvPrice = itemView.findViewById(R.id.convert_list_goods_price);
            tvOriginal = itemView.findViewById(R.id.convert_list_goods_original);
            tvExchange = itemView.findViewById(R.id.convert_list_goods_btn);
        }
    }
}
