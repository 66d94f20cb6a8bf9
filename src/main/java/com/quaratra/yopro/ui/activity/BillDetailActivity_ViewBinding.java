/*
 * Binds BillDetailActivity's six TextViews and its RelativeLayout by resource id, from either the
 * window's decor view or a given root. unbind() nulls them all. Every lookup is required, so a
 * layout that lacks one of these ids, or holds a view of another type there, throws at bind time.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
    private BillDetailActivity target;

    public BillDetailActivity_ViewBinding(BillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
        this.target = target;

        // Fields are matched to views by id, not by name: tvDesc, tvAccount, tvTime and tvNum come
        // from the order_detial_* views, so check the id here before renaming a field or a layout
        // view.
        target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_, "field 'tvBillTitle'", TextView.class);
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_bill_pic_, "field 'tvPic'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.order_detial_goods_price, "field 'tvDesc'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.order_detial_total, "field 'tvAccount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_detial_rest_, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.order_detial_sendcost, "field 'tvNum'", TextView.class);
        target.rlZhanghu = Utils.findRequiredViewAsType(source, R.id.rl_zhanghu, "field 'rlZhanghu'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BillDetailActivity target = this.target;
        // Clearing this.target first makes any later unbind() call throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBillTitle = null;
        target.tvPic = null;
        target.tvDesc = null;
        target.tvAccount = null;
        target.tvTime = null;
        target.tvNum = null;
        target.rlZhanghu = null;
    }
}
