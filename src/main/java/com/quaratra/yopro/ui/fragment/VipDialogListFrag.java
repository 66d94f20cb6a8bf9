package com.quaratra.yopro.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.quaratra.yopro.ui.adapter.VipDialogListAdapter;
import com.quaratra.yopro.utils.ListPages;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * One tab of VipDialogListActivity: the user's VIP profits, ten a page. page "0" lists the
 * performance dividends (/app/user/getNewShareholderProfitList), "1" the equity
 * (/app/user/getNewEquityProfitList); flag 0 the direct ones, 1 the indirect ones (sent as
 * "type"). Pull to refresh reloads page 1, load-more appends the next page.
 */
public class VipDialogListFrag extends LazyLoadFragment {
    private static final String TAG = "VipDialogListFrag";
    /**
     * One key shared by every tab, made when the class loads. It travels RSA-encrypted as "key"
     * beside the AES-encrypted "data".
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;

    private final List<SubListBean> mList = new ArrayList<>();
    private VipDialogListAdapter mAdapter;
    private int flag;
    private String page = "0";
    private int pageNum = 1;
    private boolean loaded;

    public static VipDialogListFrag instant(int flag, String page) {
        VipDialogListFrag frag = new VipDialogListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("page", page);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_vip;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Without arguments the defaults stay: the direct profits (flag 0) of the dividends
            // list (page "0").
            flag = getArguments().getInt("flag", 0);
            page = getArguments().getString("page", "0");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Any page other than "0" counts as the equity list, here and in load().
        mAdapter = new VipDialogListAdapter(getContext(), mList, "0".equals(page) ? 0 : 1);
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
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        params.put("type", String.valueOf(flag));
        // Must choose the same list as the adapter mode above, or rows would show in the wrong
        // layout.
        String path = "0".equals(page) ? URLBuilder.GETSHAREHOLDERPROFITLIST : URLBuilder.GETEQUITYPROFITLIST;
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url(URLBuilder.getUrl(path)).tag(this)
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
                                // Decided only on a refresh, since a later page never removes
                                // rows. The note's text is set here each time it may show.
                                rlNoInfo.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                                tvNoInfo.setText("暂无相关数据哦");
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
                            // A failed later page steps its number back, so the next load-more
                            // retries it.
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
