/*
 * Builds a banner row for a RecyclerView. After view binding, it wires a click handler that routes
 * by each banner's toType, fills each page's Fresco view from the banner image address, adds a
 * dash indicator and hands the banner list to BGABanner. A horizontal layout manager is set on the
 * bound RecyclerView.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.BannerListBean;
import com.quaratra.yopro.entity.KeywordListBean;
import com.quaratra.yopro.utils.IntentUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CarouselViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "CarouselViewHolder";
    /**
     * Set by CarouselViewHolder_ViewBinding from home_carousel_viewpager2 during ButterKnife.bind;
     * null before that call.
     */
    BGABanner banner;

    RecyclerView recyclerView;

    Intent intent;

    public void invalidate() {
        banner.setCurrentItem(banner.getCurrentItem());
    }

    public CarouselViewHolder(View view, Context context, List<BannerListBean> bannerUrl, List<KeywordListBean> keywordList) {
        super(view);
        // Must run before the banner and list are touched below, since it is what assigns both
        // fields.
        ButterKnife.bind(this, view);

        banner.setDelegate(new BGABanner.Delegate<View, BannerListBean>() {
            @Override
            public void onBannerItemClick(BGABanner bannerView, View itemView, BannerListBean bean, int position) {
                // toType 区分跳转目标 0:跳web 1:商品详情 2:店铺详情 3:主页
                Log.e(TAG, "onBannerItemClick: " + bean);
                // The type is read from the captured list at the clicked position, so that list
                // must match the data given to setData; a toType outside 0 to 3 does nothing, and
                // a null one throws on equals.
                if (bannerUrl.get(position).toType.equals("0")) {
                    IntentUtils.IntentToCommonWebView(context, true, false, R.color.CE8_3C_3C2, true, bannerUrl.get(position).bannerUrl);
                } else if (bannerUrl.get(position).toType.equals("1")) {
                    IntentUtils.IntentToGoodsDetial(context, bean.toId, itemView);
                } else if (bannerUrl.get(position).toType.equals("2")) {
                    IntentUtils.IntentToStoreDetail(context, bannerUrl.get(position).toId);
                } else if (bannerUrl.get(position).toType.equals("3")) {
                    // Type 3 reopens MainActivity with the extra page set to the string 1.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("page", "1");
                    context.startActivity(intent);
                }
            }
        });
        banner.setAdapter(new BGABanner.Adapter<View, BannerListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, BannerListBean model, int position) {
                // Each page comes from homerecycle_top_banner_content and must contain
                // sdv_item_fresco_content, or the lookup and setImageURI fail.
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                simpleDraweeView.setImageURI(Uri.parse(model.bannerImg));

            }
        });
        DashPointView dasIndicator = new DashPointView(context);
        banner.setIndicator(dasIndicator);
        banner.setData(R.layout.homerecycle_top_banner_content, bannerUrl, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
