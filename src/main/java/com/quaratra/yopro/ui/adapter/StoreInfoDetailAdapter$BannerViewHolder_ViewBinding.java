/*
 * Wires each view field of a store-detail banner holder to its view in an inflated layout, and
 * clears those fields again on unbind, implementing ButterKnife's Unbinder. The constructor looks
 * up every field by resource id inside source and casts it to the field's declared type. Each
 * lookup is required, so construction fails if the layout lacks one of these ids. unbind nulls the
 * same fields so the holder stops referencing the views, and it may succeed only once.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;

public class StoreInfoDetailAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the bindings as cleared.
   */
  private StoreInfoDetailAdapter.BannerViewHolder target;

  public StoreInfoDetailAdapter$BannerViewHolder_ViewBinding(
      StoreInfoDetailAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // The quoted third argument is only a label for the failure message. It names the field whose
    // id was not found in source.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.goodsDetialBannerTvnow = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvnow, "field 'goodsDetialBannerTvnow'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_ll, "field 'llTag'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvall, "field 'tvAll'", TextView.class);
    target.goodsBannerTvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'goodsBannerTvTitle'", TextView.class);
    target.goodsBannerProductIntro = Utils.findRequiredViewAsType(source, R.id.goods_banner_productIntro, "field 'goodsBannerProductIntro'", TextView.class);
    target.judgeShowRating = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'judgeShowRating'", StarBar.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvShopTime1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_time_1, "field 'tvShopTime1'", TextView.class);
    target.tvShopTime2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_time_2, "field 'tvShopTime2'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    target.tvShopTel = Utils.findRequiredViewAsType(source, R.id.tv_shop_tel, "field 'tvShopTel'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvScreenage = Utils.findRequiredViewAsType(source, R.id.tv_screenage_name, "field 'tvScreenage'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreInfoDetailAdapter.BannerViewHolder target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields means a call that fails partway still
    // counts as cleared.
    this.target = null;

    target.mBanner = null;
    target.goodsDetialBannerTvnow = null;
    target.llTag = null;
    target.tvAll = null;
    target.goodsBannerTvTitle = null;
    target.goodsBannerProductIntro = null;
    target.judgeShowRating = null;
    target.tvEvaluate = null;
    target.tvShopTime1 = null;
    target.tvShopTime2 = null;
    target.tvShopLocation = null;
    target.tvShopTel = null;
    target.tvBankName = null;
    target.tvScreenage = null;
  }
}
