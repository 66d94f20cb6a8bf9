/*
 * Shows the user's collection list as a paged, two-column staggered grid that can be filtered by
 * type, and deletes either one entry or all loaded entries. Every load goes through the
 * XRecyclerView loading listener. A refresh resets pageNum to 1 and calls doRefreshData, which
 * replaces mListData. A load-more increments pageNum and calls loadMoreData, which appends to
 * mListData. Every request sends userId plus paging and type parameters, AES-encrypted under
 * HttpUtils.AES_KEY, with that key RSA-encrypted beside it, and Gson parses the reply. mListData,
 * pageNum and toType are shared by the listener, the tab clicks, the delete path and both response
 * handlers.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.myBrowseRecordEntity;
import com.quaratra.yopro.ui.adapter.MyBrowserListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.SpaceItemDecoration;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MineBrowseActivity extends BaseActivity {


    /**
     * Filled in by MineBrowseActivity_ViewBinding, which writes these fields directly, so they
     * must stay non-private.
     */
    @BindView(R.id.tv_collet_goods_num)
    TextView tvColletGoodsNum;
    @BindView(R.id.tv_collet_video_num)
    TextView tvColletVideoNum;
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;
    @BindView(R.id.tv_all_project)
    TextView tvAllProject;
    @BindView(R.id.tv_all_video)
    TextView tvAllVideo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.title_tv_next)
    TextView tvNext;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Created lazily on the first confirm request and reused afterwards.
     */
    CustomNormalContentDialog deleteDialog;
    //0代表视频 1代表项目

    private String toType = "";
    /**
     * Stays empty unless assigned elsewhere.
     */
    private String browseRecordId = "";
    /**
     * 1-based page sent to the server. Refresh resets it to 1 and load-more increments it before
     * the request; loadMoreData rolls it back by one when the page is empty or the request fails,
     * so the next attempt asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Number of rows requested per page.
     */
    private int pageSize = 10;

    /**
     * Handed to the adapter at construction. Refresh clears and refills it, load-more appends to
     * it, and the click handlers index into it by adapter position.
     */
    List<myBrowseRecordEntity.RecordsBean> mListData = new ArrayList<>();
    private boolean isItemDeleted = false;
    private MyBrowserListAdapter myBrowserListAdapter;

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_my_browse;
    }

    /**
     * Configures the title bar and the title-bar clear button.
     */
    @Override
    protected void initView() {
        setTitleText("收藏");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvNext.setText("清除");
        tvNext.setTextColor(getResources().getColor(R.color.C66_66_66));
        // The clear button starts hidden and disabled; doRefreshData turns it on only when a
        // refresh returns at least one row.
        tvNext.setVisibility(View.GONE);
        tvNext.setEnabled(false);

    }


    /**
     * Reloads from page 1 on every resume, so changes made on other screens, such as removed
     * favourites, show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doRefresh();
    }

    @Override
    protected void initData() {

        // Two columns, scrolling vertically.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置item 的间距
        int px2dip = AppUtils.px2dip(this, 50.0F);
        // Spacing is derived from 50 converted with px2dip and applied across a span count of 2,
        // matching the layout manager.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(px2dip, 2));
        // With GAP_HANDLING_NONE the layout manager does not shift items between columns to close
        // gaps, so items of different heights stay in place.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        myBrowserListAdapter = new MyBrowserListAdapter(MineBrowseActivity.this, mListData);
        mRecyclerView.setAdapter(myBrowserListAdapter);
        //设置刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {
                // Reset before the delayed fetch so that doRefreshData requests page 1 with the
                // current toType.
                pageNum = 1;
                // The fetch runs 500 ms later through a Handler created on the UI thread, so the
                // response handlers can touch views directly.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; loadMoreData decrements it again when the page
                // turns out empty or the call fails.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is switched off while a load-more is in flight, so a
                        // refresh cannot reset pageNum mid-request; both loadMoreData callbacks
                        // switch it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Triggers the listener's onRefresh above, which performs the first page-1 load.
        mRecyclerView.refresh();
        myBrowserListAdapter.setOnItemClickListener(new MyBrowserListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Opens the detail screen for the clicked row's productId, passing the clicked
                // view along; the reported position is reduced by one before indexing mListData.
                IntentUtils.IntentToGoodsDetial(MineBrowseActivity.this, mListData.get(position - 1).productId, view);
            }
        });
        myBrowserListAdapter.setOnDelItemClickListener(new MyBrowserListAdapter.DelItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String data) {
                // Deletes only this row's collectionId. A successful delete reloads the whole list
                // rather than removing the row locally.
                doAsyncDelBrowseRecord(mListData.get(position).collectionId);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }


    /**
     * Bound by the generated binder for all five ids. Both clear buttons open the same confirm
     * dialog. Each filter tab sets toType, gives itself the radius11 background and the CE8_3C_3C
     * text colour, resets the other two tabs, then refreshes. toType must be set before refresh()
     * so the delayed doRefreshData sends the new filter.
     */
    @OnClick({R.id.title_tv_next, R.id.tv_all_clear, R.id.tv_all_project, R.id.tv_all_video, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.title_tv_next:
                showConfirmGetDialog();
                break;

            // Same confirmation path as the title-bar clear button.
            case R.id.tv_all_clear:
                showConfirmGetDialog();
                break;

            case R.id.tv_all_project://全部项目


                toType = "1";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                // Restarts from page 1 with the new filter through onRefresh.
                mRecyclerView.refresh();
                break;
            case R.id.tv_all_video:


                toType = "0";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all:

                //浏览列表的全部都是默认为空
                toType = "";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                // An empty collectionType is sent for the unfiltered tab.
                mRecyclerView.refresh();
                break;
        }
    }


    /**
     * 弹出清空收藏列表的确认Dialog
     */
    private void showConfirmGetDialog() {

        // Each call creates its own buffer, which the confirm listener registered below captures.
        final StringBuffer stringBuffer = new StringBuffer();
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(MineBrowseActivity.this);
        }
        // Avoids calling show() again on a dialog that is already visible.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        // Title and content are set again on every call, after show().
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("您确定要清空收藏列表吗？");

        // Replaces the listener each time, so only the closure from the latest call is active.
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Joins the ids of every row currently loaded in mListData, each followed by a
                // comma; ids 7 and 9 give "7,9,". Rows on pages not yet loaded are not included.
                for (int i = 0; i < mListData.size(); i++) {
                    stringBuffer.append(mListData.get(i).collectionId + ",");
                }
                doAsyncDelBrowseRecord(stringBuffer.toString());
                // The delete request is asynchronous, so the dialog closes before the server
                // answers.
                deleteDialog.dismiss();
            }
        });


    }

    /**
     * name:删除浏览记录
     */
    private void doAsyncDelBrowseRecord(final String myBrowseRecordIds) {

        // collectionIds holds either one id from a row's delete action or the comma-joined list
        // built by the confirm dialog.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("collectionIds", myBrowseRecordIds);

        LogUtils.i("传输的值" + URLBuilder.format(map));

        // The formatted map is sent as AES ciphertext in the "data" field, and the AES key itself
        // goes in the "key" field encrypted with the RSA public key. The activity is used as the
        // request tag.
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/user/userCollection")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);

                            Gson gson = new Gson();
                            NormalEntity normalEntity = gson.fromJson(json, NormalEntity.class);
                            return normalEntity;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {

                            // The code is compared as a string. On "200" the list is reloaded from
                            // page 1 so rows and header counts reflect the deletion; otherwise the
                            // server message is shown as a toast.
                            if (response.getCode().equals("200")) {
                                mRecyclerView.refresh();
                            } else {
                                ToastUtils.showToast(MineBrowseActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Failures are only logged; the list stays unchanged.
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);
                        }
                    });

        } catch (Exception e) {
            // An exception while building the request, for example from the encryption helpers, is
            // only printed; no request goes out and the UI is not touched.
            e.printStackTrace();
        }
    }


    /**
     * name:请求用户的收藏记录
     */
    private void doRefreshData() {

        // pageNum is 1 here because onRefresh resets it before scheduling this call;
        // collectionType is "1", "0" or "" depending on the selected tab.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("collectionType", toType);

        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/user/getMyUserCollection")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myBrowseRecordEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Stops the pull-to-refresh indicator; the current rows stay on
                            // screen.
                            mRecyclerView.refreshComplete();
                            if (call.isCanceled()) {
                                call.cancel();
                            }

                        }

                        @Override
                        public BaseEntity<myBrowseRecordEntity> parseNetworkResponse(Response response) throws Exception {

                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            Gson gson = new Gson();
                            // The TypeToken keeps the full parameterized type, so Gson can build
                            // the data field as myBrowseRecordEntity despite generic erasure.
                            BaseEntity<myBrowseRecordEntity> myBrowseRecordEntityBaseEntity = gson.fromJson(json, new TypeToken<BaseEntity<myBrowseRecordEntity>>() {
                            }.getType());
                            return myBrowseRecordEntityBaseEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<myBrowseRecordEntity> myBrowseRecordEntityBaseEntity) {
                            // There are three outcomes. A "200" reply with a non-empty page
                            // replaces the list. A "200" reply with an empty page or no data shows
                            // the empty-collection view. A null reply or any other code shows the
                            // network-error view with a retry action.
                            if (null != myBrowseRecordEntityBaseEntity && "200".equals(myBrowseRecordEntityBaseEntity.getCode())) {
                                //说明数据ok
                                if (null != myBrowseRecordEntityBaseEntity.getData()) {
                                    if (myBrowseRecordEntityBaseEntity.getData().getRecords().size() != 0) {
                                        // Cleared first so that page 1 replaces the list instead
                                        // of being appended to it.
                                        mListData.clear();
                                        mListData.addAll(myBrowseRecordEntityBaseEntity.getData().getRecords());
                                        // The whole dataset changed, so a full notify is used
                                        // instead of range updates.
                                        myBrowserListAdapter.notifyDataSetChanged();
                                        mProgressLayout.showContent();
                                        showData(myBrowseRecordEntityBaseEntity.getData());//显示上面的值
                                        // The clear button is enabled only when there are rows to
                                        // clear.
                                        tvNext.setVisibility(View.VISIBLE);
                                        tvNext.setEnabled(true);
                                        mRecyclerView.refreshComplete();
                                        // Returns early because refreshComplete has already been
                                        // called in this branch.
                                        return;
                                    } else if (myBrowseRecordEntityBaseEntity.getData().getRecords().size() == 0) {
                                        // The header counts are still updated when the page is
                                        // empty.
                                        showData(myBrowseRecordEntityBaseEntity.getData());//显示上面的值
                                        //点击清除以后应该无查看记录的页面
                                        tvNext.setVisibility(View.GONE);
                                        tvNext.setEnabled(false);
                                        mProgressLayout.showNoCollection(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // The empty-state action opens MainActivity with the
                                                // extra "page" set to "0".
                                                Intent home = new Intent(MineBrowseActivity.this,MainActivity.class);
                                                home.putExtra("page","0");
                                                startActivity(home);
                                            }
                                        });
                                    }
                                    mRecyclerView.refreshComplete();
                                    return;
                                } else {
                                    //说明数据为空
                                    tvNext.setVisibility(View.GONE);
                                    tvNext.setEnabled(false);
                                    mProgressLayout.showNoCollection(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            Intent home = new Intent(MineBrowseActivity.this,MainActivity.class);
                                            home.putExtra("page","0");
                                            startActivity(home);
                                        }
                                    });
                                }
                                mRecyclerView.refreshComplete();

                            } else {

                                // The retry action calls refresh() again, which goes back through
                                // onRefresh and reloads page 1.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * name:显示收藏的 文字显示业务逻辑
     */
    private void showData(myBrowseRecordEntity myBrowseRecordEntity) {
        // Fills the two header counters from the goods and video counts in the response.
        tvColletGoodsNum.setText(myBrowseRecordEntity.getGoodsCount());
        tvColletVideoNum.setText(myBrowseRecordEntity.getVideoCount());

    }

    /**
     * name:加载更多我的收藏记录数据
     */
    private void loadMoreData() {

        // Same parameters as doRefreshData, but with the pageNum that onLoadMore has already
        // incremented.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("collectionType", toType);


        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {

            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/user/getMyUserCollection")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myBrowseRecordEntity>>() {
                        @Override
                        public BaseEntity<myBrowseRecordEntity> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("userCollection json的值" + json);
                        Gson gson = new Gson();
                        BaseEntity<myBrowseRecordEntity> myBrowseRecordEntityBaseEntity = gson.fromJson(json, new TypeToken<BaseEntity<myBrowseRecordEntity>>() {
                        }.getType());
                        return myBrowseRecordEntityBaseEntity;
                    }

                        @Override
                        public void onResponse(BaseEntity<myBrowseRecordEntity> myBrowseRecordEntityBaseEntity) {
                            // A non-empty page is appended. An empty page marks the end of the
                            // list and rolls pageNum back. A non-"200" code shows the server
                            // message as a toast and rolls back. A null reply shows a generic
                            // toast and rolls back.
                            if (null != myBrowseRecordEntityBaseEntity) {
                                if (myBrowseRecordEntityBaseEntity.getCode().equals("200")) {
                                    if (myBrowseRecordEntityBaseEntity.getData().getRecords().size() != 0) {
                                        // For example, with 10 rows loaded and 10 more arriving,
                                        // the list holds 20, so the inserted range starts at 20 -
                                        // 10 = 10 with a count of 10.
                                        mListData.addAll(myBrowseRecordEntityBaseEntity.getData().getRecords());
                                        // The appended range begins at the old list size.
                                        myBrowserListAdapter.notifyItemRangeInserted(mListData.size() - myBrowseRecordEntityBaseEntity.getData().getRecords().size(), myBrowseRecordEntityBaseEntity.getData().getRecords().size());

                                        mRecyclerView.loadMoreComplete();

                                    } else if (myBrowseRecordEntityBaseEntity.getData().getRecords().size() == 0) {
                                        // Stops further load-more calls. After pages 1 and 2 have
                                        // loaded, an empty page 3 puts pageNum back to 2.
                                        mRecyclerView.setNoMore(true);
                                        pageNum = pageNum - 1;
                                    }
                                    mProgressLayout.showContent();
                                } else {

                                    ToastUtils.showToast(MineBrowseActivity.this, myBrowseRecordEntityBaseEntity.getMsg());

                                    // Rolled back so that the next load-more requests this same
                                    // page again.
                                    pageNum = pageNum - 1;
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                ToastUtils.showToast(MineBrowseActivity.this, "网络故障,请稍后再试");
                                pageNum = pageNum - 1;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Re-enables the pull-to-refresh that onLoadMore disabled, whatever
                            // the outcome.
                            mRecyclerView.setPullRefreshEnabled(true);//区别于下拉复位
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Resets both indicators and re-enables pull-to-refresh, so the list
                            // is usable again after a failure.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);//区别于下拉复位
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // Rolls back only while pageNum is above 1, so it never drops
                                // below the first page; a failed request for page 3 leaves pageNum
                                // at 2.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(MineBrowseActivity.this, "网络故障,请稍后再试");
                                    pageNum = pageNum - 1;
                                }
                            }

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * name:下拉刷新
     */
    public void doRefresh() {

        // Guards against the field not yet having been assigned by the view binding.
        if (null != mRecyclerView) {
            mRecyclerView.refresh();
        }

    }


}
