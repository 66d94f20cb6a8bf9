/*
 * Provides a FragmentStatePagerAdapter on the given FragmentManager that reports zero pages, so a
 * ViewPager using it shows no fragments.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class mFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public mFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
