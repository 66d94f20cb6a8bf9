/*
 * Hosts a single MineTicketFrag in a frame layout under a title bar. initView sets the title and
 * hides vLine. initData then adds the fragment to ec_fragment_container1 unless one is already
 * there.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.fragment.MineTicketFrag;

public class CashVoucherListActivity extends BaseActivity {

    View vLine;

    @Override
    protected int getContentView() {
        return R.layout.activity_custom_frame_layout;
    }

    @Override
    protected void initView() {
        setTitleText("已赠现金券");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the earlier fragment, so
        // it is found here and not added a second time.
        fragment = fragmentManager.findFragmentById(R.id.ec_fragment_container1);
        if (fragment == null) {
            fragment = createGoodFragment();
            fragmentManager.beginTransaction().add(R.id.ec_fragment_container1, fragment).commit();
        }
    }

    /**
     * Subclasses can override this to put a different fragment in the same container.
     */
    protected Fragment createGoodFragment() {
        return MineTicketFrag.instant(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
