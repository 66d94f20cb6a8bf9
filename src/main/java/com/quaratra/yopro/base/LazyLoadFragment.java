/*
 * Delays a subclass's data loading until the user can see it. onCreateView inflates and binds the
 * layout and runs initView and initData. It calls lazyLoad right away only when the fragment is
 * both marked visible and not hidden. The viewCreated flag is set after inflation and cleared in
 * onDestroyView. It lets setUserVisibleHint (pager tabs) and onHiddenChanged (show/hide) call
 * lazyLoad again each time the fragment reappears, but never while no view exists.
 */
package com.quaratra.yopro.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.yopro.utils.UserUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment that loads its data only once it is shown: initView and initData run when its view
 * is made, lazyLoad each time it becomes visible to the user.
 */
public abstract class LazyLoadFragment extends Fragment {
    protected View mView;
    public UserUtils mUtils;
    private Unbinder unbinder;
    /**
     * True only from the end of onCreateView until onDestroyView, so lazyLoad never runs against
     * unbound views.
     */
    private boolean viewCreated;

    protected abstract int setContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        mUtils = UserUtils.getInstance();
        initView();
        initData();
        viewCreated = true;
        if (getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        }
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && viewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setToolBarColor(Activity activity, boolean dark) {
        BaseActivity.setToolBarColor(activity, dark);
    }

    /**
     * A shadow under the given bar.
     */
    public void showShadow(View bar) {
        // Gives an elevation of 2dp in pixels; for example, density 3.0 gives 6px.
        ViewCompat.setElevation(bar, getResources().getDisplayMetrics().density * 2);
    }
}
