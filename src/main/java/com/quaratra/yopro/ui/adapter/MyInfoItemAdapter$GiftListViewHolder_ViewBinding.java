/*
 * Attaches the four views of a MyInfoItemAdapter row to its holder by ID and detaches them in
 * unbind(). A missing or wrongly typed view makes the constructor throw, and a second unbind()
 * throws "Bindings already cleared.".
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class MyInfoItemAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private MyInfoItemAdapter.GiftListViewHolder target;

  public MyInfoItemAdapter$GiftListViewHolder_ViewBinding(
      MyInfoItemAdapter.GiftListViewHolder target, View source) {
    this.target = target;

    // ivStore is looked up as the library's RoundedImageView class and ivFollowImg only as
    // ImageView; the view found must be an instance of the named class.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivStore'", RoundedImageView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFollowContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvFollowContent'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyInfoItemAdapter.GiftListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.tvFollowNum = null;
    target.tvFollowContent = null;
    target.ivFollowImg = null;
  }
}
