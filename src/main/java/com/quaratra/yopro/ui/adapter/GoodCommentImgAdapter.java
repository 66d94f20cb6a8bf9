/*
 * Feeds a RecyclerView with comment images from a list of URL strings, one cell per URL. Each bind
 * sizes the cell from the screen width and loads the URL with Glide, center-cropped, with a
 * default picture on error. A tap on a cell goes through its holder to the listener that was set
 * before the cells were created.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;

import java.util.List;

//商品评论图片适配器
public class GoodCommentImgAdapter extends RecyclerView.Adapter<GoodCommentImgAdapter.HotRecommViewHolder> {
    private BaseActivity mContext;
    List<String> mList;

    public GoodCommentImgAdapter(BaseActivity mContext, List<String> mLists) {
        this.mContext = mContext;
        this.mList = mLists;
    }

    /**
     * Handed to each holder when it is created, so it must be set before the list builds its
     * cells; holders made earlier keep the value they received.
     */
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_comment_layout, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, final int position) {
        if (holder instanceof HotRecommViewHolder) {
            ViewGroup.LayoutParams moreParams = ((HotRecommViewHolder) holder).hotlll.getLayoutParams();
            ViewGroup.LayoutParams imgParams = ((HotRecommViewHolder) holder).iv.getLayoutParams();
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            //获取屏幕的宽度
            int width = dm.widthPixels;
            // On a 1080-pixel-wide screen this is 291.6, truncated to 291 pixels for both the
            // container width and the image height.
            double version = (width * 0.27);
            //设置容器的宽及图片的高
            moreParams.width = (int) version;

            imgParams.height = (int) version;
            ((HotRecommViewHolder) holder).hotlll.setLayoutParams(moreParams);
            ((HotRecommViewHolder) holder).iv.setLayoutParams(imgParams);

            // With an empty list no image is loaded, so the placeholder cells counted by
            // getItemCount stay blank.
            if (mList.size() != 0) {
                Glide.with(mContext)
                        .load(mList.get(position))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.default_goods)
                        .into(((HotRecommViewHolder) holder).iv);
            }

        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports five cells, so the grid keeps its shape before any URLs
        // arrive.
        if (mList.size() != 0) {
            return mList.size();
        } else {
            return 5;
        }

    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv;
        ConstraintLayout hotlll;

        private ProfitDetialClickListener mListener;


        public HotRecommViewHolder(View view, ProfitDetialClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = clickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's position at the moment of the tap. With no listener the tap is
            // ignored.
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }

    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }
}
