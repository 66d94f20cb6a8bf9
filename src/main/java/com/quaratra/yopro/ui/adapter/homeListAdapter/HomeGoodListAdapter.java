/*
 * Shows a list of ProductsBean goods in a RecyclerView, one inflated row per product.
 * onCreateViewHolder builds a GiftListViewHolder whose views ButterKnife fills through the
 * generated binding class. onBindViewHolder then writes the title, price label, three prices and
 * an image into that holder. Row taps reach the listener captured when the holder was created. The
 * list may be null or be swapped later through setData.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ProductsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyInfoItemAdapter";
    private Context mContext = null;
    private List<ProductsBean> data;
    /**
     * Read only in onCreateViewHolder, so a listener set after holders already exist does not
     * reach those holders.
     */
    onItemClickListener mItemClickListener;

    public HomeGoodListAdapter(Context mContext, List<ProductsBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null leaves five rows with
     * nothing bound, because of getItemCount.
     */
    public void setData(List<ProductsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The listener is
        // copied into the holder at this moment.
        return new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_good_list_item, parent, false), mItemClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftListViewHolder) {
            // With a null list, the holder keeps whatever its views already show.
            if (data != null) {
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                ((GiftListViewHolder) holder).tvGoodTitle.setText(data.get(position).productName);
                // activityType "0" selects the label "兑购价". Any other value, null included,
                // selects "活动价".
                if (data.get(position).activityType != null && data.get(position).activityType.equals("0")){
                    ((GiftListViewHolder) holder).tvTitle1.setText("兑购价");
                }else {
                    ((GiftListViewHolder) holder).tvTitle1.setText("活动价");
                }

                ((GiftListViewHolder) holder).tvGoodPic1.setText(data.get(position).productPrice);
                ((GiftListViewHolder) holder).tvGoodPic2.setText("¥"+(data.get(position).productCouponPrice));
                ((GiftListViewHolder) holder).tvGoodPic3.setText("¥" + data.get(position).productOriginalPrice);
                ((GiftListViewHolder) holder).tvGoodPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                // Loads productImg as a bitmap scaled to fit the rounded view. If the load fails,
                // default_goods is shown.
                Glide.with(mContext).load(data.get(position).productImg)
                        .asBitmap()
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into(((GiftListViewHolder) holder).ivFollowImg);

            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports five rows, which onBindViewHolder leaves unfilled. Otherwise there
        // is one row per product.
        return (null == data) ? 5 : data.size();
    }

    /**
     * 需要数据绑定到控件的viewholder创建在这
     */
    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RoundedImageView ivFollowImg;

        TextView tvGoodTitle;
        TextView tvGoodDetail;
        TextView tvTitle1;
        TextView tvGoodPic1;
        TextView tvGoodPic2;
        TextView tvGoodPic3;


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
                // Passes the tapped row view and the holder's current position, so the caller
                // indexes its own list with it.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;

    }
}
