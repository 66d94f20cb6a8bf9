/*
 * Connects StoreInfoActivity to its inflated layout. The constructor looks up each view by
 * resource id, casts it, and stores it in the activity's field. For fifteen clickable views it
 * also installs a debounced listener that forwards to the activity's single onViewClicked handler,
 * and keeps that view in a private field here so unbind can detach the listener later. The binding
 * must be built after the activity's content view is set. unbind must run once; afterwards the
 * activity's view fields are null.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.CommonTextView;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is also the sign
   * that the bindings are already cleared.
   */
  private StoreInfoActivity target;

  /**
   * These clickable views are held here only so unbind can remove their listeners. Each is
   * assigned in the constructor right after its listener is attached.
   */
  private View titleRlNextView;
  private View tvDividendYsetPicView;
  private View tvDividendYsetPicTextView;
  private View tvDividendTotalPicView;
  private View tvDividendTotalPicTextView;
  private View tvDividendFreezePicTextView;
  private View tvDividendFreezePicView;
  private View tvQrView;
  private View ivDividendYsetPicTextView;
  private View tvOrderView;
  private View ivDividendTotalPicTextView;
  private View ivDividendFreezePicTextView;
  private View tvSyView;
  private View ivDividendFreezePicZkView;
  private View tvZkView;

  /**
   * Searches the whole window's decor view, so it works only after setContentView has inflated the
   * layout; otherwise the first required lookup fails.
   */
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException naming the field, and a
   * view of the wrong class fails the cast with the same description, so the layout and the
   * activity's field types must agree.
   */
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.titleLlWhiteIv = Utils.findRequiredViewAsType(source, R.id.title_ll_white_iv, "field 'titleLlWhiteIv'", ImageView.class);
    target.titleLlBlackIv = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'titleLlBlackIv'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv_, "field 'titleLeftTv'", TextView.class);
    target.titleLlBack = Utils.findRequiredViewAsType(source, R.id.title_ll_back, "field 'titleLlBack'", RelativeLayout.class);
    target.titleTvNext = Utils.findRequiredViewAsType(source, R.id.title_tv_next, "field 'titleTvNext'", TextView.class);
    target.titleTopRightIv = Utils.findRequiredViewAsType(source, R.id.title_top_right_iv, "field 'titleTopRightIv'", ImageView.class);
    // Clickable views take two steps, a plain lookup and then castView. The raw View is still
    // needed for the listener and for the field that unbind uses.
    View view = Utils.findRequiredView(source, R.id.title_rl_next, "field 'titleRlNext' and method 'onViewClicked'");
    target.titleRlNext = Utils.castView(view, R.id.title_rl_next, "field 'titleRlNext'", RelativeLayout.class);
    titleRlNextView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once. The view passed through tells the handler which control was
    // hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleFm = Utils.findRequiredViewAsType(source, R.id.title_fm, "field 'titleFm'", RelativeLayout.class);
    // titleView is stored as a plain View, so no cast is made and any view type at this id is
    // accepted.
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.tvWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'", TextView.class);
    target.tvDividendPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDividendPic'", CommonTextView.class);
    // The shared local variable is reused for each clickable view. It is reassigned before each
    // listener is attached, and the anonymous listeners capture only target, not view.
    view = Utils.findRequiredView(source, R.id.tv_dividend_yset_pic, "field 'tvDividendYsetPic' and method 'onViewClicked'");
    target.tvDividendYsetPic = Utils.castView(view, R.id.tv_dividend_yset_pic, "field 'tvDividendYsetPic'", CommonTextView.class);
    tvDividendYsetPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_yset_pic_text, "field 'tvDividendYsetPicText' and method 'onViewClicked'");
    target.tvDividendYsetPicText = Utils.castView(view, R.id.tv_dividend_yset_pic_text, "field 'tvDividendYsetPicText'", TextView.class);
    tvDividendYsetPicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_total_pic, "field 'tvDividendTotalPic' and method 'onViewClicked'");
    target.tvDividendTotalPic = Utils.castView(view, R.id.tv_dividend_total_pic, "field 'tvDividendTotalPic'", CommonTextView.class);
    tvDividendTotalPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_total_pic_text, "field 'tvDividendTotalPicText' and method 'onViewClicked'");
    target.tvDividendTotalPicText = Utils.castView(view, R.id.tv_dividend_total_pic_text, "field 'tvDividendTotalPicText'", TextView.class);
    tvDividendTotalPicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_freeze_pic_text, "field 'tvDividendFreezePicText' and method 'onViewClicked'");
    target.tvDividendFreezePicText = Utils.castView(view, R.id.tv_dividend_freeze_pic_text, "field 'tvDividendFreezePicText'", TextView.class);
    tvDividendFreezePicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_freeze_pic, "field 'tvDividendFreezePic' and method 'onViewClicked'");
    target.tvDividendFreezePic = Utils.castView(view, R.id.tv_dividend_freeze_pic, "field 'tvDividendFreezePic'", CommonTextView.class);
    tvDividendFreezePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BGABanner and CommonTextView are custom view classes; the layout must declare these exact
    // classes at these ids or the cast fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.tv_qr, "field 'tvQr' and method 'onViewClicked'");
    target.tvQr = Utils.castView(view, R.id.tv_qr, "field 'tvQr'", TextView.class);
    tvQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dividend_yset_pic_text, "field 'ivDividendYsetPicText' and method 'onViewClicked'");
    target.ivDividendYsetPicText = Utils.castView(view, R.id.iv_dividend_yset_pic_text, "field 'ivDividendYsetPicText'", ImageView.class);
    ivDividendYsetPicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dividend_total_pic_text, "field 'ivDividendTotalPicText' and method 'onViewClicked'");
    target.ivDividendTotalPicText = Utils.castView(view, R.id.iv_dividend_total_pic_text, "field 'ivDividendTotalPicText'", ImageView.class);
    ivDividendTotalPicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dividend_freeze_pic_text, "field 'ivDividendFreezePicText' and method 'onViewClicked'");
    target.ivDividendFreezePicText = Utils.castView(view, R.id.iv_dividend_freeze_pic_text, "field 'ivDividendFreezePicText'", ImageView.class);
    ivDividendFreezePicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tvSy' and method 'onViewClicked'");
    target.tvSy = Utils.castView(view, R.id.tv_sy, "field 'tvSy'", TextView.class);
    tvSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dividend_freeze_pic_zk, "field 'ivDividendFreezePicZk' and method 'onViewClicked'");
    target.ivDividendFreezePicZk = Utils.castView(view, R.id.iv_dividend_freeze_pic_zk, "field 'ivDividendFreezePicZk'", ImageView.class);
    ivDividendFreezePicZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zk, "field 'tvZk' and method 'onViewClicked'");
    target.tvZk = Utils.castView(view, R.id.tv_zk, "field 'tvZk'", TextView.class);
    tvZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and given no listener; its adapter and layout manager are left to the activity.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a second unbind finds
    // null and throws instead of running twice.
    StoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be collected after teardown. Any code that
    // reads these fields afterwards gets null.
    target.tvTitle = null;
    target.titleLlWhiteIv = null;
    target.titleLlBlackIv = null;
    target.titleLeftTv = null;
    target.titleLlBack = null;
    target.titleTvNext = null;
    target.titleTopRightIv = null;
    target.titleRlNext = null;
    target.titleFm = null;
    target.titleView = null;
    target.titleLayout = null;
    target.tvWithdrawTitle = null;
    target.tvDividendPic = null;
    target.tvDividendYsetPic = null;
    target.tvDividendYsetPicText = null;
    target.tvDividendTotalPic = null;
    target.tvDividendTotalPicText = null;
    target.tvDividendFreezePicText = null;
    target.tvDividendFreezePic = null;
    target.banner = null;
    target.tvQr = null;
    target.ivDividendYsetPicText = null;
    target.tvOrder = null;
    target.ivDividendTotalPicText = null;
    target.ivDividendFreezePicText = null;
    target.tvSy = null;
    target.ivDividendFreezePicZk = null;
    target.tvZk = null;
    target.mRecyclerView = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // alive; the saved views are then dropped too.
    titleRlNextView.setOnClickListener(null);
    titleRlNextView = null;
    tvDividendYsetPicView.setOnClickListener(null);
    tvDividendYsetPicView = null;
    tvDividendYsetPicTextView.setOnClickListener(null);
    tvDividendYsetPicTextView = null;
    tvDividendTotalPicView.setOnClickListener(null);
    tvDividendTotalPicView = null;
    tvDividendTotalPicTextView.setOnClickListener(null);
    tvDividendTotalPicTextView = null;
    tvDividendFreezePicTextView.setOnClickListener(null);
    tvDividendFreezePicTextView = null;
    tvDividendFreezePicView.setOnClickListener(null);
    tvDividendFreezePicView = null;
    tvQrView.setOnClickListener(null);
    tvQrView = null;
    ivDividendYsetPicTextView.setOnClickListener(null);
    ivDividendYsetPicTextView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivDividendTotalPicTextView.setOnClickListener(null);
    ivDividendTotalPicTextView = null;
    ivDividendFreezePicTextView.setOnClickListener(null);
    ivDividendFreezePicTextView = null;
    tvSyView.setOnClickListener(null);
    tvSyView = null;
    ivDividendFreezePicZkView.setOnClickListener(null);
    ivDividendFreezePicZkView = null;
    tvZkView.setOnClickListener(null);
    tvZkView = null;
  }
}
