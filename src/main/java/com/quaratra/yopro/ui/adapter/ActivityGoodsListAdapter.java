/*
 * Feeds the activity goods screen exactly two rows. Row 0 is a header whose title and top image
 * depend on type and whose centre image is the process picture loaded with Glide. Row 1 is an
 * ActivityGoodListViewHolder that receives the classifies list, llTop, toType and type. Nothing is
 * bound until setData supplies an entity with data, and setData then rebinds both rows.
 * getCurrentChildRecyclerView forwards to the row-1 holder so the screen can reach the inner list
 * that is showing.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.TitleListEntity;
import com.quaratra.yopro.ui.activity.ActivityGoodListActivity;
import com.quaratra.yopro.ui.adapter.homeListAdapter.ActivityGoodListViewHolder;
import com.quaratra.yopro.view.ConverChildRecyclerView;

public class ActivityGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ActivityGoodsListAdapter";
    private ActivityGoodListActivity mContext;
    BaseEntity<TitleListEntity> listEntity;
    private ConstraintLayout llTop;
    String type;
    String toType;
    private ActivityGoodListViewHolder myViewPageTitleViewHolder;

    public ActivityGoodsListAdapter(ActivityGoodListActivity context,
                                    ConstraintLayout llTop,
                                    String toType, String type) {

        this.mContext = context;
        this.llTop = llTop;
        this.toType = toType;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; every other position uses view type 1.
        if (position == 0) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        // Always two rows, even before any data is set.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.conver_list_item_tablayout, parent, false);
            return new TabLayoutViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_conver_good_list_title, parent, false);
            // Keeps the most recently created row-1 holder so getCurrentChildRecyclerView can
            // reach it.
            myViewPageTitleViewHolder = new ActivityGoodListViewHolder(mContext, view);
            return myViewPageTitleViewHolder;
        }
    }

    /**
     * Counts binds of row 1. Once it is non-zero, bindData is skipped, so it runs at most once per
     * adapter even when setData later supplies new data.
     */
    int number = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Until setData provides an entity whose data is non-null, both rows stay as inflated.
        if (listEntity == null || listEntity.getData() == null) return;
        if (holder instanceof TabLayoutViewHolder) {
            // Only types "1" and "2" set the title and top image; any other type leaves whatever
            // the view already shows.
            if (type.equals("1")) {
                ((TabLayoutViewHolder) holder).tvTitle.setText("拼团免单流程");
                ((TabLayoutViewHolder) holder).ivTopImg.setBackgroundResource(R.mipmap.img_top_pt_bg1);
            } else if (type.equals("2")) {
                ((TabLayoutViewHolder) holder).tvTitle.setText("开团免单流程");
                ((TabLayoutViewHolder) holder).ivTopImg.setBackgroundResource(R.mipmap.img_top_kt_bg1);
            }
            // URLBuilder.getUrl builds the address from the process field. default_goods is shown
            // if loading fails.
            Glide.with(mContext).load(URLBuilder.getUrl(listEntity.getData().process)).asBitmap()
                    .error(R.mipmap.default_goods).into(((TabLayoutViewHolder) holder).ivCenterImg);
        } else if (holder instanceof ActivityGoodListViewHolder) {
            Log.i(TAG, "onBindViewHolder: " + number);
            if (number == 0) {
                ((ActivityGoodListViewHolder) holder).bindData(listEntity.getData().classifies, llTop, toType, type);
                number++;
            }
        }
    }

    /**
     * Returns null until row 1 has been created.
     */
    public ConverChildRecyclerView getCurrentChildRecyclerView() {
        if (null != myViewPageTitleViewHolder) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }

    class TabLayoutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center_title)
        TextView tvTitle;
        @BindView(R.id.iv_top_img)
        ImageView ivTopImg;
        @BindView(R.id.iv_center_img)
        ImageView ivCenterImg;

        public TabLayoutViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


    class LabelIconGridViewHolder extends RecyclerView.ViewHolder {

        public LabelIconGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void setData(BaseEntity<TitleListEntity> listEntity) {
        this.listEntity = listEntity;
        notifyDataSetChanged();
    }

    setItemClicksListener mItemClickListener;

    public void setOnItemClickListener(setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface setItemClicksListener {
        void onItemClicks(int position);
    }

}
