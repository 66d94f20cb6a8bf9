/*
 * Shows a pull-to-refresh list whose content comes from a single home index request and is drawn
 * by ConverHomeAdapter with pinned headers. initView configures the recycler and builds the
 * adapter, handing it the background image and the top bar as well. initData installs the loading
 * listener and starts a refresh. Each refresh waits 500 ms, posts the request, and parses the JSON
 * body with Gson into BaseEntity<mConvertListEntity>. It then gives the data to the adapter and
 * ends the refresh through setRefreshComplete, which also runs on error.
 */
package com.quaratra.yopro.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.mConvertListEntity;
import com.quaratra.yopro.ui.adapter.convertHomeAdapter.ConverHomeAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.ConvertListHomeXRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class ConvertHomeListActivity extends BaseActivity {

    private static final String TAG = "ConvertHomeListActivity";
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.xrecyclerView)
    ConvertListHomeXRecyclerView mHeadRecyclerView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_home_top_tablayout)
    RelativeLayout llTop;

    /**
     * Created in initView, and refreshData's success callback writes into it, so initView must
     * have run before any response arrives.
     */
    private ConverHomeAdapter converHomeAdapter;



    @SuppressLint("RestrictedApi")
    @Override
    protected void initView() {
        hideTitle();
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        mHeadRecyclerView.setLoadingMoreEnabled(false);
        converHomeAdapter = new ConverHomeAdapter(this,ivBg,llTop,mUtils);
        mHeadRecyclerView.setAdapter(converHomeAdapter);
        mHeadRecyclerView.setHasFixedSize(true);
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
    }

    @Override
    protected void initData() {
        refresh();
    }



    private void refresh() {
        //刷新监听
        mHeadRecyclerView.setLoadingListener(new ConvertListHomeXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A Handler built with no arguments uses the looper of the calling thread, so
                // refreshData runs on that thread 500 ms later rather than at once.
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

                    }
                }, 500);
            }
        });
        // Starts the first load without waiting for the user to pull.
        mHeadRecyclerView.refresh();
    }




    private void refreshData() {
        // Tagged with this activity so the request can be found by tag, for example to cancel it.
        OkHttpUtils.post()
                .url("https://www.shop-backend.example/app/home/index")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<mConvertListEntity>>() {
                    @Override
                    public BaseEntity<mConvertListEntity> parseNetworkResponse(Response response) throws Exception {
                        // The body can be read only once, so it is turned into a string here,
                        // trimmed, logged and then parsed from that string.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds mConvertListEntity inside BaseEntity instead of a plain map.
                        return gson.fromJson(json, new TypeToken<BaseEntity<mConvertListEntity>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<mConvertListEntity> response) {
                        // New data is set only when present; the content is shown and the refresh
                        // finished for any response.
                        if (response.getData() != null){
                            converHomeAdapter.setData(response.getData());
                        }
                        mProgressLayout.showContent();
                        setRefreshComplete();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Failure also ends the refresh so the header indicator stops, while the
                        // network error view takes the place of the content.
                        super.onError(call, e);
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        setRefreshComplete();
                    }
                });

    }




    /**
     * The null check matters because unbind sets mHeadRecyclerView to null, and a network callback
     * may still arrive after that. Pull-to-refresh is enabled again before the refresh is marked
     * done.
     */
    public void setRefreshComplete() {
        if (mHeadRecyclerView != null){
            mHeadRecyclerView.setPullRefreshEnabled(true);//下拉刷新
            mHeadRecyclerView.refreshComplete();
        }
    }







    @Override
    protected int getContentView() {
        return R.layout.activtity_convet_home_list;
    }


    @OnClick({R.id.ll_home_search, R.id.goods_detial_rl_return})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search:
                // Opens search with the argument "2", the same value ConvertListActivity passes
                // from its search area.
                IntentUtils.IntentToSearch(this, "2");
                break;
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
        }
    }


}
