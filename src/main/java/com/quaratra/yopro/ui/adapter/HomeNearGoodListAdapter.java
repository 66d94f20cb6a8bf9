/*
 * Shows a list of products in a RecyclerView, or one placeholder row when the list is empty.
 * getItemCount and getItemViewType both key off data.size(): a non-empty list gives one type-0
 * product row per entry, and an empty list gives exactly one type-1 row using the "no items"
 * layout, whose clicks go to a separate listener. When attached to a vertically scrolling
 * GridLayoutManager, it installs a span lookup so the placeholder gets span 2 and product rows
 * take their span from XRecyclerView. Listeners are read when holders are created, and setData
 * swaps the list and redraws every row.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.ProductsBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class HomeNearGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";
    private Context mContext;
    /**
     * Must not be null: getItemCount and getItemViewType call data.size() without a check.
     */
    private List<ProductsBean> data;


    public HomeNearGoodListAdapter(Context context, List<ProductsBean> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * notifyDataSetChanged makes every row rebind, so the view switches between the placeholder
     * and product rows according to the new list's size.
     */
    public void setData(List<ProductsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    onItemClickListener mItemClickListener;

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Only a vertically scrolling grid gets the custom lookup; other layout managers keep
        // their default span sizes.
        if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);

            if (gridManager.canScrollVertically()) {
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                    @Override
                    public int getSpanSize(int position) {

                        // data is read each time the lookup runs, not when it is installed, so a
                        // list swapped in by setData takes effect. Whenever the list is non-empty,
                        // the cast requires the RecyclerView to be an XRecyclerView.
                        if (data.size() > 0) {
                            return ((XRecyclerView) recyclerView).getSpanSize(position,gridManager);
                        } else {
                            return 2;
                        }

                    }
                });

            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a product row; any other type inflates the placeholder and passes it the
        // last-more listener.
        if (viewType == 0) {
            //正常
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_list_item, parent, false);
            return new GoodRecommendItemViewHolder(view, mItemClickListener);
        } else {
            //已到最后
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false);
            return new LastMoreViewHolder(view, mLastMoreClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list size, never on the position, so every position shares
        // one type.
        if (data.size() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof GoodRecommendItemViewHolder) {
            if (data != null && data.size() > 0) {
                ((GoodRecommendItemViewHolder) holder).tvTitle.setText(data.get(position).productName);
                // An activityType of "0" shows the label 兑购价; null or any other value shows 活动价.
                if (data.get(position).activityType != null && data.get(position).activityType.equals("0")) {
                    //兑购
                    ((GoodRecommendItemViewHolder) holder).tvTitle1.setText("兑购价");
                } else {
                    ((GoodRecommendItemViewHolder) holder).tvTitle1.setText("活动价");
                }

                ((GoodRecommendItemViewHolder) holder).tvContent.setText(data.get(position).shopName);
                ((GoodRecommendItemViewHolder) holder).tvJuli.setText(data.get(position).juli);

                // The location line is shown only when the text is non-null and non-empty;
                // otherwise it is GONE and takes no space. Both branches set visibility because
                // recycled holders may carry the other state.
                if (data.get(position).str != null && !data.get(position).str.equals("")){
                    ((GoodRecommendItemViewHolder) holder).tvStr.setText(data.get(position).str);
                    ((GoodRecommendItemViewHolder) holder).tvStr.setVisibility(View.VISIBLE);
                }else {
                    ((GoodRecommendItemViewHolder) holder).tvStr.setVisibility(View.GONE);
                }


                ((GoodRecommendItemViewHolder) holder).tvGoodPic1.setText(PicSeparaUtils.formatToSepara(data.get(position).productPrice));
                ((GoodRecommendItemViewHolder) holder).tvGoodPic2.setText("¥"+data.get(position).productCouponPrice);
                ((GoodRecommendItemViewHolder) holder).tvGoodPic3.setText("¥"+data.get(position).productOriginalPrice);
                ((GoodRecommendItemViewHolder) holder).tvGoodPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
                // The image URL is built from productImg by URLBuilder.getUrl, and default_goods
                // is shown if loading fails.
                Glide.with(mContext).load(URLBuilder.getUrl(data.get(position).productImg))
                        .error(R.mipmap.default_goods)
                        .centerCrop()
                        .into(((GoodRecommendItemViewHolder) holder).ItemImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder: size 0 gives 1, while size 5 gives
        // 5.
        return data.size() == 0 ? 1 : data.size();
    }

    /**
     * Holder for product rows; ButterKnife fills its fields by id when it is constructed.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mine_item_img)
        ImageView ItemImg;//商品图片
        @BindView(R.id.tv_good_title)
        TextView tvTitle;//商品名
        @BindView(R.id.tv_pic_title_1)
        TextView tvTitle1;//价格类型
        @BindView(R.id.tv_good_content)
        TextView tvContent;//店铺名
        @BindView(R.id.tv_store_loc)
        TextView tvStr;
        @BindView(R.id.tv_store_juli)
        TextView tvJuli;//距离
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvGoodPic1;//价格
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvGoodPic2;//优惠价
        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvGoodPic3;//原价

        private onItemClickListener mListener;

        public GoodRecommendItemViewHolder(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Without a listener, clicks on product rows are ignored; with one, the holder's
            // current position is reported.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        public void onItemClick(View view, int postion);
    }

    /**
     * Used only by the placeholder row's holder, and read when that holder is created.
     */
    onLastMoreClickListener mLastMoreClickListener;

    public void setOnItemLastMoreClickListener(onLastMoreClickListener mLastMoreClickListener) {
        this.mLastMoreClickListener = mLastMoreClickListener;
    }

    /**
     * Holder for the empty-list placeholder; it binds no fields, and the whole row is clickable.
     */
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private onLastMoreClickListener mListener;

        public LastMoreViewHolder(View view, onLastMoreClickListener listener) {
            super(view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v);
            }
        }
    }

    /**
     * No position is passed because at most one placeholder row exists.
     */
    public interface onLastMoreClickListener {
        public void onItemClick(View view);
    }
}
