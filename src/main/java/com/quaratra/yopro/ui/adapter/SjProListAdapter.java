/*
 * Shows product cards with name, price and a Glide-loaded image, each sized from the screen width
 * of the host Activity. When the product list is empty, it still reports five items and binds them
 * with sizes only, so five empty cards appear. Taps on a card go from HotRecommViewHolder to the
 * ProfitDetialClickListener handed in when the holder is created.
 */
package com.quaratra.yopro.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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

import java.util.List;

public class SjProListAdapter extends RecyclerView.Adapter<SjProListAdapter.HotRecommViewHolder> {

    /**
     * Kept as an Activity, because binding reads the display metrics through its WindowManager.
     */
    private Activity mContext;
    List<ProductsBean> mList;

    public SjProListAdapter(Activity context, List<ProductsBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Captured by each holder in onCreateViewHolder, so it must be set before rows are created.
     * Holders made earlier keep the old value, which may be null.
     */
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_sj_pro_item, viewGroup, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(HotRecommViewHolder viewHolder, int position) {
        if (viewHolder instanceof HotRecommViewHolder) {
            ViewGroup.LayoutParams lp1 = viewHolder.hotlll.getLayoutParams();
            ViewGroup.LayoutParams lp2 = viewHolder.iv.getLayoutParams();

//get screen metrics
            DisplayMetrics metrics = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);


            // Card width is 30% and image height 28% of the screen width, truncated to whole
            // pixels. A 1080 px wide screen gives 324 and 302 (302.4 truncated).
            lp1.width = (int) (metrics.widthPixels * 0.3);
            lp2.height = (int) (metrics.widthPixels * 0.28);

            viewHolder.hotlll.setLayoutParams(lp1);
            viewHolder.iv.setLayoutParams(lp2);

            // With an empty list only the sizes above are set, and the placeholder cards get no
            // text or image.
            if (mList.size() != 0) {
                viewHolder.tvTitle.setText(mList.get(position).productName);
                // The price goes into tvContent with a ¥ prefix; tvPrice and tvStock are bound but
                // not set here.
                viewHolder.tvContent.setText("¥" + mList.get(position).productPrice);

                Glide.with(mContext).load(mList.get(position).productImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(viewHolder.iv);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns five when the list is empty, so five placeholder cards are shown instead of
        // none.
        if (mList.size() != 0) {
            return mList.size();
        } else {
            return 5;
        }
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private ProfitDetialClickListener mListener;

        TextView tvTitle;
        TextView tvContent;
        RoundedImageView iv;
        TextView tvPrice;
        TextView tvStock;
        RelativeLayout hotlll;

        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }
}
