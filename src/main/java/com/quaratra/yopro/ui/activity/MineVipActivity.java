/*
 * Hosts MineVipFragment in a frame container with the screen title hidden, passing it the
 * hospitalId extra from the launching intent.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.fragment.MineVipFragment;

public class MineVipActivity extends BaseActivity {

    private String hospitalId;

    @Override
    protected int getContentView() {
        return R.layout.activity_custom_frame_layout;
    }

    @Override
    protected void initView() {
        hideTitle();
        hospitalId = getIntent().getStringExtra("hospitalId");
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment already in the container, such as one restored after recreation, is reused so
        // that no duplicate is added.
        Fragment fragment = fm.findFragmentById(R.id.ec_fragment_container1);
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(R.id.ec_fragment_container1, fragment)
                    .commit();
        }
    }

    /**
     * Subclasses may override this to host a different fragment in the same container.
     */
    protected Fragment createFragment() {
        return MineVipFragment.newInstance(hospitalId);
    }

}
