/*
 * Does the same binding job for MineAdapter.MyInfoHeadViewHolder, the header row. The constructor
 * resolves fifteen views of the header layout by id into the holder's fields, checking the type of
 * each. unbind nulls all fifteen and drops the holder reference. The constructor runs once, then
 * unbind at most once; a repeated unbind throws.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class MineAdapter$MyInfoHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. Its null state is the guard against unbinding twice.
   */
  private MineAdapter.MyInfoHeadViewHolder target;

  @UiThread
  public MineAdapter$MyInfoHeadViewHolder_ViewBinding(MineAdapter.MyInfoHeadViewHolder target,
      View source) {
    this.target = target;

    // The avatar lookup is checked against RoundedImageView, so the header layout's view with this
    // id must be that widget or a subclass.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNicknames = Utils.findRequiredViewAsType(source, R.id.tv_my_info_nicknames, "field 'tvNicknames'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_info_nickname, "field 'tvNickname'", TextView.class);
    target.tvMyId = Utils.findRequiredViewAsType(source, R.id.tv_my_info_id, "field 'tvMyId'", TextView.class);
    target.tvToShop = Utils.findRequiredViewAsType(source, R.id.tv_my_info_friend, "field 'tvToShop'", TextView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVipTitle'", TextView.class);
    target.tvVipLook = Utils.findRequiredViewAsType(source, R.id.tv_vip_look, "field 'tvVipLook'", TextView.class);
    target.rlmineVip = Utils.findRequiredViewAsType(source, R.id.rl_mine_vip, "field 'rlmineVip'", RelativeLayout.class);
    target.rlMy = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_account_pic, "field 'tvPic'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_coupon_commission, "field 'tvCommission'", TextView.class);
    // The center row's binding uses these three container ids too. Each lookup searches only under
    // its own source view, so the two rows get separate view objects from their separately
    // inflated layouts.
    target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_mine_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    target.rlMyJudge = Utils.findRequiredViewAsType(source, R.id.rl_mine_judge, "field 'rlMyJudge'", RelativeLayout.class);
    target.rlMyCommission = Utils.findRequiredViewAsType(source, R.id.rl_mine_commission, "field 'rlMyCommission'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAdapter.MyInfoHeadViewHolder target = this.target;
    // Fails on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must null the same fifteen fields the constructor assigned.
    target.ivHeadImg = null;
    target.tvNicknames = null;
    target.tvNickname = null;
    target.tvMyId = null;
    target.tvToShop = null;
    target.tvVipTitle = null;
    target.tvVipLook = null;
    target.rlmineVip = null;
    target.rlMy = null;
    target.tvPic = null;
    target.tvCouponNum = null;
    target.tvCommission = null;
    target.rlMyWallet = null;
    target.rlMyJudge = null;
    target.rlMyCommission = null;
  }
}
