/*
 * Binds eight views from a MineFrag1 layout onto the fragment's fields and later clears them. The
 * constructor looks up each id in the source view with Utils.findRequiredViewAsType, which throws
 * if a view is missing or of the wrong type, so a layout change that drops one of these ids fails
 * at bind time. unbind() nulls the same fields and may be called only once per binding.
 */
package com.quaratra.yopro.ui.fragment.MineFrags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFrag1_ViewBinding implements Unbinder {
	/**
	 * Holds the bound fragment until unbind(); null afterwards marks the binding as cleared.
	 */
	private MineFrag1 target;

	@UiThread
	public MineFrag1_ViewBinding(MineFrag1 target, View source) {
		this.target = target;

		// Each lookup is required, so the fields are all non-null once the constructor returns.
		target.fragMineTvInfo = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_info, "field 'fragMineTvInfo'", TextView.class);
		target.fragMineLoginIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_login_iv, "field 'fragMineLoginIv'", RoundedImageView.class);
		target.fragMineLogin = Utils.findRequiredViewAsType(source, R.id.frag_mine_login_, "field 'fragMineLogin'", RelativeLayout.class);
		target.mineNewTvLogin = Utils.findRequiredViewAsType(source, R.id.mine_new_tv_login, "field 'mineNewTvLogin'", TextView.class);
		target.mineNewTvTel = Utils.findRequiredViewAsType(source, R.id.mine_new_tv_tel, "field 'mineNewTvTel'", TextView.class);
		target.fragMineTvPayNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_pay_num, "field 'fragMineTvPayNum'", TextView.class);
		target.fragMineTvSendNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_send_num, "field 'fragMineTvSendNum'", TextView.class);
		target.fragMineTvJudgeNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_judge_num, "field 'fragMineTvJudgeNum'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MineFrag1 target = this.target;
		// A second unbind() finds target already null and throws instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared before the fields, so a later call sees the cleared state even though
		// the local copy is still used below.
		this.target = null;

		// Nulling the view fields drops the fragment's references to the old view hierarchy.
		target.fragMineTvInfo = null;
		target.fragMineLoginIv = null;
		target.fragMineLogin = null;
		target.mineNewTvLogin = null;
		target.mineNewTvTel = null;
		target.fragMineTvPayNum = null;
		target.fragMineTvSendNum = null;
		target.fragMineTvJudgeNum = null;
	}
}
