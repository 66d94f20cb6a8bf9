/*
 * Gives each subclass fragment a fixed view setup. onCreateView inflates the layout from
 * initLayoutId without attaching it, binds the views with ButterKnife and fetches the shared
 * UserUtils. It then calls the init, initView and initData hooks in that order, so every hook can
 * already use the bound views and mUtils. onDestroyView releases the binding again.
 */
package com.quaratra.yopro.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.yopro.utils.UserUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and list fragments: inflates initLayoutId, binds its views, then runs init,
 * initView and initData in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected View mView;
    public UserUtils mUtils;
    private Unbinder unbinder;

    public abstract int initLayoutId();

    public void init() {
    }

    public void initView() {
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(initLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        mUtils = UserUtils.getInstance();
        init();
        initView();
        initData();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null after unbind means a later onDestroyView does not release the
        // same binding a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public View getmView() {
        return mView;
    }

    public void setToolBarColor(Activity activity, boolean dark) {
        BaseActivity.setToolBarColor(activity, dark);
    }
}
