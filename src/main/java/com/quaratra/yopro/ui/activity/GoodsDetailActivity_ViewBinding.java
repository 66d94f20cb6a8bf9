/*
 * Finds each required view of the goods detail layout in the source view and assigns it to the
 * screen's fields, then gives six views a click listener that calls target.onClick. The views that
 * carry listeners are kept in fields of their own, since unbind nulls the screen's fields first
 * and then still needs those views to detach the listeners. The one-argument constructor uses the
 * window's decor view as the source, so the layout must already be set. unbind may run once; a
 * second call throws.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the views of GoodsDetailActivity (activity_goods_detail) and routes the bottom bar's
 * buttons and the top bar's return and share to onClick. Written for this project in the form
 * of the other bindings; the screen's fields carry no annotations, so this is their only source.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GoodsDetailActivity target;

  private View goodsDetialAddView;
  private View goodsDetialBuyView;
  private View goodsDetialRlcartView;
  private View goodsDetialRlShareView;
  private View goodsDetialRlLikeView;
  private View goodsDetialRlReturnView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view holds the whole window, so every id below must be in the content set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, and findRequiredViewAsType also
    // throws when the view is not of the given class, naming the field in the message.
    target.vHead = Utils.findRequiredView(source, R.id.goods_detial_view_head, "field 'vHead'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detial_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollet = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_collect, "field 'tvCollet'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_share, "field 'rlShare'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.goods_detial_img_share, "field 'imgShare'", ImageView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_like, "field 'rlLike'", RelativeLayout.class);
    target.rlReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_return, "field 'rlReturn'", RelativeLayout.class);
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_im_return, "field 'imReturn'", ImageView.class);
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_top_tablayout, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoBuy = Utils.findRequiredViewAsType(source, R.id.goods_detial_go_to, "field 'tvGoBuy'", TextView.class);
    // goods_detial_buy is both a field here and, below, a click target; the same holds for the
    // share, like and return layouts.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.goods_detial_buy, "field 'btnBuy'", TextView.class);
    target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.goods_detial_ll_bottom, "field 'llGoodDetail'", LinearLayout.class);
    target.rlNoDetail = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_no_detail, "field 'rlNoDetail'", RelativeLayout.class);
    View view;
    // Every click of the screen's buttons goes to onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.goods_detial_add, "method 'onClick'");
    goodsDetialAddView = view;
    // DebouncingOnClickListener drops a click that comes before the re-enable posted after the
    // previous click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_buy, "method 'onClick'");
    goodsDetialBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rlcart, "method 'onClick'");
    goodsDetialRlcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "method 'onClick'");
    goodsDetialRlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_like, "method 'onClick'");
    goodsDetialRlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClick'");
    goodsDetialRlReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the bound views.
    target.vHead = null;
    target.mRecyclerView = null;
    target.ivCollect = null;
    target.tvCollet = null;
    target.rlShare = null;
    target.imgShare = null;
    target.rlLike = null;
    target.rlReturn = null;
    target.imReturn = null;
    target.rlGoodTopTablayout = null;
    target.tvTitle = null;
    target.tvGoBuy = null;
    target.btnBuy = null;
    target.llGoodDetail = null;
    target.rlNoDetail = null;

    // Each listener captures target, so the listeners are removed to break the link from the views
    // back to the activity.
    goodsDetialAddView.setOnClickListener(null);
    goodsDetialAddView = null;
    goodsDetialBuyView.setOnClickListener(null);
    goodsDetialBuyView = null;
    goodsDetialRlcartView.setOnClickListener(null);
    goodsDetialRlcartView = null;
    goodsDetialRlShareView.setOnClickListener(null);
    goodsDetialRlShareView = null;
    goodsDetialRlLikeView.setOnClickListener(null);
    goodsDetialRlLikeView = null;
    goodsDetialRlReturnView.setOnClickListener(null);
    goodsDetialRlReturnView = null;
  }
}
