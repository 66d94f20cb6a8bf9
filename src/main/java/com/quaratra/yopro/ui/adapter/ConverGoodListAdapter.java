/*
 * Feeds a list with two kinds of row: product cards when the list holds data, otherwise a single
 * placeholder row. getItemCount, getItemViewType and the span lookup all test data.size(), so an
 * empty list gives exactly one item of view type 1, shown by LastMoreViewHolder and left as
 * inflated. Click listeners are handed to each holder when it is created. The list reference
 * passed in is kept, not copied, so a caller that appends to it and notifies ranges updates this
 * adapter.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.ProductsBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.util.List;

public class ConverGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyInfoItemAdapter";
    private List<ProductsBean> data;
    private Context mContext;
    /**
     * Read only in onCreateViewHolder, so a listener set after holders exist does not reach them.
     */
    onItemClickListener mItemClickListener;
    public ConverGoodListAdapter(Context context, List<ProductsBean> datas) {
        this.data = datas;
        this.mContext = context;
    }

    /**
     * Replaces the list reference and redraws every row; the list must not be null, since every
     * count check calls size() on it.
     */
    public void setData(List<ProductsBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for a vertical GridLayoutManager; other layout
        // managers keep their own sizing.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            if (gridManager.canScrollVertically()) {
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int p) {
                        // With data, each position's span comes from XRecyclerView, so the
                        // attached view must be an XRecyclerView or the cast throws; the lone
                        // placeholder row gets 2 spans.
                        if (data.size() > 0) {
                            return ((XRecyclerView) recyclerView).getSpanSize(p, gridManager);
                        }
                        return 2;

                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates a product card; any other type inflates the placeholder layout.
        if (viewType == 0) {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_list_item, parent, false), mItemClickListener);
        }else {
            return new LastMoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false), mLastMoreClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() > 0) {
            return 0;
        }else {
            return 1;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodRecommendItemViewHolder) {
            if (data != null && data.size() > 0) {
                GoodRecommendItemViewHolder itemViewHolder = (GoodRecommendItemViewHolder) holder;
                // The sale price is formatted through BigDecimal and PicSeparaUtils, while the
                // coupon and original prices are shown as raw values after a yuan sign.
                BigDecimal pirce1 = new BigDecimal(data.get(position).productPrice);
                itemViewHolder.tvGoodPic1.setText(PicSeparaUtils.formatToSeparas(pirce1));
                itemViewHolder.tvGoodPic2.setText("¥" + data.get(position).productCouponPrice);
                //折线
                itemViewHolder.tvGoodPic3.setText("¥" + data.get(position).productOriginalPrice);
                // setFlags replaces the paint's flags, so the original price keeps only
                // strike-through and anti-aliasing.
                itemViewHolder.tvGoodPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                itemViewHolder.tvTitle.setText(data.get(position).productName);
                Glide.with(mContext).load(URLBuilder.getUrl(data.get(position).productImg)).error(R.mipmap.default_goods).centerCrop().into(itemViewHolder.ItemImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row can show: 0 products gives
        // 1, 10 products gives 10.
        return data.size() == 0 ? 1 : data.size();

    }

    /**
     * An inner, non-static class, so it can read the adapter's mContext when sizing its image.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        //图片
        @BindView(R.id.mine_item_img)
        ImageView ItemImg;
        //标题
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        //内容
        @BindView(R.id.tv_comment_content)
        TextView tvContent;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvGoodPic1;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvGoodPic2;
        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvGoodPic3;


        private onItemClickListener mListener;
        public GoodRecommendItemViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            // Binding must come before the image height is set, because ItemImg is null until
            // bound.
            ButterKnife.bind(this, itemView);
            mListener = itemClickListener;
            itemView.setOnClickListener(this);

            ViewGroup.LayoutParams params = ItemImg.getLayoutParams();

            // Image height is half the screen width less 50 pixels; on a 1080-pixel-wide screen
            // that is 490.
            params.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;

            ItemImg.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Holder for the empty-list row; a click hands only the view to the listener.
     */
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private onLastMoreClickListener mListener;
        public LastMoreViewHolder(View itemView, onLastMoreClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v);
            }
        }
    }
    public interface onItemClickListener{
        //设置接口
        void onItemClick(View itemView, int Position);
    }

    ConverGoodListAdapter.onLastMoreClickListener mLastMoreClickListener;
    public interface onLastMoreClickListener{
        void onItemClick(View itemView);
    }
    /**
     * Like the item listener, this is captured when the placeholder holder is created.
     */
    public void setOnItemLastMoreClickListener(ConverGoodListAdapter.onLastMoreClickListener itemClickListener) {
        this.mLastMoreClickListener = itemClickListener;
    }
}
