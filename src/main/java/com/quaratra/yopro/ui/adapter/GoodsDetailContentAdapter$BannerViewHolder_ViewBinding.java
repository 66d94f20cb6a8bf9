/*
 * Fills every view field of GoodsDetailContentAdapter.BannerViewHolder from one inflated row, and
 * later clears those fields again. The constructor looks up each R.id inside the source view,
 * checks it against the field's declared type, and writes it straight into the holder's
 * package-private field. unbind reverses this once and refuses a second call.
 * ButterKnife.bind(this, view) in the BannerViewHolder constructor finds this class by the
 * holder's binary name plus the _ViewBinding suffix, which is why the name carries the $ of the
 * nested class and must keep it.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;

public class GoodsDetailContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding writes. It also serves as the bound flag, because unbind
   * tests it on entry and then sets it to null.
   */
  private GoodsDetailContentAdapter.BannerViewHolder target;

  /**
   * Runs inside the holder's own constructor, before the holder attaches any click listener, so
   * every field below is non-null by the time BannerViewHolder uses spec, ivPicExplanation or
   * llCollects. Views are searched for only inside source, the row view, never in the activity.
   */
  public GoodsDetailContentAdapter$BannerViewHolder_ViewBinding(
      GoodsDetailContentAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException when the id is missing from
    // the row layout or the view found there is not of the given class. The quoted text names the
    // field in that message, so a layout edit that drops or retypes any of these ids makes
    // creating the banner holder fail.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvnow, "field 'tvNow'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvall, "field 'tvAll'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_ll, "field 'llTag'", LinearLayout.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.goods_detial_seckill_rl, "field 'rlShow'", RelativeLayout.class);
    // The class argument must match the field's declared type, here ConstraintLayout for rlPic, or
    // the lookup fails even though the id exists.
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.goods_banner_ll1, "field 'rlPic'", ConstraintLayout.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'spec'", RelativeLayout.class);
    target.rlParameter = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlParameter'", RelativeLayout.class);
    target.tvsecPrice = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_sec_price, "field 'tvsecPrice'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_op, "field 'tvHot'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_number, "field 'tvNumber'", TextView.class);
    target.tvrecent = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_precent, "field 'tvrecent'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_pb, "field 'pb'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvPrice1'", TextView.class);
    target.tvDisPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvDisPic2'", TextView.class);
    target.tvDisPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvDisPic3'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvProductIntro = Utils.findRequiredViewAsType(source, R.id.goods_banner_productIntro, "field 'tvProductIntro'", TextView.class);
    // llCollects is the view the holder hangs the collect click handler on, so its id and
    // RelativeLayout type must stay in step with the layout.
    target.llCollects = Utils.findRequiredViewAsType(source, R.id.goods_detial_store, "field 'llCollects'", RelativeLayout.class);
    target.ivCollects = Utils.findRequiredViewAsType(source, R.id.goods_detial_iv_store, "field 'ivCollects'", ImageView.class);
    target.tvCollet_ = Utils.findRequiredViewAsType(source, R.id.tv_collet_, "field 'tvCollet_'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_like, "field 'ivCollect'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivIcon'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.ivShopDoorway = Utils.findRequiredViewAsType(source, R.id.iv_shop_small_iv, "field 'ivShopDoorway'", ImageView.class);
    target.tvshoploctaion = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvshoploctaion'", TextView.class);
    target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_store_state, "field 'tvShopState'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvShopTime'", TextView.class);
    target.tvShopTel = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvShopTel'", TextView.class);
    target.clGoodContent = Utils.findRequiredViewAsType(source, R.id.cl_good_title, "field 'clGoodContent'", ConstraintLayout.class);
    target.clShopContent = Utils.findRequiredViewAsType(source, R.id.cl_shop_title, "field 'clShopContent'", ConstraintLayout.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_op_normal, "field 'tvSku'", TextView.class);
    target.tvJuLi = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuLi'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.ivFreightIcon = Utils.findRequiredViewAsType(source, R.id.iv_freight_name, "field 'ivFreightIcon'", ImageView.class);
    target.ivPicExplanation = Utils.findRequiredViewAsType(source, R.id.iv_pic_explanation, "field 'ivPicExplanation'", ImageView.class);
  }

  /**
   * Drops the holder's references to the row's views so the holder no longer reaches them. It can
   * succeed only once per binding.
   */
  @Override
  public void unbind() {
    GoodsDetailContentAdapter.BannerViewHolder target = this.target;
    // A second call finds target already null and throws, so a binding cannot be reused after it
    // has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above trips on every later call.
    this.target = null;

    // After this point any use of a holder field, such as a rebind in onBindViewHolder, would meet
    // null views.
    target.mBanner = null;
    target.tvNow = null;
    target.tvAll = null;
    target.llTag = null;
    target.rlShow = null;
    target.rlPic = null;
    target.spec = null;
    target.rlParameter = null;
    target.tvsecPrice = null;
    target.tvHot = null;
    target.tvNumber = null;
    target.tvrecent = null;
    target.pb = null;
    target.tvTitle = null;
    target.tvPrice1 = null;
    target.tvDisPic2 = null;
    target.tvDisPic3 = null;
    target.tvIntegral = null;
    target.tvProductIntro = null;
    target.llCollects = null;
    target.ivCollects = null;
    target.tvCollet_ = null;
    target.tvTitle1 = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.tvDesc = null;
    target.ivIcon = null;
    target.tvShopTitle = null;
    target.ivShopDoorway = null;
    target.tvshoploctaion = null;
    target.tvShopState = null;
    target.tvShopTime = null;
    target.tvShopTel = null;
    target.clGoodContent = null;
    target.clShopContent = null;
    target.tvSku = null;
    target.tvJuLi = null;
    target.tvFreight = null;
    target.ivFreightIcon = null;
    target.ivPicExplanation = null;
  }
}
