/*
 * Connects a MyViewPageTitleViewHolder to the views under its item view, and later detaches them.
 * The constructor looks up each id in source and assigns the view to the matching field. unbind
 * nulls those fields again, so each instance serves one bind and one unbind.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MyViewPageTitleViewHolder_ViewBinding implements Unbinder {
  private MyViewPageTitleViewHolder target;

  public MyViewPageTitleViewHolder_ViewBinding(MyViewPageTitleViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the field, when
    // an id is absent or its view has another type. A layout change therefore fails here rather
    // than as a null later.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", LinearLayout.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_composite, "field 'llDefault'", RelativeLayout.class);
    // Field names and ids don't line up: llCount gets the price row and llPrice gets the value
    // row. onClick switches on ids, so the handlers follow the ids and not the field names.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_price, "field 'llCount'", RelativeLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_value, "field 'llPrice'", RelativeLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_popularity, "field 'llFilter'", RelativeLayout.class);
    target.tvComposite = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_composite, "field 'tvComposite'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_price, "field 'tvPrice'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_value, "field 'tvValue'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_popularity, "field 'tvPopularity'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_home_tablayout_price, "field 'ivPrice'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyViewPageTitleViewHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.llDefault = null;
    target.llCount = null;
    target.llPrice = null;
    target.llFilter = null;
    target.tvComposite = null;
    target.tvPrice = null;
    target.tvValue = null;
    target.tvPopularity = null;
    target.ivPrice = null;
    target.mViewPager = null;
  }
}
