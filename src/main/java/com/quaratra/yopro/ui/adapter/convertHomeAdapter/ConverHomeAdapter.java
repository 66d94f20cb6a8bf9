/*
 * Fills a fixed three-row home list from one mConvertListEntity. getItemViewType maps position 0
 * to the category grid row, 1 to the SecKillViewHolder row and later positions to a title row, and
 * getItemCount fixes the count at three. setData stores the entity, resets the lucky-section
 * selection and triggers a full rebind; until then onBindViewHolder returns without touching any
 * view. Each bind builds child adapters from the entity's lists and wires clicks to IntentUtils
 * navigation. The lucky section instead keeps its two child adapters and its selected index in
 * adapter fields that survive rebinds.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.BannerListBean;
import com.quaratra.yopro.entity.ModelHomeEntrance;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.entity.mConvertListEntity;
import com.quaratra.yopro.ui.activity.StoreSecKillListActivity;
import com.quaratra.yopro.ui.adapter.HotRecommAdapter;
import com.quaratra.yopro.ui.adapter.HotStringListAdapter;
import com.quaratra.yopro.ui.adapter.KtProListAdapter;
import com.quaratra.yopro.ui.adapter.LuckTitleListAdapters;
import com.quaratra.yopro.ui.adapter.XyProListAdapters;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.view.ConvertListHomeChildRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ConverHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag for the Log.i calls in onBindViewHolder.
     */
    private static final String TAG = "MainHomeAdapter";
    /**
     * Null until setData is called; onBindViewHolder does nothing while it is null.
     */
    private mConvertListEntity data;
    private Activity mContext;
    /**
     * Handed to the title row's bindData each time that row is bound.
     */
    private RelativeLayout llTop;
    private ImageView ivBg = null;
    private UserUtils mUtils;
    GradientDrawable drawable;
    Intent intent;
    LayoutInflater inflater;
    /**
     * Set each time a title row holder is created in onCreateViewHolder;
     * getCurrentChildRecyclerView delegates to the most recent one.
     */
    private ConverHomeListViewPageTitleViewHolder myViewPageTitleViewHolder;

    List<View> mPagerList = new ArrayList<>();

    /**
     * Created on the first bind that has lucky products and reused on later binds, which only push
     * new data into it.
     */
    LuckTitleListAdapters titleListAdapter = null;
    /**
     * The lucky section's product adapter, kept across binds like titleListAdapter; the
     * KtProListAdapter locals named proListAdapter in the other sections shadow this field only
     * inside their blocks.
     */
    private XyProListAdapters proListAdapter;
    /**
     * Index into data.xyProducts of the selected lucky title; title clicks set it and setData
     * resets it to 0.
     */
    private int currentChick = 0;
    List<ProductsBean> goodsBean = new ArrayList<>();

    /**
     * Keeps the host activity and header views; the activity supplies resources, layout inflation
     * and the context for every navigation call.
     */
    public ConverHomeAdapter(Activity context, ImageView iv_bg, RelativeLayout ll_top, UserUtils mUtils) {
        this.mContext = context;
        this.llTop = ll_top;
        this.ivBg = iv_bg;
        this.mUtils = mUtils;
        // The cast needs shape_corner_banner_convert_bg to inflate to a GradientDrawable, or
        // construction fails with ClassCastException.
        drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_corner_banner_convert_bg);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 get dedicated holders; any other value, which from getItemViewType can
        // only be 2, yields a title row holder.
        RecyclerView.ViewHolder mode = null;
        if (viewType == 0) {
            mode = new ClassIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_gridview,
                    parent, false));
        } else if (viewType == 1) {
            View rootView = inflater.inflate(R.layout.item_surround_seckill, parent, false);
            mode = new SecKillViewHolder(rootView);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_home_title,
                    parent, false);
            // Stored so getCurrentChildRecyclerView can reach it; creating another title holder
            // replaces the earlier reference.
            myViewPageTitleViewHolder = new ConverHomeListViewPageTitleViewHolder(mContext, v);
            mode = myViewPageTitleViewHolder;
        }

        return mode;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows created before setData stay empty until its notifyDataSetChanged rebinds them.
        if (data == null) return;
        if (holder instanceof ClassIconGridViewHolder) {
            // Rebuilt on every bind from data.shopClassifies, with one ModelHomeEntrance per
            // category holding its name, image and id in list order.
            homeEntrances = new ArrayList<>();
            if (data.shopClassifies != null) { // 确保列表加载到数据
                homeEntrances = new ArrayList<>();
                for (int i = 0; i < data.shopClassifies.size(); i++) {
                    homeEntrances.add(new ModelHomeEntrance(data.shopClassifies.get(i).classifyName, data.shopClassifies.get(i).classifyImg,
                            data.shopClassifies.get(i).classifyId));
                }

                ((ClassIconGridViewHolder) holder).mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
                    @Override
                    public AbstractHolder createHolder(View v) {
                        // Each grid cell caches its icon and name views in initView, then fills
                        // them and sets its click in bindView.
                        return new AbstractHolder<ModelHomeEntrance>(v) {
                            ImageView entranceIconImageView;
                            TextView entranceNameTextView;

                            @Override
                            protected void initView(View itemView) {
                                entranceIconImageView = itemView.findViewById(R.id.home_gridview_item_ivs);
                                entranceNameTextView = itemView.findViewById(R.id.home_gridview_item_tv);

                                // Cell width -1 is MATCH_PARENT and height is screen width divided
                                // by 4.8; on a 1080 px wide screen each cell is 225 px tall.
                                itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (ScreenUtil.getScreenWidth(mContext) / 4.8f)));
                            }


                            @Override
                            public void bindView(final RecyclerView.ViewHolder holder, final ModelHomeEntrance data, int position) {

                                entranceNameTextView.setText(data.getName());

                                // URLs containing .gif load as animated GIFs with the source
                                // cached on disk; every other URL loads as a center-cropped bitmap
                                // that falls back to default_goods on error.
                                if (data.getImage().contains(".gif")) {
                                    Glide.with(mContext).load(data.getImage())
                                            .asGif()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(entranceIconImageView);

                                } else {
                                    Glide.with(mContext).load(data.getImage())
                                            .asBitmap().centerCrop()
                                            .error(R.mipmap.default_goods).into(entranceIconImageView);
                                }

                                // The listener is set on the holder's itemView, so tapping
                                // anywhere in the cell opens the store list for that entry's id.
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.IntentToStoreList(mContext, data.getId(), "1");
                                    }

                                });
                            }
                        };
                    }
                    @Override
                    public int getLayoutId() {
                        // Layout inflated for each grid cell; it must contain the two ids looked
                        // up in initView.
                        return R.layout.item_home_gridview_item;
                    }
                });
                ((ClassIconGridViewHolder) holder).entranceIndicatorView.setIndicatorCount(((ClassIconGridViewHolder) holder).mPageMenuLayout.getPageCount());
                ((ClassIconGridViewHolder) holder).mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                    // Moves the indicator's highlighted dot to the page the menu has scrolled to.
                    @Override
                    public void onPageSelected(int position) {
                        ((ClassIconGridViewHolder) holder).entranceIndicatorView.setCurrentIndicator(position);
                    }
                });

                // More than 10 categories shows the page indicator and 10 or fewer hides it; for
                // example 12 categories show it and 8 hide it.
                if (data.shopClassifies.size() > 10) {
                    ((ClassIconGridViewHolder) holder).entranceIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    ((ClassIconGridViewHolder) holder).entranceIndicatorView.setVisibility(View.GONE);
                }

                ((ClassIconGridViewHolder) holder).entranceIndicatorView.setIndicatorCount(((ClassIconGridViewHolder) holder).mPageMenuLayout.getPageCount());
                ((ClassIconGridViewHolder) holder).mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        ((ClassIconGridViewHolder) holder).entranceIndicatorView.setCurrentIndicator(position);
                    }
                });
            }

            ((ClassIconGridViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The hot-word list is rebuilt on every bind of this row from data.keyWords, even when
            // shopClassifies is null.
            HotStringListAdapter listAdapter = new HotStringListAdapter(mContext, data.keyWords);
            ((ClassIconGridViewHolder) holder).recyclerView.setAdapter(listAdapter);
        } else if (holder instanceof ImageViewHolder) {
            // Only when strings has entries does the switcher get a listener and item layout and
            // the include_string block become visible; otherwise the switcher is hidden.
            if (data.strings != null && data.strings.size() > 0) {
                ((ImageViewHolder) holder).viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                    @Override
                    public void switchTONextView(View nextView, int position) {
                        // A null next view is skipped, leaving the text that is already shown.
                        if (nextView == null) {
                            return;
                        }
                        // The switcher's position wraps with modulo so the text cycles through the
                        // list; with 3 strings, position 4 shows index 1.
                        String text = data.strings.get(position % data.strings.size());
                        TextView textView = (TextView) nextView.findViewById(R.id.textview);
                        textView.setText(text);
                    }
                });
                ((ImageViewHolder) holder).viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
                ((ImageViewHolder) holder).inCludeString.setVisibility(View.VISIBLE);
            } else {
                ((ImageViewHolder) holder).viewSwitcher.setVisibility(View.GONE);
            }
        } else if (holder instanceof SecKillViewHolder) {
            ((SecKillViewHolder) holder).recommRecyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (data != null) {
                // The recommendation list and its click handlers are set up only when
                // data.products has items; otherwise the list is hidden.
                if (data.products != null && data.products.size() > 0) {
                    HotRecommAdapter adapter = new HotRecommAdapter(mContext, data.products);
                    ((SecKillViewHolder) holder).recommRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The clicked adapter position indexes straight into data.products, so
                            // the adapter must show that list in the same order.
                            IntentUtils.IntentToGoodsDetial(mContext, data.products.get(position).productId, view);
                        }
                    });
                    ((SecKillViewHolder) holder).rlMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The more link opens StoreSecKillListActivity with an orderStr extra.
                            Intent intent = new Intent(mContext, StoreSecKillListActivity.class);
                            intent.putExtra("orderStr", "yx");
                            mContext.startActivity(intent);
                        }
                    });
                    ((SecKillViewHolder) holder).recommRecyclerView.setFocusable(false);
                    ((SecKillViewHolder) holder).recommRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    ((SecKillViewHolder) holder).recommRecyclerView.setVisibility(View.GONE);
                }

                //拼团
                if (data.ptProducts != null && data.ptProducts.size() > 0) {
                    ((SecKillViewHolder) holder).clPt.setVisibility(View.VISIBLE);
                    // A new adapter is built from ptProducts on every bind of this row; its click
                    // position indexes back into the same list.
                    KtProListAdapter proListAdapter = new KtProListAdapter(mContext, data.ptProducts);

                    ((SecKillViewHolder) holder).PtRecyclerView.setAdapter(proListAdapter);
                    proListAdapter.setOnItemClickListener(new KtProListAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentUtils.IntentToGoodsDetial(mContext, data.ptProducts.get(position).productId, view);
                        }
                    });
                } else {
                    // Logs the list size, or 0 when the list is null, before hiding the section.
                    Log.i(TAG, "onBindViewHolder: " + (data.ptProducts != null ? data.ptProducts.size() : 0));
                    ((SecKillViewHolder) holder).clPt.setVisibility(View.GONE);
                }

                //幸运拼团
                if (data.xyProducts != null && data.xyProducts.size() > 0) {
                    ((SecKillViewHolder) holder).clXy.setVisibility(View.VISIBLE);

                    // Created once and attached to the title list of the holder being bound at
                    // that moment; later binds only replace its data.
                    if (titleListAdapter == null) {
                        titleListAdapter = new LuckTitleListAdapters(mContext);
                        ((SecKillViewHolder) holder).titleRecyclerView.setAdapter(titleListAdapter);
                    }

                    // The whole xyProducts list backs the title row; the title click handler below
                    // toggles isCheck on these same entries.
                    titleListAdapter.setData(data.xyProducts);

                    // Like the title adapter, the lucky product adapter is created and attached
                    // once and then refilled from the group at currentChick.
                    if (proListAdapter == null) {
                        proListAdapter = new XyProListAdapters(mContext);
                        ((SecKillViewHolder) holder).XyRecyclerView.setAdapter(proListAdapter);
                    }

                    // currentChick persists across rebinds and is reset when new data is set.
                    proListAdapter.setData(data.xyProducts.get(currentChick).products);

                    // The listener reads currentChick when the click happens, so it resolves the
                    // product in whichever title group is selected then; a click in an empty group
                    // is ignored.
                    proListAdapter.setOnItemClickListener(new XyProListAdapters.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int childPostion
                        ) {
                            // position in this message is the outer row position from
                            // onBindViewHolder, not a child index.
                            Log.i(TAG, "onItemClick: " + currentChick + " position : " + position + " childPostion : " + childPostion);
                            if (data.xyProducts.get(currentChick).products.size() > 0) {
                                IntentUtils.IntentToGoodsDetial(mContext, data.xyProducts.get(currentChick).products.get(childPostion).productId, view);
                            }
                        }
                    });

                    // Selecting title i sets currentChick to i, marks only entry i as checked and
                    // loads entry i's products into the product adapter; clicking the third of
                    // four titles sets currentChick to 2 and clears isCheck on entries 0, 1 and 3.
                    titleListAdapter.setOnItemClickListener(new LuckTitleListAdapters.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.i(TAG, "onItemClick: position========  " + position + " data.xyProducts : " + data.xyProducts.size()
                                    + "  products.size: " + data.xyProducts.get(position).products.size());
                            if (data.xyProducts != null) {
                                for (int i = 0; i < data.xyProducts.size(); i++) {
                                    if (position == i) {
                                        currentChick = i;
                                        data.xyProducts.get(i).isCheck = true;
                                        Log.i(TAG, "data.xyProducts: " + data.xyProducts.get(i).products.size());
                                        proListAdapter.setData(data.xyProducts.get(i).products);
                                        proListAdapter.notifyDataSetChanged();
                                    } else {
                                        data.xyProducts.get(i).isCheck = false;
                                    }
                                }
                                // Refreshed once after the loop so every title redraws with its
                                // new isCheck value.
                                titleListAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    ((SecKillViewHolder) holder).clXy.setVisibility(View.GONE);
                }

                //砍价
                if (data.ktProducts != null && data.ktProducts.size() > 0) {
                    ((SecKillViewHolder) holder).clKt.setVisibility(View.VISIBLE);

                    // Same pattern as the ptProducts block, built from ktProducts into
                    // KtRecyclerView.
                    KtProListAdapter proListAdapter = new KtProListAdapter(mContext, data.ktProducts);

                    ((SecKillViewHolder) holder).KtRecyclerView.setAdapter(proListAdapter);
                    proListAdapter.setOnItemClickListener(new KtProListAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentUtils.IntentToGoodsDetial(mContext, data.ktProducts.get(position).productId, view);
                        }
                    });
                } else {
                    // Logs the size, or 0 for a null list, before hiding the section.
                    Log.i(TAG, "onBindViewHolder: " + (data.ktProducts != null ? data.ktProducts.size() : 0));
                    ((SecKillViewHolder) holder).clKt.setVisibility(View.GONE);
                }

            }

            // This switcher setup matches the ImageViewHolder branch: it cycles through
            // data.strings by modulo and is hidden when the list is empty.
            if (data.strings != null && data.strings.size() > 0) {
                ((SecKillViewHolder) holder).viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                    @Override
                    public void switchTONextView(View nextView, int position) {
                        if (nextView == null) {
                            return;
                        }
                        String text = data.strings.get(position % data.strings.size());
                        TextView textView = (TextView) nextView.findViewById(R.id.textview);
                        textView.setText(text);
                    }
                });
                ((SecKillViewHolder) holder).viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
            } else {
                ((SecKillViewHolder) holder).viewSwitcher.setVisibility(View.GONE);
            }
        } else if (holder instanceof ConverHomeListViewPageTitleViewHolder) {
            ((ConverHomeListViewPageTitleViewHolder) holder).bindData(llTop);
        }
    }

    /**
     * Positions 0 and 1 get their own types and every later position returns 2; with getItemCount
     * at three, only position 2 reaches that branch.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever the data holds, so all three rows exist before setData and
        // bind as empty rows until data arrives.
        return 3;
    }

    /**
     * 每日限购广告位 和广告位
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.recyclerView)
        RecyclerView recommRecyclerView;
        @BindView(R.id.home_seckill_rl_more)
        TextView rlMore;
        ImageView ivScrollBg;
        @BindView(R.id.iv_seckill_center_img)
        RoundedImageView ivSeckillImg;

        //拼团
        @BindView(R.id.cl_pt_content)
        ConstraintLayout clPt;
        @BindView(R.id.ptRecyclerView)
        RecyclerView PtRecyclerView;

        //幸运拼团
        @BindView(R.id.cl_xy_content)
        ConstraintLayout clXy;
        @BindView(R.id.xyRecyclerView)
        RecyclerView XyRecyclerView;
        @BindView(R.id.titleRecyclerView)
        RecyclerView titleRecyclerView;

        //砍价
        @BindView(R.id.cl_kt_content)
        ConstraintLayout clKt;
        @BindView(R.id.ktRecyclerView)
        RecyclerView KtRecyclerView;

        List<ImageView> ivList = new ArrayList<>();
        @BindView(R.id.home_pt_rl_more)
        TextView tvPtMore;
        @BindView(R.id.home_kt_rl_more)
        TextView tvKtMore;
        @BindView(R.id.home_xy_rl_more)
        TextView tvXyMore;
        @BindView(R.id.home_view_switcher)
        UpDownViewSwitcher viewSwitcher;


        /**
         * ButterKnife.bind must run first because the layout managers and listeners below use the
         * bound fields; the four section lists get horizontal managers here, while
         * recommRecyclerView gets a new one on every bind.
         */
        public SecKillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            PtRecyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            KtRecyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            XyRecyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            titleRecyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));


            // The three more links share this holder's onClick, which dispatches on the clicked
            // view's id.
            tvPtMore.setOnClickListener(this);
            tvXyMore.setOnClickListener(this);
            tvKtMore.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // Ids other than the three more links fall through with no action; the pt and kt links
            // call the same IntentToTypeProductList and differ only in the last argument, "1" or
            // "2".
            switch (view.getId()) {
                case R.id.home_xy_rl_more:
                    IntentUtils.IntentToXyProductList(mContext, "1", "1");
                    break;
                case R.id.home_pt_rl_more:
                    IntentUtils.IntentToTypeProductList(mContext, "1", "1");
                    break;
                case R.id.home_kt_rl_more:
                    IntentUtils.IntentToTypeProductList(mContext, "1", "2");
                    break;
            }
        }
    }

    /**
     * 图片广告位4个
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_view_switcher)
        UpDownViewSwitcher viewSwitcher;
        @BindView(R.id.tv_1)
        AppCompatTextView tv1;
        @BindView(R.id.tv_2)
        AppCompatTextView tv2;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        @BindView(R.id.include_string)
        ConstraintLayout inCludeString;
        List<ImageView> imageViewList = new ArrayList<>();

        /**
         * Binding must happen before the views are gathered, since the list and listener setup
         * read the bound fields.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // imageViewList holds the four images in order iv1 to iv4, so one loop can attach this
            // holder as their click listener.
            imageViewList.add(iv1);
            imageViewList.add(iv2);
            imageViewList.add(iv3);
            imageViewList.add(iv4);

            for (ImageView imageView : imageViewList) {
                imageView.setOnClickListener(this);
            }
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * 图片广告位
     */
    class ImageViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        List<ImageView> imageViewList = new ArrayList<>();

        /**
         * Same wiring as ImageViewHolder, except that tv1 and tv2 are plain TextViews.
         */
        public ImageViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageViewList.add(iv1);
            imageViewList.add(iv2);
            imageViewList.add(iv3);
            imageViewList.add(iv4);

            for (ImageView imageView : imageViewList) {
                imageView.setOnClickListener(this);
            }
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * 分类图标网格 + 热词列表
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pagemenu)
        PageMenuLayout mPageMenuLayout;
        @BindView(R.id.main_home_entrance_indicator)
        IndicatorView entranceIndicatorView;
        @BindView(R.id.rl_viewpage)
        ConstraintLayout rlViewpage;
        @BindView(R.id.rl_title_list)
        RecyclerView recyclerView;

        /**
         * Only binds the views; onBindViewHolder sets all data, adapters and listeners for this
         * row.
         */
        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 轮播图
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BGABanner banner;

        /**
         * The delegate, item adapter and indicator are set once per holder, so they are shared by
         * every page the banner later shows.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            banner.setDelegate(new BGABanner.Delegate<View, BannerListBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, BannerListBean model, int position) {
                    // toType picks the destination: "0" opens bannerUrl in a web view, "1" opens
                    // goods detail for toId, "2" opens store detail for toId, and "3" starts
                    // MainActivity with page extra "1". Any other value does nothing, and toType
                    // must be non-null because equals is called on it.
                    if (model.toType.equals("0")) {
                        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true, model.bannerUrl);
                    } else if (model.toType.equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext, model.toId, itemView);
                    } else if (model.toType.equals("2")) {

                        IntentUtils.IntentToStoreDetail(mContext, model.toId);

                    } else if (model.toType.equals("3")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("page", "1");
                        mContext.startActivity(intent);
                    }
                }
            });

            banner.setAdapter(new BGABanner.Adapter<View, BannerListBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, BannerListBean model, int position) {
                    // Each banner page layout must contain sdv_item_fresco_content; bannerImg is
                    // parsed as a URI and loaded by the Fresco view.
                    SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.sdv_item_fresco_content);
                    simpleDraweeView.setImageURI(Uri.parse(model.bannerImg));
                }
            });
            // A DashPointView instance is used as the banner's page indicator.
            DashPointView dashPointView = new DashPointView(mContext);
            banner.setIndicator(dashPointView);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Filled from data.shopClassifies in onBindViewHolder and handed to the page menu; null until
     * the grid row is first bound with data.
     */
    private List<ModelHomeEntrance> homeEntrances;

    /**
     * Replacing the data redraws all three rows. The lucky-section selection index is reset.
     */
    public void setData(mConvertListEntity data) {
        this.data = data;
        // Resetting keeps the index valid for the new xyProducts list, which the next bind reads
        // at currentChick; if title 3 had been selected and the new list held two entries, get(3)
        // would throw.
        currentChick = 0;
        notifyDataSetChanged();
    }


    /**
     * Returns the title row's current child list, or null while no title row holder has been
     * created.
     */
    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        if (myViewPageTitleViewHolder != null) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }

    private void toConvertList(String dateId, String toType) {
    }
}
