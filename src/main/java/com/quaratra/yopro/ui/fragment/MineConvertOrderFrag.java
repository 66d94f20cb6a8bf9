/*
 * Loads one page kind of free orders at a time and keeps the rows in mList, the same list the
 * adapter draws from. The loading listener feeds loadOrders, which picks the endpoint from tag via
 * path(). It sends the parameters AES-encrypted, with the AES key RSA-encrypted beside them. The
 * reply then goes through showList, which ends the spinner, switches load-more on or off and
 * fetches recommendations once while the list is empty. EventBus is registered in onCreate and
 * unregistered in onDestroy, so events can arrive after onDestroyView has nulled mRecyclerView,
 * and every callback checks that field before touching views.
 */
package com.quaratra.yopro.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.MineOrderData;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.event.ConvertViewPageEvent;
import com.quaratra.yopro.ui.adapter.MineConvertOrderListAdapters;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One page of the user's free-order (convert) orders: MyConvertOrderActivity and
 * MineConvertOrderSearchActivity make one per tab. tag picks the kind of order ("0" card head 开团,
 * "1" group buying 拼团, "2" lucky buy 幸运), flag the tab (0 in a group, 1 free order won, 2 not
 * won). Pages of ten with pull to refresh and load more; with no orders the list shows its empty
 * row and recommended goods. A changed order (ConvertViewPageEvent) reloads the page.
 */
public class MineConvertOrderFrag extends BaseFragment {
    private static final String TAG = "MineConvertOrderFrag";
    private int flag;
    private String tag;
    /**
     * Product-name filter; "" sends no productName. doRefresh turns null into "", so it is never
     * null.
     */
    private String keyWord = "";
    /**
     * One-based page number, raised before a load-more and stepped back when that page comes back
     * empty or fails, so the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Handed to the adapter by reference and changed in place, so it is final and each change must
     * be followed by notifyDataSetChanged.
     */
    private final List<MineOrderData> mList = new ArrayList<>();
    /**
     * Filled at most once per fragment in practice: showList only asks for recommendations while
     * this list is still empty.
     */
    private final List<RecomGoodBean> recommend = new ArrayList<>();
    private XRecyclerView mRecyclerView;
    private MineConvertOrderListAdapters mAdapter;

    /**
     * The tab and kind are kept on the instance: the pager adapters replace the arguments.
     */
    public static MineConvertOrderFrag instant(int flag, String tag) {
        MineConvertOrderFrag frag = new MineConvertOrderFrag();
        frag.flag = flag;
        // A null kind becomes "0", which makes path() use the card-head endpoint.
        frag.tag = tag == null ? "0" : tag;
        return frag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_convert_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fields hold defaults (flag 0, tag null), so the saved values are
        // read back; the fields are only fallbacks when a key is missing.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt("flag", flag);
            tag = savedInstanceState.getString("tag", tag);
        }
        if (tag == null) {
            tag = "0";
        }
        // Registered for the fragment's whole life, not just the view's, so an event can come
        // while there is no view; doRefresh then only stores the keyword.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flag", flag);
        outState.putString("tag", tag);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Network callbacks and doRefresh test this field to skip view work once the view is gone.
        mRecyclerView = null;
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView = mView.findViewById(R.id.mine_convert_order_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast requires the host activity to be a BaseActivity; flag and tag are passed so the
        // adapter can draw the rows for this tab and kind.
        mAdapter = new MineConvertOrderListAdapters((BaseActivity) getActivity(), mList, mUtils, flag, tag);
        mAdapter.setRecommendItemsClickListener(new MineConvertOrderListAdapters.recommendItemClickListener() {
            @Override
            public void onItemClick(View v, int positon) {
                // The position is checked against the current recommendations, which can be
                // replaced between drawing and tapping.
                if (positon >= 0 && positon < recommend.size()) {
                    IntentUtils.IntentToGoodsDetial(getContext(), recommend.get(positon).productId, v);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadOrders(true);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadOrders(false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load goes through the listener's onRefresh, so it runs loadOrders(true) with
        // pageNum reset to 1.
        mRecyclerView.refresh();
    }

    /** Reloads the first page, for the given product name ("" for all). */
    public void doRefresh(String keyWord) {
        this.keyWord = keyWord == null ? "" : keyWord;
        if (mRecyclerView != null) {
            pageNum = 1;
            // pageNum is also set here, since onRefresh may not run at once; the new keyword is
            // picked up by the next request.
            mRecyclerView.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConvertOrderChanged(ConvertViewPageEvent event) {
        // Reloads with the keyword already in use, so a search page stays filtered.
        doRefresh(keyWord);
    }

    /**
     * "1" maps to the group-buying list and "2" to the lucky-buy list; "0" and any other value
     * fall through to the card-head list.
     */
    private String path() {
        if ("1".equals(tag)) {
            return URLBuilder.PTUSERCOLLAGELIST;
        } else if ("2".equals(tag)) {
            return URLBuilder.XYUSERCOLLAGELIST;
        }
        return URLBuilder.KTUSERCOLLAGELIST;
    }

    private void loadOrders(final boolean first) {
        // Logged out: no request is sent, and the list is emptied so the empty row and
        // recommendations show.
        if (!mUtils.isLogin()) {
            mList.clear();
            showList(first);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // The server's state is the tab number flag.
        params.put("state", String.valueOf(flag));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        // An empty keyword omits productName entirely, rather than sending an empty filter.
        if (!keyWord.isEmpty()) {
            params.put("productName", keyWord);
        }
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        try {
            // The formatted parameters go out AES-encrypted as "data", and the AES key itself goes
            // out RSA-encrypted as "key". Tagging with this fragment lets the request be cancelled
            // by tag, and onError checks for that.
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + path())
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<MineOrderData>>() {
                        @Override
                        public BaseListEntity<MineOrderData> parseNetworkResponse(Response response) throws Exception {
                            // The body is trimmed before Gson parses it into the page entity.
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<MineOrderData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<MineOrderData> response) {
                            if (mRecyclerView == null) {
                                return;
                            }
                            // Only the string code "200" counts as success; any other code, or a
                            // null entity, is treated as a failure.
                            if (response != null && "200".equals(response.getCode())) {
                                // A missing data field is handled as an empty page.
                                List<MineOrderData> page = response.getData() == null ? new ArrayList<MineOrderData>() : response.getData();
                                if (first) {
                                    mList.clear();
                                } else if (page.isEmpty()) {
                                    pageNum--;
                                    mRecyclerView.setNoMore(true);
                                    return;
                                }
                                mList.addAll(page);
                            } else {
                                // A failed refresh keeps the old rows and pageNum 1; a failed
                                // load-more undoes its page step.
                                if (!first) {
                                    pageNum--;
                                }
                                // Shows the server's message, or a fixed text when nothing was
                                // parsed.
                                ToastUtils.showToast(getContext(), response == null ? "加载失败" : response.getMsg());
                            }
                            showList(first);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (mRecyclerView == null) {
                                return;
                            }
                            if (!first) {
                                pageNum--;
                            }
                            // A cancelled request has its page rolled back and its spinner ended
                            // without a toast.
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                            }
                            showList(first);
                        }
                    });
        } catch (Exception e) {
            // Any exception in building or sending the request, including the encryption steps,
            // still ends the spinner through showList.
            e.printStackTrace();
            showList(first);
        }
    }

    private void showList(boolean first) {
        if (mRecyclerView == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        if (first) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
        // Load-more stays off while there are no rows, so an empty list cannot page forward.
        mRecyclerView.setLoadingMoreEnabled(!mList.isEmpty());
        // Recommendations are fetched only when both lists are empty, so repeated empty reloads do
        // not fetch them again.
        if (mList.isEmpty() && recommend.isEmpty()) {
            loadRecommend();
        }
    }

    /** The recommended goods under the empty row. */
    private void loadRecommend() {
        HttpUtils.getRecommendProductList("1", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // Gives up on a non-200 code or when the adapter was never built.
                if (code != 200 || mAdapter == null) {
                    return;
                }
                BaseListEntity<RecomGoodBean> list = new Gson().fromJson(response, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                // Recommendations are replaced only when data is present; a reply with null data
                // keeps what was there before.
                if (list.getData() != null) {
                    recommend.clear();
                    recommend.addAll(list.getData());
                    mAdapter.setRecomData(recommend);
                }
            }
        });
    }
}
