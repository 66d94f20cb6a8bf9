package com.quaratra.yopro.ui.adapter.goodDetailAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;

import java.util.List;

/**
 * Looping image pages of a goods or store banner: one page per image address (a path on the
 * shop's host or a full address), cropped to fill; a page whose image fails shows the default
 * goods picture. A null list gives no pages.
 */
public class GoodsBannerAdapter extends LoopPagerAdapter {
    private final List<String> images;
    private final Context context;

    public GoodsBannerAdapter(RollPagerView viewPager, List<String> images, Context context) {
        super(viewPager);
        this.images = images;
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new ImageView on every call; no page view is reused here.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String url = images.get(position);
        // A null or empty address shows the default picture without loading anything.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.default_goods);
        } else {
            // Uses the container's context when none was given.
            Glide.with(context == null ? container.getContext() : context)
                    .load(URLBuilder.getUrl(url))
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(view);
        }
        return view;
    }

    @Override
    public int getRealCount() {
        // The number of real images, not the looped page count; null counts as none.
        return images == null ? 0 : images.size();
    }
}
