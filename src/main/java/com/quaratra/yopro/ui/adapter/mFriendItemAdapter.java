/*
 * Lists mFriendListBean entries in a RecyclerView, showing each one's head image, nickname and
 * phone. The head image path goes through URLBuilder.getUrl, and Glide loads the result
 * center-cropped, with default_avatar on failure. Holders only bind their views through
 * ButterKnife; rows get no click handling.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.mFriendListBean;

import java.util.List;

public class mFriendItemAdapter extends RecyclerView.Adapter<mFriendItemAdapter.ViewHoler> {
    private List<mFriendListBean> mList = null;
    private Context mContext = null;

    /**
     * The list is kept by reference and must not be null, since getItemCount and onBindViewHolder
     * read it without checks.
     */
    public mFriendItemAdapter(Context context, List<mFriendListBean> cityList) {
        this.mContext = context;
        this.mList = cityList;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_friend_list_text_, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {
        // Every bind starts a new Glide load into ivHead.
        Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getUser_headimg())).error(R.mipmap.default_avatar).centerCrop().into(holer.ivHead);
        holer.tvNick.setText(mList.get(position).getUser_nickname());
        holer.tvPhone.setText(mList.get(position).getUser_phone());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {

        RoundedImageView ivHead;
        TextView tvPhone;
        TextView tvNick;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
