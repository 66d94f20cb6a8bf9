/*
 * Fills every view field of StoreHomeAdapter.ClassIconGridViewHolder by id from the header item
 * layout. On unbind it sets each of those fields back to null so the holder stops referring to the
 * views. All lookups run at once in the constructor, which ButterKnife.bind reaches from the
 * holder's constructor, so the fields can be used as soon as that call returns.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;

public class StoreHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private StoreHomeAdapter.ClassIconGridViewHolder target;

  /**
   * Each lookup needs the id to be present in source and the view to be of the given class.
   * Otherwise Utils.findRequiredViewAsType throws, and the quoted field name appears in the error.
   */
  public StoreHomeAdapter$ClassIconGridViewHolder_ViewBinding(StoreHomeAdapter.ClassIconGridViewHolder target,
      View source) {
    this.target = target;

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
    // From here on, field names differ from their ids: tvShopTel reads tv_store_phone,
    // tvShopContent reads tv_store_content and tvShopMembers reads tv_to_members. The holder's
    // onClick switches on these ids.
    target.tvShopTel = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvShopTel'", TextView.class);
    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_store_content, "field 'tvShopContent'", TextView.class);
    target.tvShopMembers = Utils.findRequiredViewAsType(source, R.id.tv_to_members, "field 'tvShopMembers'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing any view, so a repeated unbind
    // fails fast with the exception below.
    StoreHomeAdapter.ClassIconGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added above must also be
    // cleared here.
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
    target.tvShopContent = null;
    target.tvShopMembers = null;
  }
}
