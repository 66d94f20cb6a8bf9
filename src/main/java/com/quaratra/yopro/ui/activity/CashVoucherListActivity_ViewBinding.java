/*
 * Binds the title_view view of CashVoucherListActivity to its vLine field as a plain View, and
 * unbind() clears it. A second unbind() call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class CashVoucherListActivity_ViewBinding implements Unbinder {
    private CashVoucherListActivity target;

    public CashVoucherListActivity_ViewBinding(CashVoucherListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashVoucherListActivity_ViewBinding(CashVoucherListActivity target, View source) {
        this.target = target;

        // This is a required lookup, so a layout without title_view stops the binding with an
        // exception.
        target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    }

    @Override
    public void unbind() {
        CashVoucherListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vLine = null;
    }
}
