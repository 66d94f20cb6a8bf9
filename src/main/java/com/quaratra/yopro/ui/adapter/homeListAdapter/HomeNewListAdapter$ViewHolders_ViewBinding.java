/*
 * Binds the thirteen views of a news-list row into HomeNewListAdapter.ViewHolders. The row holds
 * two alternative containers: a single-image layout and a three-image layout. The constructor
 * resolves every view of both, so both must exist in the layout. unbind nulls all of them once.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeNewListAdapter$ViewHolders_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind nulls it so that a repeated unbind throws.
   */
  private HomeNewListAdapter.ViewHolders target;

  public HomeNewListAdapter$ViewHolders_ViewBinding(HomeNewListAdapter.ViewHolders target,
      View source) {
    this.target = target;

    // Both containers are resolved together. The adapter later chooses which one is visible.
    target.clOneView = Utils.findRequiredViewAsType(source, R.id.cl_one_img_view, "field 'clOneView'", ConstraintLayout.class);
    target.clThreeView = Utils.findRequiredViewAsType(source, R.id.cl_three_img_view, "field 'clThreeView'", ConstraintLayout.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvNewTitles = Utils.findRequiredViewAsType(source, R.id.tv_good_titles, "field 'tvNewTitles'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_good_contents, "field 'tvTime'", TextView.class);
    target.tvBrowseNumes = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_nums, "field 'tvBrowseNumes'", TextView.class);
    // These three image views are the ones the holder collects into its imageViewList after
    // binding.
    target.newImg1 = Utils.findRequiredViewAsType(source, R.id.mine_item_img1, "field 'newImg1'", ImageView.class);
    target.newImg2 = Utils.findRequiredViewAsType(source, R.id.mine_item_img2, "field 'newImg2'", ImageView.class);
    target.newImg3 = Utils.findRequiredViewAsType(source, R.id.mine_item_img3, "field 'newImg3'", ImageView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    // Each lookup throws when the id is missing or the view is of another type. The quoted name is
    // only for that message.
    target.tvBrowseNume = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvBrowseNume'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HomeNewListAdapter.ViewHolders target = this.target;
    // Clearing target first makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clOneView = null;
    target.clThreeView = null;
    target.tvGoodTitle = null;
    target.tvNewTitles = null;
    target.tvTime = null;
    target.tvBrowseNumes = null;
    target.newImg1 = null;
    target.newImg2 = null;
    target.newImg3 = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvBrowseNume = null;
    target.ivFollowImg = null;
  }
}
