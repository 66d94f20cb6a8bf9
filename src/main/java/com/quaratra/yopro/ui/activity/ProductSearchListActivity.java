/*
 * Lists products as a paged two-column grid fetched with the filter values passed in the launching
 * Intent. The first onResume installs the pull and load-more listener and triggers a refresh;
 * refresh reloads page 1 into homeListData and load-more appends the next page. Both requests
 * share pageNum, so load-more turns pull-to-refresh off until its reply arrives. Failures roll
 * pageNum back so the same page is asked for again, and a failed refresh shows an error view whose
 * retry clears the list and refreshes.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductSearchListActivity extends BaseActivity {
    public static String TAG=ProductSearchListActivity.class.getSimpleName();
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.title_view)
    View vLine;
    /**
     * One-based page number sent with every request; onRefresh resets it to 1, onLoadMore raises
     * it before loading, and failed or empty load-more replies lower it again.
     */
    private int pageNum=1;
    /**
     * Backing list shared with itemAdapter; refresh replaces its contents and load-more appends to
     * them.
     */
    List<ProductsBean> homeListData= new ArrayList<>();
    private HomeGoodListAdapter itemAdapter;

    private String classifyType;
    private String searchTag;
    private String classifyId;
    private String laberId;
    private String shopId;

    private String activityType;

    /**
     * Guards setRefresh so the listener is installed and the first refresh fired only on the first
     * onResume, not after every return to this screen.
     */
    private boolean refreshInstalled;


    @Override
    protected int getContentView() {
        return R.layout.activity_conver_search_good_list;
    }

    @Override
    protected void initView() {

        // Falls back to a fixed title when the Intent carries no "title" extra.
        setTitleText(getIntent().getStringExtra("title") == null ? "商品列表" : getIntent().getStringExtra("title"));
        classifyType=getIntent().getStringExtra("classifyType");
        activityType=getIntent().getStringExtra("isActivity");
        searchTag=getIntent().getStringExtra("searchTag");
        classifyId=getIntent().getStringExtra("classifyId");
        laberId=getIntent().getStringExtra("laberId");
        shopId=getIntent().getStringExtra("shopId");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume(){
        super.onResume();
        if (!refreshInstalled) {
            refreshInstalled = true;
            setRefresh();
        }
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(this,7),AuthorUtils.dip2px(this,4),0));
        mRecyclerView.setRefreshProgressStyle(22);                        //设置刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(2);                //设置加载更多样式
        itemAdapter=new HomeGoodListAdapter(this,homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts one from the clicked position before indexing the list, so position 1
                // opens homeListData.get(0).
                IntentUtils.IntentToGoodsDetial(ProductSearchListActivity.this,homeListData.get(position-1).productId,view);
            }
        });
    }

    /**
     * Must run after initData has set the adapter, because refresh() starts a load whose reply
     * goes through itemAdapter.
     */
    private void setRefresh(){
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the delayed request makes a refresh always fetch the first
                // page, whatever load-more had reached.
                pageNum = 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doRefreshData();
                            }
                        }, 500);
                    }

            @Override
            public void onLoadMore() {
                // Raised now and lowered again in loadMoreData when the page fails or comes back
                // empty. For example, page 3 failing sets it back to 2, so the next scroll asks
                // for 3 again.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Blocks pull-to-refresh while the page loads, so a refresh cannot reset
                        // pageNum under a pending load-more; every branch of loadMoreData turns it
                        // back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first load through the listener's onRefresh, so the first page is fetched
        // after the same 500 ms delay as a manual pull.
        mRecyclerView.refresh();
    }

    private void doRefreshData(){
        HttpUtils.getHomeGoodList(String.valueOf(pageNum),searchTag,classifyId, laberId,activityType, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String commentData) {
                Log.i(TAG, "onSuccess: "+commentData);
                if(code==200) {
                    BaseListEntity entity=new Gson().fromJson(commentData,new TypeToken<BaseListEntity<ProductsBean>>(){}.getType());

                    // An empty first page leaves homeListData as it is, redraws the adapter, and
                    // shows the search placeholder, whose click does nothing.
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        itemAdapter.notifyDataSetChanged();
                        mProgressLayout.showSearch(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    } else {
                        // Clears before adding so a refresh replaces the earlier pages instead of
                        // appending to them.
                        homeListData.clear();
                        homeListData.addAll(entity.getData());
                        itemAdapter.setData(homeListData);
                        mProgressLayout.showContent();
                    }
                }else{
                    ToastUtils.showToast(ProductSearchListActivity.this,msg);
                    LogUtils.i("我挂了"+msg);
                    // The retry empties the shown list first, so stale items are not visible while
                    // refresh() reloads page 1.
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
                // Runs after every code-200 and non-200 reply so the pull header stops spinning.
                mRecyclerView.refreshComplete();
            }
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view, but the header is still completed below.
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
                LogUtils.i("故障"+e);
            }
        });
    }
    private void loadMoreData(){
        HttpUtils.getHomeGoodList(String.valueOf(pageNum),searchTag,classifyId, laberId,activityType, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String commentData) {
                Log.i(TAG, "loadMoreData onSuccess: "+commentData);
                // The reply is parsed before code is checked, and entity's own code must also be
                // "200" before any items are added.
                BaseListEntity entity=new Gson().fromJson(commentData,new TypeToken<BaseListEntity<ProductsBean>>(){}.getType());

                if (code == 200) {
                    if (entity != null && entity.getCode().equals("200")) {
                        if (entity.getData() != null) {
                            if (entity.getData() != null && entity.getData().size() != 0) {
                                //有数据
                                homeListData.addAll(entity.getData());
                                itemAdapter.setData(homeListData);
                                // Appends only; earlier pages stay in homeListData and the adapter
                                // is handed the whole list again.
                                mRecyclerView.loadMoreComplete();
                            } else if (entity.getData().size() == 0) {
                                //无更多数据，隐藏加载提示
                                mRecyclerView.setNoMore(true);
                                // Marks the end of the list and undoes the increment, so pageNum
                                // stays at the last page that had items.
                                pageNum--;
                            }
                        }
                    } else {
                        ToastUtils.showToast(ProductSearchListActivity.this, msg);
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    }
                    // Turns pull-to-refresh back on after the block set in onLoadMore; the branch
                    // for any other code below does the same.
                    mRecyclerView.setPullRefreshEnabled(true);
                } else {
                    ToastUtils.showToast(ProductSearchListActivity.this, msg);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                }
            }
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Completes both the refresh and load-more indicators and re-enables pulling,
                // whether or not the call was cancelled.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // A failure while pageNum is 1 keeps it at 1, so the counter never drops below
                    // the first page.
                    if(pageNum!=1){
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(ProductSearchListActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });

    }

}
