/*
 * Binds the views of a HomeFrag layout to the fragment's fields and wires their clicks, then
 * undoes both in unbind. The constructor looks up each view by resource id inside the given root
 * and stores it on the target. For clickable views it installs a debouncing listener that forwards
 * to the single target.onViewClicked(View). Views that need a listener are also kept in this
 * object's own fields, so unbind can detach them. The binding holds the target from construction
 * until unbind, and unbind may run only once.
 */
package com.quaratra.yopro.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.InterceptScrollView;
import com.quaratra.yopro.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeFrag_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value marks the binding as
     * already released.
     */
    private HomeFrag target;

    /**
     * Each of these holds a view that got a click listener, kept so unbind can remove it; five of
     * them have no matching fragment field and exist only for that purpose.
     */
    private View viewChosen, viewCount;
    private View viewLike, viewDoctor;
    private View viewBigShot, viewHospital, viewGoodStore, viewAllProject;
    private View viewSort, viewFilter, viewSearch;

    /**
     * source must contain every id listed. findRequiredView throws when an id is missing, and the
     * cast helpers throw when a view has the wrong class, so a layout that drops or retypes a view
     * fails here instead of leaving a null or mistyped field.
     */
    public HomeFrag_ViewBinding(final HomeFrag target, View source) {
        this.target = target;

        // Fields without a click handler use findRequiredViewAsType, which finds and casts in one
        // call; the quoted description only appears in the exception message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
        target.homeTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'homeTitleBarLayout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout_all, "field 'tabLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.container_normal = Utils.findRequiredViewAsType(source, R.id.container_normal, "field 'container_normal'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.interceptScrollView, "field 'mScrollView'", InterceptScrollView.class);
        target.container_top = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'container_top'", LinearLayout.class);
        // Clickable fields are first found as plain Views, so the same reference can be cast into
        // the typed fragment field and also kept here for detaching the listener later.
        viewChosen = Utils.findRequiredView(source, R.id.tv_home_tablayout_chosen, "field 'tvChosen' and method 'onViewClicked'");
        target.tvChosen = Utils.castView(viewChosen, R.id.tv_home_tablayout_chosen, "field 'tvChosen'", TextView.class);
        // Every listener calls the same onViewClicked, so the fragment must tell the sources apart
        // by v.getId(). The debouncing base class drops clicks on this or any other such listener
        // until a runnable it posts to the view re-enables them, which stops a quick double tap
        // from firing twice.
        viewChosen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewLike = Utils.findRequiredView(source, R.id.tv_home_tablayout_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = Utils.castView(viewLike, R.id.tv_home_tablayout_like, "field 'tvLike'", TextView.class);
        viewLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewDoctor = Utils.findRequiredView(source, R.id.tv_home_tablayout_doctor, "field 'tvDoctor' and method 'onViewClicked'");
        target.tvDoctor = Utils.castView(viewDoctor, R.id.tv_home_tablayout_doctor, "field 'tvDoctor'", TextView.class);
        viewDoctor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewBigShot = Utils.findRequiredView(source, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot' and method 'onViewClicked'");
        target.tvBigShot = Utils.castView(viewBigShot, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot'", TextView.class);
        viewBigShot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text and image views get no listener; the fragment only reads or updates them, so
        // unbind just nulls them.
        target.tvCommCircle = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_comm_circle, "field 'tvCommCircle'", TextView.class);
        target.ivCommCircle = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_comm_circle, "field 'ivCommCircle'", ImageView.class);
        target.tvAllProject = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_all_project, "field 'tvAllProject'", TextView.class);
        target.ivAllProject = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_all_project, "field 'ivAllProject'", ImageView.class);
        target.tvort = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_sort, "field 'tvort'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_sort, "field 'ivSort'", ImageView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_filter, "field 'ivFilter'", ImageView.class);
        viewHospital = Utils.findRequiredView(source, R.id.tv_home_tablayout_hospital, "field 'tvospital' and method 'onViewClicked'");
        target.tvospital = Utils.castView(viewHospital, R.id.tv_home_tablayout_hospital, "field 'tvospital'", TextView.class);
        viewHospital.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewGoodStore = Utils.findRequiredView(source, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore' and method 'onViewClicked'");
        target.tvGoodStore = Utils.castView(viewGoodStore, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore'", TextView.class);
        viewGoodStore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the containers are bound only for clicks. No fragment field receives them,
        // which is why the description names just the method.
        viewCount = Utils.findRequiredView(source, R.id.goods_list_ll_count, "method 'onViewClicked'");
        viewCount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewAllProject = Utils.findRequiredView(source, R.id.goods_list_ll_all_project, "method 'onViewClicked'");
        viewAllProject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSort = Utils.findRequiredView(source, R.id.goods_list_ll_sort, "method 'onViewClicked'");
        viewSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewFilter = Utils.findRequiredView(source, R.id.goods_list_ll_filter, "method 'onViewClicked'");
        viewFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSearch = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing this.target makes any second call throw, while the
        // rest of this call still has the fragment to clear.
        HomeFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field the constructor assigned keeps the fragment from pointing at views of
        // a released layout; code in HomeFrag that touches them after unbind will see null.
        target.recyclerview = null;
        target.vHead = null;
        target.homeTitleBarLayout = null;
        target.tabLayout = null;
        target.refreshLayout = null;
        target.viewPlace = null;
        target.viewPager = null;
        target.container_normal = null;
        target.mScrollView = null;
        target.container_top = null;
        target.tvChosen = null;
        target.tvLike = null;
        target.tvDoctor = null;
        target.tvBigShot = null;
        target.tvCommCircle = null;
        target.ivCommCircle = null;
        target.tvAllProject = null;
        target.ivAllProject = null;
        target.tvort = null;
        target.ivSort = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.tvospital = null;
        target.tvGoodStore = null;

        // Each anonymous listener captured target, so clearing it stops these views from keeping
        // the fragment reachable. The view field is dropped right after, and the same two steps
        // repeat for every listener the constructor installed.
        viewChosen.setOnClickListener(null);
        viewChosen = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewDoctor.setOnClickListener(null);
        viewDoctor = null;
        viewBigShot.setOnClickListener(null);
        viewBigShot = null;
        viewHospital.setOnClickListener(null);
        viewHospital = null;
        viewGoodStore.setOnClickListener(null);
        viewGoodStore = null;
        viewCount.setOnClickListener(null);
        viewCount = null;
        viewAllProject.setOnClickListener(null);
        viewAllProject = null;
        viewSort.setOnClickListener(null);
        viewSort = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
