/*
 * Lists activation coupons in a paged pull-to-refresh list and opens the share dialog for a tapped
 * coupon. initData registers the refresh and load-more listeners and starts a refresh. A refresh
 * resets pageNum to 1 and reloads through doRefreshData, while load-more increments pageNum and
 * appends through loadMoreData. Both parse the response into a BaseListEntity of CouponEntity and
 * write into mList, which the adapter reads. pageNum is rolled back after an empty page, a non-200
 * code, or an error that was not canceled on a page past the first, so the next attempt asks for
 * the same page again.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.CouponEntity;
import com.quaratra.yopro.shre.ShareUtils;
import com.quaratra.yopro.ui.adapter.ActivitionCouponListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 激活券列表
 */
public class ActivationCouponListActivity extends BaseActivity {
    private static String TAG = "ActivationCouponListActivity";

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    private ActivitionCouponListAdapter mAdapter;

    /**
     * Next page to request; it starts at 1 and each refresh resets it.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Shared with the adapter, which reads it directly; every clear or append here is followed by
     * notifyDataSetChanged.
     */
    List<CouponEntity> mList = new ArrayList<>();


    @Override
    protected void initView() {
        setTitleText("待激活券");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);

        mAdapter = new ActivitionCouponListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ActivitionCouponListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The click position is one ahead of the list index, so position 1 shares
                // mList[0]; the coupon's url passes through URLBuilder.getUrl before sharing.
                ShareUtils.getInstance()
                        .setContext(ActivationCouponListActivity.this)
                        .setContent(mList.get(position-1).img,mList.get(position-1).title,mList.get(position-1).desc,URLBuilder.getUrl(mList.get(position-1).url))
                        .getSherDialog();
            }
        });
    }

    @Override
    protected void initData() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed request so the refresh asks for the first page.
                pageNum = 1;

                // Both listeners wait 500 ms before sending the request.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off until loadMoreData's callback turns it back
                        // on, so a pull cannot start a refresh while a later page is loading.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    private void doRefreshData() {

        HttpUtils.getAsyncActivationCouponList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // Only code 200 is parsed; any other code toasts the server message and shows a
                // retry view.
                if (code == 200) {
                    BaseListEntity<CouponEntity> temp = new Gson().fromJson(body, new TypeToken<BaseListEntity<CouponEntity>>() {
                    }.getType());
                    // The list is cleared before the null check. If data comes back null, the old
                    // rows are dropped and the empty view is shown.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (temp.getData() != null) {
                        // A non-empty page fills the list and shows the content; an empty page
                        // shows the empty view, whose click listener does nothing.
                        if (temp.getData().size() != 0) {
                            mList.addAll(temp.getData());
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showContent();
                        } else if (temp.getData().size() == 0) {
                            mProgressLayout.showNone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    } else {
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                } else {
                    ToastUtils.showToast(ActivationCouponListActivity.this, msg);
                    // The retry clears any rows still shown and refreshes again, which resets
                    // pageNum to 1.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Reached for every success outcome, so the refresh indicator always stops.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A canceled call shows no error view; only the indicator is stopped below.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }


    private void loadMoreData() {

        HttpUtils.getAsyncActivationCouponList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {


                if (code == 200) {
                    BaseListEntity<CouponEntity> temp = new Gson().fromJson(body, new TypeToken<BaseListEntity<CouponEntity>>() {
                    }.getType());

                    // Rows are appended. An empty page marks the end of the list and undoes the
                    // increment, so pageNum 3 returning nothing goes back to 2. A null data field
                    // changes neither the list nor pageNum.
                    if (temp.getData() != null) {
                        if (temp.getData().size() != 0) {
                            mList.addAll(temp.getData());
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (temp.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                    }
                    // The content view is shown for any 200 response, including an empty page.
                    mProgressLayout.showContent();
                } else {
                    ToastUtils.showToast(ActivationCouponListActivity.this, msg);
                    // A non-200 page undoes the increment so the same page is requested next time.
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);

                // The indicator is stopped and pull-to-refresh restored before the cancel check,
                // so both happen for every error.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // On page 1 the error is neither toasted nor rolled back; on later pages the
                    // increment is undone.
                    if (pageNum != 1) {
                        ToastUtils.showToast(ActivationCouponListActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }

            }
        });
    }
    /**
     * Starts a refresh from outside the activity; it does nothing while mRecyclerView is null.
     */
    public void doRefresh(String arg) {
        if (mRecyclerView != null)
            mRecyclerView.refresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_activation_coupon_list;
    }
}
