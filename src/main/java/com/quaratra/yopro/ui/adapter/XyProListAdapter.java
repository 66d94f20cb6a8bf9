/*
 * Shows ProductsBean items as RecyclerView rows sized from the screen width. Each bind sets the
 * row container's width to 30% and the image's height to 28% of the display width, writes a price
 * label from productPrice, and loads productImg with Glide. setData copies the caller's items into
 * the adapter's own list and notifies the RecyclerView. Taps reach ProfitDetialClickListener
 * through the holder, which keeps the listener that was set when it was created. An Activity is
 * needed because its WindowManager supplies the display metrics.
 */
package com.quaratra.yopro.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ProductsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class XyProListAdapter extends RecyclerView.Adapter<XyProListAdapter.HotRecommViewHolder> {
    private final static String TAG = "XyProListAdapter";
    /**
     * Starts empty, so no rows show until setData fills it.
     */
    List<ProductsBean> mList = new ArrayList<>();
    ProfitDetialClickListener mItemClickListener;
    private Activity mContext = null;

    public XyProListAdapter(Activity context) {
        mContext = context;
    }

    public void setOnItemClickListener(ProfitDetialClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_xy_pro_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holer, int position) {
        Log.i(TAG, "onBindViewHolder: " + position);
        if (holer instanceof HotRecommViewHolder) {
            HotRecommViewHolder holder = (HotRecommViewHolder) holer;
            ViewGroup.LayoutParams params0 = holder.hotlll.getLayoutParams();
            ViewGroup.LayoutParams params1 = holder.iv.getLayoutParams();
            //取控件当前的布局参数
            DisplayMetrics dm = new DisplayMetrics();
            // Metrics are read on every bind, so a row takes the current display width each time
            // it is rebound.
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // On a 1080-pixel-wide display the container becomes 324 px wide and the image 302 px
            // high (1080 × 0.28 = 302.4, truncated by the int cast).
            double ss = dm.widthPixels;

            //控件宽度
            params0.width = (int) (ss * 0.3);
            params1.height = (int) (ss * 0.28);
            holder.hotlll.setLayoutParams(params0);
            holder.iv.setLayoutParams(params1);
            // Only the title and image are filled; tvContent, tvPrice and tvStock keep whatever
            // the layout or an earlier binding left in them.
            if(mList.size()!=0){
                holder.tvTitle.setText("活动价:¥"+mList.get(position).productPrice);

                // The image is decoded as a bitmap, center-cropped to the resized view, and
                // replaced by default_goods if loading fails. Glide.with on an Activity ties the
                // request to that Activity's lifecycle.
                Glide.with(mContext).load(mList.get(position).productImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.iv);
            }
        }
    }

    /**
     * data must not be null, since its size is logged first. addAll copies the elements into the
     * adapter's list, so later changes to the caller's list are not seen. notifyDataSetChanged
     * then rebinds the visible rows.
     */
    public void setData(List<ProductsBean> data) {
        mList.clear();
        Log.i(TAG, "setData: " + data.size());
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Log.i(TAG, "getItemCount: " + mList.size());
        if (mList.size() != 0) {
            return mList.size();
        }
        return 0;
    }

    /**
     * A single view type means every row is built from item_home_xy_pro_item.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        TextView tvContent;
        RoundedImageView iv;
        TextView tvPrice;
        TextView tvStock;
        RelativeLayout hotlll;
        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int pos);
    }
}
