/*
 * Drives the home screen list as a fixed three-row RecyclerView. Row 0 shows the paged category
 * icons with a keyword strip, row 1 shows the product sections and notice switcher, and row 2
 * starts as a loading footer and later becomes a title/pager holder. setData swaps in a new
 * response and rebinds everything. While row 2 binds as the footer it fires the
 * LoadingTabsListener, and onTabsLoaded flips tabsLoaded and refreshes row 2 so it is rebuilt as
 * the title holder. The class also requests camera and storage permissions through
 * EasyPermissions.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.Manifest;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.HomeDataBean;
import com.quaratra.yopro.entity.ModelHomeEntrance;
import com.quaratra.yopro.ui.activity.HomeSeckillActivity;
import com.quaratra.yopro.ui.adapter.HotRecommAdapter;
import com.quaratra.yopro.ui.adapter.HotStringListAdapter;
import com.quaratra.yopro.ui.adapter.KtProListAdapter;
import com.quaratra.yopro.ui.adapter.LuckTitleListAdapter;
import com.quaratra.yopro.ui.adapter.PtProListAdapter;
import com.quaratra.yopro.ui.adapter.XyProListAdapter;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder.LoadingViewHolder;
import com.quaratra.yopro.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.view.ChildRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页列表的adapter
 */
public class MainHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "MainHomeAdapter";

    //这边是各个Item的类型
    private static final int VIEW_TYPE_CAROUSEL = 0;
    /**
     * In onCreateViewHolder, type 0 builds the category-icon holder and type 1 builds the
     * product-sections holder. Row 2 reports type 2 or 3 depending on tabsLoaded.
     */
    private static final int VIEW_TYPE_MENU = 1;
    private static final int VIEW_TYPE_SEC_KILL_PREFIX = 2;

    private static final int VIEW_TYPE_SEC_KILL_CONTENT = 3;
    private static final int VIEW_TYPE_TODAY_RECOMMEND = 4;

    /**
     * Last response given to setData, and null before that. While it is null, rows 0 and 1 bind
     * with their views left as inflated.
     */
    private BaseEntity<HomeDataBean> data;
    /**
     * Rebuilt from productClassifies on every bind of row 0, so entries from earlier data never
     * linger.
     */
    private List<ModelHomeEntrance> homeEntrances;
    Intent intent;

    /**
     * The host fragment. Its getContext() supplies every Context, and it is the target for
     * startActivity and the permission request.
     */
    private MainHomeFrag mContext;
    /**
     * Handed to the title holder each time row 2 binds.
     */
    private RelativeLayout llTop;


    //幸运购当前选中的分类位置
    private int currentChick = 0;
    private UserUtils mUtils;
    /**
     * Most recently created title holder, kept so getCurrentChildRecyclerView can reach it. It
     * stays null until row 2 is created with type 3.
     */
    private MyViewPageTitleViewHolder myViewPageTitleViewHolder;
    private ImageView ivBannerHeadBg;
    LayoutInflater inflater;

    public MainHomeAdapter(MainHomeFrag mContext, RelativeLayout llTop, ImageView ivBannerHeadBg, UserUtils mUtils) {
        this.mContext = mContext;
        this.llTop = llTop;
        this.mUtils = mUtils;
        this.ivBannerHeadBg = ivBannerHeadBg;
        // The inflater is taken once from the fragment's context, so the fragment must have a
        // context when the adapter is constructed.
        inflater = LayoutInflater.from(mContext.getContext());
    }

    @Override
    public int getItemCount() {
        // Always three rows whatever the data holds; rows whose data is absent simply bind without
        // content.
        return 3;
    }


    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return VIEW_TYPE_CAROUSEL;
            case 1:
                return VIEW_TYPE_MENU;
            case 2:
                // Before tabs load, row 2 reports type 2, which builds the loading footer; once
                // loaded it reports type 3, which falls to the else branch and builds the
                // title/pager holder.
                return tabsLoaded ? VIEW_TYPE_SEC_KILL_CONTENT : VIEW_TYPE_SEC_KILL_PREFIX;
            default:
                // Unreachable while getItemCount returns 3.
                return -1;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_CAROUSEL) {
            return new ClassIconGridViewHolder(inflater
                    .inflate(R.layout.item_home_gridview, parent, false));
        } else if (VIEW_TYPE_MENU == viewType) {
            return new SecKillViewHolder(inflater
                    .inflate(R.layout.item_home_seckill, parent, false));
        } else if (VIEW_TYPE_SEC_KILL_PREFIX == viewType) {
            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading_footer, parent, false));
        } else {
            // Any type other than 0, 1 or 2, in practice 3, creates a new title holder and
            // overwrites the stored reference used by getCurrentChildRecyclerView.
            myViewPageTitleViewHolder = new MyViewPageTitleViewHolder(mContext, inflater.inflate(R.layout.item_home_title, parent, false));
            return myViewPageTitleViewHolder;
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Binding the footer is what triggers tab loading. The listener fires on every footer
        // bind, so a rebind before onTabsLoaded calls it again.
        if (holder instanceof LoadingViewHolder) {
            if (loadingTabsListener != null) loadingTabsListener.invoke();
        }
        if (holder instanceof ClassIconGridViewHolder) {
            //分类图标的gridview
            if (data != null && data.getData() != null && data.getData().productClassifies != null) {
                homeEntrances = new ArrayList<>();
                //先加载头部分类图标
                for (int i = 0; i < data.getData().productClassifies.size(); i++) {
                    homeEntrances.add(new ModelHomeEntrance(data.getData().productClassifies.get(i).classifyName, data.getData().productClassifies.get(i).classifyImg, data.getData().productClassifies.get(i).classifyId));
                }

                ClassIconGridViewHolder classIconHolder = (ClassIconGridViewHolder) holder;
                // setPageDatas takes a holder factory. Each page cell inflates
                // item_home_gridview_item and is bound to one ModelHomeEntrance.
                classIconHolder.mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
                    @Override
                    public AbstractHolder createHolder(View itemView) {
                        return new AbstractHolder<ModelHomeEntrance>(itemView) {
                            ImageView entranceIconImageView;
                            TextView entranceNameTextView;

                            @Override
                            protected void initView(View itemView) {
                                entranceIconImageView = (ImageView) itemView.findViewById(R.id.home_gridview_item_ivs);
                                entranceNameTextView = (TextView) itemView.findViewById(R.id.home_gridview_item_tv);
                                // Cell height is screen width / 4.8, for example a 1080 px wide
                                // screen gives 225 px per cell; a width of -1 is MATCH_PARENT.
                                itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (ScreenUtil.getScreenWidth(mContext.getContext()) / 4.8f)));
                            }

                            @Override
                            public void bindView(RecyclerView.ViewHolder holder, final ModelHomeEntrance data, int position) {
                                entranceNameTextView.setText(data.getName());


                                // Any image URL containing ".gif" anywhere loads animated with the
                                // source cached on disk. Others load as a centre-cropped bitmap,
                                // falling back to default_goods on error.
                                if (data.getImage().contains(".gif")) {
                                    Glide.with(mContext.getContext()).load(data.getImage()).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(entranceIconImageView);
                                } else {
                                    Glide.with(mContext.getContext()).load(data.getImage()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(entranceIconImageView);
                                }


                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        IntentUtils.IntentToGoodsList(mContext.getContext(), data.getId(), "0");
                                    }
                                });
                            }
                        };
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_home_gridview_item;
                    }
                });
//                 设置指示器的数量并显示
                if (data.getData().productClassifies.size() > 10) {
                    classIconHolder.entranceIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    classIconHolder.entranceIndicatorView.setVisibility(View.GONE);
                }
                classIconHolder.entranceIndicatorView.setIndicatorCount(classIconHolder.mPageMenuLayout.getPageCount());
                // Keeps the highlighted indicator dot in step with the menu page the user swipes
                // to.
                classIconHolder.mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        ((ClassIconGridViewHolder) holder).entranceIndicatorView.setCurrentIndicator(position);
                    }
                });

                classIconHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The keyword strip gets a new layout manager and a new adapter on every bind.
                HotStringListAdapter adapter = new HotStringListAdapter(mContext.getContext(), data.getData().keyWords);
                classIconHolder.recyclerView.setAdapter(adapter);
            }
        }
        else if (holder instanceof SecKillViewHolder) {
            SecKillViewHolder secKillHolder = (SecKillViewHolder) holder;
            // Set on every bind, even without data. The other four lists get their layout managers
            // once, in the holder's constructor.
            secKillHolder.recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // Only data itself is null-checked here, so once setData has been given a response its
            // getData() must be non-null for this row to bind.
            if (data != null) {
                if (data.getData().products != null && data.getData().products.size() > 0) {
                    HotRecommAdapter adapter = new HotRecommAdapter(mContext.getActivity(), data.getData().products);
                    secKillHolder.recommRecyclerView.setAdapter(adapter);
                    // The click reads products from the data field at click time, so after a later
                    // setData a position maps into the newer list.
                    adapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View v, int postion) {
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), data.getData().products.get(postion).productId, v);
                        }
                    });
                    // The "more" link is only wired when products is non-empty. It opens the
                    // seckill screen with orderStr "cz".
                    secKillHolder.rlMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(mContext.getContext(), HomeSeckillActivity.class);
                            intent.putExtra("orderStr", "cz");
                            mContext.startActivity(intent);
                        }
                    });

                    // Keeps the nested list from taking focus when it becomes visible.
                    secKillHolder.recommRecyclerView.setFocusable(false);
                    secKillHolder.recommRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    secKillHolder.recommRecyclerView.setVisibility(View.GONE);

                }

                //拼团
                if (data.getData().ptProducts != null && data.getData().ptProducts.size() > 0) {
                    secKillHolder.clPt.setVisibility(View.VISIBLE);
                    PtProListAdapter adapter = new PtProListAdapter(mContext.getActivity(), data.getData().ptProducts);
                    secKillHolder.PtRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new PtProListAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View v, int postion) {
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), data.getData().ptProducts.get(postion).productId, v);
                        }
                    });
                } else {

                    secKillHolder.clPt.setVisibility(View.GONE);
                }
                //幸运购
                if (data.getData().xyProducts != null && data.getData().xyProducts.size() > 0) {

                    secKillHolder.clXy.setVisibility(View.VISIBLE);
                    // Created and attached once per adapter and kept in a field, so later binds
                    // only hand it new category data.
                    if (titleListAdapter == null) {
                        titleListAdapter = new LuckTitleListAdapter(mContext.getActivity());
                        secKillHolder.titleRecyclerView.setAdapter(titleListAdapter);
                    }
                    titleListAdapter.setData(data.getData().xyProducts);
                    // A new product adapter on each bind. The title click handler below keeps this
                    // instance to swap its data.
                    final XyProListAdapter proListAdapter = new XyProListAdapter(mContext.getActivity());
                    // currentChick survives data reloads; if a new xyProducts list is shorter than
                    // the saved index it falls back to the first category.
                    if (currentChick >= data.getData().xyProducts.size()) currentChick = 0;
                    // For example, with 2 categories and a saved index of 3, the index becomes 0
                    // and the first category's products are shown.
                    proListAdapter.setData(data.getData().xyProducts.get(currentChick).products);
                    secKillHolder.XyRecyclerView.setAdapter(proListAdapter);
                    proListAdapter.setOnItemClickListener(new XyProListAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View v, int postion) {
                            // currentChick is read at click time, so after a tab tap the position
                            // indexes the newly chosen category's products.
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), data.getData().xyProducts.get(currentChick).products.get(postion).productId, v);
                        }
                    });
                    titleListAdapter.setOnItemClickListener(new LuckTitleListAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View v, int postion) {
                            if (data.getData().xyProducts != null) {
                                // Marks only the tapped category as checked, clearing isCheck on
                                // all others, then switches the product list and redraws the tabs.
                                // A position outside the list clears every flag and leaves the
                                // products and currentChick unchanged.
                                for (int i = 0; i < data.getData().xyProducts.size(); i++) {
                                    if (postion == i) {
                                        currentChick = postion;
                                        data.getData().xyProducts.get(postion).isCheck = true;
                                        proListAdapter.setData(data.getData().xyProducts.get(postion).products);

                                    } else {
                                        data.getData().xyProducts.get(i).isCheck = false;
                                    }
                                }
                                titleListAdapter.notifyDataSetChanged();
                            }

                        }
                    });
                } else {
                    secKillHolder.clXy.setVisibility(View.GONE);
                }
                //卡头
                if (data.getData().ktProducts != null && data.getData().ktProducts.size() > 0) {
                    secKillHolder.clKt.setVisibility(View.VISIBLE);
                    KtProListAdapter adapter = new KtProListAdapter(mContext.getActivity(), data.getData().ktProducts);
                    secKillHolder.KtRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new KtProListAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View v, int postion) {
                            // Positions index ktProducts as it stands in the data field when the
                            // tap happens.
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), data.getData().ktProducts.get(postion).productId, v);
                        }
                    });

                } else {
                    secKillHolder.clKt.setVisibility(View.GONE);
                }
                //中间一张图片

                if (data.getData().indexImg != null && !data.getData().indexImg.equals("")) {
                    Glide.with(mContext.getContext()).load(data.getData().indexImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(secKillHolder.ivSeckillImg);
                    secKillHolder.ivSeckillImg.setVisibility(View.GONE);
                } else {
                    secKillHolder.ivSeckillImg.setVisibility(View.GONE);
                }


                //首页通知
                if (data.getData().strings != null && data.getData().strings.size() > 0) {

                    secKillHolder.viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                        @Override
                        public void switchTONextView(View view, int switchIndex) {
                            if (view == null)
                                return;
                            // switchIndex is a running count, and the modulo wraps it over the
                            // notices, for example index 7 over 3 notices shows the second one.
                            String text = data.getData().strings.get(switchIndex % data.getData().strings.size());
                            TextView textView = (TextView) view.findViewById(R.id.textview);
                            textView.setText(text);
                        }
                    });
                    secKillHolder.viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
                } else {
                    secKillHolder.viewSwitcher.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ImageViewHolder) {
        } else if (holder instanceof MyViewPageTitleViewHolder) {
            MyViewPageTitleViewHolder myViewPageTitleViewHolder = (MyViewPageTitleViewHolder) holder;
            // The title holder receives the top bar on each bind of row 2.
            myViewPageTitleViewHolder.bindData(llTop);
        }

    }

    private LoadingTabsListener loadingTabsListener;

    /**
     * Returns null until a title holder exists, that is, before row 2 has been rebuilt as type 3
     * after tabsLoaded became true.
     */
    public final ChildRecyclerView getCurrentChildRecyclerView() {
        if (this.myViewPageTitleViewHolder != null) {
            return this.myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }

    /**
     * Replaces the whole response and rebinds all three rows. Row 2 keeps whichever type
     * tabsLoaded selects.
     */
    public void setData(BaseEntity<HomeDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Kept across binds so the xy tab list keeps a single adapter instance.
     */
    LuckTitleListAdapter titleListAdapter = null;


    /**
     * Fired from onBindViewHolder each time the loading footer binds.
     */
    public interface LoadingTabsListener {
        void invoke();
    }

    public void setLoadingTabsListener(LoadingTabsListener loadingTabsListener) {
        this.loadingTabsListener = loadingTabsListener;
    }

    /**
     * Starts false, so row 2 first appears as the loading footer.
     */
    private boolean tabsLoaded;

    public void onTabsLoaded() {
        this.tabsLoaded = true;
        // The row that switches type is position 2.
        notifyItemChanged(2);
    }

    /**
     * Unlike onTabsLoaded this does not notify, so row 2 changes type only on the next rebind or
     * notify call.
     */
    public void setTabsLoaded(boolean tabsLoaded) {
        this.tabsLoaded = tabsLoaded;
    }


    //动态申请存储空间权限
    private static final int RC_CAMERA_AND_LOCATION = 23;
    String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    String PERMISSION_STORAGE_MSG = "请授予所需的照相机，本地读写权限，为您五官检测相关服务";

    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest(String from) {
        // hasPermissions is true only when all three are granted, so the request runs when at
        // least one is missing and does nothing otherwise.
        if (!EasyPermissions.hasPermissions(mContext.getContext(), perms)) {
            EasyPermissions.requestPermissions(mContext, PERMISSION_STORAGE_MSG,
                    RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The adapter is neither a fragment nor an activity, so these results only arrive if the
        // host forwards them. EasyPermissions then reports back to this adapter's two callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsGranted: 我同意了你的权限 =================== " + perms.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The denial message is shown through ToastUtils.custom, with the y200 dimension rounded
        // to whole pixels as the second argument.
        ToastUtils.custom("您的权限已拒绝，请跳转到设置-应用管理-权限管理界面打开相关权限", Math.round(mContext.getContext().getResources().getDimension(R.dimen.y200)));
    }

    public void setLoc(double latitude, double longitude) {

    }


    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSeckill;
        ImageView ivSignIn;
        ImageView ivNeckTicket;
        TextView tvChange;
        /**
         * Filled only in the constructor, in the order seckill, sign-in, neck-ticket.
         */
        List<ImageView> imageViewList = new ArrayList<>();

        public ImageViewHolder(View view) {
            super(view);
            // Binding must run before the adds below, or the list would hold null entries.
            ButterKnife.bind(this, view);
            imageViewList.add(ivSeckill);
            imageViewList.add(ivSignIn);
            imageViewList.add(ivNeckTicket);
        }
    }


    //分类图标的gridview
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        PageMenuLayout mPageMenuLayout;
        IndicatorView entranceIndicatorView;
        RecyclerView recyclerView;

        public ClassIconGridViewHolder(View view) {
            super(view);
            // Fills the three fields through the matching binding class, which throws if any of
            // their ids is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }

    //秒杀栏目
    class SecKillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout clSkill;
        ImageView ivScrollBg;
        RecyclerView recommRecyclerView;
        ConstraintLayout clPt;
        RecyclerView PtRecyclerView;
        ConstraintLayout clXy;
        RecyclerView XyRecyclerView;
        RecyclerView titleRecyclerView;
        ConstraintLayout clKt;
        RecyclerView KtRecyclerView;
        TextView tvPtMore;
        TextView tvXyMore;
        TextView tvKtMore;
        TextView rlMore;

        UpDownViewSwitcher viewSwitcher;
        RoundedImageView ivSeckillImg;
        List<ImageView> ivList = new ArrayList<>();

        public SecKillViewHolder(View view) {
            super(view);
            // The fields must be bound before the layout managers and listeners below use them.
            ButterKnife.bind(this, view);
            PtRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            XyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            titleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            KtRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // Only the three section links go to this shared onClick; rlMore gets its own listener
            // during binding.
            tvPtMore.setOnClickListener(this);
            tvXyMore.setOnClickListener(this);
            tvKtMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.home_pt_rl_more:
                    //拼团
                    IntentUtils.IntentToTypeProductList(mContext.getContext(), "0", "1");
                    break;
                case R.id.home_xy_rl_more:
                    //幸运购
                    IntentUtils.IntentToXyProductList(mContext.getContext(), "0", "0");
                    break;
                case R.id.home_kt_rl_more:
                    //卡头
                    IntentUtils.IntentToTypeProductList(mContext.getContext(), "0", "2");
                    break;


            }

        }
    }
}
