/*
 * Drives a category pane in which position 0 is a banner carousel and each later position is one
 * category section with a name and a grid of subcategories. Data comes from a ClassifyContentBean
 * passed to the constructor or to setData. The item count is the number of sections plus one for
 * the banner. A banner tap opens a web page or a goods detail page, and a grid tap opens a search
 * list for the tapped subcategory. clearData empties the sections so only the banner row remains.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ClassifyContentBean;
import com.quaratra.yopro.ui.activity.NormalWebViewActivity;
import com.quaratra.yopro.ui.activity.StoreSearchListActivity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodTypeRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "RightAdapter";
    /**
     * Only compared with viewType in onCreateViewHolder. Section types equal their positions,
     * which are all non-zero, so every position except 0 gets a MyViewHolder.
     */
    private static int VIEW_TYPE_CAROUSEL = 0;
    private static int VIEW_TYPE_MENU = 1;
    private String mTitle = null;
    private UserUtils mUtils;
    private ClassifyContentBean titleContentData;
    private Context mContext;
    private Intent intent;
    /**
     * Overwritten by each section bind, so it holds only the adapter of the most recently bound
     * section.
     */
    private ClassifyGoodsAdapter adapter;


    public GoodTypeRightAdapter(Context context, ClassifyContentBean titleContentData, UserUtils mUtils) {
        this.mContext = context;
        this.mUtils = mUtils;
        this.titleContentData = titleContentData;
    }

    //添加 更新数据方法
    public void setData(ClassifyContentBean titleContentData, String mTitle) {
        this.titleContentData = titleContentData;
        this.mTitle = mTitle;
        notifyDataSetChanged();
    }

    //第0项为轮播图，其余每项各自一个类型
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CAROUSEL;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CAROUSEL) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.class_item_right_banner, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_right, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BannerViewHolder) {
            // With no banners the cell is left unconfigured. Otherwise the banner auto-plays only
            // when there are two or more items, so a single banner stays still.
            if (titleContentData.banners != null && titleContentData.banners.size() > 0) {
                ((BannerViewHolder) holder).banner.setDelegate(new BGABanner.Delegate<View, ClassifyContentBean.BannersBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View model, ClassifyContentBean.BannersBean bannerModel, int position) {
                        // A non-empty bannerUrl takes priority and opens in a web page with the
                        // title extra "no". Only when bannerUrl is empty is a non-empty productId
                        // used to open goods details. If both are empty, the tap does nothing.
                        if (!bannerModel.bannerUrl.equals("")) {
                            Intent intent = new Intent(mContext, NormalWebViewActivity.class);
                            intent.putExtra("url", bannerModel.bannerUrl);
                            intent.putExtra("title", "no");
                            mContext.startActivity(intent);
                        } else if (!bannerModel.productId.equals("")) {
                            IntentUtils.IntentToGoodsDetial(mContext,bannerModel.productId,model);
                        }


                    }
                });
                ((BannerViewHolder) holder).banner.setAdapter(new BGABanner.Adapter<View, ClassifyContentBean.BannersBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, ClassifyContentBean.BannersBean model, int position) {
                        final SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        // Each banner item loads its classifyBanner URL into the Fresco view of
                        // the item layout passed to setData below.
                        simpleDraweeView.setImageURI(Uri.parse(model.classifyBanner));
                    }
                });
                ((BannerViewHolder) holder).banner.setData(R.layout.mine_recycle_class_banner_content, titleContentData.banners, null);
                ((BannerViewHolder) holder).banner.setAutoPlayAble(titleContentData.banners.size() > 1);
            }

        } else {

            if (holder instanceof MyViewHolder) {
                adapter = new ClassifyGoodsAdapter(mContext);
                // Section rows start at position 1, so position minus one indexes classifies:
                // position 3 shows classifies.get(2).
                adapter.setData(titleContentData.classifies.get(position - 1).classifies);
                ((MyViewHolder) holder).gridView.setAdapter(adapter);
                ((MyViewHolder) holder).mName.setText(titleContentData.classifies.get(position - 1).classifyName);
                ((MyViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> av, View view, int position1, long id) {
                        intent = new Intent(mContext, StoreSearchListActivity.class);
                        // position is the section index captured when the row was bound, and
                        // position1 is the tapped grid cell, so the id sent is that of the tapped
                        // subcategory in that section.
                        intent.putExtra("classifyId", titleContentData.classifies.get(position - 1).classifies.get(position1).classifyId);
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {

        if (titleContentData.classifies != null && titleContentData.classifies.size() > 0) {
            // Three sections give four items: the banner plus positions 1 to 3. When classifies is
            // null or empty the count is 1, the banner alone.
            return titleContentData.classifies.size() + 1;
        }

        return 1;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        WrapContentGridView gridView;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        BGABanner banner;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void clearData() {
        // The list inside the bean is emptied in place rather than replaced. Rows are redrawn
        // whether or not anything was cleared, and getItemCount then falls back to 1.
        if (titleContentData.classifies != null && titleContentData.classifies.size() > 0) {
            titleContentData.classifies.clear();
        }
        notifyDataSetChanged();
    }

}
