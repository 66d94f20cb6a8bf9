/*
 * Binds the single WebView field of GoodsDetailContentAdapter.GoodRecommendTitleViewHolder from
 * the row view and clears it on unbind, which throws if it is called twice.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class GoodsDetailContentAdapter$GoodRecommendTitleViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.GoodRecommendTitleViewHolder target;

  public GoodsDetailContentAdapter$GoodRecommendTitleViewHolder_ViewBinding(
      GoodsDetailContentAdapter.GoodRecommendTitleViewHolder target, View source) {
    this.target = target;

    // The adapter hands this WebView to webViewInit and loadUrl, so a missing or non-WebView id
    // makes holder creation fail with IllegalStateException.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_detial_web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.GoodRecommendTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
