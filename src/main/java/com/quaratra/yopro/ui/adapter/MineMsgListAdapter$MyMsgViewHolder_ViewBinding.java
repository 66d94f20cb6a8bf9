/*
 * Wires the views of one message row into a MineMsgListAdapter.MyMsgViewHolder and releases them
 * again. The constructor looks up each view by id under the row's root and stores it in the
 * holder's matching field. unbind drops the holder and nulls those fields, and it may run only
 * once.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class MineMsgListAdapter$MyMsgViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run, which is how a second unbind is detected
   * and rejected.
   */
  private MineMsgListAdapter.MyMsgViewHolder target;

  @UiThread
  public MineMsgListAdapter$MyMsgViewHolder_ViewBinding(MineMsgListAdapter.MyMsgViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so the row layout must contain all seven ids.
    target.IvMsg = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'IvMsg'", RoundedImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_item_msg_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_item_msg_title2, "field 'tvTitle2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_msg_time, "field 'tvTime'", TextView.class);
    target.viewCircle = Utils.findRequiredView(source, R.id.view_circle, "field 'viewCircle'");
    target.rlItemTitle = Utils.findRequiredViewAsType(source, R.id.rl_item_title, "field 'rlItemTitle'", RelativeLayout.class);
    target.tvItemMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_item_msg_content, "field 'tvItemMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMsgListAdapter.MyMsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.IvMsg = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTime = null;
    target.viewCircle = null;
    target.rlItemTitle = null;
    target.tvItemMsgContent = null;
  }
}
