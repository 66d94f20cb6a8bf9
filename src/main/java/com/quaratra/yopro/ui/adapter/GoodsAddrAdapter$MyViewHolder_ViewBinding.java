/*
 * Binds the seven child views of one goods-address row into a GoodsAddrAdapter.MyViewHolder and
 * later clears them. The constructor looks up each view by id inside the row and assigns it to the
 * matching holder field. unbind drops the target reference before nulling the fields, so a second
 * call finds no target and throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class GoodsAddrAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder between binding and unbinding. unbind sets it to null, and that null
     * marks the bindings as cleared.
     */
    private GoodsAddrAdapter.MyViewHolder target;

    @UiThread
    public GoodsAddrAdapter$MyViewHolder_ViewBinding(GoodsAddrAdapter.MyViewHolder target, View source) {
        this.target = target;

        // With ButterKnife's findRequiredViewAsType, a missing id or a view of the wrong class
        // throws an exception naming the quoted field, so each of these ids must exist in the row
        // layout.
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'userPhone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
        target.defaultV = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'defaultV'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.goods_addr_edit, "field 'edit'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.goods_addr_delete, "field 'delete'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'username'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbCheck'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsAddrAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call fails the null
        // check above instead of nulling the fields again.
        this.target = null;

        target.userPhone = null;
        target.address = null;
        target.defaultV = null;
        target.edit = null;
        target.delete = null;
        target.username = null;
        target.cbCheck = null;
    }
}
