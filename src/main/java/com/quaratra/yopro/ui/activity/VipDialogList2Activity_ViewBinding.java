/*
 * Binds VipDialogList2Activity's seven view fields and eight clickable views to the inflated
 * layout, and tears those bindings down in unbind. Four ids serve as both a field and a click
 * source: each is looked up once, cast to its field type and then given a listener. The other four
 * clickable ids are looked up only to attach listeners. Every listener is debounced and hands the
 * clicked view to onViewClicked, which switches on its id.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class VipDialogList2Activity_ViewBinding implements Unbinder {
  private VipDialogList2Activity target;

  /**
   * References to the clicked views, held only so unbind can detach their listeners.
   */
  private View ivCloseView;
  private View tvDividendYsetPicView;
  private View tvDividendTotalPicView;
  private View tvDividendFreezePicView;
  private View tvMyInfoFriendView;
  private View tvDividendYsetPicTextView;
  private View tvDividendTotalPicTextView;
  private View tvDividendFreezePicTextView;

  @UiThread
  public VipDialogList2Activity_ViewBinding(VipDialogList2Activity target) {
    // The window decor view is used as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDialogList2Activity_ViewBinding(final VipDialogList2Activity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.iv_viewPager, "field 'mViewPager'", ViewPager.class);
    // The description names both the field and the method, so if this view is missing the
    // exception reports every binding that needed it.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView checks the view found above against ImageView and throws on a mismatch.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_dividend_pic is bound as a field only, and no listener is attached to it.
    target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dividend_yset_pic, "field 'tvYsetPic' and method 'onViewClicked'");
    target.tvYsetPic = Utils.castView(view, R.id.tv_dividend_yset_pic, "field 'tvYsetPic'", TextView.class);
    tvDividendYsetPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_total_pic, "field 'tvTotalPic' and method 'onViewClicked'");
    target.tvTotalPic = Utils.castView(view, R.id.tv_dividend_total_pic, "field 'tvTotalPic'", TextView.class);
    tvDividendTotalPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_freeze_pic, "field 'tvFreezePic' and method 'onViewClicked'");
    target.tvFreezePic = Utils.castView(view, R.id.tv_dividend_freeze_pic, "field 'tvFreezePic'", TextView.class);
    tvDividendFreezePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ids have no field; they are found only to route their clicks into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_my_info_friend, "method 'onViewClicked'");
    tvMyInfoFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_yset_pic_text, "method 'onViewClicked'");
    tvDividendYsetPicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_total_pic_text, "method 'onViewClicked'");
    tvDividendTotalPicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_freeze_pic_text, "method 'onViewClicked'");
    tvDividendFreezePicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialogList2Activity target = this.target;
    // target is cleared on the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.mViewPager = null;
    target.ivClose = null;
    target.tvDivPic = null;
    target.tvYsetPic = null;
    target.tvTotalPic = null;
    target.tvFreezePic = null;

    // Each anonymous listener captures target, so detaching them ends the views' reference to the
    // activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvDividendYsetPicView.setOnClickListener(null);
    tvDividendYsetPicView = null;
    tvDividendTotalPicView.setOnClickListener(null);
    tvDividendTotalPicView = null;
    tvDividendFreezePicView.setOnClickListener(null);
    tvDividendFreezePicView = null;
    tvMyInfoFriendView.setOnClickListener(null);
    tvMyInfoFriendView = null;
    tvDividendYsetPicTextView.setOnClickListener(null);
    tvDividendYsetPicTextView = null;
    tvDividendTotalPicTextView.setOnClickListener(null);
    tvDividendTotalPicTextView = null;
    tvDividendFreezePicTextView.setOnClickListener(null);
    tvDividendFreezePicTextView = null;
  }
}
