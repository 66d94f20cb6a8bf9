/*
 * Shows the goods that match a search as a two-column list, fetched from the server one page at a
 * time. The filters given to newInstance travel in the arguments Bundle and are read back in
 * initData, which also sets up the list, adapter and pull listener and then starts a refresh. A
 * refresh resets pageNum to 1 and replaces homeListData. A load-more raises pageNum first and
 * appends, then steps it back when the page fails or comes back empty. Both requests start 500 ms
 * after the list asks for them, and pull-to-refresh stays off while a load-more is running.
 */
package com.quaratra.yopro.ui.fragment.searchFrag;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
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
 * 搜索结果 商品列表
 */
public class SearchGoodListFrag extends BaseFragment {
    private static final String TAG = "SearchGoodListFrag";

    /**
     * The page to ask for next. It starts at 1, is set back to 1 on refresh, is raised before each
     * load-more and is lowered again when that page adds nothing. For example, with pages 1 to 3
     * shown it is 3; a load-more asks for 4, and an empty page 4 brings it back to 3.
     */
    private int pageNum = 1;
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private HomeGoodListAdapter itemAdapter;
    /**
     * Backing list shared with itemAdapter: refreshes replace its contents, load-mores append to
     * it, and click positions index into it.
     */
    List<ProductsBean> homeListData = new ArrayList<>();

    /**
     * Search filters copied from the arguments Bundle. Any of them may be null, and all are passed
     * as they stand with every page request.
     */
    String goodsName;
    String classifyId;
    String laberId;
    String shopId;
    String activityType;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }

    /**
     * Stores the five filters in the arguments Bundle under keys that match their field names, so
     * initData can read them back once the fragment is created.
     */
    public static SearchGoodListFrag newInstance(String goodsName, String classifyId, String laberId, String shopId, String activityType) {
        SearchGoodListFrag mSearchGoodListFrag = new SearchGoodListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("goodsName", goodsName);
        bundle.putString("classifyId", classifyId);
        bundle.putString("laberId", laberId);
        bundle.putString("shopId", shopId);
        bundle.putString("activityType", activityType);
        mSearchGoodListFrag.setArguments(bundle);
        return mSearchGoodListFrag;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments every filter stays null and is passed to the request as null.
        if (getArguments() != null) {
            goodsName = getArguments().getString("goodsName");
            classifyId = getArguments().getString("classifyId");
            laberId = getArguments().getString("laberId");
            shopId = getArguments().getString("shopId");
            activityType = getArguments().getString("activityType");
        }

        // The listener is set before the list is configured. The request only runs 500 ms after
        // refresh() posts it on this thread, so the adapter below is in place by then.
        setRefresh();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new HomeGoodListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions are one higher than list indices, so position 1 opens the first
                // product in homeListData.
                IntentUtils.IntentToGoodsDetial(getContext(), homeListData.get(position - 1).productId, view);
            }
        });
    }

    /**
     * Registers the pull and load-more listener, then calls refresh(), which this fragment relies
     * on to start the first page load through onRefresh.
     */
    private void setRefresh() {
//设置刷新状态监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delay so a refresh asks for page 1, whatever earlier load-mores
                // raised it to.
                pageNum = 1;
                // new Handler() binds to the current thread's looper, so the request is posted
                // back onto this same thread after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so loadMoreData asks for the next page; its callbacks
                // lower it again when that page adds nothing.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while the page loads, so a refresh cannot
                        // reset pageNum in mid-request. Both the success and error callbacks of
                        // loadMoreData turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        //马上进入刷新状态
        mRecyclerView.refresh();
    }

    /**
     * Loads page pageNum. A server code of 200 with items replaces homeListData and shows the
     * list, while a 200 with no items shows the empty search state. Any other code, or a network
     * error, shows an error view whose click clears the list and refreshes again. refreshComplete
     * ends the pull header on each path.
     */
    private void doRefreshData() {
        HttpUtils.getHomeStoreGoodList(String.valueOf(pageNum), goodsName, classifyId, laberId, shopId, activityType,new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg,String json) {
                Log.i(TAG, "onSuccess: " + json);
                if (code == 200) {
                    BaseListEntity bean = new Gson().fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                    }.getType());

                    // Null data and empty data both count as no results, and the empty view's
                    // click does nothing.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        itemAdapter.notifyDataSetChanged();
                        mProgressLayout.showSearch(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        // Cleared first so a refresh replaces the earlier pages instead of adding
                        // to them.
                        homeListData.clear();
                        homeListData.addAll(bean.getData());
                        itemAdapter.setData(homeListData);
                        mProgressLayout.showContent();

                    }
                }else {
                	 ToastUtils.showToast(getContext(), msg);
                     LogUtils.i("我挂了" + msg);

                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry empties the list before refreshing, so old rows are not left
                            // on screen while page 1 loads.
                            if ((homeListData != null) && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }

                            mRecyclerView.refresh();
                        }
                    });
                }

                //refresh动画消失
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call gets no error view, only the header reset below.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((homeListData != null) && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                //refresh动画消失
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }

    /**
     * Fetches page pageNum and appends it. Items are kept only when both the callback code and the
     * code inside the parsed body are 200. An empty page ends paging with setNoMore. A null page
     * or a failed code steps pageNum back, and failed codes also show desc.
     */
    private void loadMoreData() {
        HttpUtils.getHomeStoreGoodList(String.valueOf(pageNum), goodsName, classifyId , laberId, shopId, activityType,new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String desc,String json) {
                Log.i(TAG, "loadMoreData onSuccess: " + json);
                // Parsed before the code check. The inner code is a String, so it is compared with
                // "200" using equals.
                BaseListEntity dataList = new Gson().fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                }.getType());
                if (code == 200) {
                    if (dataList != null && dataList.getCode().equals("200")) {
                        if (dataList.getData() != null) {
                            if (dataList.getData().size() != 0) {
                                homeListData.addAll(dataList.getData());
                                itemAdapter.setData(homeListData);
                                mRecyclerView.loadMoreComplete();
                            } else if (dataList.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);
                                pageNum--;
                            }
                        } else {
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        ToastUtils.showToast(getContext(), desc);
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    }
                } else {
                    ToastUtils.showToast(getContext(), desc);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                // Reached after every success branch, undoing the disable set in onLoadMore.
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Both the refresh header and the load-more footer are ended, so the list leaves
                // whichever loading state it was in.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // pageNum is stepped back only when it is above 1, so it never drops below the
                    // first page.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }
}
