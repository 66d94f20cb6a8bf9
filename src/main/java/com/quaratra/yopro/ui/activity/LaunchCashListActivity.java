/*
 * Shows a paged list of the user's cash records, fetched by POST, with an XRecyclerView giving
 * pull-to-refresh and load-more. initData builds the adapter over the shared mList, and setRefresh
 * installs the loading listener and starts the first load. A refresh resets pageNum to 1 and
 * doRefreshData replaces mList. A load-more raises pageNum first and loadMoreData appends to
 * mList, stepping pageNum back when nothing was added. Pull-to-refresh is switched off while a
 * load-more request runs and turned back on in each of its callback paths.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.LaunchCashBean;
import com.quaratra.yopro.ui.adapter.LaunchCashAdapter;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class LaunchCashListActivity extends BaseActivity {
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * The adapter and both request callbacks share this one list; setData hands it back to the
     * adapter after each change.
     */
    private LaunchCashAdapter mAdapter;
    List<LaunchCashBean> mList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Page of the latest request: 1 after a refresh, raised by one per load-more and lowered again
     * when that load adds nothing. Example: with pages 1 and 2 shown, a load-more asks for page 3,
     * and an empty reply sets it back to 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getContentView() {
        return R.layout.activity_launch_cash_list;
    }

    @Override
    protected void initView() {
        setTitleText("提现记录");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        setRefresh();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new LaunchCashAdapter(this, mList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Installs the listener before calling refresh(), so the first page arrives through the same
     * onRefresh path a pull uses. Both branches change pageNum at once, then wait 500 ms on the
     * main thread before sending the request.
     */
    protected void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delay so doRefreshData asks for page 1 even after several
                // load-mores.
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
                        // Disabled only after loadMoreData has sent its request; loadMoreData's
                        // callbacks turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }


    /**
     * Fetches page pageNum and on success replaces mList with it. Success means a non-null reply
     * whose code is the string "200"; any other reply, or a failed call that was not cancelled,
     * shows the error view with a retry.
     */
    private void doRefreshData() {
        mProgressLayout.showContent();
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // Parameters are AES-encrypted; the AES key itself is sent RSA-encrypted
            OkHttpUtils.post().url("https://www.cashrecords.example/app/user/getUsercash")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<LaunchCashBean>>() {

                        // Runs before onResponse and turns the trimmed body into the list entity
                        // with Gson; the TypeToken keeps the LaunchCashBean element type, which a
                        // plain class literal would lose to erasure.
                        @Override
                        public BaseListEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("提现 doRefreshData --- json的值" + string);
                            return new Gson().fromJson(string, new TypeToken<BaseListEntity<LaunchCashBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<LaunchCashBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // Cleared before adding so a refresh replaces every loaded page
                                // instead of appending page 1 again. Example: with 30 records from
                                // three pages shown, a refresh leaves only the 10 from page 1.
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                if (response.getData() != null) {
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                        mAdapter.setData(mList);
                                        mProgressLayout.showContent();
                                    } else if (response.getData().size() == 0) {
                                        mAdapter.setData(mList);
                                        // The empty view's click listener does nothing, so tapping
                                        // it does not reload.
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    }
                                } else {
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                }
                                // With code 200 but null data the list is cleared, the adapter told
                                // and the empty view shown.
                                mRecyclerView.refreshComplete();
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(LaunchCashListActivity.this, response.getMsg());
                                }
                                // The retry empties any shown records and calls refresh(), which
                                // goes back through onRefresh and so starts again from page 1.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                // Called on success and failure alike so the pull header stops
                                // spinning.
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A call cancelled through its tag shows no error and keeps the
                            // current view; either way the refresh header is stopped below.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the page already raised by onLoadMore and appends it to mList. pageNum is lowered
     * again when the page is empty, when the server rejects the request, or when the call fails
     * without being cancelled, so the next load-more asks for the same page.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.cashrecords.example/app/user/getUsercash")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<LaunchCashBean>>() {

                        @Override
                        public BaseListEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("提现 loadMoreData json的值" + string);
                            return new Gson().fromJson(string, new TypeToken<BaseListEntity<LaunchCashBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<LaunchCashBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // A non-empty page is appended and closes the footer; an empty
                                // page marks the end with setNoMore and rolls pageNum back, since
                                // nothing was loaded for it.
                                if (response.getData() != null) {
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                        mAdapter.setData(mList);
                                        mRecyclerView.loadMoreComplete();
                                    } else if (response.getData().size() == 0) {
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                }
                                mProgressLayout.showContent();
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(LaunchCashListActivity.this, response.getMsg());
                                }
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Re-enabled on every reply, matching the disable in onLoadMore.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }


                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Footer and pull-to-refresh are restored first so they recover even
                            // on a cancelled call.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(LaunchCashListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
