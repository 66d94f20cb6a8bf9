/*
 * Shows a list of goods entities in a RecyclerView, one row per entry, and reports row clicks with
 * the row's position to an optional listener. The adapter keeps the list reference passed in, not
 * a copy. Each holder reads the listener and sizes its image when it is created, so the listener
 * must be set before rows are created for those rows to report clicks. Binding fills each row's
 * name, price, hospital and image from the entity at that position.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.GoodsListEntity;
import com.quaratra.yopro.view.MaterialRippleView;

import java.util.List;

public class HomeGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<GoodsListEntity> mList;


    public HomeGoodsListAdapter(Context context, List<GoodsListEntity> mList) {
        this.mContext = context;
        this.mList=mList;
    }

    /**
     * Passed to each holder in onCreateViewHolder; setting it later does not reach holders already
     * created.
     */
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_list, parent, false);
        // The view returned by MaterialRippleView.create becomes the holder's item view, so it is
        // the one that receives clicks and is searched for the bound ids.
        return new CollectionViewHolder(MaterialRippleView.create(view), mItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, yet onBindViewHolder still checks the holder class before
        // casting.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder h = (CollectionViewHolder) holder;
            // setFlags replaces the paint's whole flag set, leaving strike-through as the only
            // flag; it runs on every bind, so recycled rows keep it.
            h.tvOp.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                h.tvTitle.setText(mList.get(position).getGoods_name());
            h.tvPrice.setText(mList.get(position).getGoods_price());
            h.tvHospName.setText(mList.get(position).getHospital_name());
             // Loaded as a bitmap and centre-cropped; if the load fails, the default_goods image
             // is shown instead.
             Glide.with(mContext).load(mList.get(position).getGoods_img()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(h.iv);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Not static, so it can read the outer adapter's mContext when sizing the image.
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.goods_list_tv_op)
        TextView tvOp;//原价
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;//医院名
        @BindView(R.id.goods_list_tv_title)
        TextView tvTitle;//商品名
        @BindView(R.id.goods_list_tv_price)
        TextView tvPrice;//价格
        @BindView(R.id.goods_list_tv_judge)
        TextView tvJudge;
        @BindView(R.id.goods_list_tv_hot)
        TextView tvHot;
        @BindView(R.id.goods_list_iv)
        ImageView iv;
        @BindView(R.id.goods_list_tv_return)
        TextView tvReturn;

        private SpendDetialClickListener mListener;

        public CollectionViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
            // Only the height changes, to half the screen width minus 50 using integer division;
            // for example, a width of 1080 gives 540 - 50 = 490, and 1081 gives the same.
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            int imgWidth = (ScreenUtil.getScreenWidth(mContext)/2-50);
            lp.height = imgWidth ;
            iv.setLayoutParams(lp);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks are ignored.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface SpendDetialClickListener {
        public void onItemClick(View view, int postion);
    }
}
