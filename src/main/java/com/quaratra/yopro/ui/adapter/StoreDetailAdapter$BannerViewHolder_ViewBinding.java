/*
 * Fills the view fields of the store detail header holder from its inflated row, and clears them
 * again on unbind. The constructor looks up each field by resource id and casts it to the field's
 * type, failing at once if a view is missing or has another class. unbind nulls the same fields
 * and drops the holder reference, so it can run only once per binding.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;

public class StoreDetailAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private StoreDetailAdapter.BannerViewHolder target;

  /**
   * Runs on the main thread. source is the row view the holder was built from, so every id below
   * must exist in that layout.
   */
  @UiThread
  public StoreDetailAdapter$BannerViewHolder_ViewBinding(StoreDetailAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that goes into the error message when the id is
    // absent or the view's class does not match.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local before clearing the field, so the nulling below can still
    // reach it.
    StoreDetailAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view this binding set, letting the views be released while the holder object
    // itself lives on.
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
  }
}
