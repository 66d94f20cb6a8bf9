/*
 * Shows recommended goods as rows with an image, name, price and hospital name, and reports taps
 * on a row through ProductDetailClickListener. The list comes from the constructor or from
 * setData, which redraws every row. Each holder keeps the listener that was current when the
 * holder was created.
 */
package com.quaratra.yopro.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.HospSearchListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.ViewHolder> {
    private List<HospSearchListBean> mListData = null;
    private Context mContext = null;

    ProductDetailClickListener mListener;

    public CommendListAdapter(Context context, List<HospSearchListBean> listData) {
        mContext = context;
        mListData = listData;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it appear on the next
     * redraw.
     */
    public void setData(List<HospSearchListBean> list) {
        this.mListData = list;
        notifyDataSetChanged();
    }

    /**
     * Holders keep the listener they were built with, so a listener set after rows exist reaches
     * only rows inflated later.
     */
    public void setOnItemClickListener(ProductDetailClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public CommendListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
    }


    @Override
    public void onBindViewHolder(final CommendListAdapter.ViewHolder holder, final int position) {
        // A null or empty list leaves the row unbound. getItemCount calls size() directly, so the
        // list must be non-null whenever the view asks for a count.
        if (mListData != null && mListData.size() > 0) {
            holder.tvGoodContent.setText(mListData.get(position).getGoods_name());
            // A yuan sign is prefixed, so a price of 299 shows as ¥299.
            holder.tvGoodPic.setText("¥" + mListData.get(position).getGoods_price());
            // The image path goes through URLBuilder.getUrl and is center-cropped; if loading
            // fails, Glide shows default_goods instead.
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mListData.get(position).getGoods_img()))
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(holder.mineItemImg);
            // A null or empty hospital name hides the label with GONE so the row closes up; the
            // text is set in both branches.
            if (mListData.get(position).getHospital_name() != null && !mListData.get(position).getHospital_name().equals("")) {
                holder.tvGoodListHospName.setText(mListData.get(position).getHospital_name());
                holder.tvGoodListHospName.setVisibility(View.VISIBLE);
            }else {
                holder.tvGoodListHospName.setText(mListData.get(position).getHospital_name());
                holder.tvGoodListHospName.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mine_item_img)
        RoundedImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvMyInfoFollowNum;
        private final ProductDetailClickListener mListener;


        public ViewHolder(View itemView, ProductDetailClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClicks(v, getPosition());
            }
        }
    }

    public interface ProductDetailClickListener {


        void onItemClicks(View v, int position);
    }

}
