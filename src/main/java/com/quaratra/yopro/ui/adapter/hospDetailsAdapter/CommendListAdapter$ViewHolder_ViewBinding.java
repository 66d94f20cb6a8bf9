/*
 * Looks up the five views of a CommendListAdapter row by id and stores them in the holder,
 * throwing if any view is missing or has another type. unbind nulls the fields and then refuses to
 * run a second time.
 */
package com.quaratra.yopro.ui.adapter.hospDetailsAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommendListAdapter.ViewHolder target;

  public CommendListAdapter$ViewHolder_ViewBinding(CommendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image is bound as the makeramen RoundedImageView, the type the holder field declares.
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", RoundedImageView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvGoodListHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvGoodListHospName'", TextView.class);
    target.tvMyInfoFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvMyInfoFollowNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommendListAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineItemImg = null;
    target.tvGoodContent = null;
    target.tvGoodPic = null;
    target.tvGoodListHospName = null;
    target.tvMyInfoFollowNum = null;
  }
}
