/*
 * Lazily loaded fragment that shows a paged list of user bills in an XRecyclerView, fetched with
 * HttpUtils.getUserBill. lazyLoad installs refresh and load-more listeners and then starts the
 * first refresh. A refresh resets pageNum to 1 and replaces mList, while a load-more increments
 * pageNum and appends. The increment is undone on an empty page, a non-200 code or a network
 * error. mList is the same list the adapter shows, so each change is followed by
 * notifyDataSetChanged. Pull-to-refresh is switched off while a load-more is running and switched
 * back on when its response arrives.
 */
package com.quaratra.yopro.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.LazyLoadFragment;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.myBillListBean;
import com.quaratra.yopro.ui.adapter.MineBillListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

public class VipDialogListFrag2 extends LazyLoadFragment {
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;

    MineBillListAdapter mAdapter;
    /**
     * Shared with mAdapter, so rows are changed in place and never by assigning a new list after
     * initView.
     */
    List<myBillListBean.UserBillsBean> mList = new ArrayList<>();
    /**
     * Page number, starting at 1, sent to the server as a string.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private int flag;

    /**
     * Sets flag directly on the new instance before it is attached.
     */
    public static VipDialogListFrag2 instant(int flag) {
        VipDialogListFrag2 viewPagerFragment = new VipDialogListFrag2();
        viewPagerFragment.flag = flag;
        return viewPagerFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_vip;
    }

    @Override
    protected void initView() {
        // Recreated before the adapter is built so that the fragment and the adapter hold the same
        // list.
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);

        //设置adapter
        mAdapter = new MineBillListAdapter(getContext(), mList, null);


        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        // The listener must be set before refresh() below, which starts the first page load
        // through onRefresh.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed fetch so the refresh always asks for page 1.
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
                // Incremented before the request; the callbacks undo it on failure, e.g. after
                // page 3 loads this asks for 4 and an empty reply sets pageNum back to 3.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Runs after the request is only sent, so pull-to-refresh is blocked while
                        // the load-more is still pending; the callbacks turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }

        });
        mRecyclerView.refresh();
    }

    private void doRefreshData() {

        HttpUtils.getUserBill(String.valueOf(pageNum), "0", "", "0", "", -1, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseEntity<myBillListBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<myBillListBean>>() {
                }.getType());

                if (code == 200) {
                    // Old rows are dropped first, so a 200 reply with null data leaves an empty
                    // list and does not change rlNoInfo's visibility.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (entity.getData() != null) {
                        if (entity.getData().userBills.size() != 0) {
                            mList.addAll(entity.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            rlNoInfo.setVisibility(View.GONE);
                        } else if (entity.getData().userBills.size() == 0) {
                            mAdapter.notifyDataSetChanged();
                            rlNoInfo.setVisibility(View.VISIBLE);
                            setTextViewInfo();
                        }
                    }
                } else {
                    // A non-200 reply shows the server message and the empty view but keeps
                    // whatever rows were already listed.
                    ToastUtils.showToast(getContext(), msg);
                    rlNoInfo.setVisibility(View.VISIBLE);
                    setTextViewInfo();
                }
                // Reached on every success path, so the refresh header always stops spinning.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // On a network error only the refresh indicator is stopped; the list and the empty
                // view stay as they were.
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Called each time rlNoInfo is made visible, so the empty view always shows this message.
     */
    public void setTextViewInfo() {
        tvNoInfo.setText("暂无相关数据哦");

    }

    private void loadMoreData() {

        HttpUtils.getUserBill(String.valueOf(pageNum), "0", "", "0", "", -1, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseEntity<myBillListBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<myBillListBean>>() {
                }.getType());
                if (code == 200) {
                    if (entity.getData() != null) {
                        if (entity.getData().userBills.size() != 0) {
                            // New rows are appended after the existing ones, keeping pages in
                            // request order.
                            mList.addAll(entity.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (entity.getData().userBills.size() == 0) {
                            // An empty page means there is nothing more to load: further load-more
                            // is stopped and pageNum goes back to the last page that had rows.
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                    }
                } else {
                    ToastUtils.showToast(getActivity(), msg);
                    // Undoing the increment lets the next load-more ask for the same page again.
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                // Reached on every success path, so pull-to-refresh is enabled again even when no
                // more pages exist.
                mRecyclerView.setPullRefreshEnabled(true);

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);

                // A canceled call is not counted as a failure, so pageNum is not rolled back and
                // no toast is shown.
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else if (pageNum != 1) {
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                    pageNum--;
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
