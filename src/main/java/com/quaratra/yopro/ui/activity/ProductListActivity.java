/*
 * Shows a two-column, paged grid of lucky-buy goods, filtered by the participants, free places,
 * side and price from the extras, and opens a goods' detail on tap. initData wires the list and
 * calls refresh. The loading listener sets pageNum and calls load, which asks
 * HttpUtils.getProductList and either replaces or extends homeListData. pageNum is shared between
 * the listener and the callbacks, and is stepped back whenever a further page fails or comes back
 * empty. done ends the refresh or load-more spinner after each reply except a cancelled one.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * "More" of one odds group of the lucky-buy list (LuckGoodListActivity): every lucky goods at the
 * given price with the given participants and free places, paged. Extra "activityType" is the
 * list's side: "0" the platform's goods, "1" the stores' goods (sorted by distance).
 */
public class ProductListActivity extends BaseActivity {
    private static final String TAG = "ProductListActivity";

    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private HomeGoodListAdapter itemAdapter;
    private final List<ProductsBean> homeListData = new ArrayList<>();
    private int pageNum = 1;
    /**
     * Passed to getProductList as given; only type gets a default ("0"), and a missing price just
     * drops it from the title.
     */
    private String participateNum, freeNum, type, price;

    @Override
    protected int getContentView() {
        return R.layout.activity_conver_search_good_list;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mProgressLayout = findViewById(R.id.progress_layout);
        participateNum = getIntent().getStringExtra("participateNum");
        freeNum = getIntent().getStringExtra("freeNum");
        type = getIntent().getStringExtra("activityType");
        if (TextUtils.isEmpty(type)) {
            type = "0";
        }
        price = getIntent().getStringExtra("price");
        // Example: price "9.9" gives the title 幸运购 ¥9.9.
        setTitleText(TextUtils.isEmpty(price) ? "幸运购" : "幸运购 ¥" + price);
        findViewById(R.id.title_view).setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing in dp, converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(this, 7), AuthorUtils.dip2px(this, 4), 0));
        itemAdapter = new HomeGoodListAdapter(this, homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the XRecyclerView's refresh header.
                IntentUtils.IntentToGoodsDetial(ProductListActivity.this, homeListData.get(position - 1).productId, view);
            }
        });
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
        mRecyclerView.refresh();
    }

    private void load(final boolean refresh) {
        // pageNum is read now, so the page number is fixed for this request even if the listener
        // changes it later.
        HttpUtils.getProductList(String.valueOf(pageNum), participateNum, freeNum, type, price, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseListEntity<ProductsBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                }.getType());
                // Only code 200 with a non-null data list is taken as a page; anything else goes
                // to the failure branch.
                if (code == 200 && entity.getData() != null) {
                    if (refresh) {
                        homeListData.clear();
                    } else if (entity.getData().isEmpty()) {
                        pageNum--;
                        mRecyclerView.setNoMore(true);
                    }
                    homeListData.addAll(entity.getData());
                    itemAdapter.setData(homeListData);
                    // An empty result shows the none state; its click does nothing.
                    if (homeListData.isEmpty()) {
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        mProgressLayout.showContent();
                    }
                } else {
                    ToastUtils.showToast(ProductListActivity.this, msg);
                    // On a failed reply only a further page undoes its increment, since a refresh
                    // already starts from 1.
                    if (!refresh) {
                        pageNum--;
                    }
                }
                done(refresh);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i(TAG + " 故障" + e);
                // A cancelled call returns before done, so the spinner is left as it is.
                if (call.isCanceled()) {
                    return;
                }
                if (refresh) {
                    // A failed first page shows the network-error state, whose tap starts a new
                    // refresh.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRecyclerView.refresh();
                        }
                    });
                } else {
                    pageNum--;
                }
                done(refresh);
            }
        });
    }

    /**
     * Ends the spinner that matches the request's load mode.
     */
    private void done(boolean refresh) {
        if (refresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }
}
