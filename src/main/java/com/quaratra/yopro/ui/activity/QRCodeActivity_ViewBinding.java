/*
 * Binds a QRCodeActivity's flash button and scanner view to its fields and routes clicks on the
 * flash button, the title next area and the title back area to its onViewClicked method. The
 * constructor stores every reference, and unbind reverses all of it, so unbind may be called at
 * most once after construction.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.yopro.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View view7f090313;

  private View view7f09048b;

  private View view7f090484;

  /**
   * Looks views up under the activity window's decor view, so the activity's layout must already
   * be set when this runs.
   */
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // The flash button is both a field and a click target, so its view is also kept in
    // view7f090313 for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_flash, "field 'Ivflash' and method 'onViewClicked'");
    target.Ivflash = Utils.castView(view, R.id.btn_flash, "field 'Ivflash'", ImageButton.class);
    view7f090313 = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    view7f09048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onViewClicked'");
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // A second call finds target already null and throws rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ivflash = null;
    target.mZXingView = null;

    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
  }
}
