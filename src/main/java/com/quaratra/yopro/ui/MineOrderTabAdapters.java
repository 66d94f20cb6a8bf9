/*
 * Pager adapter that serves a fixed list of fragments with matching tab titles. When isPvalue is
 * true, each requested fragment gets an argument bundle holding the goods type and a state of its
 * position minus one: position 0 gets -1 and position 2 gets 1. When isPvalue is false, fragments
 * are returned unchanged.
 */
package com.quaratra.yopro.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MineOrderTabAdapters extends FragmentStatePagerAdapter {

    private List<Fragment> views;
    private List<String> title;
    private String goodsType;
    private boolean isPvalue;

    public MineOrderTabAdapters(FragmentManager supportFragmentManager, List<String> title, List<Fragment> views, String goodsType, boolean isPvalue) {
        super(supportFragmentManager);
        this.goodsType = goodsType;
        this.title = title;
        this.views = views;
        this.isPvalue = isPvalue; // true 是value 值
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = views.get(position);
        if (isPvalue){
            Bundle bundle = new Bundle();
            bundle.putInt("state", position -1);
            bundle.putString("goodsType", goodsType);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // title needs at least as many entries as views, because the page count comes from views.
        return title.get(position);
    }
}
