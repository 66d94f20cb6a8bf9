/*
 * Connects an mFriendItemAdapter row holder to its head image, phone and nickname views. The
 * constructor looks each view up by id in source, and unbind nulls them and its target.
 * ButterKnife.bind in the holder's constructor creates it once per new row.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class mFriendItemAdapter$ViewHoler_ViewBinding implements Unbinder {
  private mFriendItemAdapter.ViewHoler target;

  public mFriendItemAdapter$ViewHoler_ViewBinding(mFriendItemAdapter.ViewHoler target,
      View source) {
    this.target = target;

    // The head view must be the com.quaratra.praise RoundedImageView type or the lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHead'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_friend_phone, "field 'tvPhone'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'tvNick'", TextView.class);
  }

  @Override
  public void unbind() {
    mFriendItemAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPhone = null;
    target.tvNick = null;
  }
}
