/*
 * Two-column grid of store products for one classifyId, loaded with HttpUtils.getHomeStoreGoodList
 * and extended page by page as the user scrolls to the end. The string constructor stores the id,
 * builds the grid and adapter, attaches the scroll listener, then requests page 1. `datas` is the
 * list the adapter was built with: the first response replaces its contents, and each later page
 * is appended and announced with notifyItemRangeInserted. The scroll listener clears `isLoadMore`
 * and every load-more response or error sets it again, so only one load-more request runs at a
 * time.
 */
package com.quaratra.yopro.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.extensions.ContextExtensions;
import com.quaratra.yopro.ui.adapter.StoreProductListAdapter;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.view.StoreListHomeChildRecyclerView;
import com.quaratra.yopro.widget.controller.HomeGoodsGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页-店铺商品
 */
public final class StoreProductListCategoryView extends StoreListHomeChildRecyclerView {
    private static final String TAG = "GoodListCategoryView";
    private Context context = null;
    private StoreProductListAdapter itemAdapter;
    int oldContentSize;
    private List<ProductsBean> datas = new ArrayList<>();
    /**
     * Passed unchanged to both requests, so every page is fetched for the same id.
     */
    private String classifyId;

    /**
     * classifyId is stored before doAsyncGetData runs, because that request reads it.
     */
    public StoreProductListCategoryView(Context context, String classifyId) {
        this(context, null, 0);
        this.classifyId = classifyId;
        initRecyclerView();
        initLoadMore();
        doAsyncGetData();
    }


    public StoreProductListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StoreProductListCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public StoreProductListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, attrs, defStyleAttr);
    }


    private void initRecyclerView() {
        setBackgroundColor(getResources().getColor(R.color.CF1F1F1));

        // Two spans: if this manager is a StaggeredGridLayoutManager, getLastVisibleItem takes the
        // larger of the two columns' last visible positions.
        setLayoutManager(new PersistentStaggeredGridLayoutManager(2));
        Context context = getContext();
        // An 8 dp gap converted to pixels for the grid item decoration.
        int dp2px = ContextExtensions.dp2px(context, (float) 8);
        addItemDecoration(new HomeGoodsGridItemDecoration(dp2px));
        setHasFixedSize(true);
        // Uses the field set in the constructor, not the local variable just read from
        // getContext().
        this.itemAdapter = new StoreProductListAdapter(this.context, this.datas);
        setAdapter(this.itemAdapter);
        this.itemAdapter.setOnItemClickListener(new StoreProductListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, final int type) {
                // Passes the clicked view along with the product id. Unlike the shop list, this
                // click has no login check.
                IntentUtils.IntentToGoodsDetial(getContext(), datas.get(type).productId, v);
            }

        });
    }


    /**
     * True when a new load-more may start; the scroll listener clears it and each load-more
     * callback sets it back.
     */
    private boolean isLoadMore = true;
    int pageNum = 1;
    int pageSize = 30;

    //监听是否需要记载更多
    private void initLoadMore() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean isBottom =
                        getLastVisibleItem(StoreProductListCategoryView.this) >= (getTotalItemCount(StoreProductListCategoryView.this) - 1);
                if (isBottom && isLoadMore) {
                    isLoadMore = false;
                    pageNum++;
                    loadMoreData();
                }
            }

        });
    }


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


    //查询所有
    private void doAsyncGetData() {


        // Sends the current pageNum, which is still 1 here, since only the scroll listener
        // increments it.
        HttpUtils.getHomeStoreGoodList(String.valueOf(pageNum), null, classifyId, null, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    BaseListEntity<ProductsBean> gasVOListBean = new Gson().fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                    }.getType());
                    // A missing or empty page leaves datas as it was and only refreshes the
                    // adapter; a non-200 code changes nothing.
                    if (gasVOListBean.getData() == null || gasVOListBean.getData().size() == 0) { //没有数据
                        itemAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Replace rather than append, so the first page does not stack onto stale
                    // rows.
                    datas.clear();
                    datas.addAll(gasVOListBean.getData());
                    if (itemAdapter != null) {
                        itemAdapter.notifyDataSetChanged();
                    }


                }
            }


            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i(TAG, "doAsyncGetData ----我故障了--" + e);

            }
        });

    }


    private void loadMoreData() {


        HttpUtils.getHomeStoreGoodList(String.valueOf(pageNum), null, classifyId, null, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {

                // Set before the code is checked, so every outcome of this response allows the
                // next scroll to load.
                isLoadMore = true;
                // A non-200 code rolls the page back here, and the 200 branch below is then
                // skipped.
                if (code != 200) {
                    pageNum--;
                }
                if (code == 200) {
                    BaseListEntity<ProductsBean> goodsListBean = new Gson().fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                    }.getType());
                    // An empty page rolls back the increment so the same page is asked for again.
                    // A non-200 code rolls back as well.
                    if (goodsListBean.getData() == null || goodsListBean.getData().size() == 0) {
                        pageNum--;
                        return;
                    } else {
                        // Example: with 20 products shown and 20 new ones, the insert notice
                        // covers 20 items starting at position 20.
                        oldContentSize = datas.size();
                        datas.addAll(goodsListBean.getData());

                        if (datas == null || datas.size() == 0) {
                            return;
                        }
                        if (itemAdapter != null) {
                            itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                        }
                    }


                }
            }


            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                isLoadMore = true;
                // Error path: reopens loading and undoes the increment, so the next scroll retries
                // the same page.
                pageNum--;
                Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                if (call.isCanceled()) {
                    call.cancel();
                }
            }
        });

    }

}
