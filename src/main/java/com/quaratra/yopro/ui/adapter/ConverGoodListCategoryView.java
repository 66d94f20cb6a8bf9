/*
 * Shows one category of products as a paged list that fetches more pages as the user nears the
 * end. The four-argument constructor sets the filters, attaches a ConverGoodListAdapter that
 * shares the datas list, installs the scroll listener and requests page 1; the other constructors
 * do none of this. Page 1 replaces datas and picks the layout manager, while later pages, driven
 * by pageNum and isLoadMore, append to datas and notify only the inserted range. Both requests
 * send the parameter map AES-encrypted with HttpUtils.AES_KEY along with that key RSA-encrypted,
 * and parse the reply with Gson.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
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
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.extensions.ContextExtensions;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.ConverChildRecyclerView;
import com.quaratra.yopro.widget.controller.HomeGoodsGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public final class ConverGoodListCategoryView extends ConverChildRecyclerView{

    private static final String TAG = "GoodListCategoryView";
    private ConverGoodListAdapter itemAdapter;
    private Context context = null;
    /**
     * The same list object is handed to the adapter, so whatever is appended here is what the
     * adapter shows.
     */
    private List<ProductsBean> datas = new ArrayList<>();
    /**
     * doAsyncGetData always asks for page 1, so the first scroll-triggered load asks for page 2.
     */
    int pageNum = 1;
    private String type;
    private String classifyId;//类型id
    private String activityType;
    /**
     * Cleared when a page load starts and set again when it answers or fails, so scroll events
     * during a page load do not start another.
     */
    private boolean isLoadMore = true;

    public ConverGoodListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConverGoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ConverGoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, attrs, defStyleAttr);
    }

    public ConverGoodListCategoryView(Context context,String activityType , String type, String classifyId) {
        this(context, null, 0);
        this.activityType = activityType;
        this.type = type;
        this.classifyId = classifyId;
        // initRecyclerView must run before initData, because the first-page callback calls
        // itemAdapter.setData.
        initRecyclerView();
        initLoadMore();
        initData();
    }

    private final void initRecyclerView(){
        itemAdapter = new ConverGoodListAdapter(context,datas);
        setAdapter(itemAdapter);
        // The position comes from the holder's getPosition and indexes datas directly, which
        // matches because the adapter shows this very list.
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View itemView, int Position) {
                //点击普通商品
                IntentUtils.IntentToGoodsDetial(getContext(),datas.get(Position).productId,itemView);
            }
        });
    }

    private final void initLoadMore(){
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads when the last visible position is within four of the item count; with 10
                // items, position 6 or later triggers a load.
                boolean vis = getLastVisibleItem(ConverGoodListCategoryView.this) >= getTotalItemCount(ConverGoodListCategoryView.this) -4;
                if (vis && isLoadMore){
                    isLoadMore = false;
                    // pageNum moves ahead before the request; loadMoreData steps it back on an
                    // empty page or an error.
                    pageNum++;
                    onLoadMore();
                }

            }
        });
    }
    /**
     * Takes the larger of the first two span positions from the staggered layout; any other or
     * missing layout manager yields -1. With the one-column layout the second entry stays 0.
     */
    public final int getLastVisibleItem(RecyclerView v){
        int last_vis = -1;
        RecyclerView.LayoutManager layoutmanger = v.getLayoutManager();
        if (layoutmanger!=null && layoutmanger instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager sLayoutManagger = (StaggeredGridLayoutManager) layoutmanger;
            int[] arr = new int[2];
            sLayoutManagger.findLastVisibleItemPositions(arr);
            last_vis = arr[0];
            if (arr[0]>arr[1]){
                last_vis = arr[0];
            }else{
                last_vis = arr[1];
            }
        }
        return last_vis;
    }
    /**
     * Returns -1 when no adapter is set, otherwise the adapter's count, which counts the
     * placeholder row when the list is empty.
     */
    public final int getTotalItemCount(RecyclerView v){
        int itemCount = -1;
        RecyclerView.Adapter adapter = v.getAdapter();
        if (adapter!=null){
            itemCount = adapter.getItemCount();
        }
        return itemCount;
    }

    private final void initData(){
        doAsyncGetData();
    }

    private void doAsyncGetData(){
        // The first page carries no user id, and each filter is added only when it is non-empty.
        Map<String, String> params = new HashMap();
        params.put("pageNum", "1");
        params.put("pageSize", String.valueOf(10));
        if (classifyId != null && !classifyId.equals("")) {
            params.put("oneClassifyId", classifyId);
        }
        if (activityType != null && !activityType.equals("")) {
            params.put("activityType", activityType);
        }

        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(params));

        try {
            // tag(this) ties the request to this view so OkHttpUtils can cancel it by tag.
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/product/getProductList")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {

                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string();
                            json = json.trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> userList = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            return userList;
                        }


                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> data) {
                            // Codes are compared as the string "200"; any other code is only
                            // logged.
                            if (data != null && data.getCode().equals("200")) {
                                // A null list leaves the previous contents and layout manager
                                // untouched.
                                if (data.getData() == null) {
                                    return;
                                }
                                datas.clear();
                                datas.addAll(data.getData());
                                // datas is already the adapter's list, so this call mainly
                                // triggers a full redraw.
                                itemAdapter.setData(datas);
                                // The layout is chosen once the first page arrives: two columns
                                // with 6 dp spacing for products, or one column with 8 dp for the
                                // placeholder.
                                if (datas.size() >0) {
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(getContext(), 6)
                                    ));
                                    setLayoutManager(layoutManager);
                                }else {
                                    StaggeredGridLayoutManager layoutManager= new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                    addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(getContext(), 8)
                                    ));
                                    setLayoutManager(layoutManager);
                                }
                            } else {
                                Log.i(TAG,"我挂了" + (data == null ? null : data.getMsg()));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG,"doAsyncGetData ----我故障了--" + e);
                        }
                    });
        }  catch (Exception e) {
            e.printStackTrace();
        }

    }

    int oldContentSize;

    private void loadMoreData(){
        Map<String, String> params = new HashMap();
        // Unlike the first page, later pages include the user id when someone is logged in.
        if (UserUtils.getInstance().isLogin()){
            params.put("userId", UserUtils.getInstance().getUid());
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        if (classifyId != null && !classifyId.equals("")) {
            params.put("oneClassifyId", classifyId);
        }
        if (activityType != null && !activityType.equals("")) {
            params.put("activityType", activityType);
        }
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/product/getProductList")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {

                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string();
                            json = json.trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> userList = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            return userList;
                        }


                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> data) {
                            // Reset first, so any answer, including a failure code or an empty
                            // page, lets the next scroll try again.
                            isLoadMore = true;
                            if (data != null && data.getCode().equals("200")) {
                                if (data.getData() == null) {
                                    return;
                                }
                                // An empty page undoes the pageNum step: if page 3 comes back
                                // empty, pageNum returns to 2 and the next scroll asks for 3
                                // again.
                                if (data == null || data.getData().size() == 0) {
                                    --pageNum;
                                    return;
                                }
                                // Keeping the old size lets only the new rows be announced; 10
                                // rows plus a page of 10 inserts 10 rows starting at position 10.
                                oldContentSize = datas.size();
                                datas.addAll(data.getData());
                                if (datas == null || datas.size() == 0) {
                                    return;
                                }
                                itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                            } else {
                                Log.i(TAG,"我挂了" + (data == null ? null : data.getMsg()));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Errors also re-enable paging. pageNum is rolled back here, so
                            // the next scroll asks for the failed page again.
                            isLoadMore = true;
                            --pageNum;
                            Log.i(TAG,"doAsyncGetData ----我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the scroll listener calls this, after it has bumped pageNum and cleared isLoadMore.
     */
    private final void onLoadMore(){
        loadMoreData();
    }
}
