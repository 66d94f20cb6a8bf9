/*
 * Wires the single text field of a TextViewAdapter.ViewHoler to its view by id and clears it on
 * unbind. Since unbind nulls the stored target first, a second call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class TextViewAdapter$ViewHoler_ViewBinding implements Unbinder {
  private TextViewAdapter.ViewHoler target;

  @UiThread
  public TextViewAdapter$ViewHoler_ViewBinding(TextViewAdapter.ViewHoler target, View source) {
    this.target = target;

    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextViewAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNum = null;
  }
}
