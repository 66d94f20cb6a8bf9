/*
 * Wires the number and content text fields of a TextViewListTwoAdapter.ViewHoler to views found by
 * id, and nulls both on unbind. The target field doubles as the bound state, so a second unbind
 * throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class TextViewListTwoAdapter$ViewHoler_ViewBinding implements Unbinder {
  private TextViewListTwoAdapter.ViewHoler target;

  @UiThread
  public TextViewListTwoAdapter$ViewHoler_ViewBinding(TextViewListTwoAdapter.ViewHoler target,
      View source) {
    this.target = target;

    // Both ids must exist in the item layout, or binding fails at construction.
    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tvListNum'", TextView.class);
    target.textListContent = Utils.findRequiredViewAsType(source, R.id.text_list_content, "field 'textListContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextViewListTwoAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListNum = null;
    target.textListContent = null;
  }
}
