/*
 * Shows a vertical, one-column list of hospitals near a given latitude and longitude. The list is
 * filled from a paged POST request and grows as the user scrolls. The location constructor stores
 * the coordinates, sends the page-1 request, then attaches the adapter and the scroll listener;
 * the other constructors only set up the view. `datas` is the list the adapter was built with, so
 * both requests change it in place and then notify the adapter. `pageNum` and `isLoading` let at
 * most one load-more request run at a time, and a failed call, a non-200 code or an empty page
 * steps `pageNum` back.
 */
package com.quaratra.yopro.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.HomeListBean;
import com.quaratra.yopro.ui.activity.HospDeatilsActivity;
import com.quaratra.yopro.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.ChildRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 医院列表
 */
public final class HospListCategoryView extends ChildRecyclerView {
    private static final String TAG = "HospListCategoryView";
    /**
     * Set by the three-argument constructor and used to build the adapter and to start the details
     * activity.
     */
    private Context context = null;
    private HomeHospListAdapter itemAdapter;
    /**
     * The same list instance the adapter receives and it is never reassigned: the first page
     * replaces its contents and later pages are appended to it.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    private double latitude;
    private double longitude;



    public HospListCategoryView(Context context, double latitude, double longitude) {
        this(context, null, 0);
        // The coordinates must be stored before initData runs, because the first request reads
        // both fields when it builds its parameters.
        this.latitude = latitude;
        this.longitude = longitude;
        // Sends the page-1 request before the adapter exists; the response handler only fills
        // datas and notifies whatever adapter getAdapter returns at that point.
        initData();
        initRecyclerView();
        initLoadMore();
    }


    /**
     * Builds the view only: coordinates stay 0.0 and no adapter, scroll listener or request is set
     * up.
     */
    public HospListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HospListCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * The trailing int is accepted and ignored.
     */
    public HospListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, attrs, defStyleAttr);
    }


    private void initRecyclerView() {
        // With one span, findLastVisibleItemPositions fills only the first slot of the two-slot
        // array in getLastVisibleItem.
        setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        this.itemAdapter = new HomeHospListAdapter(context, datas);
        setAdapter(this.itemAdapter);
        this.itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, final int type) {
                Intent it = new Intent(getContext(), HospDeatilsActivity.class);
                // The click position indexes straight into datas, which lines up with the
                // adapter's positions because the adapter holds this same list.
                it.putExtra("hospitalId",datas.get(type).getHospital_id());
                context.startActivity(it);
            }

        });


    }


    /**
     * Page most recently requested. The first request always asks for page 1, and the scroll
     * listener increments this before each load-more call.
     */
    int pageNum = 1;
    /**
     * True from the start of a load-more request until its response, error or send failure. It
     * keeps a second request from starting while one is open.
     */
    private boolean isLoading = false;
    //监听是否需要记载更多
    private void initLoadMore() {
        // This runs on every scroll state change, not only when idle. A change near the end
        // increments pageNum and sends a request only when no load is already in flight.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load triggers within four items of the end. With 10 items loaded, any last
                // visible position of 6 or more counts. With no items the threshold is 0 - 4 = -4,
                // so it counts at once.
                boolean isBottom =
                        getLastVisibleItem(HospListCategoryView.this) >= (getTotalItemCount(HospListCategoryView.this) - 4);
                if (isBottom && !isLoading) {
                    isLoading = true;
                    // Incremented before the request so loadMoreData sends the new number; each
                    // failure path in loadMoreData undoes it.
                    pageNum++;
                    onLoadMore();
                }
            }

        });
    }

    /**
     * Returns the larger of the first two spans' last visible positions. It returns -1 when no
     * layout manager is attached or the manager is not a StaggeredGridLayoutManager.
     */
    public int getLastVisibleItem(RecyclerView recyclerView) {
        int lastVisibleItemPosition = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Sized for two spans. With this view's single span the second slot keeps its
                // default 0, so the result is at least 0 whenever the staggered manager is
                // present.
                int lastVisibleItemArr[] = new int[2];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItemArr);
                lastVisibleItemPosition = (lastVisibleItemArr[0]) > (lastVisibleItemArr[1]) ? (lastVisibleItemArr[0]) : (lastVisibleItemArr[1]);
            }

        }
        return lastVisibleItemPosition;
    }

    /**
     * Returns -1 when no adapter is attached, which makes the bottom test compare against -5.
     */
    public int getTotalItemCount(RecyclerView recyclerView) {
        int totalItemCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            totalItemCount = adapter.getItemCount();
        }
        return totalItemCount;
    }


    //初始
    private void initData() {
        doAsyncGetData();
    }

    //加载更多
    private void onLoadMore() {
        loadMoreData();
    }


    //初始请求数据
    private void doAsyncGetData() {
        Map<String, String> map = new HashMap<>();
        // Always page 1, whatever pageNum holds, so this request only ever loads the first page.
        map.put("pageNum", "1");
        map.put("pageSize", String.valueOf(10));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));

        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map));
        try {
            // 参数用AES加密，AES密钥用RSA公钥加密后一并发送
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // The trimmed body is parsed with Gson; the TypeToken keeps the
                            // HomeListBean element type that a plain class literal would lose.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Only the string code "200" counts as success; any other code, or a
                            // null parse result, is only logged.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // Clearing first makes this a replace rather than an append,
                                    // so repeating the first request does not duplicate rows.
                                    datas.clear();
                                    datas.addAll(response.getData());

                                    Log.i(TAG, "+++++size+++: " + datas.size());
                                    if (datas == null || datas.size() == 0) {
                                        return;
                                    }

                                    Adapter adapter = getAdapter();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }

                                }

                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        // Sends the pageNum the scroll listener has already incremented, for example 2 for the
        // first load-more.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Cleared before anything else, so every branch below lets the next
                            // scroll start a load.
                            isLoading = false;
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() !=null) {
                                    if (response != null && response.getData().size() != 0) {
                                        // Appending keeps earlier pages in place;
                                        // notifyDataSetChanged then redraws the whole list.
                                        datas.addAll(response.getData());

                                        if (datas == null || datas.size() == 0) {
                                            return;
                                        }

                                        if (getAdapter() !=null) {
                                            getAdapter().notifyDataSetChanged();
                                        }
                                    } else {
                                        // Rolled back for an empty list, as it is for a non-200
                                        // code or a failed call.
                                        pageNum--;
                                    }
                                }

                            } else {
                                // A non-200 code undoes the increment, so the next scroll asks for
                                // the same page number again.
                                pageNum--;
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            // Resets both values the scroll listener set, keeping pageNum on the
                            // last page that arrived.
                            isLoading = false;
                            pageNum--;
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            // Reached if encryption or request building throws before the call is sent; it resets
            // the same state as onError.
            isLoading = false;
            pageNum--;
        }

    }
}
