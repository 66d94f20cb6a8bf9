/*
 * Shows products in a two-column staggered grid on a grey background and loads more as the user
 * nears the end. The Context-only constructor sets up the grid and adapter, adds the scroll
 * listener and loads the current page. setparameter reloads from page 1 under a new order string.
 * Both loads call HttpUtils.getHomeGoodList with pageNum and orderStr and parse the JSON with
 * Gson. The first load replaces datas and later pages append. The scroll listener and load-more
 * callbacks share pageNum and isLoadMore, so a further page is requested only after the last
 * load-more call answers.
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
import com.quaratra.yopro.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.view.ChildRecyclerView;
import com.quaratra.yopro.widget.controller.HomeGoodsGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class GoodListCategoryView extends ChildRecyclerView {



    private static final String TAG = "GoodListCategoryView";


    private Context context = null;
    private HomeGoodListAdapter itemAdapter;


    /**
     * Handed to the adapter and only changed in place; the click handler reads productId from it
     * by position.
     */
    private List<ProductsBean> datas = new ArrayList<>();

    //页码
    int pageNum = 1;
    int pageSize = 30;
    private boolean isLoadMore = true;

    private double latitude;//纬度
    private double longitude;//经度


    /**
     * Ordering passed through to getHomeGoodList; it stays empty until setparameter sets one.
     */
    private String orderStr = "";

    public GoodListCategoryView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public GoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int flags) {
        this(context, attrs, defStyleAttr);
    }

    public GoodListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The only constructor that sets up the grid and starts loading; the attribute-set
     * constructors leave the view empty.
     */
    public GoodListCategoryView(Context context) {
        this(context, null);
        initRecyclerView();
        initLoadMore();
        doAsyncGetData();
    }


    private void initRecyclerView() {

        //灰色背景
        setBackgroundColor(getResources().getColor(R.color.CF1F1F1));

        //处理 RecyclerView 布局行数
        setLayoutManager( new PersistentStaggeredGridLayoutManager(2));
        //设置间隔边距
        addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(getContext(), 8.0F)));

        //尺寸不随内容变化
        setHasFixedSize(true);

        //处理点击监听事件
        itemAdapter = new HomeGoodListAdapter(context, datas);
        setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Passes the tapped product's id and the tapped view on to
                // IntentUtils.IntentToGoodsDetial.
                IntentUtils.IntentToGoodsDetial(getContext(),datas.get(position).productId,view);
            }
        });
    }

    private void initLoadMore() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires one item early. Example: with 20 items, last visible position 18 already
                // satisfies 18 >= 20 - 2, so the next page is requested before the final item
                // shows.
                boolean isBottom =
                        getLastVisibleItem(GoodListCategoryView.this) >= getTotalItemCount(GoodListCategoryView.this)- 2;

                if (isBottom) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        // Raised before the request; loadMoreData lowers it again on an empty
                        // page, a non-200 status or a failed call.
                        pageNum++;
                        loadMoreData();
                    }
                }
            }
        });
    }

    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int lastVisiblePositions=-1;

        RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
        if (layoutManager==null|| !(layoutManager instanceof StaggeredGridLayoutManager)){
            return lastVisiblePositions;
        }
        // One slot per column; the larger of the two positions counts as the last visible item.
        int[] lastPositions=new int[2];
        lastPositions=((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
        if (lastPositions[0] > lastPositions[1]) {
            lastVisiblePositions=lastPositions[0];
        }else{
            lastVisiblePositions=lastPositions[1];
        }

        return lastVisiblePositions;
    }

    public final int getTotalItemCount(RecyclerView recyclerView) {
        int totalCount=-1;
        RecyclerView.Adapter adapter= recyclerView.getAdapter();
        if (adapter==null){
            return totalCount;
        }
        totalCount=adapter.getItemCount();
        return totalCount;
    }

    /**
     * Resets pageNum to 1 before reloading, since doAsyncGetData sends the field; a later scroll
     * then goes on to page 2 under the new order.
     */
    public void setparameter(String orderStr){
        this.orderStr = orderStr;

        this.pageNum = 1;

        doAsyncGetData();
    }


    /**
     * Replaces the list only on a 200 status with a non-empty page. An empty or missing page keeps
     * the old rows and just refreshes the adapter. It never changes pageNum or isLoadMore.
     */
    private void doAsyncGetData() {

        HttpUtils.getHomeGoodList(String.valueOf(pageNum),null,null,orderStr,null,new HttpListBeanCallback(){

            @Override
            public void onSuccess(int statusCode, String message, String object) {
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    // Raw BaseListEntity: the TypeToken still makes Gson build ProductsBean
                    // elements, which addAll puts into the typed list unchecked.
                    BaseListEntity response = gson.fromJson(object, new TypeToken<BaseListEntity<ProductsBean>>() {}.getType());

                    if (response.getData() != null && response.getData().size() != 0) {

                        datas.clear();
                        datas.addAll(response.getData());

                        if (itemAdapter != null) {
                            itemAdapter.notifyDataSetChanged();
                        }
                    }else{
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
    /**
     * Size of the list before the latest append; it marks where the inserted range starts.
     */
    int oldContentSize;//老的数据个数
    private void loadMoreData() {


        HttpUtils.getHomeGoodList(String.valueOf(pageNum),null,null,orderStr,null,new HttpListBeanCallback(){

            @Override
            public void onSuccess(int statusCode, String message, String object) {
                // Re-opened before the status check, so any reply lets the next scroll request
                // again.
                isLoadMore = true;
                if (statusCode == 200){
                    Gson gson = new Gson();
                    BaseListEntity response = gson.fromJson(object, new TypeToken<BaseListEntity<ProductsBean>>(){}.getType());
                    if (response.getData() != null && response.getData().size() != 0) {

                        oldContentSize = datas.size();

                        datas.addAll(response.getData());

                        if (null != datas && 0 != datas.size() && itemAdapter != null) {

                            // Example: 20 rows plus a page of 20 gives notifyItemRangeInserted(20,
                            // 20), so only the new rows are bound and existing ones keep their
                            // place.
                            itemAdapter.notifyItemRangeInserted(oldContentSize,datas.size() - oldContentSize);

                        }

                    }else{
                        //没有更多数据，恢复页码
                        pageNum--;
                    }

                } else {
                    pageNum--;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                isLoadMore = true;
                // Undoes the scroll listener's increment so that the same page is requested next
                // time.
                pageNum--;
                Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                // 取消网络请求
                if (call.isCanceled()) {
                    call.cancel();
                }
            }
        });

    }



}
