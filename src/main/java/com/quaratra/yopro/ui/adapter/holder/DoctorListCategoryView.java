/*
 * Shows a one-column vertical list of doctors near a given position, and loads more of them as the
 * user scrolls to the end. The coordinate constructor sets up the layout and adapter, adds the
 * scroll listener, then fetches page 1. Each later page is fetched when a scroll stops at the last
 * item. Both fetches send the same encrypted form. The first replaces the shared datas list, and
 * later pages append to it. The scroll listener and the load-more callbacks share pageNum and
 * isLoadMore, so scrolling starts no second load-more request before the last one has answered.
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
import com.quaratra.yopro.ui.activity.DoctorDetailActivity;
import com.quaratra.yopro.ui.adapter.homeListAdapter.HomeDoctorListAdapter;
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
 * The view is itself the RecyclerView, so the layout manager, adapter and scroll listener are all
 * set on this.
 */
public final class DoctorListCategoryView extends ChildRecyclerView {



    private static final String TAG = "DoctorListCategoryView";


    private Context context = null;
    private HomeDoctorListAdapter itemAdapter;


    /**
     * The same list object is handed to the adapter and is only ever changed in place; the click
     * handler also reads it by position.
     */
    private List<HomeListBean> datas = new ArrayList<>();

    //页码
    int pageNum = 1;
    /**
     * Cleared by the scroll listener when it starts a page request, and set again in the response
     * and error callbacks of both requests.
     */
    private boolean isLoadMore = true;
    private double latitude;//纬度
    private double longitude;//经度

    /**
     * Only stores the context for the adapter; the XML-style constructors add no layout manager,
     * adapter or listener, and load nothing.
     */
    public DoctorListCategoryView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public DoctorListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int flags) {
        this(context, attrs, defStyleAttr);
    }

    public DoctorListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The only constructor that sets the view up. The first number becomes latitude and the second
     * longitude, and both must be set before initData, because the request map reads them at once.
     * initRecyclerView comes first so that the adapter exists before any response calls
     * getAdapter.
     */
    public DoctorListCategoryView(Context context, double jing, double wei) {
        this(context, null);
        this.latitude = jing ;
        this.longitude = wei;

        initRecyclerView();
        initLoadMore();
        initData();

    }


    /**
     * One span keeps a plain vertical list while still using the manager type that
     * getLastVisibleItem checks for.
     */
    private void initRecyclerView() {
        //处理 RecyclerView 布局行数
        setLayoutManager( new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));

        //处理点击监听事件
        itemAdapter = new HomeDoctorListAdapter(context, datas);
        setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeDoctorListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getContext(), DoctorDetailActivity.class);
                // The position indexes datas directly, so the adapter's rows must match that list
                // in order.
                intent.putExtra("doctorId",datas.get(position).getDoctor_id());
                getContext().startActivity(intent);
            }
        });
    }

    private void initLoadMore() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked on each scroll-state change, not per pixel. Example: with 10 items
                // loaded and last visible position 9, 9 >= 10 - 1 holds, so page 2 is requested.
                boolean isBottom =
                        getLastVisibleItem(DoctorListCategoryView.this) >= getTotalItemCount(DoctorListCategoryView.this)- 1;

                if (isBottom) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        // The page number is raised before the request; loadMoreData lowers it
                        // again when the server returns an empty page or the request fails.
                        pageNum++;
                        onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Returns the larger of the first two spans' last visible positions, or -1 without a
     * StaggeredGridLayoutManager. With one span, the manager fills only slot 0 and slot 1 stays 0.
     */
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int lastVisiblePositions=-1;

        RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
        if (layoutManager==null|| !(layoutManager instanceof StaggeredGridLayoutManager)){
            return lastVisiblePositions;
        }
        int[] lastPositions=new int[2];
        lastPositions=((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
        if (lastPositions[0] > lastPositions[1]) {
            lastVisiblePositions=lastPositions[0];
        }else{
            lastVisiblePositions=lastPositions[1];
        }

        return lastVisiblePositions;
    }

    /**
     * Returns -1 when no adapter is set, which makes the bottom test compare against -2.
     */
    public final int getTotalItemCount(RecyclerView recyclerView) {
        int totalCount=-1;
        RecyclerView.Adapter adapter= recyclerView.getAdapter();
        if (adapter==null){
            return totalCount;
        }
        totalCount=adapter.getItemCount();
        return totalCount;
    }


    private void initData() {
        doAsyncGetData();
    }

    private void onLoadMore() {
        loadMoreData();
    }



    /**
     * Sends the literal page 1 rather than the field, so this first load neither reads nor moves
     * the paging state.
     */
    private void doAsyncGetData() {


        final Map map = new HashMap();
        map.put("pageNum","1");
        map.put("pageSize",String.valueOf(10));
        // 经度
        map.put("hospitalLongitude",String.valueOf(longitude));
        // 纬度
        map.put("hospitalLatitude",String.valueOf(latitude));
        LogUtils.i("doAsyncGetData ======  " + "传输的值" + URLBuilder.format(map));

        // URLBuilder.format turns the map into text that is AES-encrypted with this key and sent
        // as data; the key itself goes along RSA-encrypted as key.
        String KEY = HttpUtils.AES_KEY;
        try {
            OkHttpUtils.post()
                    .url("https://www.health-app.example/app/goods/getDoctors")
                    .addParams("data", AESUtils.encryptData(KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // Reads the body once as a string; the TypeToken keeps the generic
                            // element type that Gson would otherwise lose to erasure.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json"+"的值"+ json);
                            Gson gson = new Gson();

                            return gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Re-opened before any checks, so a failed or empty reply still lets
                            // the next scroll try again.
                            isLoadMore = true;
                            if (response!=null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        // Clear plus addAll keeps the adapter's list object; the
                                        // adapter is notified only when the new list has items.
                                        datas.clear();
                                        datas.addAll(response.getData());
                                        Log.i(TAG, "+++++size+++: " + datas.size());
                                        if (null != datas && 0 != datas.size()) {
                                            RecyclerView.Adapter adapter = getAdapter();
                                            if (null != adapter) {
                                                adapter.notifyDataSetChanged();
                                                
                                            }
                                        }

                                    }

                                }else {
                                    Log.i(TAG, "我挂了" +response.getMsg());

                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            isLoadMore = true;
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches page pageNum with the same parameters and encryption as the first load, and appends
     * it. An empty page, a non-200 code or a network error each lower pageNum by one, so the next
     * scroll asks for that page again. Example: after page 2, scrolling raises pageNum to 3, and
     * an empty reply sets it back to 2.
     */
    private void loadMoreData() {


        final Map map = new HashMap();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(10));
        // 经度
        map.put("hospitalLongitude",String.valueOf(longitude));
        // 纬度
        map.put("hospitalLatitude",String.valueOf(latitude));
        LogUtils.i("loadMoreData ==== " + "传输的值" + URLBuilder.format(map));

        String KEY = HttpUtils.AES_KEY;
        try {
            OkHttpUtils.post()
                    .url("https://www.health-app.example/app/goods/getDoctors")
                    .addParams("data", AESUtils.encryptData(KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json"+"的值"+ json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            isLoadMore = true;
                            if (response!=null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        if (response == null || response.getData().size() == 0) {
                                            pageNum--;
                                            return;
                                        }
                                        // Appending keeps the rows already shown at their
                                        // positions before the whole set is refreshed.
                                        datas.addAll(response.getData());


                                        if (null != datas && 0 != datas.size()) {
                                            RecyclerView.Adapter adapter = getAdapter();
                                            if (null != adapter) {
                                                adapter.notifyDataSetChanged();

                                            }
                                        }
                                    }
                                }else {
                                    Log.i(TAG, "我挂了" +response.getMsg());
                                    pageNum--;
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            isLoadMore = true;
                            pageNum--;
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            // 取消网络请求
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
