/*
 * A vertical product list view that loads shop products for one sort order from the server, page
 * by page. The String constructor wires up the adapter and a scroll listener, then fires the first
 * request. doAsyncGetData fills page one and sets the layout manager. Reaching the last item while
 * scrolling raises pageNum and calls loadMoreData to append the next page. Both requests send the
 * same encrypted parameters and parse a BaseListEntity of ProductsBean, and isLoadMore together
 * with pageNum keeps only one load-more in flight.
 */
package com.quaratra.yopro.ui.adapter.holder;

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
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.extensions.ContextExtensions;
import com.quaratra.yopro.ui.adapter.HomeNearGoodListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.ConvertListHomeChildRecyclerView;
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

/**
 * Only the String constructor sets up the adapter, the scroll listener and the first load; the
 * attribute-set constructors just store the context.
 */
public final class ConvertHomeGoodListCategoryView extends ConvertListHomeChildRecyclerView {
 private static final String TAG = "GoodListCategoryView";

    /**
     * Set in the three-argument constructor, which every other constructor reaches through
     * this(...).
     */
    private Context context = null;
    private HomeNearGoodListAdapter itemAdapter;
    /**
     * Backing list handed to the adapter at creation and changed in place by both responses, so
     * click positions index it directly.
     */
    private List<ProductsBean> datas = new ArrayList<>();
    /**
     * 1-based page sent next; raised before each load-more and lowered back when that page fails
     * or comes back empty.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Gate for one load-more at a time: cleared when a load starts, set again in loadMoreData's
     * onResponse and onError.
     */
    private boolean isLoadMore = true;
    /**
     * Size of datas just before an append, used as the start of the inserted range.
     */
    int oldContentSize;
    /**
     * Sent unchanged as the orderStr parameter on every request.
     */
    private String orderStr;
    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context =  context;
    }

    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attrs) {
        // The 4 is passed as styleRes, which the four-argument constructor does not use.
        this(context, attrs, 0, 4);
    }

    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int styleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * orderStr must be stored before doAsyncGetData reads it, and the adapter must exist before
     * the first response updates it, so this order of calls is needed.
     */
    public ConvertHomeGoodListCategoryView(Context context, String orderStr) {
        this(context, null, 0, 6);
        this.orderStr = orderStr;
        initRecyclerView();
        initLoadMore();
        doAsyncGetData();
    }

    private final void initRecyclerView() {
        this.setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        this.setHasFixedSize(true);
        // The adapter gets the datas list itself, so later changes to datas are what it shows.
        itemAdapter = new HomeNearGoodListAdapter(context, datas);
        this.setAdapter(itemAdapter);
        this.itemAdapter.setOnItemClickListener(new HomeNearGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            //商品详情
                String productId =datas.get(position).productId;
            // position indexes datas, the same list the adapter shows; the product id and the
            // clicked view are passed on to the detail screen.
            IntentUtils.IntentToGoodsDetial(getContext(),productId,view);

        }
    });
    }

    private final void initLoadMore() {
       this.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Compares the highest last-visible position with the final index; with 20 items and
            // 19 last visible, 19 >= 19 starts a load. With no layout manager yet the left side is
            // -1, and an empty adapter gives 0 - 1 = -1, so -1 >= -1 also counts as the end.
            boolean lastItem = getLastVisibleItem(ConvertHomeGoodListCategoryView.this) >= getTotalItemCount(ConvertHomeGoodListCategoryView.this) - 1;
            if (lastItem && isLoadMore) {
                // The gate is shut and pageNum raised before the call, so loadMoreData sends the
                // next page number.
                isLoadMore = false;
                pageNum++;
                loadMoreData();
            }
        }
    });
    }

    /**
     * Returns the larger of the first two slots filled by
     * StaggeredGridLayoutManager.findLastVisibleItemPositions, or -1 when the layout manager is
     * missing or of another type.
     */
    public final int getLastVisibleItem(RecyclerView $this$lastVisibleItem) {
        int lastVisibleItem = -1;
        RecyclerView.LayoutManager layoutManager = $this$lastVisibleItem.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            int[] iArray = new int[2];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(iArray);
            lastVisibleItem = iArray[0] > iArray[1] ? iArray[0] : iArray[1];
        }
        return lastVisibleItem;
    }

    /**
     * -1 when no adapter is attached, otherwise the adapter's current item count.
     */
    public final int getTotalItemCount(RecyclerView $this$totalItemCount) {
        int totalItemCount = -1;
        RecyclerView.Adapter adapter = $this$totalItemCount.getAdapter();
        if (adapter != null) {
            totalItemCount = adapter.getItemCount();
        }
        return totalItemCount;
    }

    /**
     * Loads the page in pageNum, which is 1 at construction, and replaces the list contents with
     * it.
     */
    private void doAsyncGetData() {
        //    向网络请求数据 拿到数据装载在url中传给网络层
        Map<String, String> map = new HashMap<String, String>();
        //参数
        if(UserUtils.getInstance().isLogin() ) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("orderStr", orderStr);
        map.put("shopLongitude", UserUtils.getInstance().getLongitude());
        map.put("shopLatitude", UserUtils.getInstance().getLatitude());
        String params = URLBuilder.format(map);
        LogUtils.i("doAsyncGetData ======  传输的值" + params);
        try {
            // The URLBuilder string goes through AESUtils.encryptData with HttpUtils.AES_KEY as
            // the data field, and that key goes through RSAUtils.encryptByPublicKey as the key
            // field; the tag ties the request to this view.
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/product/getShopProductList")// 对应的接口URL地址
//                 这里面传输的是一个json
                    .addParams("data",
                            AESUtils.encryptData(
                                    HttpUtils.AES_KEY, params))
                    .addParams("key",
                            RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            //                       请求成功
//                    拿到数据
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            // The TypeToken subclass keeps the generic ProductsBean type for Gson;
                            // a plain class literal would lose it.
                            return gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> newBaseHomeDiscountList) {
                            //处理列表数据
                            if (newBaseHomeDiscountList == null || !newBaseHomeDiscountList.getCode().equals("200")) {
                                Log.i(TAG, "我挂了" + (newBaseHomeDiscountList != null ? newBaseHomeDiscountList.getMsg() : null));
                                return;
                            }
                            if (newBaseHomeDiscountList.getData() == null) {
                                return;
                            }
                            // Clears and refills the shared list in place rather than replacing
                            // it, because the adapter and the click listener hold this same list.
                            datas.clear();
                            datas.addAll(newBaseHomeDiscountList.getData());
                            itemAdapter.setData(datas);
                            /**
                             *  瀑布流
                             */
                            if(datas.size() <= 0) {
                                 StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager
                                    (1,StaggeredGridLayoutManager.VERTICAL);
                            ConvertHomeGoodListCategoryView goodListCategoryView = ConvertHomeGoodListCategoryView.this;
                            goodListCategoryView.addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(goodListCategoryView.getContext(), 1.0F)));
                            goodListCategoryView.setLayoutManager(manager);
                            } else {
                                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager
                                        (1,StaggeredGridLayoutManager.VERTICAL);
                                ConvertHomeGoodListCategoryView goodListCategoryView = ConvertHomeGoodListCategoryView.this;
                                goodListCategoryView.addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(goodListCategoryView.getContext(), 1.0F)));
                                goodListCategoryView.setLayoutManager(manager);
                            }



                        }




                        @Override
                        public void onError(Call call, Exception e) {
                            //               请求失败
                            super.onError(call, e);
                            // A failed first load is only logged; nothing retries page one.
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 加载并记载更多数据
     */
    private void loadMoreData() {

        // Same parameters and encryption as doAsyncGetData, but the response is appended instead
        // of replacing the list.
        Map<String, String> map = new HashMap<>();
        if(UserUtils.getInstance().isLogin() ) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("orderStr", orderStr);
        map.put("shopLongitude", UserUtils.getInstance().getLongitude());
        map.put("shopLatitude", UserUtils.getInstance().getLatitude());
        String params = URLBuilder.format(map);
        LogUtils.i("loadMoreData ==== 传输的值" + params);
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/product/getShopProductList")// 对应的接口URL地址
                    //   这里面传输的是一个json
                    .addParams("data",
                            AESUtils.encryptData(
                                    HttpUtils.AES_KEY, params))
                    .addParams("key",
                            RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            //                       请求成功
                            //                    拿到数据
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                        }
                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> newBaseHomeDiscountList) {
                            //处理列表数据
                            isLoadMore = true;
                            // The gate was already released above, and pageNum is lowered, so the
                            // next scroll asks for the same page again.
                            if (newBaseHomeDiscountList == null || !newBaseHomeDiscountList.getCode().equals("200")) {
                                Log.i(TAG, "我挂了" + (newBaseHomeDiscountList != null ? newBaseHomeDiscountList.getMsg() : null));
                                pageNum--;
                                return;
                            }
                            if (newBaseHomeDiscountList.getData() == null) {
                                return;
                            }
                            // An empty page also lowers pageNum; if page 3 comes back empty,
                            // pageNum returns to 2 and the next scroll requests 3 again.
                            if (newBaseHomeDiscountList == null || newBaseHomeDiscountList.getData().size() == 0) {
                    pageNum--;
                    return;

                }
                // Records the count before appending; 10 items plus 10 new gives
                // notifyItemRangeInserted(10, 10), so only the new rows are bound.
                oldContentSize = datas.size();
               datas.addAll(newBaseHomeDiscountList.getData());
                if (datas != null && datas.size() != 0) {
                    if (itemAdapter != null) {
                        itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                    }
                }
        }

        @Override
        public void onError (Call call, Exception e){
            //               请求失败
            super.onError(call, e);
            // A failed request also releases the load-more gate and undoes the increment, so the
            // same page is asked for on the next scroll.
            isLoadMore = true;
            pageNum--;
            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
            if (call.isCanceled()) {
                call.cancel();
            }

        }

    });
}catch (Exception e) {
            e.printStackTrace();
        }
    }


}
