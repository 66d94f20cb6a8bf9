/*
 * Lists NewItemBean news entries in a RecyclerView using a row layout with two alternative
 * sections. onBindViewHolder picks the three-image section or the single-image section from the
 * size of the entry's image list, hides the other, and fills titles, time, read counts and images.
 * The holder's views come from ButterKnife binding, after which the three small image views are
 * gathered into a list that the bind loop indexes. Row taps go to the listener captured at holder
 * creation.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.NewItemBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewListAdapter extends RecyclerView.Adapter<HomeNewListAdapter.ViewHolders> {

    private static final String TAG = "MyInfoItemAdapter";
    private Context mContext;
    /**
     * May be null, which yields five unfilled rows. Each entry's newImgList must be non-null,
     * since bind reads its size.
     */
    private List<NewItemBean> data;
    onItemClickListener mItemClickListener;

    public HomeNewListAdapter(Context mContext, List<NewItemBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setData(List<NewItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolders(LayoutInflater.from(mContext).inflate(R.layout.layout_home_new_list_item, parent, false), mItemClickListener);

    }

    @Override
    public void onBindViewHolder(ViewHolders holder, int position) {
        // The holder is always a ViewHolders here. The real guard is the null check on data below.
        if (holder instanceof ViewHolders) {
            if (data != null) {
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                // Three or more images select the three-image section, e.g. size 3 or 5. Size 0, 1
                // or 2 falls to the single-image section.
                if (data.get(position).newImgList.size() > 2){
                    holder.clOneView.setVisibility(View.GONE);
                    holder.clThreeView.setVisibility(View.VISIBLE);
                    holder.tvNewTitles.setText(data.get(position).newTitle);
                    holder.tvTime.setText(data.get(position).releaseTime);
                    holder.tvBrowseNumes.setText(data.get(position).readingVolume+"人看过");
                    // The loop stops at whichever list is shorter, so with five URLs only the
                    // first three load, one per image view in order. A failed load shows seat_img.
                    for (int i = 0; i < data.get(position).newImgList.size() && i < holder.imageViewList.size(); i++) {
                        Glide.with(mContext).load(data.get(position).newImgList.get(i))
                                .asBitmap()
                                .error(R.mipmap.seat_img)
                                .into(holder.imageViewList.get(i));
                    }
                }else {
                    // The other section's visibility is set each time because a holder keeps what
                    // earlier binds left.
                    holder.clOneView.setVisibility(View.VISIBLE);
                    holder.clThreeView.setVisibility(View.GONE);
                    holder.tvGoodTitle.setText(data.get(position).newTitle);
                    holder.tvGoodDetail.setText(data.get(position).releaseTime);
                    holder.tvBrowseNume.setText(data.get(position).readingVolume+"人看过");
                    // This branch reads image 0; a row with an empty newImgList shows the error image.
                    Glide.with(mContext).load(data.get(position).newImgList.isEmpty() ? null : data.get(position).newImgList.get(0))
                            .asBitmap()
                            .fitCenter()
                            .error(R.mipmap.default_goods)
                            .into(holder.ivFollowImg);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Five placeholder rows when data is null, otherwise one per entry.
        return (null == data) ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only at the position it was
        // created for.
        return position;
    }

    /**
     * 需要数据绑定到控件的viewholder创建在这
     */
    class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        ConstraintLayout clOneView;
        ConstraintLayout clThreeView;
        RoundedImageView ivFollowImg;
        TextView tvGoodTitle;
        TextView tvNewTitles;
        TextView tvTime;
        TextView tvBrowseNumes;


        ImageView newImg1;
        ImageView newImg2;
        ImageView newImg3;

        TextView tvGoodDetail;
        TextView tvGoodPic;
        TextView tvBrowseNume;

        /**
         * Filled in the constructor after binding and holds exactly newImg1, newImg2 and newImg3
         * in that order.
         */
        List<ImageView> imageViewList = new ArrayList<>();

        private onItemClickListener mListener;

        public ViewHolders(View view, onItemClickListener mListener) {
            super(view);

            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
            // These adds must follow ButterKnife.bind. Run earlier, they would store null fields,
            // and the bind loop would load into nulls.
            imageViewList.add(newImg1);
            imageViewList.add(newImg2);
            imageViewList.add(newImg3);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Hands the tapped view and the holder's current position to the listener.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }


}
