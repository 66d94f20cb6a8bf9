/*
 * Fills three image views from a list of category entries: fields are bound by annotations, placed
 * in a fixed order, and each image is loaded through Glide with rounded corners.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.MainHomeTopDataBean;
import com.quaratra.yopro.ui.mainHomeFrag.MainHomeFrags;
import com.quaratra.yopro.utils.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_seckill)
    ImageView ivSeckill; //秒杀
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn; //打卡
    @BindView(R.id.iv_neck_ticket)
    ImageView ivNeckTicket; //领券
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Order matters: entry 0 goes to ivSeckill, 1 to ivSignIn and 2 to ivNeckTicket.
     */
    List<ImageView> imageViewList = new ArrayList<>();

    public ImageViewHolder(View view, MainHomeFrags context, List<MainHomeTopDataBean.DataBean.NiceclassifyBean> niceclassify) {
        super(view);
        ButterKnife.bind(this, view);

        imageViewList.add(ivSeckill);
        imageViewList.add(ivSignIn);
        imageViewList.add(ivNeckTicket);

        if (niceclassify != null && niceclassify.size() != 0) {
            // The loop stops at the shorter list: five entries fill the three views, while two
            // entries leave ivNeckTicket unchanged.
            for (int i = 0; i < niceclassify.size() && i < imageViewList.size(); i++) {
                // Glide ties the request to the fragment's lifecycle, shows seat_img on failure
                // and rounds the corners by 10 dp converted to pixels.
                Glide.with(context).load(niceclassify.get(i).nice_img)
                        .asBitmap().error(R.mipmap.seat_img)
                        .transform(new CornerTransform(context.getContext(), DensityUtil.dip2px(context.getContext(), 10)))
                        .into(imageViewList.get(i));
            }
        }


    }
}
