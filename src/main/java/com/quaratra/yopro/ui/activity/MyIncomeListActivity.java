/*
 * Shows a paged list of profits for one period, under a header with their count and sum. initView
 * reads the period from the "type" extra and fills the header from it. initData sets up the list
 * and calls refresh, which runs the loading listener. Each load posts userId, period, pageNum and
 * a page size of ten, AES-encrypted with the class key, and either replaces the list (refresh) or
 * appends to it (load more). pageNum is shared between the listener and the callbacks, and is
 * stepped back when a further page brings no rows.
 */
package com.quaratra.yopro.ui.activity;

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
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.myIncomeListBean;
import com.quaratra.yopro.ui.adapter.MyIncomeListAdapter;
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
 * The profits of one period, opened from the earnings page (IntentUtils.IntentToInCome). The
 * "type" extra is the page's status text "period,count,sum": period "0" today, "1" this week,
 * "2" this month, "3" last month. The header shows the count and sum, the list the profits of
 * /app/user/incomeItem for that period, ten a page.
 */
public class MyIncomeListActivity extends BaseActivity {
    /**
     * One key per class load, used by every request; it goes out RSA-encrypted as "key".
     */
    private static final String AES_KEY = HttpUtils.newAesKey();
    /**
     * Indexed by the period code: "0" gives the first entry, "3" the last.
     */
    private static final String[] PERIODS = {"今日收益", "本周收益", "本月收益", "上月收益"};

    private XRecyclerView mRecyclerView;
    private TextView tvTitle;
    private TextView tvCount;
    private TextView tvSum;
    private TextView tvNone;
    private final List<myIncomeListBean.ListBean> mList = new ArrayList<>();
    private MyIncomeListAdapter mAdapter;
    /**
     * Sent as the request's "type"; set once in initView and kept for every page.
     */
    private String period = "";
    /**
     * One-based; onRefresh resets it to 1 and onLoadMore raises it before loading, so each request
     * carries the page it asked for.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_income_list;
    }

    @Override
    protected void initView() {
        setTitleText("收益明细");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mRecyclerView = findViewById(R.id.xrecyclerView);
        tvTitle = findViewById(R.id.goods_judge_title);
        tvCount = findViewById(R.id.tv_income_count);
        tvSum = findViewById(R.id.tv_income_sum);
        tvNone = findViewById(R.id.tv_income_none);

        // String.valueOf turns a missing extra into "null", which splits to one field. Example:
        // "2,15,36.50" gives period "2", title 本月收益, count "15笔" and sum "¥36.50". "null" gives
        // the title 全部收益 and empty count and sum, and is still sent as the period.
        String[] status = String.valueOf(getIntent().getStringExtra("type")).split(",");
        period = status[0].trim();
        tvTitle.setText(periodName(period));
        tvCount.setText(status.length > 1 ? status[1] + "笔" : "");
        tvSum.setText(status.length > 2 ? "¥" + status[2] : "");
    }

    /** The header title of a period code; an unknown code shows the whole list's title. */
    static String periodName(String period) {
        try {
            int i = Integer.parseInt(period);
            // Only 0 to 3 index PERIODS; "4" or "-1" falls through to the fallback title, as does
            // any text that is not a number.
            if (i >= 0 && i < PERIODS.length) {
                return PERIODS[i];
            }
        } catch (NumberFormatException ignored) {
            // not a period code
        }
        return "全部收益";
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyIncomeListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                load(true);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                load(false);
            }
        });
        // Starts the first load: refresh fires onRefresh, which sets page 1 and replaces the list.
        mRecyclerView.refresh();
    }

    private void load(final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("type", period);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        LogUtils.i("收益明细 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.INCOMEITEM)).tag(this)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myIncomeListBean>>() {
                        @Override
                        public BaseEntity<myIncomeListBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(),
                                    new TypeToken<BaseEntity<myIncomeListBean>>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myIncomeListBean> response) {
                            // Only code "200" counts as success; a failed or null response is
                            // handled as a page with no rows, so the list still settles below.
                            boolean ok = response != null && "200".equals(response.getCode());
                            myIncomeListBean data = ok ? response.getData() : null;
                            List<myIncomeListBean.ListBean> rows = data != null && data.list != null
                                    ? data.list : new ArrayList<myIncomeListBean.ListBean>();
                            // A refresh replaces the whole list and shows tvNone when nothing came
                            // back, failure included.
                            if (refresh) {
                                mList.clear();
                                mList.addAll(rows);
                                mAdapter.setData(response);
                                mRecyclerView.refreshComplete();
                                // The header keeps the values from the extra unless the server
                                // returned data.
                                if (data != null) {
                                    tvCount.setText(data.count + "笔");
                                    tvSum.setText("¥" + data.profitMoney);
                                }
                                tvNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                            } else if (!rows.isEmpty()) {
                                mList.addAll(rows);
                                mAdapter.notifyDataSetChanged();
                                mRecyclerView.loadMoreComplete();
                            } else {
                                // A further page with no rows, whether empty or failed, undoes the
                                // increment so a later try asks for the same page, and turns off
                                // load-more.
                                pageNum--;
                                mRecyclerView.setNoMore(true);
                            }
                            // The server's message is shown on any non-200 reply, on refresh and
                            // load-more alike.
                            if (!ok && response != null) {
                                ToastUtils.showToast(MyIncomeListActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // pageNum is stepped back only when ListPages.failed returns false for
                            // this list and mode.
                            if (!ListPages.failed(mRecyclerView, refresh)) {
                                pageNum--;
                            }
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(MyIncomeListActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
