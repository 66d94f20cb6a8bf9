/*
 * Connects a MineAdapter.MyInfoCenterViewHolder to the views inside its inflated layout, and later
 * disconnects them. The constructor looks up each view under the given source by resource id and
 * assigns it to the matching holder field. unbind then clears those same fields and drops its own
 * holder reference. The constructor must come first, and unbind may run only once, because a
 * second call finds the holder reference already cleared and throws.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.yopro.R;

/**
 * ButterKnife.bind returns an instance of this type as the Unbinder for the holder it filled, so
 * the caller has one handle to release all the fields.
 */
public class MineAdapter$MyInfoCenterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is non-null from construction until unbind and null
   * afterwards, and that null is how unbind detects a repeated call.
   */
  private MineAdapter.MyInfoCenterViewHolder target;

  /**
   * Must run on the UI thread, with source as the row's root view. findRequiredViewAsType throws
   * if the id is not found under source or the view is not of the given class. A layout change
   * that removes or retypes any of these views therefore breaks holder creation.
   */
  @UiThread
  public MineAdapter$MyInfoCenterViewHolder_ViewBinding(MineAdapter.MyInfoCenterViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only appears in the error message of a failed lookup, so it should name the
    // holder field it fills.
    target.tvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'tvContentAll'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv5, "field 'tv5'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_content_8, "field 'tv8'", TextView.class);
    // The two divider views use findRequiredView, with no class check, because the holder declares
    // them as plain View.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_null_1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_null_2, "field 'viewLine2'");
    target.tvCommissions = Utils.findRequiredViewAsType(source, R.id.tv_coupon_commissions, "field 'tvCommissions'", TextView.class);
    target.fragMineTvPayNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_pay_num, "field 'fragMineTvPayNum'", TextView.class);
    target.fragMineTvSendNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_send_num, "field 'fragMineTvSendNum'", TextView.class);
    target.fragMineTvShouHuoNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_shouhu_num, "field 'fragMineTvShouHuoNum'", TextView.class);
    target.fragMineTvJudgeNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_judge_num, "field 'fragMineTvJudgeNum'", TextView.class);
    target.fragMineTvOkNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_ok_num, "field 'fragMineTvOkNum'", TextView.class);
    target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_mine_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    target.rlMyJudge = Utils.findRequiredViewAsType(source, R.id.rl_mine_judge, "field 'rlMyJudge'", RelativeLayout.class);
    target.rlMyCommission = Utils.findRequiredViewAsType(source, R.id.rl_mine_commission, "field 'rlMyCommission'", RelativeLayout.class);
    target.tvContentSY = Utils.findRequiredViewAsType(source, R.id.tv_content_sy, "field 'tvContentSY'", TextView.class);
    target.tvContentZD = Utils.findRequiredViewAsType(source, R.id.tv_content_zd, "field 'tvContentZD'", TextView.class);
    target.tvContentRZ = Utils.findRequiredViewAsType(source, R.id.tv_content_rz, "field 'tvContentRZ'", TextView.class);
    target.tvContentXJQ = Utils.findRequiredViewAsType(source, R.id.tv_content_xjq, "field 'tvContentXJQ'", TextView.class);
    target.tvContentSC1 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc1, "field 'tvContentSC1'", TextView.class);
    target.tvContentSC2 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc2, "field 'tvContentSC2'", TextView.class);
    target.tvContentDZ = Utils.findRequiredViewAsType(source, R.id.tv_content_dz, "field 'tvContentDZ'", TextView.class);
    target.tvContentAbout = Utils.findRequiredViewAsType(source, R.id.tv_content_about, "field 'tvContentAbout'", TextView.class);
    target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_content_services, "field 'tvServices'", TextView.class);
    // The cast check runs against these custom widget classes, so the views with these ids must be
    // BGABanner and UpDownViewSwitcher, or subclasses of them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
    target.rlMyCommissions = Utils.findRequiredViewAsType(source, R.id.rl_mine_commissions, "field 'rlMyCommissions'", RelativeLayout.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
    // The holder constructor configures this nested RecyclerView right after binding, so this
    // lookup has to succeed before that code runs.
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'commentRecyclerView'", RecyclerView.class);
  }

  /**
   * Releases every view reference the constructor set, so the holder no longer holds the row's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the nulling below still has a
    // holder to work on.
    MineAdapter.MyInfoCenterViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the order the constructor assigned them. Any field added to the
    // constructor needs a matching line here.
    target.tvContentAll = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv8 = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.tvCommissions = null;
    target.fragMineTvPayNum = null;
    target.fragMineTvSendNum = null;
    target.fragMineTvShouHuoNum = null;
    target.fragMineTvJudgeNum = null;
    target.fragMineTvOkNum = null;
    target.rlMyWallet = null;
    target.rlMyJudge = null;
    target.rlMyCommission = null;
    target.tvContentSY = null;
    target.tvContentZD = null;
    target.tvContentRZ = null;
    target.tvContentXJQ = null;
    target.tvContentSC1 = null;
    target.tvContentSC2 = null;
    target.tvContentDZ = null;
    target.tvContentAbout = null;
    target.tvServices = null;
    target.banner = null;
    target.viewSwitcher = null;
    target.rlMyCommissions = null;
    target.ivUserImg = null;
    target.commentRecyclerView = null;
  }
}
