/*
 * Shows a pull-to-refresh list filled from one POST request, and opens search when the top row is
 * tapped. initView sets up the XRecyclerView and adapter. It then calls refresh, which installs
 * the loading listener and starts a refresh that reaches refreshData after 500 ms. refreshData
 * sends pageNum and pageSize as encrypted parameters and parses the reply into
 * BaseEntity<ConverListBean>. Non-null data goes to the adapter, and setRefreshComplete stops the
 * indicator on success, on error and when building the request throws. pageNum is the state shared
 * between the listener and the request.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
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

public class ConvertListFrag extends BaseFragment {

    private static final String TAG = "ConvertListFrag";
    private LinearLayoutManager linearLayoutManager;
    private ConvertListAdapter adapter;

    @BindView(R.id.ll_convert)
    LinearLayout llConvert;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.ll_home_top_tablayout)
    LinearLayout llHomeTopTablayout;
    /**
     * Starts at 0, but each onRefresh sets it to 1 before the request goes out.
     */
    private int pageNum = 0;
    /**
     * Never assigned here, so the adapter is built with null and gets its content later from
     * setData.
     */
    BaseEntity<ConverListBean> data;

    public int initLayoutId() {
        return R.layout.fragment_classify;
    }

    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // Loading more is switched off, so scrolling to the end does not trigger onLoadMore in
        // this setup.
        mRecyclerView.setLoadingMoreEnabled(false);
        adapter = new ConvertListAdapter(getContext(), data);
        mRecyclerView.setAdapter(adapter);
        // Must come after setAdapter, because refresh() starts a refresh straight away.
        refresh();
    }

    private void refresh() {
        // Both callbacks wait 500 ms on a new Handler bound to the calling thread's looper before
        // doing the work.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each pull starts again from page 1.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull refresh is switched off while loading more. setRefreshComplete is
                        // where it is switched back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);
            }
        });
        // Shows the refresh indicator and fires onRefresh, so the first load starts as soon as the
        // view is set up.
        mRecyclerView.refresh();
    }

    private void loadMoreData() {
    }

    private void refreshData() {
        // For pageNum 1 the map holds pageNum=1 and pageSize=10, and URLBuilder.format turns it
        // into the string that is encrypted.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        try {
            // The request carries two parameters. "data" is the formatted map passed through
            // AESUtils.encryptData with HttpUtils.AES_KEY. "key" is that same key passed through
            // RSAUtils.encryptByPublicKey. The activity tag lets requests be cancelled by that
            // tag.
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/home/getExHomeData")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ConverListBean>>() {
                        @Override
                        public BaseEntity<ConverListBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed, and Gson then parses it into the
                            // generic type that the TypeToken captures.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            BaseEntity<ConverListBean> hb = new Gson().fromJson(json,
                                    new TypeToken<BaseEntity<ConverListBean>>() {}.getType());
                            return hb;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // The indicator is stopped on failure too, so the list does not stay
                            // stuck in the refreshing state.
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            setRefreshComplete();
                        }

                        @Override
                        public void onResponse(BaseEntity<ConverListBean> response) {
                            // A response with null data leaves the adapter as it is; the
                            // refresh indicator still completes.
                            if (response.getData() != null) {
                                adapter.setData(response);
                            }
                            setRefreshComplete();
                        }
                    });

        } catch (Exception e) {
            // Encrypting or building the request can throw before any callback exists, so the
            // indicator is stopped here as well.
            e.printStackTrace();
            setRefreshComplete();
        }
    }

    public void setRefreshComplete() {
        // mRecyclerView becomes null once ConvertListFrag_ViewBinding.unbind has run, so a reply
        // that arrives after that does nothing.
        if (mRecyclerView != null) {
            // Switches the progress layout from its loading state to the list content.
            mProgressLayout.showContent();
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.refreshComplete();
        }
    }

    @OnClick(R.id.ll_convert)
    public void onViewClicked() {
        // The argument tells this search entry apart from the home page's, which passes "1".
        IntentUtils.IntentToSearch(getContext(), "2");
    }
}
