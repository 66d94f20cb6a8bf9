/*
 * Connects QrRevealViewActivity's QR image, title, order number and content views to its fields.
 * Clicks on the bottom title, bottom phone and copy order number views go to onViewClicked, whose
 * switch handles exactly those ids. Each lookup throws if a required id is missing from the layout
 * or has the wrong view type. unbind clears every field and listener and may run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.quaratra.yopro.view.CommonTextView;

public class QrRevealViewActivity_ViewBinding implements Unbinder {
  private QrRevealViewActivity target;

  private View view7f09042b;

  private View view7f090411;

  private View view7f090428;

  public QrRevealViewActivity_ViewBinding(QrRevealViewActivity target) {
    // Uses the window decor view as the root, so call this only after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public QrRevealViewActivity_ViewBinding(final QrRevealViewActivity target, View source) {
    this.target = target;

    View view;
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_center_qr_code, "field 'ivQRCode'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", CommonTextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // in a view field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_title, "field 'tvBottomTitle' and method 'onViewClicked'");
    target.tvBottomTitle = Utils.castView(view, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_tel, "field 'tvBottomTel' and method 'onViewClicked'");
    target.tvBottomTel = Utils.castView(view, R.id.tv_bottom_tel, "field 'tvBottomTel'", TextView.class);
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content_4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content_5, "field 'tvContent5'", TextView.class);
    // The copy view gets a listener but no activity field, so view7f090428 is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_num, "method 'onViewClicked'");
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrRevealViewActivity target = this.target;
    // Clearing target first makes a repeat call throw instead of touching views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvBottomTitle = null;
    target.tvBottomTel = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
  }
}
