/*
 * Binds the friend-list row holder's avatar, phone and nickname fields to views found under the
 * given row view, and nulls them again in unbind. It is reached through ButterKnife.bind in the
 * holder's constructor, so a missing id or a wrong view type fails when a row is created. unbind
 * may run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class InviteFriendActivity$mFriendItemAdapter$ViewHoler_ViewBinding implements Unbinder {
  private InviteFriendActivity.mFriendItemAdapter.ViewHoler target;

  @UiThread
  public InviteFriendActivity$mFriendItemAdapter$ViewHoler_ViewBinding(
      InviteFriendActivity.mFriendItemAdapter.ViewHoler target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHead'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_friend_phone, "field 'tvPhone'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'tvNick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity.mFriendItemAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPhone = null;
    target.tvNick = null;
  }
}
