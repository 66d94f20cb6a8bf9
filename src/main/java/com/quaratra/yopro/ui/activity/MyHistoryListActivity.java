/*
 * Shows the user's browsing history as a paged list from the server and lets the user select rows
 * and delete them. initData sets up an XRecyclerView: pull-to-refresh calls doRefreshData to
 * reload from page 1, and load-more calls loadMoreData to append the next page. Both requests send
 * an AES-encrypted parameter map together with an RSA-encrypted copy of the AES key. mListData
 * backs the adapter and holds each row's chosen flag, which the row checkboxes, the select-all
 * checkbox and the delete button all read and write. The title's right-hand button toggles a
 * manage mode, and a confirmed delete sends the chosen record ids joined by commas and then
 * refreshes the list.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.myHistoryEntity;
import com.quaratra.yopro.ui.adapter.MyHistoryListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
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

public class MyHistoryListActivity extends BaseActivity {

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
    /**
     * Select-all checkbox. getAllCheck keeps it in step with the rows, and checkAll copies its
     * state onto every row.
     */
    @BindView(R.id.shopping_cart_check)
    CheckBox cbAll;
    /**
     * Bottom bar with select-all and delete. It is shown only while manage mode is on, and it is
     * also hidden when a refresh returns an empty page.
     */
    @BindView(R.id.rl_bottom_all_check)
    RelativeLayout rlBottom;
    /**
     * Title bar's right-hand button, which toggles manage mode. A refresh that returns an empty
     * page hides and disables it.
     */
    @BindView(R.id.title_tv_next)
    TextView tvNext;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    private MyHistoryListAdapter myBrowserListAdapter;
    /**
     * 1-based page index sent to the server. A refresh resets it to 1 and each load-more raises it
     * before the request. It is lowered again when a load-more returns nothing or fails, so the
     * next attempt asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page. It is sent with every list request.
     */
    private int pageSize = 10;
    /**
     * Rows on screen. A refresh with data replaces its contents, and load-more appends to it.
     */
    List<myHistoryEntity> mListData = new ArrayList<>();
    CustomNormalContentDialog deleteDialog;
    private boolean isItemDeleted = false;
    /**
     * Separator placed after each record id in the delete request. It is used as a plain string
     * with append and lastIndexOf, not as a pattern.
     */
    private String regex = ",";
    /**
     * True while manage mode is off. onViewClicked passes the current value to setShowCheck before
     * flipping it, so the first press passes true.
     */
    private boolean flag = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_history_list;
    }

    @Override
    protected void initView() {
        setTitleText("足迹");
        tvNext.setText("管理");
    }

    @Override
    protected void initData() {
        // A staggered grid with one vertical span behaves as a plain vertical list. Gap handling
        // is turned off.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        AppUtils.px2dip(this, 50.0F);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);

        myBrowserListAdapter = new MyHistoryListAdapter(this, mListData);
        mRecyclerView.setAdapter(myBrowserListAdapter);
        //下拉刷新设置
        //设置内置的下拉刷新进度条的样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置内置的上拉加载更多滚动条的样式
        mRecyclerView.setLoadingMoreProgressStyle(2);
        //设置上拉加载更多监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at the first page. The request is posted 500 ms
                // later on the current thread's looper.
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
                // The page number is raised before the request so that loadMoreData asks for the
                // next page. Both loadMoreData callbacks lower it again on failure or when no rows
                // come back.
                pageNum = pageNum + 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a load-more request is in flight. Both
                        // onResponse and onError of loadMoreData turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                },500);
                }
        });
        //自动下拉刷新
        mRecyclerView.refresh();

        myBrowserListAdapter.setCheckInterface(new MyHistoryListAdapter.CheckInterface() {
            @Override
            public void checkGroup(int position, boolean isChecked) {
                // Guards against index lookups while the list is empty.
                if (mListData.size() != 0) {
                    mListData.get(position).setChoosed(isChecked);
                    // Once the row's own flag is set, setGroupCheck returns false only for an
                    // unchosen row whose productState is 0. The row is written back as chosen
                    // only when it was checked, and as unchosen otherwise.
                    boolean isAllCheck = setGroupCheck(position);

                    if (isAllCheck && isChecked) {
                        mListData.get(position).setChoosed(true);
                    } else {
                        mListData.get(position).setChoosed(false);
                    }

                    // Redraws every row and then syncs the select-all checkbox with the new flags.
                    myBrowserListAdapter.notifyDataSetChanged();
                    getAllCheck();
                }
            }


        });

        myBrowserListAdapter.setOnItemClickListener(new MyHistoryListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with a non-empty shopId open the store detail page. All other rows open the
                // goods detail page by productId, passing the clicked view along.
                if (mListData.get(position-1).shopId != null && !mListData.get(position-1).shopId.equals("")) {
                    IntentUtils.IntentToStoreDetail(MyHistoryListActivity.this, mListData.get(position-1).shopId);
                } else {
                    IntentUtils.IntentToGoodsDetial(MyHistoryListActivity.this, mListData.get(position-1).productId,view );
                }
            }
        });

        //子项目删除按钮点击事件
        myBrowserListAdapter.setOnDelItemClickListener(new MyHistoryListAdapter.DelItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String content) {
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
     * The generated binding routes clicks on the delete button, the select-all checkbox and the
     * title's right-hand button here, each through a debouncing listener.
     */
    @OnClick({R.id.frag_cart_tv_solve, R.id.shopping_cart_check, R.id.title_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_cart_tv_solve:
                //判断是否有选中项目
                if (checkChoosed()) {
                    // Collects the record id of each chosen row, each followed by a comma.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < mListData.size(); i++) {
                        if (mListData.get(i).isChoosed()) {
                            stringBuffer.append(mListData.get(i).recordId+regex);
                        }
                    }
                    // Removes the trailing comma. For example, chosen ids 7 and 9 build "7,9," and
                    // end up as "7,9". checkChoosed has already confirmed at least one row is
                    // chosen, so at least one comma is present.
                    StringBuffer index = stringBuffer.replace(stringBuffer.toString().lastIndexOf(regex), stringBuffer.toString().lastIndexOf(regex) + 1, "");
                    LogUtils.i("stringBuffer的值"+index);
                    // Nothing is deleted until the user confirms in the dialog.
                    showConfirmGetDialog(index);

                } else {
                    // Shows a toast saying that no item is chosen.
                    ToastUtils.instant();
                    ToastUtils.init(this);
                    ToastUtils.custom("未选中商品╭(╯^╰)╮", 400);
                }
                break;

            case R.id.shopping_cart_check:
                // A CheckBox toggles itself before its click listener runs, so checkAll reads the
                // new checked state.
                checkAll();
                break;

            case R.id.title_tv_next:
                // Passes the value from before the flip: true on the first press, then false, and
                // so on.
                myBrowserListAdapter.setShowCheck(flag);
                flag = !flag;
                // After the flip, false means manage mode is now on. The bottom bar is shown and
                // every row's choice is cleared.
                if (!flag) {
                    rlBottom.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mListData.size(); i++) {
                        mListData.get(i).setChoosed(false);
                    }
                } else {
                    // Leaving manage mode hides the bar and unchecks select-all. Row flags are not
                    // changed on this path.
                    rlBottom.setVisibility(View.GONE);
                    cbAll.setChecked(false);
                }
                break;
        }
    }

    /**
     * The dialog is created once and reused. Each call sets the title, text and confirm listener
     * again, so confirming always sends the id string from the latest call. Confirming sends the
     * delete, unchecks select-all and closes the dialog.
     */
    private void showConfirmGetDialog( final StringBuffer cartIds) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("您确定要删除浏览记录吗？");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doAsyncDelBrowseRecord(cartIds);
                cbAll.setChecked(false);
                deleteDialog.dismiss();
            }
        });
    }
    //定义方法判断checkbox是否全部选中
    private void getAllCheck() {
        // Copies the result of isAllCheck onto the select-all checkbox.
        if (isAllCheck()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
    }

    //遍历所有全选按钮状态
    private boolean isAllCheck() {
        // An empty list counts as all chosen, so this returns true.
        if (mListData.size() != 0) {
            for (int i = 0; i < mListData.size(); i++) {
                if (!mListData.get(i).isChoosed()) {
                    return false;
                }
            }
        }
        return true;
    }


    //检查是否有选中项目
    private boolean checkChoosed() {
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).isChoosed()) {
                // 有一个项目被选中则直接返回true
                return true;
            }
        }
        // Also returns false when the list is empty.
        return false;
    }

    //判断指定项目的选中状态
    public boolean setGroupCheck(int groupPosition) {
        if (mListData.size() != 0) {
            for (int i = 0; i < mListData.size(); i++) {
                if (mListData.get(groupPosition).productState == 0 && !mListData.get(groupPosition).isChoosed()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 全选和反选
     */
    private void checkAll() {
        // An empty list is left alone and is not redrawn.
        if (mListData.size() != 0) {
            if (cbAll.isChecked()) {
                for (int i = 0; i < mListData.size(); i++) {
                    mListData.get(i).setChoosed(true);
                }
            } else {
                for (int i = 0; i < mListData.size(); i++) {
                    mListData.get(i).setChoosed(false);
                }
            }
            myBrowserListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Deletes the given comma-joined record ids for the current user. Any response that parses
     * leads to a refresh, which reloads from page 1 through onRefresh.
     */
    private void doAsyncDelBrowseRecord(final StringBuffer userRecordIds) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        // The ids string is sent as built, for example "7,9".
        map.put("userRecordIds", userRecordIds.toString());
        LogUtils.i("传输的值"+URLBuilder.format(map));
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/delUserRecord")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed before Gson parses it into a
                            // NormalEntity.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            mRecyclerView.refresh();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Loads page pageNum, which onRefresh has set to 1. If the page has rows, they replace
     * mListData.
     */
    private void doRefreshData() {
        // Clears any earlier empty or error state before the request starts.
        mProgressLayout.showContent();
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/userRecordList")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<myHistoryEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseListEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            // A TypeToken keeps the generic element type so that Gson builds
                            // myHistoryEntity items rather than plain maps.
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<myHistoryEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<myHistoryEntity> response) {
                            // Success requires a non-null response whose code equals the string
                            // "200".
                            if (null != response && "200".equals(response.getCode())) {
                                if (response.getData() != null) {
                                    if (response.getData().size() != 0) {
                                    // A page with rows replaces the whole list rather than adding
                                    // to it.
                                    mListData.clear();
                                    mListData.addAll(response.getData());
                                    myBrowserListAdapter.notifyDataSetChanged();
                                    mProgressLayout.showContent();
                                        } else if (response.getData().size() == 0) {
                                        // For an empty page, the manage controls are hidden and an
                                        // empty-state view is shown, with a click handler that
                                        // does nothing.
                                        rlBottom.setVisibility(View.GONE);
                                        tvNext.setVisibility(View.GONE);
                                        tvNext.setEnabled(false);
                                        mProgressLayout.showNoComments(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    }
                                    // refreshComplete is called on every branch so the refresh
                                    // header always stops.
                                    mRecyclerView.refreshComplete();
                                } else {
                                    //获取到数据：数据为空
                                    mProgressLayout.showNoCollection(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }
                            } else {
                                //网络错误或接口错误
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
     * Requests page pageNum and appends the rows to mListData without clearing it.
     */
    private void loadMoreData(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值"+URLBuilder.format(map));
        try{
        OkHttpUtils
                .post()
                .url("https://www.shop.example/app/user/userRecordList")
                .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                .tag(this)
                .build().execute(new Utils.MyResultCallback<BaseListEntity<myHistoryEntity>>() {
            @Override
            public BaseListEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("userCollection json的值" + json);
                return new Gson().fromJson(json, new TypeToken<BaseListEntity<myHistoryEntity>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseListEntity<myHistoryEntity> response) {
                if (response != null) {
                    if (response.getCode().equals("200")) {
                            if (response.getData() != null && response.getData().size() != 0) {
                                mListData.addAll(response.getData());
                                // The inserted range starts at the old list size, so it lines up
                                // with the appended rows on every page.
                                myBrowserListAdapter.notifyItemRangeInserted(mListData.size() - response.getData().size(), response.getData().size());
                                mRecyclerView.loadMoreComplete();
                            } else if (response.getData() == null || response.getData().size() == 0) {
                                // An empty page marks the list as finished and lowers pageNum back
                                // to the last page that had rows. For example, if page 3 is empty,
                                // pageNum returns to 2.
                                mRecyclerView.setNoMore(true);
                                pageNum--;
                        }
                        // Runs after either success outcome, so the content view is shown.
                        mProgressLayout.showContent();
                    } else {
                        // For a code other than "200", the server's message is shown and the page
                        // number is lowered again.
                        ToastUtils.showToast(MyHistoryListActivity.this, response.getMsg());
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    }
                } else {
                    ToastUtils.showToast(MyHistoryListActivity.this, "网络故障,请稍后再试");
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                // Pull-to-refresh was turned off in onLoadMore and is turned back on after every
                // response.
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Stops both the refresh and the load-more indicators and turns pull-to-refresh
                // back on.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // For a call that was not canceled, the page number is lowered on any page but
                    // the first. For example, if page 2 fails, pageNum drops to 1 and the next
                    // load-more asks for page 2 again.
                    if (pageNum != 1) {
                        //非第一页加载出现错误才减一页,重新请求
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(MyHistoryListActivity.this, "网络故障,请稍后再试");
                        pageNum -= 1;

                    }
                }
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The null check is needed because unbind sets mRecyclerView to null.
     */
    public void doRefresh(){
        if(mRecyclerView != null){
            mRecyclerView.refresh();
        }
    }

    private void showData(myHistoryEntity entity) {

    }
}
