/*
 * A RecyclerView of product cards for one category and activity type, which loads its first page
 * as soon as the four-argument constructor runs and appends further pages when the user scrolls
 * near the end. toType picks both the adapter and the endpoint, while type and classifyId become
 * optional request filters. Both requests build the same parameter map, AES-encrypt it, send the
 * RSA-encrypted key alongside, and parse the reply with Gson into a BaseListEntity. Results land
 * in the shared datas list that the active adapter shows. isLoadMore and pageNum together make
 * each load-more request wait until the previous one has answered.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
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

public final class ActivityGoodListCategoryView extends ConverChildRecyclerView {
    /**
     * Size of datas just before a page is appended; used as the start index for
     * notifyItemRangeInserted.
     */
    int oldContentSize;
    private String classifyId;
    /** URL 链接 */
    private String url;
    private static final String TAG = "GoodListCategoryView";
    /**
     * Sent as activityType when non-empty.
     */
    private String type;
    /**
     * "0" selects the product grid adapter and the product list endpoint; "1" selects the store
     * list adapter and the shop endpoint with location parameters.
     */
    private String toType;
    /**
     * Set in the three-argument constructor, which every other constructor reaches.
     */
    private Context context = null;
    /**
     * Passed to whichever adapter is created, replaced by the first-page request and appended to
     * by later pages; the click listeners look up productId in it by position.
     */
    private List<ProductsBean> datas = new ArrayList<>();
    private ActivityChildGoodListAdapter itemAdapter;
    private SeckillStoreProductListAdapter storeProductListAdapter;
    /**
     * Page number of the most recent load-more request; the first-page request always sends "1"
     * itself, so this is raised to 2 before the first load-more.
     */
    int pageNum = 1;
    /**
     * True while no load-more request is pending; cleared when one starts and set back by its
     * callbacks.
     */
    private boolean isLoadMore = true;

    public ActivityGoodListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityGoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ActivityGoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int flags) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor sets up an adapter and starts loading. Fields are assigned before
     * initRecyclerView because it reads toType, and toType must not be null because equals is
     * called on it.
     */
    public ActivityGoodListCategoryView(Context context, String type, String toType, String classifyId) {
        this(context, null);
        this.toType = toType;
        this.type = type;
        Log.i(TAG, "ConverGoodListCategoryView: " + toType + "============== "+ type);
        this.classifyId = classifyId;
        initRecyclerView();
        initLoadMore();
        initData();
    }

    /**
     * No layout manager is set here; the first-page response chooses one once it knows whether any
     * products came back.
     */
    private void initRecyclerView() {

        setBackgroundColor(getResources().getColor(R.color.CF1F1F1));
        if (toType.equals("0")) {
            itemAdapter = new ActivityChildGoodListAdapter(context, datas);
            setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener((view, position) -> {
                // Opens the detail screen for the product at the tapped position in datas.
                IntentUtils.IntentToGoodsDetial(getContext(), datas.get(position).productId, view);
            });
        } else if (toType.equals("1")) {
            storeProductListAdapter = new SeckillStoreProductListAdapter(context, datas);
            setAdapter(storeProductListAdapter);
            storeProductListAdapter.setOnItemClickListener((view, position) -> {
                IntentUtils.IntentToGoodsDetial(context,datas.get(position).productId, view);
            });
        }
    }

    /**
     * Triggers paging from scroll-state changes rather than from every scroll offset, so the check
     * runs when scrolling starts, settles or stops.
     */
    private void initLoadMore() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Near the end means the last visible position is within four of the item count.
                // Example: 10 items and last visible 6 gives 6 >= 6, so page loading starts. With
                // no staggered manager yet the position is -1, so the test passes only for three
                // items or fewer.
                boolean isBottom = getLastVisibleItem(ActivityGoodListCategoryView.this) >= getTotalItemCount(ActivityGoodListCategoryView.this) - 4;
                if (isBottom && isLoadMore) {
                    // Cleared before the request goes out so that further state changes during the
                    // request do not ask for another page.
                    isLoadMore = false;
                    pageNum++;
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Asks a StaggeredGridLayoutManager for the last visible position in each span and keeps the
     * larger one. The two-entry array covers the two-column grid. Any other layout manager, or
     * none, yields -1.
     */
    public int getLastVisibleItem(RecyclerView view) {

        int pastVisiblesItem = -1;
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = new int[2];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItemPositions);
            pastVisiblesItem = (lastVisibleItemPositions[0] > lastVisibleItemPositions[1]) ? lastVisibleItemPositions[0] : lastVisibleItemPositions[1];
        }
        return pastVisiblesItem;
    }

    /**
     * Returns -1 when no adapter is attached.
     */
    public int getTotalItemCount(RecyclerView view) {
        int totleItem;
        if (view.getAdapter() != null) {
            totleItem = view.getAdapter().getItemCount();
        } else {
            totleItem = -1;
        }
        return totleItem;
    }

    private void initData() {
        doAsyncGetData();
    }

    /**
     * Always requests page 1 with page size 10 and replaces datas with the result. It leaves
     * pageNum untouched.
     */
    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<String, String>();
        // userId is sent only for a logged-in user.
        if (UserUtils.getInstance().isLogin()) {
            params.put("userId", UserUtils.getInstance().getUid());
        }
        params.put("pageNum", "1");
        params.put("pageSize", String.valueOf(10));
        // Null or empty filters are left out of the request rather than sent empty.
        if (classifyId != null && !classifyId.equals("")) {
            params.put("oneClassifyId", classifyId);
        }
        if (type != null && !type.equals("")) {
            params.put("activityType", type);
        }
        if (toType.equals("0")) {
            url = "/app/product/getProductList";
        } else if (toType.equals("1")) {
            // Each coordinate is added only when it is non-empty, and only for the store list.
            if (UserUtils.getInstance().getLatitude() != null && !UserUtils.getInstance().getLatitude().equals("")) {
                params.put("shopLatitude", UserUtils.getInstance().getLatitude());
            }
            if (UserUtils.getInstance().getLongitude() != null && !UserUtils.getInstance().getLongitude().equals("")) {
                params.put("shopLongitude", UserUtils.getInstance().getLongitude());
            }
            url = "/app/product/getShopProductList";
        }
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(params) + "======================= " + url);
        try {
            // data carries the AES-encrypted query string of params, and key carries the AES key
            // encrypted with the RSA public key. The request is tagged with this view so
            // OkHttpUtils can cancel it by tag.
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example" + url)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed. A TypeToken gives Gson the full
                            // generic type, which a plain class literal cannot express.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> list = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            return list;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            // A null response passes this check and reaches the else branch, where
                            // it is logged without calling getMsg on it.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // Replaces rather than appends, so repeating the first-page
                                    // request does not duplicate products.
                                    datas.clear();
                                    datas.addAll(response.getData());
                                    if (toType.equals("0")) {
                                        itemAdapter.setData(datas);
                                        if (datas.size() > 0) {
                                            // A non-empty product grid gets two columns with a 6dp
                                            // item decoration; an empty one falls back to a single
                                            // column.
                                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, VERTICAL);
                                            addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(getContext(), 6)));
                                            setLayoutManager(layoutManager);
                                        } else {
                                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, VERTICAL);
                                            setLayoutManager(layoutManager);
                                        }
                                    } else if (toType.equals("1")) {
                                        storeProductListAdapter.setData(datas);
                                        if (datas.size() > 0) {
                                            // The store list uses one column whether or not
                                            // products came back.
                                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, VERTICAL);
                                            setLayoutManager(layoutManager);
                                        } else {
                                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, VERTICAL);
                                            setLayoutManager(layoutManager);
                                        }
                                    }
                                }
                            } else {
                                Log.i(TAG, "我挂了" + (response == null ? null : response.getMsg()));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same parameters as the first-page request except pageNum, which comes from the field that
     * the scroll listener has already raised. Results are appended to datas.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<String, String>();
        if (UserUtils.getInstance().isLogin()) {
            params.put("userId", UserUtils.getInstance().getUid());
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        if (classifyId != null && !classifyId.equals("")) {
            params.put("oneClassifyId", classifyId);
        }
        if (type != null && !type.equals("")) {
            params.put("activityType", type);
        }
        if (toType.equals("0")) {
            url = "/app/product/getProductList";
        } else if (toType.equals("1")) {
            if (UserUtils.getInstance().getLatitude() != null && !UserUtils.getInstance().getLatitude().equals("")) {
                params.put("shopLatitude", UserUtils.getInstance().getLatitude());
            }
            if (UserUtils.getInstance().getLongitude() != null && !UserUtils.getInstance().getLongitude().equals("")) {
                params.put("shopLongitude", UserUtils.getInstance().getLongitude());
            }
            url = "/app/product/getShopProductList";
        }
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(params) + "======================= " + url);
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example" + url)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> list = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            return list;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Reopens paging after a failure and rolls pageNum back so the same
                            // page is asked for again.
                            isLoadMore = true;
                            pageNum--;
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            // Paging is reopened on every response, successful or not, before the
                            // result is examined.
                            isLoadMore = true;
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // An empty page rolls pageNum back, so the next bottom scroll
                                    // asks for the same page again. Example: page 3 comes back
                                    // empty, pageNum returns to 2, and the next trigger requests
                                    // 3.
                                    if (response == null || response.getData().size() == 0) {
                                        pageNum--;
                                        return;
                                    }
                                    // Example: 10 items held and 10 received gives
                                    // notifyItemRangeInserted(10, 10).
                                    oldContentSize = datas.size();
                                    datas.addAll(response.getData());
                                    if (datas == null || datas.size() == 0) return;
                                    if (toType.equals("0")) {
                                        itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                    } else if (toType.equals("1")) {
                                        storeProductListAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                        // The store adapter is notified of the inserted range and
                                        // is also given the whole list again.
                                        storeProductListAdapter.setData(datas);
                                    }
                                }
                            } else {
                                Log.i(TAG, "我挂了" + (response == null ? null : response.getMsg()));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
