/*
 * Fills one feed row with the home category menu and a vertically rotating text strip. Each
 * category bean becomes an entrance with a name, an image and an id. These go to PageMenuLayout
 * together with a creator that inflates a grid cell and binds its image, label and click. The page
 * indicator follows the layout's page count and the selected page. The text strip cycles through
 * upDownData by index and is hidden when that list is null or empty.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.LilyShopClassifiesBean;
import com.quaratra.yopro.entity.ModelHomeEntrance;
import com.quaratra.yopro.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类菜单
 */
public class MenuViewHolder extends RecyclerView.ViewHolder {

    PageMenuLayout mPageMenuLayout;
    IndicatorView entranceIndicatorView;
    UpDownViewSwitcher viewSwitcher;
    /**
     * Starts empty, so a null category list leaves the menu without data.
     */
    private List<ModelHomeEntrance> homeEntrances;

    public MenuViewHolder(View itemView, Context mContext, List<LilyShopClassifiesBean> list, List<String> upDownData ) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        homeEntrances = new ArrayList<>();
        if (list != null) {
            homeEntrances = new ArrayList<>();
            // The order of list is kept, so pages and cells appear in the order the caller gives
            // the categories.
            for (int i = 0; i < list.size(); i++) {
                homeEntrances.add(new ModelHomeEntrance(list.get(i).classifyName, list.get(i).classifyImg,list.get(i).classifyId));
            }
            mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
                @Override
                public int getLayoutId() {
                    return R.layout.item_home_gridview_item;
                }

                @Override
                public AbstractHolder createHolder(View itemView) {
                    return new AbstractHolder<ModelHomeEntrance>(itemView) {

                        ImageView entranceIconImageView;
                        TextView entranceNameTextView;

                        @Override
                        protected void initView(View itemView) {
                            entranceIconImageView = (ImageView) itemView.findViewById(R.id.home_gridview_item_ivs);
                            entranceNameTextView = (TextView) itemView.findViewById(R.id.home_gridview_item_tv);
                            // Cell height is a fixed fraction of screen width, cast to int: on a
                            // 1080 px wide screen, 1080 / 4.8 gives 225 px.
                            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    (int) (ScreenUtil.getScreenWidth(mContext) / 4.8f));
                            itemView.setLayoutParams(params);
                        }

                        @Override
                        public void bindView(RecyclerView.ViewHolder holder, ModelHomeEntrance data, int position) {
                            entranceNameTextView.setText(data.getName());
                            // Any image string containing .gif, even inside a query string, takes
                            // the animated path. There it is decoded as a GIF with its source data
                            // cached on disk and no error image. Every other image loads as a
                            // centre-cropped bitmap that falls back to default_goods.
                            if (data.getImage().contains(".gif")) {
                                Glide.with(mContext)
                                        .load(data.getImage())
                                        .asGif()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(entranceIconImageView);
                            } else {
                                Glide.with(mContext)
                                        .load(data.getImage())
                                        .asBitmap()
                                        .centerCrop()
                                        .error(R.mipmap.default_goods)
                                        .into(entranceIconImageView);
                            }

                            // The listener is set on the holder's item view at every bind and
                            // replaces the previous one, so a recycled cell opens the goods list
                            // for its current entrance. The third argument is always the string 1.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.IntentToGoodsList(mContext,data.getId(),"1");
                                }
                            });
                        }
                    };
                }
            });
            // The indicator count must be set after setPageDatas, because the page count comes
            // from the data just given.
            entranceIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());
            mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    entranceIndicatorView.setCurrentIndicator(position);
                }
            });
            // More than ten categories shows the indicator: 11 categories show it and 10 hide it.
            // The limit of ten is fixed here.
            if (list.size()>10){
                entranceIndicatorView.setVisibility(View.VISIBLE);
            }else {
                entranceIndicatorView.setVisibility(View.GONE);
            }
            entranceIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());
            mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    entranceIndicatorView.setCurrentIndicator(position);
                }
            });
        }


        if (upDownData != null && upDownData.size() > 0) {
            viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                @Override
                public void switchTONextView(View currentView, int currentIndex) {
                    if (currentView == null) {
                        return;
                    }
                    // The modulo lets currentIndex grow past the list size: with three texts,
                    // index 4 shows the second text.
                    String text = upDownData.get(currentIndex % upDownData.size());
                    TextView textView = (TextView) currentView.findViewById(R.id.textview);
                    textView.setText(text);
                }
            });
            // Each switched view must contain a TextView with id textview, which the listener
            // above looks up.
            viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
            viewSwitcher.setVisibility(View.VISIBLE);
        } else {
            viewSwitcher.setVisibility(View.GONE);
        }
    }
}
