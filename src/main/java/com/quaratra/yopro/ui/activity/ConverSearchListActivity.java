/*
 * Searches shops by the searchTag and classifyId extras near the user's stored coordinates and
 * shows them in a paged pull-to-refresh list. initData builds the adapter over datas. onResume
 * installs the loading listener and triggers a refresh, which resets pageNum to 1 and calls
 * doRefreshData. Scrolling to the end raises pageNum and calls loadMoreData, which appends rows;
 * pageNum is stepped back when a page comes back empty or fails. Row taps open the shop, ask a map
 * app to show its location, or toggle its collection state, each indexing datas with the adapter
 * position minus one.
 */
package com.quaratra.yopro.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

public class ConverSearchListActivity extends BaseActivity implements FeedsListAdapter.onItemClickListener, FeedsListAdapter.onNavItemClickListener, FeedsListAdapter.onColletItemClickListener {

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.title_view)
    View vLine;
    public static final String TAG = "ConverSearchListActivity";
    private FeedsListAdapter itemAdapter;
    /**
     * Page number sent to the server, starting at 1; a refresh resets it and load-more raises it
     * before the request.
     */
    private int pageNum = 1;
    /**
     * Holds the rows on screen; the click handlers index it with position - 1, so it must stay in
     * step with the adapter.
     */
    private List<ShopBean> datas = new ArrayList<>();
    private String searchTag;
    private String classifyId;


    @Override
    protected int getContentView() {
        return R.layout.activity_conver_search_good_list;
    }

    @Override
    protected void initView() {
        setTitleText("搜索列表");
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
        // Running this on every resume reinstalls the listener and refreshes, so returning to this
        // screen reloads page 1.
        setRefresh();
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Spacing is given in dp and converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(this, 7), AuthorUtils.dip2px(this, 4), 0));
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
                // pageNum is reset at once, before the 500 ms delay, so the request that follows
                // asks for page 1.
                pageNum = 1;
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 has loaded, the first load-more requests page 2; if that
                // page is empty or fails, pageNum drops back to 1.
                pageNum++;
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while a page loads and turned back on in
                        // loadMoreData's callbacks, so a pull cannot reset pageNum mid-load.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    private void doRefreshData() {

        // Longitude and latitude come from the user's stored location and are sent as strings,
        // together with the search text and category.
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()), String.valueOf(UserUtils.getInstance().getLatitude()), searchTag, classifyId, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The body is parsed before the code is checked, so the parse also runs for error
                // responses.
                BaseListEntity<ShopBean> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<ShopBean>>() {
                }.getType());
                if (code == 200) {
                    // An empty result leaves datas unchanged and only notifies the adapter. It
                    // then switches the progress layout to its empty state, with a click handler
                    // that does nothing.
                    if (baseListEntity.getData() == null || baseListEntity.getData().size() == 0) {//商店列表为空
                        itemAdapter.notifyDataSetChanged();
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } else {//商店列表有数据
                        // A refresh replaces the list: the old rows are cleared before page 1 is
                        // added.
                        datas.clear();
                        datas.addAll(baseListEntity.getData());
                        itemAdapter.setData(datas);
                        mProgressLayout.showContent();
                    }

                } else {
                    // Retrying clears the shown rows first, then refresh() starts again from page
                    // 1.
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
                    ToastUtils.showToast(ConverSearchListActivity.this, msg);
                }

                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call leaves the progress layout as it is; only other failures show
                // the network error view.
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
                LogUtils.i("故障"+e);
            }

        });


    }

    /**
     * Uses the same request as doRefreshData, but for the page number already raised by
     * onLoadMore.
     */
    private void loadMoreData() {
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()), String.valueOf(UserUtils.getInstance().getLatitude()), searchTag, classifyId, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseListEntity<ShopBean> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<ShopBean>>() {
                }.getType());
                if (code == 200) {
                    // A non-empty page is appended after the rows already held; for example, 10
                    // rows plus a second page of 10 gives 20.
                    if (baseListEntity.getData() != null && baseListEntity.getData().size() != 0) {
                        datas.addAll(baseListEntity.getData());
                        itemAdapter.setData(datas);
                        mRecyclerView.loadMoreComplete();
                    } else {//已经是最后一页
                        // An empty page marks the end of the list and undoes the increment, so
                        // pageNum stays at the last page that had rows.
                        mRecyclerView.setNoMore(true);

                        pageNum--;
                    }
                } else {
                    ToastUtils.showToast(ConverSearchListActivity.this, msg);
                    LogUtils.i("我挂了"+msg);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();

                }
                // Pull-to-refresh is turned back on whatever code came back.
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()){
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                }else {

                    // The page-1 branch keeps pageNum from going below 1; for later pages a
                    // failure shows a toast and undoes the increment.
                    if (pageNum == 1){
                        //不做操作
                    }else {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(ConverSearchListActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }

                }
            }
        });


    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions run one ahead of datas, so position 1 is datas.get(0).
        IntentUtils.IntentToStoreDetail(this, datas.get(position - 1).shopId);
    }

    @Override
    public void onNavItemClick(View view, int position) {
        checkGaodeMap(datas.get(position - 1).shopLatitude, datas.get(position - 1).shopLongitude, datas.get(position - 1).addressDetail);
    }

    /**
     * 地图导航
     *
     * @param lat     维度
     * @param lon     经度
     * @param address 地址
     */
    private void checkGaodeMap(double lat, double lon, String address) {
        // If the map app is missing, its app store page is opened instead, and if no store app can
        // handle that link the error is only logged.
        if (isInstallApk(this, "com.autonavi.minimap")) {
            try {
                // The address is encoded before it is put into the URI, so characters such as & or #
                // in it stay part of the name.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" +
                        "&poiname=" + Uri.encode(address) + "&lat=" + lat +
                        "&lon=" + lon + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(this, "您尚未安装高德地图");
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
     * Scans every installed package for an exact name match; it returns false when none matches or
     * the list is empty.
     */
    public static boolean isInstallApk(Context context, String packageStr) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equals(packageStr))
                return true;
        }
        return false;
    }

    @Override
    public void onColletItemClick(final View view, final int position) {
        Log.i(TAG, "onColletItemClick: "+position);
        // A user who is not logged in is sent to the login screen, and no request is made.
        if (mUtils.isLogin()) {//已经登陆
            HttpUtils.doAsyncCollet(datas.get(position - 1).shopId, null, null, null, new HttpBeanCallback() {
                @Override
                public void onSuccess(int code, String msg, String json) {
                    // Code 200 marks the shop as collected ("1"); any other code marks it as not
                    // collected ("0"), and the server message is shown either way.
                    if (code == 200) {
                        datas.get(position-1).isCollection = "1";
                    } else {
                        datas.get(position-1).isCollection = "0";
                    }
                    ToastUtils.showToast(ConverSearchListActivity.this, msg);
                    itemAdapter.notifyDataSetChanged();
                }
            });
        } else {
            IntentUtils.IntentToLogin(this);
        }
    }
}
