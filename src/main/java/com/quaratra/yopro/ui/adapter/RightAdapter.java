/*
 * Feeds a RecyclerView whose first row is a banner and whose following rows each show one category
 * from a ClassifyContentBean: a heading plus a grid of its sub-categories. A row at position p
 * above zero reads classifies at index p - 1, so the row count is always one more than the
 * category count. Tapping a grid cell opens ProductSearchListActivity for that sub-category.
 * setData swaps in a new bean and clearData empties its category list in place; both then redraw
 * every row.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ClassifyContentBean;
import com.quaratra.yopro.ui.activity.ProductSearchListActivity;
import com.quaratra.yopro.utils.UserUtils;

import java.util.List;

public class RightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RightAdapter";
    private Context mContext = null;
    private static int VIEW_TYPE_CAROUSEL = 0;
    private static int VIEW_TYPE_MENU = 1;
    private ClassifyContentBean titleContentData;
    private String mTitle = null;
    private ClassifyContentGoodsAdapter adapter;
    private UserUtils mUtils;
    private Intent intent;
    private String TYPE;

    /**
     * titleContentData must not be null, because getItemCount reads it before any setData call.
     */
    public RightAdapter(Context context, ClassifyContentBean titleContentData, UserUtils userUtils, String type) {
        this.mContext = context;
        this.mUtils = userUtils;
        this.TYPE = type;
        this.titleContentData = titleContentData;
    }

    public void setData(ClassifyContentBean titleContentData, String mTitle) {
        this.titleContentData = titleContentData;
        this.mTitle = mTitle;
        notifyDataSetChanged();
    }

    /**
     * Every non-banner row gets its own view type equal to its position, so a holder is never
     * recycled into another position; with 3 categories the types are 0, 1, 2 and 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CAROUSEL;
        } else {
            return position;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is the banner; any other value, whatever the position, inflates a category row.
        if (viewType == VIEW_TYPE_CAROUSEL) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.class_item_right_banner, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_right, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            // The banner delegate is set only when the bean has at least one banner entry.
            if (titleContentData.banners != null && titleContentData.banners.size() > 0) {
                ((BannerViewHolder) holder).banner.setDelegate(new BGABanner.Delegate<View, ClassifyContentBean.BannersBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, ClassifyContentBean.BannersBean model, int position) {

                    }
                });
            }
        } else if (holder instanceof MyViewHolder) {
            // A fresh grid adapter is built on each bind, and the shared field keeps only the
            // latest one.
            adapter = new ClassifyContentGoodsAdapter(mContext);
            adapter.setData(titleContentData.classifies.get(position - 1).classifies);

            ((MyViewHolder) holder).gridView.setAdapter(adapter);
            ((MyViewHolder) holder).mName.setText(titleContentData.classifies.get(position - 1).classifyName);
            ((MyViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // position is the outer row position and position2 the tapped grid cell; for row
                // 2, cell 0, the extra sent is classifies[1].classifies[0].classifyId.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {

                    intent = new Intent(mContext, ProductSearchListActivity.class);
                    intent.putExtra("classifyId", titleContentData.classifies.get(position - 1).classifies.get(position2).classifyId);
                    intent.putExtra("titlColor", "yes");
                    intent.putExtra("title", "商品列表");
                    mContext.startActivity(intent);

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Example: 4 categories give 5 rows, while a null or empty list gives 1 row, the banner
        // alone.
        if (titleContentData.classifies != null && titleContentData.classifies.size() > 0) {
            return titleContentData.classifies.size() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Clears the bean's own list, so anyone holding the same list sees it emptied; the row count
     * then falls to 1.
     */
    public void clearData() {
        if (titleContentData.classifies != null && titleContentData.classifies.size() > 0) {
            titleContentData.classifies.clear();
        }
        notifyDataSetChanged();
    }


    /***********************************
     * Item视图
     **********************************/
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.second_name)
        TextView mName;
        @BindView(R.id.classify_content_gridview)
        WrapContentGridView gridView;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_banner)
        BGABanner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
