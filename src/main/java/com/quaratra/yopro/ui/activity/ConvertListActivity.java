/*
 * Shows a paged list that is loaded through an encrypted request into a stock XRecyclerView.
 * initView sets up a vertical layout with load-more off, creates the adapter, installs the loading
 * listener and starts a refresh, while initData does nothing. Each refresh resets pageNum to 1 and
 * waits 500 ms. It then sends pageNum and pageSize as AES-encrypted data with the RSA-encrypted
 * AES key, parses the reply with Gson and passes the whole entity to the adapter. Success, a
 * network error and an exception while building the request all end in setRefreshComplete.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.ConverListBean;
import com.quaratra.yopro.ui.adapter.mConverAdapter.ConvertListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class ConvertListActivity extends BaseActivity {

    private static final String TAG = "ConvertListActivity";
    /**
     * Starts at 0, but refreshData is reached only through onRefresh, which sets it to 1 first, so
     * the first page requested is 1.
     */
    private int pageNum = 0;


    /**
     * Nothing in this class assigns it, so the adapter is built with null and gets its content
     * later through setData.
     */
    BaseEntity<ConverListBean> data;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_convert)
    LinearLayout llConvert;
    @BindView(R.id.ll_home_top_tablayout)
    LinearLayout llHomeTopTablayout;

    private ConvertListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;


    @Override
    protected int getContentView() {
        return R.layout.activity_convert_list_;
    }

    @Override
    protected void initView() {
        hideTitle();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingMoreEnabled(false);
        adapter = new ConvertListAdapter(this, data);
        mRecyclerView.setAdapter(adapter);

        // Called from initView here, so the first load begins once the views and the adapter
        // exist; the success callback needs the adapter.
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        //刷新监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
               new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull-to-refresh is turned off for the load-more step, and
                        // setRefreshComplete is where it is turned back on.
                        mRecyclerView.setPullRefreshEnabled(false);//下拉刷新
                      loadMoreData();
                  }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    @Override
    protected void initData() {

    }

    private void loadMoreData() {
    }

    private void refreshData() {
        Map<String, String> params = new HashMap<>();
        // Values are sent as strings, so on a refresh the map holds pageNum "1" and pageSize "10".
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        try {
            // URLBuilder.format turns the map into one string, which is AES-encrypted with
            // HttpUtils.AES_KEY and sent as data. The AES key itself is RSA-encrypted with the
            // public key and sent as key, so the receiver needs the matching private key to
            // recover it before data can be read.
            OkHttpUtils.post()
                    .url("https://www.shop-backend.example/app/home/getExHomeData")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key",RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ConverListBean>>() {
                        @Override
                        public BaseEntity<ConverListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseEntity<ConverListBean>>(){}.getType());
                        }
                        @Override
                        public void onResponse(BaseEntity<ConverListBean> response) {
                            // The whole response entity is passed to the adapter, not just
                            // getData(); a null body still completes the refresh.
                            if (response != null && response.getData() != null){
                                adapter.setData(response);
                            }
                            setRefreshComplete();
                        }
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Only logged; no error view is shown, and setRefreshComplete brings
                            // back the content area.
                            Log.i(TAG, "onError: "+e);
                            setRefreshComplete();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            setRefreshComplete();
        }
    }


    /**
     * Shows the content, enables pull-to-refresh again and ends the refresh indicator. The check
     * on mRecyclerView also covers mProgressLayout, because unbind clears both fields together.
     */
    public void setRefreshComplete() {
        if (mRecyclerView != null) {
            mProgressLayout.showContent();
            mRecyclerView.setPullRefreshEnabled(true);//下拉刷新
            mRecyclerView.refreshComplete();
        }
    }


    @OnClick({R.id.goods_detial_rl_return, R.id.ll_convert})
    public void onClicked(View view) {
        switch (view.getId()) {


            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.ll_convert:
                IntentUtils.IntentToSearch(this, "2");
                break;
        }
    }


}
