/*
 * Holds the banner row of the home list: the constructor binds the banner field through
 * ButterKnife, which looks up R.id.banner in the given view by way of
 * BannerViewHolder_ViewBinding.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.HomeDataBean;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "MainHomeAdapter";

    private int count;

    private int itemposition;

    private int pos;

    Intent intent;

    @BindView(R.id.banner)
    BGABanner banner;


    public BannerViewHolder(View view, BaseFragment fragment, BaseEntity<HomeDataBean> homeTopData, ImageView ivBannerHeadBg) {
        super(view);
        // Must come after super(view); it fills banner from the inflated row and fails if the
        // layout has no R.id.banner view.
        ButterKnife.bind(this, view);
    }
}
