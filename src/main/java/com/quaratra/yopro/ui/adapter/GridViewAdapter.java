/*
 * Fills a grid of recommended goods from GoodDetailBean.RandListBean items. Each cell shows the
 * product name in two text views, the current price and a struck-through original price, both
 * prefixed with ¥, and a product image. A cell's views are looked up once when it is inflated and
 * then cached in a ViewHolder stored as the view's tag. Image paths containing ".gif" load as
 * animated GIFs from the raw path, and all others load as center-cropped bitmaps through
 * URLBuilder.getUrl.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.baseAdapter.BaseAdapter;
import com.quaratra.yopro.entity.GoodDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private static final String TAG = "GridViewAdapter";
    private Context mContent;
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference and must be non-null, since the constructor's log line and getCount both
     * call size().
     */
    List<GoodDetailBean.RandListBean> mRandList;

    /**
     * Caches one cell's views so a recycled convertView skips the findViewById lookups.
     */
    class ViewHolder{
        TextView tvGoodTitle;
        TextView tvGoodContent;
        TextView tvGoodPic; //现价
        TextView tvGoodPics; //原价
        RoundedImageView ivGoodImg;
    }

    public GridViewAdapter(Context mContent,List<GoodDetailBean.RandListBean> mBannerUrl) {
        super(mContent);
        this.mContent=mContent;
        mRandList=mBannerUrl;
        this.layoutInflater=LayoutInflater.from(mContent);
        Log.i(TAG, "GridViewAdapter: "+mRandList.size());
    }


        @Override
        public int getCount() {
            return mRandList.size();
        }

        @Override
        public Object getItem(int position) {
            return super.getItem(position);

        }


        @Override
        public long getItemId(int position) {
            // The id is just the position, so it changes whenever items shift.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A null convertView means there is no recycled cell: inflate one and attach a new
            // holder as its tag. Otherwise reuse the cached holder.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_gridview, parent,false);
                holder = new ViewHolder();
                holder.tvGoodTitle = (TextView) convertView.findViewById(R.id.tv_good_title);
                holder.tvGoodContent = (TextView) convertView.findViewById(R.id.tv_good_content);
                holder.tvGoodPic = (TextView) convertView.findViewById(R.id.tv_good_pic);
                holder.tvGoodPics = (TextView) convertView.findViewById(R.id.tv_good_pics);
                holder.ivGoodImg = (RoundedImageView) convertView.findViewById(R.id.mine_item_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
        holder.tvGoodTitle.setText(mRandList.get(position).productName);
        holder.tvGoodContent.setText(mRandList.get(position).productName);
        holder.tvGoodPic.setText("¥"+mRandList.get(position).productPrice);
        // setFlags replaces all paint flags, so ANTI_ALIAS_FLAG is passed along with the
        // strike-through to keep text smoothing.
        holder.tvGoodPics.setText("¥"+mRandList.get(position).productOriginalPrice);
        //添加中间横线
        holder.tvGoodPics.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The check matches ".gif" anywhere in the path, so "img/a.gif" loads as a GIF.
        // DiskCacheStrategy.SOURCE caches the source data rather than resized frames.
        if (mRandList.get(position).productImg.contains(".gif")) { // 是否为gif
            Glide.with(mContent)
                    .load(mRandList.get(position).productImg)
                    .asGif()
                    .diskCacheStrategy( DiskCacheStrategy.SOURCE )
                    .into(holder.ivGoodImg);
        } else {
            // Non-GIF paths are turned into a full address by URLBuilder.getUrl, and the
            // default_goods drawable is shown if loading fails.
            Glide.with(mContent)
                    .load(URLBuilder.getUrl(mRandList.get(position).productImg))
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(holder.ivGoodImg);
        }

            return convertView;
        }
    }
