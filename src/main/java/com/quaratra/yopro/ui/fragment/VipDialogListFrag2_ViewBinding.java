/*
 * Attaches the recycler view, the empty-state layout and its text view of a VipDialogListFrag2 to
 * the fragment's fields, and detaches them on unbind. Each view is looked up by id with a required
 * lookup, so a layout without one of these ids fails when the binding is created. unbind() may run
 * only once.
 */
package com.quaratra.yopro.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VipDialogListFrag2_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind() clears it.
	 */
	private VipDialogListFrag2 target;

	@UiThread
	public VipDialogListFrag2_ViewBinding(VipDialogListFrag2 target, View source) {
		this.target = target;

		// Required lookups throw at bind time instead of leaving a null field for later code to
		// use.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
		target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
		target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VipDialogListFrag2 target = this.target;
		// Guards against unbinding twice, which throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling these fields drops the fragment's references to views that belong to the old
		// layout.
		target.mRecyclerView = null;
		target.rlNoInfo = null;
		target.tvNoInfo = null;
	}
}
