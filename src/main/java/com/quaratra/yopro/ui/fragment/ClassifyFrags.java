/*
 * Shows a single-column, paged list of news items and opens a tapped item in the shared web view.
 * setRefresh registers pull-to-refresh and load-more handlers and starts the first load. Each
 * handler waits 500 ms, then doRefreshData replaces homeListData with page 1, or loadMoreData
 * appends the page held in pageNum. homeListData is the same list the adapter was built with, so
 * both loaders and the click handler work on one list. pageNum is moved forward before a load-more
 * request and moved back when that page comes back empty or fails.
 */
package com.quaratra.yopro.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quaratra.yopro.entity.NewItemBean;
import com.quaratra.yopro.ui.adapter.homeListAdapter.HomeNewListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClassifyFrags extends BaseFragment {
    /**
     * Bound from the layout by ClassifyFrags_ViewBinding, like tvTitle, ivCancel and
     * mProgressLayout.
     */
    XRecyclerView mRecyclerView;
   private   HomeNewListAdapter itemAdapter;
   /**
    * Page last requested: 1 after a refresh, raised by one for each load-more request and lowered
    * again when that page yields nothing.
    */
   private int pageNum = 1;
    /**
     * Backing list handed to the adapter in initData; doRefreshData clears and refills it, and
     * loadMoreData appends to it.
     */
    List<NewItemBean> homeListData = new ArrayList<>();
    ProgressLayout mProgressLayout;
    TextView tvTitle;
    ImageView ivCancel;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_classifys;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("新闻");
        // Hides the cancel icon in the shared title bar for this screen.
        ivCancel.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar colour is only reapplied when the fragment becomes visible; the flag passed
        // is hidden, which is false on this path.
        if(!hidden){
            setToolBarColor(getActivity(),hidden);//设置toolbar的颜色
        }

    }

    private static final String TAG = "ChooseTypeActivity";

    @Override
    public void initData() {
        super.initData();
        setRefresh();//设置刷新
        // A grid with a single span lays the items out as one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Spacing values are given in dp and converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7),0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new HomeNewListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeNewListAdapter.onItemClickListener() {
          @Override
            public void onItemClick(View view, int position) {
              // The position is one past the list index, so position 1 opens homeListData[0]; that
              // item's url is joined to the fixed site address.
              String sss = "https://www.shop.example"+homeListData.get(position-1).url;
              // A logged-in user gets userId set to their uid ahead of webType, and anyone else
              // gets only webType; for example uid 42 gives ...&userId=42&webType=app.
              IntentUtils.IntentToCommonWebView(getContext(),true,false,R.color.CE8_3C_3C2,true,true,sss+(mUtils.isLogin()?("&userId="+mUtils.getUid()+"&webType=app"):"&webType=app"));
            }
        });
    }

    /**
     * Registers the loading listener, then calls refresh() so the first page loads through
     * onRefresh without a user gesture.
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed request, so doRefreshData always asks for page 1.
                pageNum = 1;
                // The request runs 500 ms later on a Handler tied to the looper of the calling
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Raised first so loadMoreData asks for the next page, and rolled back there if
                // that page is empty or fails; after pages 1 and 2 it becomes 3.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                      loadMoreData();
                      // Pull-to-refresh stays off while a page is being appended, so a refresh
                      // cannot reset pageNum to 1 mid-load; loadMoreData turns it back on when a
                      // response arrives or the request fails.
                      mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * Loads the page in pageNum, which is 1 after onRefresh, and replaces the whole list with it.
     */
    private void doRefreshData() {
        HttpUtils.getNewList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "getNewList === onSuccess: " + response);
                // The body is parsed only when the callback's code is 200; any other code shows a
                // toast and the retry view.
                if (code == 200) {
                    BaseListEntity butler = new Gson().fromJson(response, new TypeToken<BaseListEntity<NewItemBean>>() {
                    }.getType());
                    // A non-empty page replaces the old items; an empty one shows the no-content
                    // state and leaves the old list in place.
                    if ( null!= butler.getData() && butler.getData().size() != 0) {
                        homeListData.clear();
                        homeListData.addAll(butler.getData());
                        itemAdapter.setData(homeListData);
                        mProgressLayout.showContent();
                    } else {
                       mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    LogUtils.i("我挂了" + msg);
                    // Retry first clears any items on screen, so the list is empty while the
                    // reload runs, and then starts a new refresh.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          if (homeListData != null && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                           mRecyclerView.refresh();
                        }
                    });
                }
               // Reached on every success path, so the pull-to-refresh header closes whatever the
               // code was.
               mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call gets no error view; only other failures get the retry view.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (homeListData != null && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }

    /**
     * Appends the page in pageNum. Items are added only when both the callback code and the code
     * field inside the body are 200.
     */
    private void loadMoreData() {
        HttpUtils.getNewList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "loadMoreData onSuccess: " + response);
                // Parsed before the code check, so the body is read even when the code is not 200.
                BaseListEntity butler = new Gson().fromJson(response, new TypeToken<BaseListEntity<NewItemBean>>() {
                }.getType());
                if (code == 200) {
                    if (butler != null && butler.getCode().equals("200")) {
                        if (butler.getData() != null) {
                            // An empty page marks the end of the list and undoes the earlier
                            // increment, so the next attempt asks for the same page; pageNum 3
                            // with no items goes back to 2.
                            if (butler.getData().size() != 0) {
                                homeListData.addAll(butler.getData());
                                itemAdapter.setData(homeListData);
                                mRecyclerView.loadMoreComplete();
                            } else if (butler.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);
                                pageNum -= 1;
                            }
                        }
                    } else {
                        ToastUtils.showToast(getContext(), msg);
                        // Any code other than 200 rolls pageNum back and closes the load-more
                        // footer without adding items.
                        pageNum -= 1;
                        mRecyclerView.loadMoreComplete();
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    pageNum -= 1;
                    mRecyclerView.loadMoreComplete();
                }
                // Refresh is enabled again whatever code arrives.
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
               // Closes both the refresh header and the load-more footer and re-enables
               // pull-to-refresh, whatever the failure.
               mRecyclerView.refreshComplete();
               mRecyclerView.loadMoreComplete();
               mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // Page 1 is never rolled back. A failed request for page 3 leaves pageNum at
                    // 2, so the next load-more asks for page 3 again.
                    if (pageNum!=1){
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                        pageNum -= 1;
                    }
                }
            }
        });
    }
}
