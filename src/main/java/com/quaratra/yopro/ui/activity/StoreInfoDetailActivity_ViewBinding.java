/*
 * Connects a StoreInfoDetailActivity to the views in its layout and removes that link again. The
 * constructor looks up each required view by id under the given root, casts it to the field's type
 * and stores it on the activity. The return button also gets a debouncing click listener that
 * forwards to the activity's onClick. unbind must follow construction exactly once: it nulls every
 * bound field and detaches that listener, and a second call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreInfoDetailActivity_ViewBinding implements Unbinder {
  private StoreInfoDetailActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the matching field on the
   * activity has been nulled.
   */
  private View goodsDetialRlReturnView;

  public StoreInfoDetailActivity_ViewBinding(StoreInfoDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoDetailActivity_ViewBinding(final StoreInfoDetailActivity target, View source) {
    this.target = target;

    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
    // Fetched once untyped so the same view serves both as the typed field and as the holder of
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "field 'goodsDetialRlReturn' and method 'onClick'");
    target.goodsDetialRlReturn = Utils.castView(view, R.id.goods_detial_rl_return, "field 'goodsDetialRlReturn'", RelativeLayout.class);
    goodsDetialRlReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsDetialRlShare = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_share, "field 'goodsDetialRlShare'", RelativeLayout.class);
    target.tvGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvGoodDetailTitle'", TextView.class);
    target.rlToolbarAll = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlToolbarAll'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreInfoDetailActivity target = this.target;
    // A null target marks bindings already cleared, which makes a second unbind fail loudly
    // instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHead = null;
    target.imReturn = null;
    target.goodsDetialRlReturn = null;
    target.goodsDetialRlShare = null;
    target.tvGoodDetailTitle = null;
    target.rlToolbarAll = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    goodsDetialRlReturnView.setOnClickListener(null);
    goodsDetialRlReturnView = null;
  }
}
