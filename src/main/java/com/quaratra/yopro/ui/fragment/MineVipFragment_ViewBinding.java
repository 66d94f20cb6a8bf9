/*
 * Connects MineVipFragment to its layout: the constructor finds each annotated view by id,
 * type-checks it and stores it in the fragment's field, and it attaches debounced click listeners
 * that forward to onViewClicked. unbind reverses that, clearing the fragment's fields and removing
 * the listeners. It must run at most once after construction, since a second call throws.
 */
package com.quaratra.yopro.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

/**
 * One instance serves one fragment and one view tree; it keeps the target until unbind.
 */
public class MineVipFragment_ViewBinding implements Unbinder {
    private MineVipFragment target;

    /**
     * These views are kept only so that unbind can detach their click listeners; the three cl_
     * views and the protocol text have no field in the fragment.
     */
    private View ivBannerView;
    private View btnSolveView;
    private View viewCancelView;
    private View clOneView;
    private View clTwoView;
    private View clThreeView;
    private View tvButtomProtocolView;
    /**
     * Runs on the UI thread against the inflated root. Any missing id or wrong view type makes the
     * Butter Knife lookups throw, and the quoted description names the field or method in that
     * error.
     */
    @UiThread
    public MineVipFragment_ViewBinding(final MineVipFragment target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeadImg'", RoundedImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_vip_nickname, "field 'tvNickname'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_vip_phone, "field 'tvPhone'", TextView.class);
        target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
        target.tvTotaCash = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_cash, "field 'tvTotaCash'", TextView.class);
        target.tvExpensesTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_revenue, "field 'tvExpensesTotalRevenue'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'checkBox'", AppCompatCheckBox.class);
        View view;
        // findRequiredView and castView are used here instead of the typed lookup because the same
        // view is both stored in a field and given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_banner_vip, "field 'ivBanner' and method 'onViewClicked'");
        target.ivBanner = Utils.castView(view, R.id.iv_banner_vip, "field 'ivBanner'", ImageView.class);
        ivBannerView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables on the next
        // main-loop pass, so a double tap on confirm-pay does not open two payment screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confrim_pay, "field 'btnSolve' and method 'onViewClicked'");
        target.btnSolve = Utils.castView(view, R.id.confrim_pay, "field 'btnSolve'", TextView.class);
        btnSolveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "field 'viewCancel' and method 'onViewClicked'");
        target.viewCancel = Utils.castView(view, R.id.title_ll_white_iv, "field 'viewCancel'", ImageView.class);
        viewCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'llBottom'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // These views are looked up only for their click handler; no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.cl_1, "method 'onViewClicked'");
        clOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_2, "method 'onViewClicked'");
        clTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_3, "method 'onViewClicked'");
        clThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buttom_protocol, "method 'onViewClicked'");
        tvButtomProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every view field in the fragment and detaches each listener, so that neither the
     * fragment nor the binder keeps the old view tree alive.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineVipFragment target = this.target;
        // Clearing target first makes a second unbind fail at once instead of running against
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.ivHeadImg = null;
        target.tvNickname = null;
        target.tvPhone = null;
        target.tvTotalRevenue = null;
        target.tvTotaCash = null;
        target.tvExpensesTotalRevenue = null;
        target.checkBox = null;
        target.ivBanner = null;
        target.btnSolve = null;
        target.viewCancel = null;
        target.llBottom = null;
        target.mRecyclerView = null;

        ivBannerView.setOnClickListener(null);
        ivBannerView = null;
        btnSolveView.setOnClickListener(null);
        btnSolveView = null;
        viewCancelView.setOnClickListener(null);
        viewCancelView = null;
        clOneView.setOnClickListener(null);
        clOneView = null;
        clTwoView.setOnClickListener(null);
        clTwoView = null;
        clThreeView.setOnClickListener(null);
        clThreeView = null;
        tvButtomProtocolView.setOnClickListener(null);
        tvButtomProtocolView = null;
    }
}
