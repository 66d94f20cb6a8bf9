/*
 * Shows a pager of product categories as tabs, with header art and title chosen by the "type"
 * intent extra. initView reads the type, toType and titlColor extras and picks the top background.
 * initData requests the category list through HttpUtils; the success callback stores it in
 * listEntity and calls setData, which on a first load builds one MyFragment per category and binds
 * the TabLayout to the ViewPager. Pull-to-refresh and load-more gestures go to whichever
 * MyFragment is current, and footer drag offsets become the scroller's sticky offset. Tapping the
 * header search bar opens a search screen with the same type and toType.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.consecutivescroller.ConsecutiveScrollerLayout;
import com.quaratra.praise.consecutivescroller.ConsecutiveViewPager;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.TitleListEntity;
import com.quaratra.yopro.ui.adapter.TabPagerAdapter;
import com.quaratra.yopro.ui.fragment.MyFragment;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class ViewPagerActivity extends BaseActivity {

    private static final String TAG = ViewPagerActivity.class.getSimpleName();
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.viewPager)
    ConsecutiveViewPager viewPager;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_center_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.iv_center_img)
    ImageView ivCenterImg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Category kind from the "type" extra; "1" and "2" select the two header image and title sets,
     * and any other value leaves those views as the layout defines them.
     */
    private String type;
    private String toType;
    /**
     * Last parsed category response; getTabs, getFragments and setData all read it, so they must
     * run only after a successful response has assigned it.
     */
    private BaseEntity<TitleListEntity> listEntity;
    /**
     * When this extra equals "yes", initView sets a black title colour and a white tab bar colour
     * and calls setBlackVisibility.
     */
    private String titlColor;
    /**
     * Stays null until the first successful load; both refresh callbacks test it to tell whether
     * the categories have arrived.
     */
    private TabPagerAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_viewpager;
    }

    @Override
    protected void initView() {
        // Stops the window from resizing or panning when a soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        titlColor = getIntent().getStringExtra("titlColor");
        type = getIntent().getStringExtra("type");
        toType = getIntent().getStringExtra("toType");
        Log.i(TAG, "initView: type ============== " + type + "  ------------- toType : "+toType);
        // This sets the second image of each pair as the background; setData later sets the first
        // image of the same pair on the top image view.
        if (type.equals("1")) {
            ivTopBg.setImageResource(R.mipmap.img_top_pt_bg2);
        } else if (type.equals("2")) {
            ivTopBg.setImageResource(R.mipmap.img_top_kt_bg2);
        }
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    protected void initData() {
        // The first load passes true so setData builds the adapter; until that response arrives
        // mAdapter is null, so a pull loads the categories again and load-more only closes its
        // footer.
        doAsyncGetContent(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayoutTemp) {
                if (mAdapter == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                ((MyFragment) mAdapter.getItem(viewPager.getCurrentItem())).onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayoutTemp) {
                if (mAdapter == null) {
                    refreshLayout.finishRefresh();
                    doAsyncGetContent(true);
                    return;
                }
                ((MyFragment) mAdapter.getItem(viewPager.getCurrentItem())).onRefresh();
                refreshLayout.finishRefresh(2000);

                doAsyncGetContent(false);
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                Log.e("eee", "****" + offset);
                // Keeps the sticky offset of the scroller in step with how far the footer has been
                // dragged.
                scrollerLayout.setStickyOffset(offset);
            }
        });

    }

    /**
     * 拼团免单 获取产品列表分类
     */
    private void doAsyncGetContent(boolean Refresh) {
        HttpUtils.doAsyncPtHomeTitleList(type, toType, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String entity) {
                // On a non-200 code the server message is shown in a long toast and listEntity
                // keeps its previous value; transport errors are only logged.
                if (code == 200) {
                    Gson gson = new Gson();
                    listEntity = gson.fromJson(entity, new TypeToken<BaseEntity<TitleListEntity>>() {
                    }.getType());
                    setData(Refresh);
                } else
                    ToastUtils.showLong(ViewPagerActivity.this, msg);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i(TAG, "onError: " + e);
            }
        });
    }

    /**
     * With Refresh true, a new TabPagerAdapter is built from getTabs and getFragments, so tab
     * titles and pages follow the same classifies order. Either way the title text and top image
     * are then set by type, and the process image URL is loaded through Glide, showing
     * default_goods if loading fails.
     */
    public void setData(boolean Refresh) {
        if (Refresh) {
            mAdapter = new TabPagerAdapter(getSupportFragmentManager(), getTabs(), getFragments());
            viewPager.setAdapter(mAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }

        if (type.equals("1")) {
            tvTitle.setText("拼团免单流程");
            ivTopImg.setBackgroundResource(R.mipmap.img_top_pt_bg1);
        } else if (type.equals("2")) {
            tvTitle.setText("开团免单流程");
            ivTopImg.setBackgroundResource(R.mipmap.img_top_kt_bg1);
        }
        Glide.with(this).load(URLBuilder.getUrl(listEntity.getData().process)).asBitmap().error(R.mipmap.default_goods).into(ivCenterImg);
    }



    /**
     * The back icon goes through onBackPressed. The search bar passes toType before type to
     * IntentUtils.IntentToSearch.
     */
    @OnClick({R.id.title_ll_white_iv, R.id.ll_home_top_tablayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            case R.id.ll_home_top_tablayout:
                IntentUtils.IntentToSearch(this, toType, type);
                break;
        }
    }

    /**
     * Tab titles in response order; title i belongs to fragment i from getFragments.
     */
    private List<String> getTabs() {
        List<String> list = new ArrayList<>();
        List<TitleListEntity.ClassifiesBean> classifies = listEntity.getData().classifies;
        for (int i = 0; i < classifies.size(); i++) {
            list.add(classifies.get(i).classifyName);
        }
        return list;
    }

    /**
     * One MyFragment per category, created from its classifyId plus the screen's type and toType.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        List<TitleListEntity.ClassifiesBean> classifies = listEntity.getData().classifies;
        for (int i = 0; i < classifies.size(); i++) {
            list.add(MyFragment.instant(classifies.get(i).classifyId, type, toType));
        }
        return list;
    }
}
