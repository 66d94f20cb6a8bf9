/*
 * Home-screen list of shops, loaded with HttpUtils.getShopList using the user's stored longitude
 * and latitude, and paged by scrolling to the last item. The string constructor creates the
 * adapter and scroll listener, then requests page 1. A layout manager is attached only when that
 * first request reaches onSuccess. `datas` is the adapter's list: the first response replaces its
 * contents and later pages are appended. The scroll listener clears `isLoadMore` and increments
 * `pageNum`; every load-more response or error sets the flag again and rolls the page back when
 * nothing was added.
 */
package com.quaratra.yopro.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ShopBean;
import com.quaratra.yopro.ui.adapter.StoreListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.view.ConvertListHomeChildRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页-店铺
 */
public final class StoreListCategoryView extends ConvertListHomeChildRecyclerView {
    private static final String TAG = "GoodListCategoryView";
    private Context context = null;
    private StoreListAdapter itemAdapter;
    /**
     * Item count just before a page is appended; it is the start of the range passed to
     * notifyItemRangeInserted.
     */
    int oldContentSize;
    private List<ShopBean> datas = new ArrayList<>();
    private String orderStr;

    /**
     * Order matters: the adapter must exist before doAsyncGetData, because its success handler
     * calls itemAdapter.setData.
     */
    public StoreListCategoryView(Context context, String orderStr) {
        this(context, null, 0);
        this.orderStr = orderStr;
        initRecyclerView();
        initLoadMore();
        doAsyncGetData();
    }


    /**
     * Builds the view only: no adapter, scroll listener or request is set up.
     */
    public StoreListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StoreListCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public StoreListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, attrs, defStyleAttr);
    }


    private void initRecyclerView() {
        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        setHasFixedSize(true);

        this.itemAdapter = new StoreListAdapter(context, datas);
        setAdapter(this.itemAdapter);
        this.itemAdapter.setOnItemClickListener(new StoreListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, final int type) {
                // A logged-in user opens the shop's details; anyone else is sent to the login
                // screen instead.
                if (UserUtils.getInstance().isLogin()) {
                    // The click position indexes into datas, the same list the adapter holds.
                    IntentUtils.IntentToStoreDetail(getContext(), datas.get(type).shopId);

                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
            }

        });


    }


    /**
     * True when a new load-more may start, the reverse sense of a loading flag; the scroll
     * listener clears it and each load-more callback sets it again.
     */
    private boolean isLoadMore = true;
    /**
     * Read by both requests. It is still 1 for the first request, because only the scroll listener
     * increments it.
     */
    int pageNum = 1;
    int pageSize = 10;

    //监听是否需要记载更多
    private void initLoadMore() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the last item counts as the bottom: with 10 shops, the last visible
                // position must reach 9.
                boolean isBottom =
                        getLastVisibleItem(StoreListCategoryView.this) >= (getTotalItemCount(StoreListCategoryView.this) - 1);
                if (isBottom && isLoadMore) {
                    isLoadMore = false;
                    pageNum++;
                    loadMoreData();
                }
            }

        });
    }


    /**
     * Returns -1 when no StaggeredGridLayoutManager is attached. This file attaches one only
     * inside doAsyncGetData's onSuccess.
     */
    public int getLastVisibleItem(RecyclerView recyclerView) {
        int lastVisibleItemPosition = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                int lastVisibleItemArr[] = new int[2];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItemArr);
                lastVisibleItemPosition = (lastVisibleItemArr[0]) > (lastVisibleItemArr[1]) ? (lastVisibleItemArr[0]) : (lastVisibleItemArr[1]);
            }

        }
        return lastVisibleItemPosition;
    }

    public int getTotalItemCount(RecyclerView recyclerView) {
        int totalItemCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            totalItemCount = adapter.getItemCount();
        }
        return totalItemCount;
    }


    //查询所有商家
    private void doAsyncGetData() {


        // Longitude and latitude are read from UserUtils when the call is made, not from
        // constructor arguments.
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()), String.valueOf(UserUtils.getInstance().getLatitude()),
                null, null, null, null, new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String json) {
                        if (code == 200) {
                            BaseListEntity<ShopBean> gasVOListBean = new Gson().fromJson(json, new TypeToken<BaseListEntity<ShopBean>>() {
                            }.getType());

                            // Replace rather than append; the adapter gets the same list back
                            // through setData.
                            datas.clear();
                            datas.addAll(gasVOListBean.getData());
                            itemAdapter.setData(datas);

                            // Both branches here, and the non-200 branch below, install the same
                            // one-column vertical manager, so any onSuccess leaves the list laid
                            // out.
                            if (datas.size()>0) {
                                StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                setLayoutManager(mGridLayoutManager);
                            } else { //没有数据
                                StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                setLayoutManager(mGridLayoutManager);

                            }



                        } else {  //没有数据

                            itemAdapter.setData(datas);
                            StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                            setLayoutManager(mGridLayoutManager);
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        if (call.isCanceled()) {
                            call.cancel();
                        }
                        LogUtils.i("故障" + e);
                    }
                });


    }


    private void loadMoreData() {


        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()), String.valueOf(UserUtils.getInstance().getLatitude()),
                null, null, null, null, new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String json) {
                        // Set before the code is checked, so success and failure alike let the
                        // next scroll start another load.
                        isLoadMore = true;
                        if (code == 200) {
                            BaseListEntity<ShopBean> shopListBean = new Gson().fromJson(json, new TypeToken<BaseListEntity<ShopBean>>() {
                            }.getType());
                            if (shopListBean != null && shopListBean.getData().size() != 0) {
                                // Example: with 10 shops shown and 10 more arriving, the insert
                                // notice covers 10 items starting at position 10.
                                oldContentSize = datas.size();
                                datas.addAll(shopListBean.getData());
                                itemAdapter.setData(datas);

                                if (datas == null || datas.size() == 0) {
                                    pageNum--;
                                    return;
                                }
                                if (itemAdapter != null) {
                                    itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                }
                            } else {
                                // An empty page undoes the increment, so pageNum stays on the last
                                // page that returned shops.
                                pageNum--;
                            }

                        } else {
                            // A non-200 code rolls the page back in the same way.
                            pageNum--;
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Error path: reopens loading and undoes the increment, like the non-200
                        // branch.
                        isLoadMore = true;
                        pageNum--;
                        Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        if (call.isCanceled()) {
                            call.cancel();
                        }
                    }
                });

    }
}
