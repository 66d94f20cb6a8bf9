/*
 * Pages a fixed list of fragments in a ViewPager, with one title per page taken from a parallel
 * list of strings. When isPvalue is true, each fragment gets a "state" argument worked out from
 * its page index. The titles list must have at least as many entries as the fragments list.
 */
package com.quaratra.yopro.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MineConvertOrderTabAdapter extends FragmentPagerAdapter {
    private List<String> title;
    private List<Fragment> views;
    private boolean isPvalue;

    public MineConvertOrderTabAdapter(FragmentManager fm, List<String> title, List<Fragment> views,boolean isPvalue) {
        super(fm);
        this.title = title;
        this.views = views;
        this.isPvalue = isPvalue;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = views.get(position);
        if (isPvalue){
            Bundle bundle = new Bundle();
            // The state is the page index minus one, so page 0 gets -1, page 1 gets 0, page 2 gets
            // 1, and so on.
            bundle.putInt("state",position-1);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments list alone, so a shorter titles list makes
        // getPageTitle throw for the missing pages.
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }
}
