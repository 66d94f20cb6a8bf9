/*
 * Shows the user's orders in one state as a paged list that is loaded lazily: lazyLoad calls
 * doRefresh, and doRefresh and the loading listener both go through loadOrders. loadOrders
 * remembers which page it asked for, so its callback can decide between replacing rows, appending
 * rows, or stepping pageNum back through finishLoading. An empty first page fetches
 * recommendations. A failed first page with no rows swaps in a retry view from ProgressLayout.
 * onDestroyView nulls the views, and the callbacks test that before touching them.
 */
package com.quaratra.yopro.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.LazyLoadFragment;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.OrderListGoodBean;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.ui.activity.MineOrderDetailActivity;
import com.quaratra.yopro.ui.adapter.MineOrderListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One page of the user's orders: the orders of one state (argument "state": -1 all, 0 unpaid, 1
 * to send, 2 to receive, 3 to use or comment, 4 done, 5 refunds), filtered by the keyword of the
 * last doRefresh, ten a page. With no orders it shows the empty row and the recommended goods.
 * A tap on an order opens its detail.
 */
public class MineOrderFrag extends LazyLoadFragment {
    private static final String TAG = "MineOrderFrag";
    /**
     * -1 lists all states; the value is replaced from the arguments in initView.
     */
    private int state = -1;
    private String keyWord = "";
    /**
     * One-based page number; a failed or empty load-more steps it back.
     */
    private int pageNum = 1;

    private XRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private MineOrderListAdapter mAdapter;
    /**
     * Shared with the adapter by reference; every change here is followed by notifyDataSetChanged.
     */
    private final List<OrderListGoodBean> mList = new ArrayList<>();
    private final List<RecomGoodBean> recommendList = new ArrayList<>();

    /**
     * The page for one order state; the state is kept in the arguments, where the tab adapters
     * put it too.
     */
    public static MineOrderFrag instant(int state) {
        MineOrderFrag frag = new MineOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Read here, not in onCreate, so the state is known before the adapter below is built.
            state = getArguments().getInt("state", -1);
        }
        mRecyclerView = mView.findViewById(R.id.xrecyclerView);
        mProgressLayout = mView.findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MineOrderListAdapter((BaseActivity) getActivity(), mList, mUtils, state);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MineOrderListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list's first row is its refresh header, so the order sits one place earlier.
                int index = position - 1;
                if (index >= 0 && index < mList.size()) {
                    Intent intent = new Intent(getActivity(), MineOrderDetailActivity.class);
                    intent.putExtra("orderId", mList.get(index).orderId);
                    // The detail screen numbers its modes one above the list state, for example
                    // all orders (-1) opens with 0 and to receive (2) with 3.
                    intent.putExtra("flag", state + 1);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setRecommendItemsClickListener(new MineOrderListAdapter.recommendItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < recommendList.size()) {
                    IntentUtils.IntentToGoodsDetial(getActivity(), recommendList.get(position).productId, view);
                }
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts over from the first page and replaces the rows.
                pageNum = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadOrders();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Uses any keyword a doRefresh stored before the view existed.
        doRefresh(keyWord);
    }

    /**
     * Loads the first page again with this keyword ("" for all); before the page has its view
     * the keyword is kept for the first load.
     */
    public void doRefresh(String keyWord) {
        this.keyWord = keyWord == null ? "" : keyWord;
        // No view yet: only the keyword is stored, and lazyLoad performs the load later.
        if (mRecyclerView == null) {
            return;
        }
        pageNum = 1;
        loadOrders();
    }

    private void loadOrders() {
        // The page number is captured, so the reply is handled as the page that was asked for even
        // if pageNum changes while it is in flight.
        final int page = pageNum;
        HttpUtils.getUserOrderList(String.valueOf(page), state, keyWord, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (mRecyclerView == null) {
                    return;
                }
                // A non-200 reply ends the spinner, undoes a load-more step, and toasts the
                // server's message.
                if (code != 200) {
                    finishLoading(page);
                    ToastUtils.showToast(getActivity(), msg);
                    return;
                }
                BaseListEntity<OrderListGoodBean> entity = new Gson().fromJson(response,
                        new TypeToken<BaseListEntity<OrderListGoodBean>>() {
                        }.getType());
                List<OrderListGoodBean> data = entity.getData() == null
                        ? new ArrayList<OrderListGoodBean>() : entity.getData();
                // Page 1 replaces the rows; a later page appends to them.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                // Clears any error view left by an earlier failure.
                mProgressLayout.showContent();
                if (page == 1) {
                    mRecyclerView.refreshComplete();
                    // Each empty first page asks for recommendations again.
                    if (mList.isEmpty()) {
                        loadRecommend();
                    }
                } else if (data.isEmpty()) {
                    pageNum--;
                    mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call leaves the list and spinners as they are.
                if (mRecyclerView == null || call.isCanceled()) {
                    return;
                }
                finishLoading(page);
                // With nothing on screen, a full-page network error with a retry is shown; if rows
                // are already shown, a toast is enough.
                if (page == 1 && mList.isEmpty()) {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry reloads from page 1 with the current keyword.
                            doRefresh(keyWord);
                        }
                    });
                } else {
                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * For page 1 only the refresh header is closed. For a later page the step is undone, so page 3
     * failing puts pageNum back at 2.
     */
    private void finishLoading(int page) {
        if (page == 1) {
            mRecyclerView.refreshComplete();
        } else {
            pageNum--;
            mRecyclerView.loadMoreComplete();
        }
    }

    /**
     * The goods shown under an empty order list.
     */
    private void loadRecommend() {
        HttpUtils.getRecommendProductList("1", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (mRecyclerView == null || code != 200) {
                    return;
                }
                BaseListEntity<RecomGoodBean> entity = new Gson().fromJson(response,
                        new TypeToken<BaseListEntity<RecomGoodBean>>() {
                        }.getType());
                // The old recommendations are dropped; a reply with null data leaves the list
                // empty.
                recommendList.clear();
                if (entity.getData() != null) {
                    recommendList.addAll(entity.getData());
                }
                LogUtils.i(TAG + " recommended goods: " + recommendList.size());
                // Hands the recommendation list to the adapter so it can show it under the empty
                // row.
                mAdapter.setAdapter(recommendList);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view as gone, so late network replies do nothing.
        mRecyclerView = null;
        mProgressLayout = null;
    }
}
