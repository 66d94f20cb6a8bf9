/*
 * Shows a list of image paths, resolving each through URLBuilder.getUrl and loading it
 * centre-cropped with Glide. The type given at construction goes back with every click, so one
 * listener can tell several of these lists apart. Each holder keeps the listener set at the moment
 * it was created.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;

import java.util.List;

public class ImageViewListAdapter extends RecyclerView.Adapter<ImageViewListAdapter.ImagerViewHolder> {
    private final List<String> mListData;
    /**
     * Fixed at construction and passed back unchanged in onItemClicks.
     */
    private int type = 0;
    private Context mContext = null;
    setItemClicksListener mItemClickListener;

    public ImageViewListAdapter(Context context, List<String> list, int type) {
        mContext = context;
        mListData = list;
        this.type = type;
    }

    @Override
    public ImagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImagerViewHolder holder = new ImagerViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_list_image_, parent, false), mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ImagerViewHolder holder, int position) {
        // Glide replaces any earlier request on a recycled view, and default_goods is shown if the
        // load fails.
        Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position))).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public class ImagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        ImageView ivImage;
        private setItemClicksListener mListener;

        public ImagerViewHolder(View view, setItemClicksListener mListener) {
            super(view);
            /** 绑定控件 */
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            /** 设置点击监听 */
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Sends the clicked view, its position at click time and the adapter's type, only
                // when a listener was set.
                mListener.onItemClicks(v, getPosition(), type);
            }
        }
    }

    /**
     * Call this before holders are created; holders made earlier keep the listener they already
     * had.
     */
    public void setOnItemClickListener(setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int postion, int type);
    }
}
