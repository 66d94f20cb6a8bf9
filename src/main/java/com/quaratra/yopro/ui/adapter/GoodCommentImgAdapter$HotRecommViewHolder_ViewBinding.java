/*
 * Looks up the image view and the constraint container inside a comment-image cell's root view and
 * stores them on the holder. unbind clears both fields and the stored holder, so each binding can
 * be undone once.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class GoodCommentImgAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a second unbind is detected and
   * rejected with an IllegalStateException.
   */
  private GoodCommentImgAdapter.HotRecommViewHolder target;

  @UiThread
  public GoodCommentImgAdapter$HotRecommViewHolder_ViewBinding(
      GoodCommentImgAdapter.HotRecommViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", ImageView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GoodCommentImgAdapter.HotRecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.hotlll = null;
  }
}
