package com.quaratra.yopro.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.LazyLoadFragment;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.SubListBean;
import com.quaratra.yopro.ui.adapter.MineSubListAdapter;
import com.quaratra.yopro.utils.ListPages;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One tab of MySubsidyListActivity: the user's subsidies of one kind, flag 0 cash, 1 cash
 * vouchers (sent as "type" to /app/user/getSubsidy), ten a page, loaded when the tab is first
 * shown. Pull to refresh reloads page 1, load-more appends the next page.
 */
public class MySubListFrag extends LazyLoadFragment {
    /**
     * One key shared by every tab of this class, made when the class loads. Each request sends it
     * RSA-encrypted as "key" beside the AES-encrypted "data", so the server can read the
     * parameters.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    private XRecyclerView mRecyclerView;
    private TextView tvNone;
    private final List<SubListBean> mList = new ArrayList<>();
    private MineSubListAdapter mAdapter;
    private int flag;
    private int pageNum = 1;
    private boolean loaded;

    public static MySubListFrag instant(int flag) {
        MySubListFrag frag = new MySubListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_h15_record_list;
    }

    @Override
    protected void initView() {
        // Reads "flag". Without it, an older "state" argument plus one is used (state 0 gives flag
        // 1, no state gives 0). With no arguments at all the flag is 0.
        flag = getArguments() != null ? getArguments().getInt("flag", getArguments().getInt("state", -1) + 1) : 0;
        mRecyclerView = mView.findViewById(R.id.xrecyclerView);
        tvNone = mView.findViewById(R.id.tv_record_none);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MineSubListAdapter(getContext(), mList, flag);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                load(true);
            }

            @Override
            public void onLoadMore() {
                // Stepped up before the request. An empty or failed page steps it back, so the
                // next load-more asks for the same page again.
                pageNum++;
                load(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only the first showing loads. refresh() runs onRefresh, so that load goes through page 1
        // with the pull header shown.
        if (!loaded) {
            loaded = true;
            mRecyclerView.refresh();
        }
    }

    private void load(final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("type", String.valueOf(flag));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        LogUtils.i("补贴明细 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.SUBSIDY)).tag(this)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SubListBean>>() {
                        @Override
                        public BaseListEntity<SubListBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(),
                                    new TypeToken<BaseListEntity<SubListBean>>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<SubListBean> response) {
                            // An answer that arrives with no list view is dropped.
                            if (mRecyclerView == null) {
                                return;
                            }
                            boolean ok = response != null && "200".equals(response.getCode());
                            // A failed answer counts as no rows. On a refresh it empties the list;
                            // on a later page it ends the list.
                            List<SubListBean> rows = ok && response.getData() != null ? response.getData() : new ArrayList<SubListBean>();
                            if (!ListPages.show(mRecyclerView, mAdapter, mList, rows, refresh)) {
                                pageNum--;
                            }
                            if (refresh) {
                                // The empty note is decided only on a refresh, since a later page
                                // never removes rows.
                                tvNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                            if (!ok && response != null) {
                                ToastUtils.showToast(getContext(), response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (mRecyclerView == null) {
                                return;
                            }
                            if (!ListPages.failed(mRecyclerView, refresh)) {
                                pageNum--;
                            }
                            // Requests cancelled through this fragment's tag also end here, and
                            // they stay silent.
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
