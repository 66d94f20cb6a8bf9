/*
 * Feeds a RecyclerView of at most two rows from one ClassifyShopContentBean. Row 0 is a banner
 * carousel, and row 1, present only when the bean has classifies, is a category grid. Banner taps
 * open a store or product detail page, and grid taps start StoreSearchListActivity with the tapped
 * category id. setData and clearData change the bean and call notifyDataSetChanged, so the row
 * count is read again.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.quaratra.yopro.entity.ClassifyShopContentBean;
import com.quaratra.yopro.ui.activity.StoreSearchListActivity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class StoreRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backing data for both rows; it must be non-null before layout, since getItemCount reads it
     * directly.
     */
    private ClassifyShopContentBean titleContentData;
    private UserUtils mUtils;
    /**
     * Grid adapter from the latest bind of row 1; each bind replaces it.
     */
    private ClassifyContentStoreAdapter adapter;
    // 标题内容
    private String mTitle = null;
    private Intent intent;
    private String TYPE;
    // 表示第一项的布局
    private static int VIEW_TYPE_CAROUSEL;
    //第二项布局
    private static int VIEW_TYPE_MENU = 1;
    private  static  final  String TAG="RightAdapter";


    public StoreRightAdapter(Context context, ClassifyShopContentBean titleContentData, UserUtils mUtils, String type) {
        this.mContext = context;

        this.mUtils = mUtils;
        TYPE = type;
        this.titleContentData = titleContentData;
    }

    //动态设置数据
    public void setData(ClassifyShopContentBean list, String title) {
        this.titleContentData = list;
        this.mTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 0 (the banner); any other position gives itself, so row 1 gives 1,
        // which equals VIEW_TYPE_MENU.
        return position == 0 ? VIEW_TYPE_CAROUSEL : position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder viewHolder = null;
        // Only type 0 gets the banner layout; every other type falls through to the grid row.
        if (viewType == VIEW_TYPE_CAROUSEL) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.class_item_right_banner, parent, false);
            viewHolder = new BannerViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_right, parent, false);
            viewHolder = new MyViewHolder(itemView);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BannerViewHolder) {
            // With no banners, the banner view is not touched on this bind.
            if (titleContentData.banners != null && titleContentData.banners.size() > 0) {
                BannerViewHolder myViewHolder = (BannerViewHolder) holder;
                myViewHolder.banner.setDelegate(new BGABanner.Delegate<View, ClassifyShopContentBean.BannersBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, ClassifyShopContentBean.BannersBean model, int position) {
                        // A non-empty shopId wins over productId; when both are null or empty, the
                        // tap does nothing.
                        if (model.shopId != null && !model.shopId.equals("")) {
                            IntentUtils.IntentToStoreDetail(mContext, model.shopId);
                        } else if (model.productId != null && !model.productId.equals("")) {
                            IntentUtils.IntentToGoodsDetial(mContext, model.productId, itemView);
                        }
                    }
                });
                myViewHolder.banner.setAdapter(new BGABanner.Adapter<View, ClassifyShopContentBean.BannersBean>() {

                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, ClassifyShopContentBean.BannersBean model, int position) {
                        SimpleDraweeView draweeView = itemView.findViewById(R.id.sdv_item_fresco_content);

                        // classifyBanner is parsed as an image URI and handed to the Fresco view
                        // to load.
                        draweeView.setImageURI(Uri.parse(model.classifyBanner));

                    }
                });
                myViewHolder.banner.setData(R.layout.mine_recycle_class_banner_content, titleContentData.banners, null);
                // Auto-play runs only with two or more banners; for example, one banner gives 1 >
                // 1, which is false.
                myViewHolder.banner.setAutoPlayAble(titleContentData.banners.size() > 1);
            }


        } else if (holder instanceof MyViewHolder) {
            // A new grid adapter is built on each bind and reads the current classifies list.
            adapter = new ClassifyContentStoreAdapter(mContext);
            adapter.setData(titleContentData.classifies);
            ((MyViewHolder) holder).gridView.setAdapter(adapter);
            ((MyViewHolder) holder).mName.setVisibility(View.GONE);
            ((MyViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.i(TAG, "onItemClick: "+TYPE+"   classifyId === "+titleContentData.classifies.get(position).classifyId);
                    intent = new Intent(mContext, StoreSearchListActivity.class);
                    //商城搜索传
                    intent.putExtra("classifyId", titleContentData.classifies.get(position).classifyId);

                    intent.putExtra("titlColor", "yes");
                    intent.putExtra("title", "店铺列表");
                    intent.putExtra("isShow", "1");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Two rows when classifies has entries, otherwise one; for example, an empty or null list
        // gives 1, so only the banner row exists.
        if (titleContentData.classifies != null && titleContentData.classifies.size() > 0) {
            return 2;
        } else {
            return 1;
        }


    }


    /**
     * Holder for row 1: a title text, which binding hides, and a grid that wraps its content
     * height.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.second_name)
        TextView mName;
        @BindView(R.id.classify_content_gridview)
        WrapContentGridView gridView;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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

    public void clearData() {
        if (titleContentData.classifies != null && titleContentData.classifies.size() > 0) {
            // Empties the bean's own classifies list in place, so any other holder of that bean
            // sees it emptied too; getItemCount then returns 1 and only the banner row remains.
            this.titleContentData.classifies.clear();
        }
        notifyDataSetChanged();
    }
}
