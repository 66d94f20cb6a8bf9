/*
 * Shows one list of cash-voucher records and loads it only the first time lazyLoad runs. That call
 * triggers the list's refresh, whose onRefresh runs load(true), and load-more runs load(false).
 * ListPages takes the rows or the failure, and its return value tells load when to step pageNum
 * back. The "none" text is updated only after a refresh.
 */
package com.quaratra.yopro.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.LazyLoadFragment;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.myCashCouponBean;
import com.quaratra.yopro.ui.adapter.MineCashCouponAdapter;
import com.quaratra.yopro.utils.ListPages;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One tab of cash-voucher records (MineCashVoucherListActivity, CashVoucherListActivity): page 0
 * the income, tab 0 gifts from friends, tab 1 vouchers back from orders; page 1 the spending, tab
 * 0 vouchers used on orders, tab 1 vouchers given away. Read from
 * /app/user/getUserCashCouponList (type = tab, toType = page), ten a page, when the tab is first
 * shown; shown by MineCashCouponAdapter, which needs the screen to be a BaseActivity.
 */
public class MineTicketFrag extends LazyLoadFragment {
    private XRecyclerView mRecyclerView;
    private TextView tvNone;
    private final List<myCashCouponBean> mList = new ArrayList<>();
    private MineCashCouponAdapter mAdapter;
    /**
     * Tab number from the arguments; sent to the server as type and given to the adapter.
     */
    private int flag;
    /**
     * Income or spending side from the arguments; sent to the server as toType.
     */
    private int page;
    private int pageNum = 1;
    /**
     * Only the first lazyLoad starts a load; later calls leave the list as it is, and newer data
     * comes from pulling to refresh.
     */
    private boolean loaded;

    public static MineTicketFrag instant(int flag, int page) {
        MineTicketFrag frag = new MineTicketFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putInt("page", page);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_h15_record_list;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            flag = getArguments().getInt("flag", 0);
            page = getArguments().getInt("page", 0);
        }
        mRecyclerView = mView.findViewById(R.id.xrecyclerView);
        tvNone = mView.findViewById(R.id.tv_record_none);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MineCashCouponAdapter((BaseActivity) getActivity(), mList, mUtils, flag, page);
        mRecyclerView.setAdapter(mAdapter);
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
    }

    @Override
    protected void lazyLoad() {
        if (!loaded) {
            loaded = true;
            // Runs the first load through onRefresh, so pageNum is 1 and refresh is true.
            mRecyclerView.refresh();
        }
    }

    private void load(final boolean refresh) {
        HttpUtils.getUserCashCouponList(String.valueOf(pageNum), flag, page, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (mRecyclerView == null) {
                    return;
                }
                // Starts empty, so a non-200 reply still passes an empty page to ListPages.
                List<myCashCouponBean> rows = new ArrayList<>();
                if (code == 200) {
                    BaseListEntity<myCashCouponBean> entity = new Gson().fromJson(body,
                            new TypeToken<BaseListEntity<myCashCouponBean>>() {
                            }.getType());
                    if (entity.getData() != null) {
                        rows = entity.getData();
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
                // When ListPages.show returns false, pageNum steps back one, so the next load-more
                // asks for the same page again.
                if (!ListPages.show(mRecyclerView, mAdapter, mList, rows, refresh)) {
                    pageNum--;
                }
                // The "none" text is shown after a refresh that leaves no rows; a load-more does
                // not change it.
                if (refresh) {
                    tvNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (mRecyclerView == null) {
                    return;
                }
                // Same rollback of pageNum when ListPages.failed returns false.
                if (!ListPages.failed(mRecyclerView, refresh)) {
                    pageNum--;
                }
                // A cancelled call gets no toast, but its paging is still rolled back above.
                if (!call.isCanceled()) {
                    ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                }
            }
        });
    }
}
