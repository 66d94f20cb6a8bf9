/*
 * Connects StoreDetailActivity's annotated fields to views found by id inside a source view, and
 * routes clicks on the return row to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that source, so the content view must already be set when it runs. unbind
 * clears every field and the click listener, and may run only once per binding.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null value is what marks the binding as cleared.
   */
  private StoreDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View goodsDetialRlReturnView;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Searches the whole window, including the content view set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name is used in that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.goodsDetialBannerTvnow = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvnow, "field 'goodsDetialBannerTvnow'", TextView.class);
    target.goodsDetialBannerTvall = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvall, "field 'goodsDetialBannerTvall'", TextView.class);
    target.goodsDetialBannerLl = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_ll, "field 'goodsDetialBannerLl'", LinearLayout.class);
    target.goodsBannerTvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'goodsBannerTvTitle'", TextView.class);
    target.goodsBannerProductIntro = Utils.findRequiredViewAsType(source, R.id.goods_banner_productIntro, "field 'goodsBannerProductIntro'", TextView.class);
    target.judgeShowRating = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'judgeShowRating'", StarBar.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvShopTime1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_time_1, "field 'tvShopTime1'", TextView.class);
    target.tvShopTime2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_time_2, "field 'tvShopTime2'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    target.tvShopLocation1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_location_1, "field 'tvShopLocation1'", TextView.class);
    target.tvShopTel = Utils.findRequiredViewAsType(source, R.id.tv_shop_tel, "field 'tvShopTel'", TextView.class);
    // vHead is declared as a plain View, so it is looked up without a type check.
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.store_tablayout_, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tvGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvGoodDetailTitle'", TextView.class);
    target.rlToolbarAll = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlToolbarAll'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The quoted text names the method that needs this view in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClick'");
    goodsDetialRlReturnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released along with the binding.
    target.mBanner = null;
    target.goodsDetialBannerTvnow = null;
    target.goodsDetialBannerTvall = null;
    target.goodsDetialBannerLl = null;
    target.goodsBannerTvTitle = null;
    target.goodsBannerProductIntro = null;
    target.judgeShowRating = null;
    target.tvEvaluate = null;
    target.tvCollect = null;
    target.tvShopTime1 = null;
    target.tvShopTime2 = null;
    target.tvShopLocation = null;
    target.tvShopLocation1 = null;
    target.tvShopTel = null;
    target.vHead = null;
    target.imReturn = null;
    target.tabLayout = null;
    target.mViewpager = null;
    target.tvGoodDetailTitle = null;
    target.rlToolbarAll = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the click wrapper, which holds a reference to the activity.
    goodsDetialRlReturnView.setOnClickListener(null);
    goodsDetialRlReturnView = null;
  }
}
