/*
 * Shows a paged list of shops near the user's stored location, with pull-to-refresh, load-more,
 * favouriting, opening a shop's detail page and handing its address to a map app. initData wires
 * the list and adapter and starts a first refresh, which reloads page one and replaces the list;
 * load-more fetches the next page and appends it. pageNum and datas are shared by both paths:
 * pageNum is stepped before each request and stepped back when a page comes back empty or fails.
 * datas backs the adapter, and click positions index it after subtracting one.
 */
package com.quaratra.yopro.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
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
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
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

import butterknife.BindView;
import okhttp3.Call;

public class StoreListActivity extends BaseActivity implements FeedsListAdapter.onItemClickListener, FeedsListAdapter.onNavItemClickListener, FeedsListAdapter.onColletItemClickListener {
    private static String TAG = "StoreListActivity";
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.title_view)
    View vLine;
    private FeedsListAdapter itemAdapter;
    /**
     * Page last requested: reset to 1 by refresh, raised before each load-more and rolled back
     * when that page yields nothing.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to the adapter; refresh replaces its contents, load-more appends to
     * them.
     */
    private List<ShopBean> datas = new ArrayList<>();
    private String searchTag;//搜索标签名称
    private String classifyId;//分类id

    @Override
    protected int getContentView() {
        return R.layout.activity_conver_search_good_list;
    }

    @Override
    protected void initView() {
        setTitleText("店铺列表");
        searchTag = getIntent().getStringExtra("searchTag");
        classifyId = getIntent().getStringExtra("classifyId");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // setRefresh ends with refresh(), but the request itself is posted with a delay, so it
        // runs only after the adapter below has been attached.
        setRefresh();
        // A grid with one column, so items stack as a single vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Spacings of 7 dp and 4 dp converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(this, 7f), AuthorUtils.dip2px(this, 4f), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new FeedsListAdapter(this, datas);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnNavItemClickListener(this);
        itemAdapter.setOnColletItemClickListener(this);
    }

    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts again from the first page, whatever page load-more had
                // reached.
                pageNum = 1;
                // The request is posted 500 ms later through a Handler on this thread instead of
                // running inline.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; the callbacks in loadMoreData step it back if the
                // page turns out empty or fails.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while a page is pending, which keeps a
                        // refresh from resetting pageNum mid-load; both callbacks of loadMoreData
                        // turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first load through the same onRefresh path a user pull would take.
        mRecyclerView.refresh();
    }

    private void doRefreshData() {
        // Longitude and latitude come from the user singleton as strings; the three nulls and the
        // fixed "isRq" argument match loadMoreData, so only pageNum differs between the two
        // requests.
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()), String.valueOf(UserUtils.getInstance().getLatitude()), null, null, null, "isRq", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String body) {
                // The body is parsed before the code is checked, so it must be valid JSON of the
                // list type even on a non-200 answer.
                BaseListEntity<ShopBean> listBaseData = new Gson().fromJson(body, new TypeToken<BaseListEntity<ShopBean>>() {
                }.getType());
                if (code == 200) {
                    // A missing or empty page shows the empty state and leaves datas as it was.
                    if (listBaseData.getData() == null || listBaseData.getData().size() == 0) {
                        itemAdapter.notifyDataSetChanged();
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        // Clearing first makes a refresh replace the list instead of appending to
                        // it.
                        datas.clear();
                        datas.addAll(listBaseData.getData());
                        itemAdapter.setData(datas);
                        mProgressLayout.showContent();
                    }

                } else {
                    // The retry handler empties the list and calls refresh again, which restarts
                    // from page one.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (datas != null && !datas.isEmpty()) {
                                datas.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                    ToastUtils.showToast(StoreListActivity.this, message);
                }
                // Ends the list's refresh state on every outcome, success or not.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view; only failures that were not cancelled
                // offer the retry screen.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (datas != null && !datas.isEmpty()) {
                                datas.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);

            }
        });
    }

    @Override
    public void onColletItemClick(View view, int position) {
        Log.i(TAG, "onColletItemClick: " + position);
        // Favouriting needs a logged-in user; otherwise the login screen opens instead.
        if (mUtils.isLogin()) {
            // Adapter positions run one ahead of datas, so position 1 names datas[0]; every click
            // handler here uses the same offset.
            HttpUtils.doAsyncCollet(datas.get(position - 1).shopId, null, null, null, new HttpBeanCallback() {
                @Override
                public void onSuccess(int code, String message, String body) {
                    // A 200 marks the shop as collected with "1"; any other code stores "0". The
                    // server message is shown either way and the whole list is redrawn.
                    if (code == 200) {
                        datas.get(position - 1).isCollection = "1";
                    } else {
                        datas.get(position - 1).isCollection = "0";
                    }
                    ToastUtils.showToast(StoreListActivity.this, message);
                    itemAdapter.notifyDataSetChanged();
                }
            });
        } else {
            IntentUtils.IntentToLogin(this);
        }

    }

    private void loadMoreData() {
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()), String.valueOf(UserUtils.getInstance().getLatitude()), null, null, null, "isRq", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String body) {
                BaseListEntity<ShopBean> listBaseData = new Gson().fromJson(body, new TypeToken<BaseListEntity<ShopBean>>() {
                }.getType());
                if (code == 200) {
                    // A non-empty page is appended after the existing items and the load-more
                    // state is ended.
                    if (listBaseData.getData() != null && listBaseData.getData().size() != 0) {
                        datas.addAll(listBaseData.getData());
                        itemAdapter.setData(datas);
                        mRecyclerView.loadMoreComplete();
                    } else if (listBaseData.getData() == null || listBaseData.getData().size() == 0) {//加载完毕
                        mRecyclerView.setNoMore(true);
                        // Stepping back after an empty page: if page 3 returns nothing, pageNum
                        // drops to 2 and setNoMore marks the end of the list.
                        pageNum--;
                    }
                } else {
                    ToastUtils.showToast(StoreListActivity.this, message);
                    LogUtils.i("我挂了" + message);
                    // A non-200 answer also steps back, so the next load-more asks for the same
                    // page again.
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                // Re-enables the pull-to-refresh that onLoadMore turned off, whatever the
                // response.
                mRecyclerView.setPullRefreshEnabled(true);


            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Load-more state and pull-to-refresh are restored before the cancel check, so
                // both branches leave the list usable.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // Rolls back a failed page so it is retried: a failure on page 4 leaves
                    // pageNum at 3, and the next load-more asks for page 4 again.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(StoreListActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail page of the tapped shop by its shopId.
        IntentUtils.IntentToStoreDetail(this, datas.get(position - 1).shopId);
    }

    @Override
    public void onNavItemClick(View view, int position) {
        // Passes the tapped shop's latitude, longitude and address text on to the map hand-off.
        checkGaodeMap(datas.get(position - 1).shopLatitude, datas.get(position - 1).shopLongitude, datas.get(position - 1).addressDetail);
    }

    /**
     * Opens the given point in the map app whose package is checked, when installed; otherwise
     * shows a toast and tries to open that app's store page through the market scheme.
     */
    private void checkGaodeMap(double lat, double lon, String address) {
        if (isInstallApk(this, "com.autonavi.minimap")) {
            try {
                // the address is encoded so it cannot add intent-URI parts of its own
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" + "&poiname=" + Uri.encode(address) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                // A URI that Intent.getIntent cannot parse is only logged; the user gets no
                // feedback.
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(this, "您尚未安装高德地图");
            // The market: scheme needs an app that handles it; with none installed, startActivity
            // throws ActivityNotFoundException, which is caught and logged below.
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
     * 判断手机是否安装某个包
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Lists every installed package with flags 0 and compares names one by one; returns false
        // when none matches, including when the list is empty.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageName))
                return true;
        }
        return false;
    }
}
