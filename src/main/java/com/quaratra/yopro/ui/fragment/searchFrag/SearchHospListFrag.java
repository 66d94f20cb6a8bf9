/*
 * Shows the stores that match a search tag and category as a one-column list, fetched page by page
 * and sent with the device position held by UserUtils. Paging works as in the goods search list:
 * refresh resets pageNum to 1 and replaces datas, while load-more raises it, appends, and steps it
 * back on an empty or failed page. Each row offers three actions, and this fragment handles all of
 * them as the adapter's listener: opening the store, showing it in an external map app or that
 * app's market page, and collecting it once the user is logged in.
 */
package com.quaratra.yopro.ui.fragment.searchFrag;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.HomeListBean;
import com.quaratra.yopro.entity.ShopBean;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.FeedsListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索结果 门店列表
 */

public class SearchHospListFrag extends BaseFragment
        implements FeedsListAdapter.onItemClickListener,
        FeedsListAdapter.onNavItemClickListener, FeedsListAdapter.onColletItemClickListener {
    public static final String TAG = "SearchHospListFrag";
    private int pageNum = 1;
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private FeedsListAdapter itemAdapter;
    private double latitude;
    private double longitude;
    /**
     * Backing list shared with itemAdapter; every click handler indexes it with position - 1.
     */
    private List<ShopBean> datas = new ArrayList<>();
    List<HomeListBean> homeListData = new ArrayList<>();
    String searchTag;
    String classifyId;

    /**
     * Both values go into the arguments Bundle. initData reads that Bundle without a null check,
     * so the fragment is expected to be created here.
     */
    public static SearchHospListFrag newInstance(String searchTag, String classifyId) {
        SearchHospListFrag mSearchHospListFrag = new SearchHospListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("searchTag", searchTag);
        bundle.putString("classifyId", classifyId);
        mSearchHospListFrag.setArguments(bundle);
        return mSearchHospListFrag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }


    @Override
    public void initData() {

        searchTag = getArguments().getString("searchTag");
        classifyId = getArguments().getString("classifyId");

        // A grid with one column, so each store row spans the full width.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(getContext(), 7), AuthorUtils.dip2px(getContext(), 4), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new FeedsListAdapter(getContext(), datas);
        mRecyclerView.setAdapter(itemAdapter);
        // This fragment implements all three adapter listener interfaces and registers itself for
        // each one.
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnNavItemClickListener(this);
        itemAdapter.setOnColletItemClickListener(this);


        // Called last, after the adapter and listeners are in place; the refresh() inside it
        // starts the first page load.
        setRefresh();
    }

    private void setRefresh() {
//设置刷新状态监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        //马上进入刷新状态
        mRecyclerView.refresh();
    }

    /**
     * Loads page pageNum, which is 1 after onRefresh. A 200 code with stores replaces datas and
     * shows the list, and a 200 with none shows the empty state. Any other code, or a network
     * error, shows an error view whose click clears datas and refreshes. refreshComplete runs on
     * each path.
     */
    private void doRefreshData() {
        // Longitude is passed before latitude. Both are read from UserUtils when the request is
        // made and turned into strings, and the two trailing parameters are passed as null.
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()),
                String.valueOf(UserUtils.getInstance().getLatitude()), searchTag, classifyId, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {

                BaseListEntity dataBean = new Gson().fromJson(json, new TypeToken<BaseListEntity<ShopBean>>() {
                }.getType());
                if (code == 200) {
                    // Null data and empty data both count as no stores, and the empty view's click
                    // does nothing.
                    if (dataBean.getData() == null || dataBean.getData().size() == 0) {
                        itemAdapter.notifyDataSetChanged();
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        datas.clear();
                        datas.addAll(dataBean.getData());
                        itemAdapter.setData(datas);

                        mProgressLayout.showContent();

                    }
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((datas != null) && !datas.isEmpty()) {
                                datas.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                    // The server message is shown in a toast after the error view is set.
                    ToastUtils.showToast(getContext(), msg);
                }

                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Cancelled calls skip the error view but still end the refresh header below.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((datas != null) && !datas.isEmpty()) {
                                datas.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                //refresh动画消失
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });


    }

    /**
     * Appends page pageNum to datas; a page with stores completes the footer. An empty page ends
     * paging, and both it and a failed code step pageNum back. Pull-to-refresh, turned off in
     * onLoadMore, is turned back on in both callbacks.
     */
    private void loadMoreData() {
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()),
                String.valueOf(UserUtils.getInstance().getLatitude()), searchTag, classifyId, null, null, new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(int code, String desc, String json) {

                        BaseListEntity dataList = new Gson().fromJson(json, new TypeToken<BaseListEntity<ShopBean>>() {
                        }.getType());

                        if (code == 200) {

                            // On a 200 code, an empty page ends paging and steps pageNum back; a
                            // null data list is treated the same way.
                            if ((dataList.getData() != null) && (dataList.getData().size() != 0)) {
                                datas.addAll(dataList.getData());
                                itemAdapter.setData(datas);
                                mRecyclerView.loadMoreComplete();
                            } else {
                                mRecyclerView.setNoMore(true);
                                pageNum--;
                            }
                        } else {
                            ToastUtils.showToast(getContext(), desc);
                            LogUtils.i("我挂了" + desc);
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                        mRecyclerView.setPullRefreshEnabled(true);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setPullRefreshEnabled(true);
                        if (call.isCanceled()) {
                            LogUtils.i("我进入到加载更多cancel了");
                            call.cancel();
                        } else {
                            // Only pages above 1 are stepped back, so pageNum does not fall below
                            // 1.
                            if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }
                    }
                });

    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions run one above list indices, so position 1 opens datas.get(0).
        IntentUtils.IntentToStoreDetail(getContext(), datas.get(position - 1).shopId);
    }
    
    @Override
    public void onNavItemClick(View view, int position) {
        // Passes the row's stored latitude, longitude and address detail.
        checkGaodeMap(datas.get(position - 1).shopLatitude, datas.get(position - 1).shopLongitude, datas.get(position - 1).addressDetail);
    }
    
    /**
     * 检测是否已安装高德地图，已安装则打开地图，否则跳转应用市场
     */
    private void checkGaodeMap(double latitude, double longitude, String addname) {
        // When the package is installed, the map is opened through its URI scheme with the name,
        // latitude and longitude; otherwise the user is told and its market page is opened. A bad
        // URI in the first branch and a missing market handler in the second are only logged.
        if (isInstallApk(getContext(), "com.autonavi.minimap")) {
            try {
                // The address is URI-encoded, so a name with reserved characters stays part of the
                // name; parse errors are only logged.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname&poiname="
                        + Uri.encode(addname) + "&lat=" + latitude + "&lon="
                        + longitude + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(getContext(), "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * Scans each installed package (flags 0) for an exact name match and returns on the first hit;
     * an empty package list gives false.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> apks = manager.getInstalledPackages(0);
        for (int i = 0; i < apks.size(); i++) {
            if (apks.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Logged-in users send a collect request for the row's store. A 200 reply sets its
     * isCollection to "1" and any other code sets it to "0", then the message is shown and the
     * list redrawn. Users who are not logged in are sent to login instead.
     */
    @Override
    public void onColletItemClick(View view, int position) {
        Log.i(TAG, "onColletItemClick: " + position);
        if (mUtils.isLogin())
            HttpUtils.doAsyncCollet(datas.get(position - 1).shopId, null, null, null, new HttpBeanCallback() {
                @Override
                public void onSuccess(int code, String msg, String json) {
                    if (code == 200) {
                        // position is captured at click time, so the flag is set on whichever
                        // store sits at that index when the reply arrives.
                        datas.get(position - 1).isCollection = "1";
                    } else
                        datas.get(position - 1).isCollection = "0";

                    ToastUtils.showToast(getContext(), msg);
                    itemAdapter.notifyDataSetChanged();
                }
            });
        else
            IntentUtils.IntentToLogin(getContext());
    }
}
