/*
 * Supplies pages to a looping RollPagerView banner. Each page is a new padded ImageView, filled
 * from a local image array when no banner list was given, or otherwise by Glide from the banner
 * item's bannerImg URL. getRealCount and getView choose the same source. position is used as a
 * direct index into it, so it must stay below getRealCount().
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.BannerListBean;
import com.quaratra.yopro.utils.CornerTransform;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class NormalBannerAdapter extends LoopPagerAdapter {

    private static final String TAG = "NormalBannerAdapter";
    /**
     * Local images; shown, with their count used as the page count, when no banner list is given.
     */
    private int[] imgs = {
            R.mipmap.banner,
            R.mipmap.default_banner_empty,
            R.mipmap.banner,
    };

    /**
     * Fixed at three, the length of imgs.
     */
    private int count = imgs.length;
    private Context context;
    private final List<BannerListBean> itemContentList;

    public NormalBannerAdapter(RollPagerView viewPager , Context context, List<BannerListBean> itemContentList) {
        super(viewPager);
        this.itemContentList = itemContentList;
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Padding is in raw pixels: 40 left and right, 30 top and bottom.
        view.setPadding(40,30,40,30);
        CornerTransform transformation = new CornerTransform (context,DensityUtil.dip2px(context,10.0F));
        transformation.setExceptCorner(false, false, false, false);
        // With no banner list, the local images are shown, matching getRealCount.
        if (itemContentList == null) {
            // position indexes imgs directly, so it must be 0 to 2.
            view.setImageResource(imgs[position]);
            return view;
        }
        Log.i(TAG, "getView: "+itemContentList.get(position).bannerImg);
        // The image is set from the callback, not by Glide's own view target, so each callback
        // below decides what the view shows.
        Glide
                .with(context)
                .load(itemContentList.get(position).bannerImg)
                .centerCrop()
                .error(R.mipmap.default_banner_empty)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The error drawable handed in is not applied; the view shows the local
                        // banner image instead.
                        super.onLoadFailed(e, errorDrawable);
                        LogUtils.i("我loadFailed了"+e);
                        view.setImageResource(R.mipmap.banner);
                    }
                });
        // Logged once the request is started, not when the image has arrived.
        LogUtils.i("我加载完banner了"+position);

        return view;
    }

    @Override
    public int getRealCount() {
        // An empty banner list gives zero pages, while a null list falls back to the three local
        // images.
        return itemContentList == null?count:itemContentList.size();
    }
}
