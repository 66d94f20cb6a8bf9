/*
 * Loads a paged goods list in the order named by orderStr and shows it in an XRecyclerView.
 * initView builds the list and the adapter over the shared datas list. Its refresh and load-more
 * listeners set pageNum and then call loadPage. initData loads the first page. loadPage judges
 * every answer by the page it asked for: page 1 replaces the rows, later pages append, and a
 * failed or empty later page steps pageNum back.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.ui.adapter.SeckillListAdapter;
import com.quaratra.yopro.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * "More" of the home seckill row: the platform's goods in the order the row asks for (the
 * "orderStr" extra, "cz" best value first), a page at a time, pull down to reload, scroll to the
 * end for the next page; a tap opens the goods detail.
 */
public class HomeSeckillActivity extends BaseActivity {
    private static final String TAG = "HomeSeckillActivity";

    XRecyclerView mRecyclerView;
    TextView tvEmpty;

    private final List<ProductsBean> datas = new ArrayList<>();
    private SeckillListAdapter adapter;
    private String orderStr;
    /**
     * The page last asked for. The listeners change it before loadPage, and a failed or empty
     * later page steps it back so the next load-more asks for the same page again.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_seckill;
    }

    @Override
    protected void initView() {
        setTitleText("超值秒杀");
        orderStr = getIntent().getStringExtra("orderStr");
        // A missing extra falls back to "cz".
        if (orderStr == null) {
            orderStr = "cz";
        }
        mRecyclerView = findViewById(R.id.home_seckill_recycler_view);
        tvEmpty = findViewById(R.id.home_seckill_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SeckillListAdapter(this, datas);
        adapter.setOnItemClickListener(new SeckillListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Position 0 is the XRecyclerView's refresh header, so goods start at 1.
                int index = position - 1;
                if (index >= 0 && index < datas.size()) {
                    IntentUtils.IntentToGoodsDetial(HomeSeckillActivity.this, datas.get(index).productId, view);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadPage();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadPage();
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        loadPage();
    }

    private void loadPage() {
        // The page is captured so the callback judges its own request. For example, if a refresh
        // resets pageNum to 1 while a page-3 load is in flight, the page-3 answer still appends
        // and does not clear.
        final int page = pageNum;
        HttpUtils.getHomeGoodList(String.valueOf(page), null, null, orderStr, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // Both completions are called because either gesture may have started this load;
                // that ends whichever spinner is showing.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                if (code != 200) {
                    ToastUtils.showToast(HomeSeckillActivity.this, msg);
                    // Only later pages roll back. For example, a failed load-more for page 3
                    // returns pageNum to 2, so the next scroll asks for 3 again. Page 1 stays at
                    // 1.
                    if (page > 1) {
                        pageNum--;
                    }
                    return;
                }
                BaseListEntity<ProductsBean> entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<ProductsBean>>() {
                }.getType());
                List<ProductsBean> list = entity.getData();
                // A page-1 answer replaces the whole list, so a pull-to-refresh does not duplicate
                // rows.
                if (page == 1) {
                    datas.clear();
                }
                if (list != null && !list.isEmpty()) {
                    datas.addAll(list);
                } else if (page > 1) {
                    pageNum--;
                    mRecyclerView.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
                // The empty text shows only when no rows are held at all, whichever page was asked
                // for.
                tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i(TAG, "onError: " + e);
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                // A network failure uses the same rollback as a non-200 answer, so page numbers
                // stay in step with the rows shown.
                if (page > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(HomeSeckillActivity.this, getString(R.string.tv_network_error));
            }
        });
    }
}
