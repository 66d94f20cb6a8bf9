/*
 * Shows a paged product list in one RecyclerView, where toType picks the adapter, the endpoint and
 * the layout: "0" uses ActivityChildGoodListAdapter with getProductList, and "1" uses
 * SeckillStoreProductListAdapter with getShopProductList plus the stored shop coordinates.
 * initData restores the arguments, installs the adapter and its click handler, then fetches the
 * first page. onRefresh fetches it again, and onLoadMore appends the next page into the same datas
 * list. Both requests send the formatted parameter map AES-encrypted with HttpUtils.AES_KEY, send
 * that key RSA-encrypted, and parse the reply with Gson into BaseListEntity<ProductsBean>.
 */
package com.quaratra.yopro.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.extensions.ContextExtensions;
import com.quaratra.yopro.ui.adapter.ActivityChildGoodListAdapter;
import com.quaratra.yopro.ui.adapter.SeckillStoreProductListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.widget.controller.HomeGoodsGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class MyFragment extends BaseFragment {

    /**
     * classifyId is sent as oneClassifyId and type as activityType, and each is left out when null
     * or empty. toType chooses the adapter and endpoint, and it is compared with equals without a
     * null check, so it must be non-null by the time initData runs.
     */
    private String classifyId, type, toType;

    private static final String TAG = MyFragment.class.getSimpleName();
    //活动对应的商品
    private List<ProductsBean> datas = new ArrayList<>();

    /**
     * Holds the number of the last page requested by load-more; onLoadMore raises it before the
     * request, and the failure paths lower it again.
     */
    int pageNum = 1;
    /**
     * Holds the endpoint path chosen on each request, which is appended to the host when the
     * request is built.
     */
    private String url;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mys;
    }

    /**
     * Filled in by MyFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;


    /**
     * Factory that sets the fields and also stores them in the arguments, so a recreated instance
     * can read them back.
     */
    public static MyFragment instant(String classifyId, String type, String toType) {
        MyFragment fragment = new MyFragment();
        fragment.classifyId = classifyId;
        fragment.type = type;
        fragment.toType = toType;
        Bundle args = new Bundle();
        args.putString("classifyId", classifyId);
        args.putString("type", type);
        args.putString("toType", toType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Values stored in the arguments replace the fields, so an instance recreated without the
        // factory still gets its classifyId, type and toType.
        if (getArguments() != null) {
            classifyId = getArguments().getString("classifyId");
            type = getArguments().getString("type");
            toType = getArguments().getString("toType");
        }
//根据判断类型显示加载适配器
        if (toType.equals("0")) {
            // The adapter receives the same datas list that the callbacks later clear and fill, so
            // it sees their changes.
            itemAdapter = new ActivityChildGoodListAdapter(getContext(), datas);
            recyclerView1.setAdapter(itemAdapter);

            itemAdapter.setOnItemClickListener(new ActivityChildGoodListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes the current datas, so a click after a refresh or an
                    // appended page opens the product now shown at that position.
                    IntentUtils.IntentToGoodsDetial(getContext(), datas.get(position).productId, view);

                }
            });
        } else if (toType.equals("1")) {
            storeProductListAdapter = new SeckillStoreProductListAdapter(getContext(), datas);
            recyclerView1.setAdapter(storeProductListAdapter);

            storeProductListAdapter.setOnItemClickListener(new SeckillStoreProductListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    IntentUtils.IntentToGoodsDetial(getContext(), datas.get(position).productId, view);
                }
            });
        }
        doAsyncGetData();
    }

    /**
     * Only the adapter that matches toType is created; the other field stays null.
     */
    private ActivityChildGoodListAdapter itemAdapter;
    private SeckillStoreProductListAdapter storeProductListAdapter;

    private void doAsyncGetData() {
        //传递的值集合
        Map<String, String> kValues = new HashMap<>();
        if (UserUtils.getInstance().isLogin()) {
            kValues.put("userId", UserUtils.getInstance().getUid());
        }
        // The first-page request always asks for page 1, whatever pageNum holds, with a page size
        // of 10.
        kValues.put("pageNum", "1");
        kValues.put("pageSize", String.valueOf(10));
        if (classifyId != null && !classifyId.equals("")) {
            kValues.put("oneClassifyId", classifyId);
        }
        if (type != null && !type.equals("")) {
            kValues.put("activityType", type);
        }
        if (toType.equals("0")) {
            url = "/app/product/getProductList";
        } else if (toType.equals("1")) {
            // The coordinates are sent only for the store list, and each is added only when it is
            // non-null and non-empty.
            if (UserUtils.getInstance().getLatitude() != null && !UserUtils.getInstance().getLatitude().equals("")) {
                kValues.put("shopLatitude", UserUtils.getInstance().getLatitude());
            }
            if (UserUtils.getInstance().getLongitude() != null && !UserUtils.getInstance().getLongitude().equals("")) {
                kValues.put("shopLongitude", UserUtils.getInstance().getLongitude());
            }
            url = "/app/product/getShopProductList";
        }

        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(kValues)
                + "======================= " + url);

        try {


            // The data parameter carries the formatted map encrypted with AES_KEY, the key
            // parameter carries AES_KEY encrypted with the RSA public key, and the request is
            // tagged with this fragment.
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example" + url)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(kValues)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {

                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is trimmed before parsing, and the TypeToken subclass keeps
                            // the generic type ProductsBean, which would otherwise be lost to type
                            // erasure.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> bean = gson.fromJson(json,
                                    new TypeToken<BaseListEntity<ProductsBean>>() {
                                    }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> bean) {
                            // Any code other than exactly "200" only logs the message and leaves
                            // the current list on screen.
                            if (bean == null || !bean.getCode().equals("200")) {
                                Log.i(TAG, "我挂了" + (bean == null ? null : bean.getMsg()));
                                return;
                            }

                            // A null data field leaves the list unchanged, while an empty list
                            // clears it.
                            if (bean.getData() != null) {

                                // clear followed by addAll keeps the same list object, so the
                                // adapter's reference stays valid.
                                datas.clear();
                                datas.addAll(bean.getData());


                                if (toType.equals("0")) {
                                    itemAdapter.setData(datas);
                                    // A non-empty result is laid out as a two-column staggered
                                    // grid; an empty one gets a single column.
                                    if (datas.size() > 0) {
                                        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                        //防止重复添加
                                        if (recyclerView1.getItemDecorationCount() == 0) {
                                            recyclerView1.addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(getContext(), 6f)));
                                        }

                                        recyclerView1.setLayoutManager(gridLayoutManager);

                                    } else {
                                        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                        recyclerView1.setLayoutManager(gridLayoutManager);
                                    }
                                } else if (toType.equals("1")) {
                                    // For the store list, both the empty and the non-empty branch
                                    // use a single column.
                                    storeProductListAdapter.setData(datas);
                                    if (datas.size() > 0) {
                                        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                        recyclerView1.setLayoutManager(gridLayoutManager);
                                    } else {
                                        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                        recyclerView1.setLayoutManager(gridLayoutManager);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            // If building or encrypting the request throws, the stack trace is printed and no
            // request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Holds the list size before the latest append, which is the start index passed to
     * notifyItemRangeInserted.
     */
    int oldContentSize;

    /**
     * Resetting pageNum to 1 makes the next load-more ask for page 2.
     */
    public void onRefresh() {
        pageNum = 1;
        doAsyncGetData();
    }

    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        pageNum++;
        loadMoreData(refreshLayout);


    }

    /**
     * Builds the same parameters as doAsyncGetData, except that pageNum comes from the field;
     * refreshLayout is finished on every response and error path.
     */
    private void loadMoreData(SmartRefreshLayout refreshLayout) {

        //传递的值集合
        Map<String, String> kValues = new HashMap<>();
        if (UserUtils.getInstance().isLogin()) {
            kValues.put("userId", UserUtils.getInstance().getUid());
        }
        kValues.put("pageNum", String.valueOf(pageNum));
        kValues.put("pageSize", String.valueOf(10));
        if (classifyId != null && !classifyId.equals("")) {
            kValues.put("oneClassifyId", classifyId);
        }
        if (type != null && !type.equals("")) {
            kValues.put("activityType", type);
        }

        if (toType.equals("0")) {
            url = "/app/product/getProductList";
        } else if (toType.equals("1")) {
            if (UserUtils.getInstance().getLatitude() != null && !UserUtils.getInstance().getLatitude().equals("")) {
                kValues.put("shopLatitude", UserUtils.getInstance().getLatitude());
            }
            if (UserUtils.getInstance().getLongitude() != null && !UserUtils.getInstance().getLongitude().equals("")) {
                kValues.put("shopLongitude", UserUtils.getInstance().getLongitude());
            }
            url = "/app/product/getShopProductList";
        }

        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(kValues)
                + "======================= " + url);

        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example" + url)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(kValues)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {

                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> bean = gson.fromJson(json,
                                    new TypeToken<BaseListEntity<ProductsBean>>() {
                                    }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(final BaseListEntity<ProductsBean> bean) {
                            if (bean == null || !bean.getCode().equals("200")) {
                                Log.i(TAG, "我挂了" + (bean == null ? null : bean.getMsg()));
                                // Lowering pageNum undoes the increment from onLoadMore, so the
                                // next load-more asks for the same page again.
                                pageNum--;
                                refreshLayout.finishLoadMore();
                                return;
                            }

                            // When the data field is null, pageNum keeps its increment and only
                            // the indicator is finished.
                            if (bean.getData() != null) {
                                if (bean != null && bean.getData().size() != 0) {
                                    //获取以前的数据
                                    oldContentSize = datas.size();
                                    //加载数据
                                    datas.addAll(bean.getData());
                                    //刷新数据
                                    if (datas != null && datas.size() != 0) {
                                        // For example, with 10 items shown and 10 new ones,
                                        // oldContentSize is 10 and 10 items are reported inserted
                                        // starting at position 10, which fills positions 10 to 19.
                                        if (toType.equals("0")) {
                                            itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                            itemAdapter.setData(datas);
                                        } else if (toType.equals("1")) {
                                            storeProductListAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                            storeProductListAdapter.setData(datas);
                                        }
                                    }
                                } else {
                                    // An empty page lowers pageNum, so the next load-more asks for
                                    // the same page again.
                                    pageNum--;
                                }
                            }
                            // Every response with code 200 ends the load-more indicator, whether
                            // or not it added rows.
                            refreshLayout.finishLoadMore();


                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            // Logs the error, steps pageNum back and always finishes the load-more
                            // indicator.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                            // Lowering pageNum keeps the page counter in step with the data
                            // actually loaded.
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                    });
        } catch (Exception e) {
            // If building the request throws, neither pageNum nor the indicator is reset.
            e.printStackTrace();
        }
    }

}
