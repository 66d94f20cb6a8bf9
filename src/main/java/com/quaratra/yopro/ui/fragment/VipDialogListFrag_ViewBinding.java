/*
 * Does the same binding work for VipDialogListFrag, setting its recycler view, empty-state layout
 * and text view from the source view. A missing id or a wrong view type throws while the binding
 * is constructed. unbind() clears all three fields and throws if it is called a second time.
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

public class VipDialogListFrag_ViewBinding implements Unbinder {
	/**
	 * Kept until unbind(); null means the fields were already cleared.
	 */
	private VipDialogListFrag target;

	@UiThread
	public VipDialogListFrag_ViewBinding(VipDialogListFrag target, View source) {
		this.target = target;

		// The ids match those bound for VipDialogListFrag2, so both fragments need a layout with
		// these ids.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
		target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
		target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VipDialogListFrag target = this.target;
		// The null check makes a repeated unbind() fail instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.rlNoInfo = null;
		target.tvNoInfo = null;
	}
}
