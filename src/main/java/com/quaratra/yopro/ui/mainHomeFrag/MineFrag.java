/*
 * Shows the signed-in user's profile page as a RecyclerView fed by one MineAdapter, which receives
 * three separate data sets: user info, banner images from the "userImg" system setting, and a
 * paged recommended-goods list held in the shared data field. On the first resume, banner and
 * recommendations are fetched once. User info is fetched on every resume while logged in, and
 * again from the pull-to-refresh listener set in initData. init must run before onResume and
 * initView because it creates mineAdapter. Each network callback that can end a refresh calls
 * finishRefresh on refreshLayout.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.entity.SystemConfigBean;
import com.quaratra.yopro.ui.activity.SettingActivity;
import com.quaratra.yopro.ui.adapter.MineAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observer;

public class MineFrag extends BaseFragment{
    private static final String TAG = "MineFrag";
    MineAdapter mineAdapter =null;
    /**
     * Page asked for by getProjectRecommedList: 1 replaces the list and larger values append. A
     * failed or empty later page is stepped back by one.
     */
    private int pageNum =1;
    /**
     * 下降的距离
     */
    private int tempY = 0;
    /**
     * 透明toolbar+tablayout的高度
     */
    private int mHeight;
    /**
     * Backing list for the recommended goods; the adapter is handed this same list after each
     * change, and item clicks index into it.
     */
    List<RecomGoodBean> data=null;
    private LinearLayoutManager layoutManager;
    /**
     * True until the first onResume, which uses it to fetch banner and recommendations once; later
     * reloads come from pull-to-refresh.
     */
    boolean isShow=true;



    RecyclerView mRecyclerView;
    View fragHomeVHead;
    RelativeLayout llHomeTopTablayout;
    ImageView mineIvSetting;
    SmartRefreshLayout refreshLayout;

    /**
     * Clicks on both the settings icon and the settings text land here through the view binding; a
     * logged-out user is sent to the login screen instead of settings.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_iv_setting://跳转到设置页面
            case R.id.tv_setting:
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    getContext().startActivity(intent);
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
        }
    }

    @Override
    public void init() {
        super.init();
//        初始化数据
        data=new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mineAdapter = new MineAdapter(getContext(),mUtils);
//        设置布局,适配器
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mineAdapter);
        fragHomeVHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the height is measured once, after the first
                // layout gives the head view its real size.
                fragHomeVHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // mHeight is the dis150 dimension minus the head view's height, rounded to whole
                // pixels: a 300px dimension and a 120px head give 180.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - fragHomeVHead.getHeight());
            }
        });
    }



    @Override
    public void initData() {
        super.initData();
        setRefresh();
    }



    @Override
    public void onResume() {
        super.onResume();
        // User info is checked on every resume so a login or logout elsewhere shows up here; when
        // logged out, the adapter gets null user data.
        if (mUtils.isLogin()){
            //检测数据
            doAsyncGetMyInfo();
        }else{
            mineAdapter.setUserData(null);
        }
        //第一次进入的时候调用网络请求接口获取数据
        if (isShow == true) {
            //刷新数据
            doRefreshBannerData();
            getProjectRecommedList();
            isShow = false;
        }
    }

    private void doRefreshBannerData() {
        // Asks for the "userImg" system setting. The callback's first argument is treated as the
        // status: 200 feeds the list to the adapter as banner data, and any other value toasts the
        // second argument.
        HttpUtils.getSystemInfo("userImg", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int allCount, String currentCount, String stringDate) {
                if (allCount == 200) {
                    BaseListEntity<SystemConfigBean> mData = new Gson().fromJson(stringDate, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType());
                    mineAdapter.setbannerData(mData.getData());
                } else {
                    ToastUtils.showToast(getContext(), currentCount);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i("onError: ", "onError: " + e.toString());
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // setToolBarColor is only called when the fragment becomes visible, so the hidden
            // value it gets is always false.
            setToolBarColor(getActivity(), hidden);
        }
    }

    @Override
    public void initView() {
        super.initView();
        mineAdapter.setOnItemClickListener(new MineAdapter.setItemClicksListener() {
            // Adapter position pos maps to data index pos - 3, so the first recommended item sits
            // at position 3: a click at position 5 opens the goods id of data item 2.
            @Override
            public void  onItemClicks(View view, int pos) {
                //查看推荐的具体实物
                IntentUtils.IntentToGoodsDetial(getContext(),data.get(pos-3).getGoods_id(),view);
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my;
    }

    private void setRefresh() {
        // Logged in, all three loads run again and the user-info callbacks end the spinner. Logged
        // out, the spinner ends at once and only the banner is reloaded.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            if (mUtils.isLogin()) {
                doAsyncGetMyInfo();
                doRefreshBannerData();
                getProjectRecommedList();
            } else {
                mineAdapter.setUserData(null);
                refreshLayout.finishRefresh();
                doRefreshBannerData();
            }
        });
    }


    private void getProjectRecommedList() {
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int allCount, String currentCount, String stringDate) {
                // The body is parsed before the status check, so the parse also runs on a non-200
                // reply.
                BaseListEntity<RecomGoodBean> temp = new Gson().fromJson(stringDate, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if(allCount==200){
                    // Page 1 clears and refills data in place rather than making a new list, so
                    // the adapter and the click handler keep sharing one list.
                    if(pageNum==1){
                        data.clear();
                        data.addAll(temp.getData());
                        mineAdapter.setRecomData(data);
                    }else{
                        if(temp.getData().size()!=0){
                            data.addAll(temp.getData());
                            mineAdapter.setRecomData(data);
                            refreshLayout.finishLoadMore();
                        }else if(temp.getData().size()==0){
                            // An empty later page means the end was reached: pageNum goes back to
                            // the last page that had items and the footer shows no more data.
                            pageNum--;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else{
                    ToastUtils.showToast(getContext(), currentCount);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Any failure ends the pull-to-refresh spinner. Only a failed later page, not page
                // 1, shows a network toast and rolls pageNum back by one.
                refreshLayout.finishRefresh();
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }


    private void doAsyncGetMyInfo() {
        // User info arrives through an RxJava Observer: onNext gets the parsed reply and onError
        // gets a failure. Both end the spinner on their failure paths.
        HttpUtils.doAsyncGeyMyInfos(new Observer<BaseEntity<MineData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("MineFrag", "onError: " + e.toString());
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(BaseEntity<MineData> resEntyty) {
                Log.i("MineFrag", "onNext: " + resEntyty.toString());
                // The reply's code is parsed as an integer. On 200 the data goes to the adapter
                // and setUserInfo ends the spinner.
                if (Integer.valueOf(resEntyty.getCode()) == 200) {
                    //找到Adapter中这个字段 然后更新数据的展示
                    mineAdapter.setUserData(resEntyty.getData());
                    //更新数据
                    setUserInfo(resEntyty.getData());
                } else {
                    refreshLayout.finishRefresh();
                }
            }

        });
    }

    private void setUserInfo(MineData data) {
        // The refresh spinner is ended here on a 200 code; other codes end it in onNext, errors
        // in onError.
        refreshLayout.finishRefresh();
    }

}
