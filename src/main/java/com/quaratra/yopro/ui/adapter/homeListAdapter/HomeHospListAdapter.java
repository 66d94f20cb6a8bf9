/*
 * Renders a list of HomeListBean hospitals in a RecyclerView. Each row gets an image, name,
 * address, distance, an order/product count line, a 0–5 star rating and a chip list of goods
 * categories. onBindViewHolder fills the ButterKnife-bound holder views. For categories it builds
 * a ShortChipsFactory and obtains an inner adapter through createAdapter, using the shared
 * itemsFactory and adapter fields, which each bind overwrites. Taps reach the listener captured at
 * holder creation.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.HomeListBean;
import com.quaratra.yopro.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.yopro.ui.adapter.labelAdapter.ShortChipsFactory;

import java.util.List;

public class HomeHospListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyInfoItemAdapter";
    private Context mContext = null;
    private List<HomeListBean> data;
    onItemClickListener mItemClickListener;
    /**
     * Inner chip adapter from the most recent bind. createAdapter both sets and returns it.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Factory for the row being bound. createAdapter reads it, so it must be assigned before that
     * call.
     */
    private IItemsFactory itemsFactory;

    public HomeHospListAdapter(Context mContext, List<HomeListBean> data) {
        this.data = data;
        this.mContext = mContext;

    }

    /**
     * Swaps the list and redraws all rows. null gives five empty rows.
     */
    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_hosp_list_item, parent, false), mItemClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftListViewHolder) {
            if (data != null) {
                // Loads the doorway image as a bitmap cropped to fill the rounded view.
                BitmapRequestBuilder<String, Bitmap> builder = Glide.with(mContext).load(data.get(position).getDoorway()).asBitmap().centerCrop();
                builder.into(((GiftListViewHolder) holder).itemHospImg);
                ((GiftListViewHolder) holder).tvHospName.setText(data.get(position).getHospital_name());
                ((GiftListViewHolder) holder).tvHospAdd.setText(data.get(position).getAddress_detail());
                ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
                ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).getOrderNumber() + "消费 | " + data.get(position).getProjuctNumber() + "商品");
                ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
                ((GiftListViewHolder) holder).mStar.setStarCount(5);
                // The score string is halved and rounded to whole stars: "7" gives 3.5, which
                // rounds to 4, and "9" gives 4.5, which rounds to 5. A non-numeric score makes
                // Float.parseFloat throw NumberFormatException out of this bind. A null score
                // skips the rating update.
                if (data.get(position).getScore() != null) {
                    Log.i("TAG ==== ", "onBindViewHolder: " + Math.round(Float.parseFloat(data.get(position).getScore()) / 2.0f));
                    ((GiftListViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2.0f));
                    //整数评论
                    ((GiftListViewHolder) holder).mStar.setIntegerMark(true);
                }
                // Only rows with at least one category touch the chip list. Other rows leave the
                // nested list as it was.
                if (data.get(position).getGoodsclassify() != null && data.get(position).getGoodsclassify().size() > 0) {
                    //chip
                    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                            .setOrientation(1)
                            .build();
                    ((GiftListViewHolder) holder).labelRecyclerView.setLayoutManager(chipsLayoutManager);
                    // The factory must be replaced before createAdapter runs, since createAdapter
                    // builds from whatever factory is stored.
                    itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                    adapter = createAdapter(null);
                    // A holder can be bound many times. Adding the spacing only when no decoration
                    // exists keeps gaps from accumulating on each bind.
                    if (((GiftListViewHolder) holder).labelRecyclerView.getItemDecorationCount() == 0) {
                        ((GiftListViewHolder) holder).labelRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis8),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));

                    }
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(adapter);
                }

            }

        }

    }

    /**
     * With a null bundle, the items come from the factory. With a bundle, null items are passed to
     * itemsFactory.createAdapter. Here it is always called with null.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List items = null;
        if (savedInstanceState == null) {
            items = itemsFactory.getItems();
        }
        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    @Override
    public int getItemCount() {
        // Five rows while the list is null, otherwise one per hospital.
        return (null == data) ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means holders are never shared between positions.
        return position;
    }

    /**
     * 需要数据绑定到控件的viewholder创建在这
     */
    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView itemHospImg;
        TextView tvHospProve;
        TextView tvHospName;
        TextView tvHospAdd;
        TextView tvJuli;
        TextView tvBespoke;
        StarBar mStar;
        RecyclerView labelRecyclerView;

        private onItemClickListener mListener;

        public GiftListViewHolder(View view, onItemClickListener mListener) {
            super(view);

            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the tapped view with the holder's current position.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }


}
