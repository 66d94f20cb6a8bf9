/*
 * Shows the user's collections in a paged XRecyclerView and lets the user select and delete them.
 * initView wires the title button, select-all and delete. initData sets the adapter, row clicks,
 * the check callback and the loading listener, then starts a refresh. load posts encrypted params,
 * and onResponse fills mList. The choice state lives in each row's choosed flag and is read by
 * select-all, the check callback and deleteChosen. onPause and onResume reload the list on return,
 * and a successful delete leaves managing mode and refreshes.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.myBrowseRecordEntity;
import com.quaratra.yopro.ui.adapter.MyCollectsListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.ListPages;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的收藏 from the "mine" page: the user's collected stores and goods
 * (/app/user/getMyUserCollection, ten a page, pull to refresh and load more). A tap opens the
 * store's page or the goods detail. 管理 shows a checkbox on each row and a bottom bar with
 * select-all and 删除, which removes the chosen collections (/app/user/userCollection
 * collectionIds) after a confirmation. The list is loaded again when the screen comes back.
 */
public class MineCollectsActivity extends BaseActivity {
    private static final String TAG = "MineCollectsActivity";
    /**
     * One AES key is made when the class loads, and every request from this class reuses it.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    private XRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private View rlBottom;
    private CheckBox cbAll;
    private MyCollectsListAdapter mAdapter;
    private final List<myBrowseRecordEntity.RecordsBean> mList = new ArrayList<>();
    private CustomNormalContentDialog deleteDialog;
    /**
     * While true, row taps don't navigate and the adapter shows checkboxes.
     */
    private boolean managing;
    /**
     * Set on pause so onResume reloads only when coming back, not on the first resume, which
     * initData's refresh already covers.
     */
    private boolean paused;
    /**
     * The page last asked for. Load-more raises it first, and a failed or empty later page steps
     * it back.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_collects;
    }

    @Override
    protected void initView() {
        setTitleText("我的收藏");
        setTitleColor(getResources().getColor(R.color.black_333333));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        setNextText("管理");
        setNextTextColor(getResources().getColor(R.color.C66_66_66));
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mProgressLayout = findViewById(R.id.progress_layout);
        rlBottom = findViewById(R.id.rl_collects_bottom);
        cbAll = findViewById(R.id.cb_collects_all);
        findViewById(R.id.title_tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManaging(!managing);
            }
        });
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row takes the box's new state; for example, checking it with five rows
                // marks all five.
                for (myBrowseRecordEntity.RecordsBean r : mList) {
                    r.setChoosed(cbAll.isChecked());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_collects_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChosen();
            }
        });
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyCollectsListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyCollectsListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list's refresh header takes position 0.
                int index = position - 1;
                // In managing mode, taps on the refresh header or on stale positions do nothing.
                if (managing || index < 0 || index >= mList.size()) {
                    return;
                }
                myBrowseRecordEntity.RecordsBean r = mList.get(index);
                // collectionType "0" opens the store; any other value opens the goods detail.
                if ("0".equals(r.collectionType)) {
                    IntentUtils.IntentToStoreDetail(MineCollectsActivity.this, r.shopId);
                } else {
                    IntentUtils.IntentToGoodsDetial(MineCollectsActivity.this, r.productId, null);
                }
            }
        });
        mAdapter.setCheckInterface(new MyCollectsListAdapter.CheckInterface() {
            @Override
            public void checkGroup(int position, boolean isChecked) {
                // Starts true only when rows exist, then ANDs each row's flag. For example, three
                // rows with two chosen give false, and an empty list leaves the box unchecked.
                boolean all = !mList.isEmpty();
                for (myBrowseRecordEntity.RecordsBean r : mList) {
                    all &= r.isChoosed();
                }
                cbAll.setChecked(all);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                load(true);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                load(false);
            }
        });
        mRecyclerView.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return from another screen, so collections changed there show up.
        if (paused) {
            mRecyclerView.refresh();
        }
        paused = false;
    }

    private void setManaging(boolean on) {
        managing = on;
        setNextText(on ? "完成" : "管理");
        rlBottom.setVisibility(on ? View.VISIBLE : View.GONE);
        // Entering or leaving managing mode clears every choice and the select-all box.
        cbAll.setChecked(false);
        for (myBrowseRecordEntity.RecordsBean r : mList) {
            r.setChoosed(false);
        }
        mAdapter.setShowCheck(on);
    }

    private void load(final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        // The user id comes from mUtils.
        params.put("userId", mUtils.getUid());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        // Logs the params before they are encrypted.
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.NEWUSERCOLLECTIONS)).tag(this)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myBrowseRecordEntity>>() {
                        @Override
                        public BaseEntity<myBrowseRecordEntity> parseNetworkResponse(Response response) throws Exception {
                            // The trimmed body is parsed on the callback's parse step; onResponse
                            // receives the result.
                            return new Gson().fromJson(response.body().string().trim(),
                                    new TypeToken<BaseEntity<myBrowseRecordEntity>>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myBrowseRecordEntity> response) {
                            // Success requires the code string "200"; a null response counts as
                            // failed.
                            boolean ok = response != null && "200".equals(response.getCode());
                            // rows is empty whenever the answer failed or lacks data or records,
                            // so later branches need no null checks.
                            List<myBrowseRecordEntity.RecordsBean> rows = ok && response.getData() != null
                                    && response.getData().getRecords() != null
                                    ? response.getData().getRecords() : new ArrayList<myBrowseRecordEntity.RecordsBean>();
                            if (refresh) {
                                mRecyclerView.refreshComplete();
                                // A failed refresh keeps the old rows behind a network-error view;
                                // its retry shows the content again and refreshes.
                                if (!ok) {
                                    mProgressLayout.showNetError(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mProgressLayout.showContent();
                                            mRecyclerView.refresh();
                                        }
                                    });
                                    return;
                                }
                                mList.clear();
                                mList.addAll(rows);
                                mAdapter.notifyDataSetChanged();
                                if (mList.isEmpty()) {
                                    // An empty list ends managing mode, since there is nothing
                                    // left to choose.
                                    if (managing) {
                                        setManaging(false);
                                    }
                                    mProgressLayout.showNone(null);
                                } else {
                                    mProgressLayout.showContent();
                                }
                            } else if (!rows.isEmpty()) {
                                mList.addAll(rows);
                                mAdapter.notifyDataSetChanged();
                                mRecyclerView.loadMoreComplete();
                            } else {
                                pageNum--;
                                mRecyclerView.setNoMore(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // pageNum is stepped back only when ListPages.failed returns false.
                            if (!ListPages.failed(mRecyclerView, refresh)) {
                                pageNum--;
                            }
                            // No toast is shown for a cancelled call.
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(MineCollectsActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteChosen() {
        final StringBuilder ids = new StringBuilder();
        for (myBrowseRecordEntity.RecordsBean r : mList) {
            if (r.isChoosed()) {
                // The chosen ids are joined with commas; for example, ids 12 and 30 give "12,30".
                ids.append(ids.length() == 0 ? "" : ",").append(r.collectionId);
            }
        }
        // With nothing chosen, a toast shows and no dialog opens.
        if (ids.length() == 0) {
            ToastUtils.showToast(this, "请选择要删除的收藏");
            return;
        }
        // One dialog is created and reused for later deletes.
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("确定删除选中的收藏吗？");
        // The confirm listener is replaced on each call, so it always sends the ids gathered just
        // now.
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // Only the joined collection ids are passed; the other three arguments are null.
                HttpUtils.doAsyncCollet(null, null, null, ids.toString(), new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String response) {
                        if (code == 200) {
                            // A successful delete leaves managing mode, which clears the choices,
                            // then reloads the list from page 1.
                            setManaging(false);
                            mRecyclerView.refresh();
                        } else {
                            ToastUtils.showToast(MineCollectsActivity.this, msg);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        super.onDestroy();
    }
}
