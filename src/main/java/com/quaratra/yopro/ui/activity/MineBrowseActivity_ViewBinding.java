/*
 * Connects the activity's annotated fields and click handler to its layout: it looks up nine views
 * by id, stores them in the activity's fields, and routes clicks on five of them to onViewClicked.
 * The views that have listeners are also kept here so that unbind can detach those listeners and
 * null out every bound field. Lookups are done once in the constructor, and unbind must run at
 * most once.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineBrowseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private MineBrowseActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View viewAllClear;
    private View viewAllProject;
    private View viewAllVideo;
    private View viewAll;
    private View viewTvNext;

    /**
     * Uses the window's decor view as the root for every id lookup.
     */
    @UiThread
    public MineBrowseActivity_ViewBinding(MineBrowseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineBrowseActivity_ViewBinding(final MineBrowseActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the given description if the id is missing from the layout or the view is
        // not a TextView.
        target.tvColletGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_goods_num, "field 'tvColletGoodsNum'", TextView.class);
        target.tvColletVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_video_num, "field 'tvColletVideoNum'", TextView.class);
        // The description names both the field and the method, so a missing view is reported for
        // both in the error message.
        view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear' and method 'onViewClicked'");
        target.tvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
        viewAllClear = view;
        // A DebouncingOnClickListener ignores repeat clicks until its re-enable step posted to the
        // main thread has run, so a quick double tap produces a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same lookup, store and listener pattern as the clear button, for the project filter tab.
        view = Utils.findRequiredView(source, R.id.tv_all_project, "field 'tvAllProject' and method 'onViewClicked'");
        target.tvAllProject = Utils.castView(view, R.id.tv_all_project, "field 'tvAllProject'", TextView.class);
        viewAllProject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_video, "field 'tvAllVideo' and method 'onViewClicked'");
        target.tvAllVideo = Utils.castView(view, R.id.tv_all_video, "field 'tvAllVideo'", TextView.class);
        viewAllVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The title-bar clear button, which is routed to the same handler as the other four.
        view = Utils.findRequiredView(source, R.id.title_tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.title_tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list and the progress layout are bound without any click listeners.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    }

    /**
     * Nulls every field on the activity and removes each listener, so the activity no longer
     * references its views through these fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineBrowseActivity target = this.target;
        // A second call fails here, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvColletGoodsNum = null;
        target.tvColletVideoNum = null;
        target.tvAllClear = null;
        target.tvAllProject = null;
        target.tvAllVideo = null;
        target.tvAll = null;
        target.tvNext = null;
        target.mRecyclerView = null;
        target.mProgressLayout = null;

        // Listeners are detached before the stored view references are dropped.
        viewAllClear.setOnClickListener(null);
        viewAllClear = null;
        viewAllProject.setOnClickListener(null);
        viewAllProject = null;
        viewAllVideo.setOnClickListener(null);
        viewAllVideo = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
