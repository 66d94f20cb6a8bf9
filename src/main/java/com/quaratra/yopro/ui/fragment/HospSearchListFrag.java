/*
 * Loads one hospital's goods page by page into a two-column list. Pull-to-refresh resets to page
 * 1, and load-more asks for the next page. pageNum is shared state: it moves before each request
 * and moves back when a page fails or comes back empty, so the next load-more asks for that page
 * again. A broadcast receiver sets searchContent and triggers a refresh. onDestroyView unregisters
 * the receiver and nulls mRecyclerView, which the callbacks check so they can drop answers that
 * arrive after the view is gone.
 */
package com.quaratra.yopro.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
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
 * A tab of HospSearchListActivity: the goods of one hospital (store), paged. The activity's search
 * box sends the word as the broadcast {@link #ACTION_SEARCH} with extra "searchContent"; the list
 * then reloads from page 1 with goods whose name holds the word.
 */
public class HospSearchListFrag extends BaseFragment {
    /**
     * The action must match what the activity sends. Each instance of this fragment registers for
     * it, so one search reloads every open tab.
     */
    public static final String ACTION_SEARCH = "CN.YJ.ROBUST.REFRESHDATA";
    private static final String TAG = "HospSearchListFrag";

    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private HomeGoodListAdapter itemAdapter;
    /**
     * The adapter is built on this list, so the callbacks clear it and add to it in place.
     */
    private final List<ProductsBean> homeListData = new ArrayList<>();
    /**
     * The page to request next; it starts at 1.
     */
    private int pageNum = 1;
    private String hospitalId;
    /**
     * Null until the first search broadcast, so the first load asks with no search word.
     */
    private String searchContent;
    private BroadcastReceiver searchReceiver;

    /** The tab at index of the given hospital's listings. */
    public static HospSearchListFrag instant(int index, String hospitalId) {
        // The hospital id goes in the arguments so it survives recreation of the fragment;
        // initData reads it back.
        HospSearchListFrag frag = new HospSearchListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("hospitalId", hospitalId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void initView() {
        mRecyclerView = mView.findViewById(R.id.xrecyclerView);
        mProgressLayout = mView.findViewById(R.id.progress_layout);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            hospitalId = getArguments().getString("hospitalId");
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Both spacing values are given in dp and converted to px for this screen's density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        itemAdapter = new HomeGoodListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the XRecyclerView's refresh header.
                IntentUtils.IntentToGoodsDetial(getContext(), homeListData.get(position - 1).productId, view);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and, on success, replaces the list.
                pageNum = 1;
                load(true);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; load steps it back if the page fails or comes
                // back empty.
                pageNum++;
                load(false);
            }
        });
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchContent = intent.getStringExtra("searchContent");
                // Clearing and notifying first empties the screen, so old results do not show
                // while the new search loads.
                homeListData.clear();
                itemAdapter.notifyDataSetChanged();
                // Runs the refresh path, so page 1 is loaded with the new word.
                mRecyclerView.refresh();
            }
        };
        // Registered on the activity, so it must be unregistered in onDestroyView or it would
        // outlive the view.
        getActivity().registerReceiver(searchReceiver, new IntentFilter(ACTION_SEARCH));
        // Starts the first load as soon as the list is set up.
        mRecyclerView.refresh();
    }

    private void load(final boolean refresh) {
        HttpUtils.getHomeStoreGoodList(String.valueOf(pageNum), searchContent, null, null, hospitalId, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The view may be destroyed before the answer comes back; in that case nothing is
                // touched.
                if (mRecyclerView == null) {
                    return;
                }
                BaseListEntity<ProductsBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                }.getType());
                // Only code 200 with data counts as success. Anything else shows the server's
                // message and, for load-more, steps pageNum back.
                if (code == 200 && entity.getData() != null) {
                    if (refresh) {
                        homeListData.clear();
                    }
                    homeListData.addAll(entity.getData());
                    itemAdapter.setData(homeListData);
                    // Shows the empty search state whenever the whole list is empty; its click
                    // does nothing.
                    if (homeListData.isEmpty()) {
                        mProgressLayout.showSearch(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        mProgressLayout.showContent();
                    }
                    // An empty later page ends paging. For example, with pages 1 to 3 loaded and
                    // page 4 empty, pageNum goes back to 3 and load-more is disabled.
                    if (!refresh && entity.getData().isEmpty()) {
                        pageNum--;
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    if (!refresh) {
                        pageNum--;
                    }
                }
                finish(refresh);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i(TAG + " 故障" + e);
                // Cancelled calls and errors arriving after the view is gone are ignored.
                if (mRecyclerView == null || call.isCanceled()) {
                    return;
                }
                // A failed refresh shows a network-error state whose tap retries; a failed
                // load-more only steps the page back.
                if (refresh) {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRecyclerView.refresh();
                        }
                    });
                } else {
                    pageNum--;
                }
                // Success and error both end the header or footer animation that matches the kind
                // of request.
                finish(refresh);
            }
        });
    }

    private void finish(boolean refresh) {
        if (refresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // The null check and reset mean the receiver is unregistered at most once.
        if (searchReceiver != null) {
            getActivity().unregisterReceiver(searchReceiver);
            searchReceiver = null;
        }
        mRecyclerView = null;
        super.onDestroyView();
    }
}
