/*
 * Pages through the merchant shop's orders with XRecyclerView. The listener set in initData turns
 * a pull-down into loadPage(true) on page 1 and a scroll to the end into loadPage(false) on the
 * next page, each after a 300 ms delay. loadPage replaces or extends mList, which the adapter
 * shows and the click handler reads, and steps pageNum back when a page brings nothing. A tap on
 * an order fetches its detail with getStoreOrderDetail and writes the labelled fields into one
 * reusable WithdrawDocDialog, which onDestroy dismisses.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DividerItemDecoration;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.OrderDetailEntity;
import com.quaratra.yopro.entity.OrderListGoodBean;
import com.quaratra.yopro.ui.adapter.StoreOrderListAdapter;
import com.quaratra.yopro.utils.ListPages;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * The orders of the signed-in merchant's shop (StoreInfoActivity's "店铺订单"), twelve a page with
 * pull-to-refresh and load-more. Tapping an order loads its detail and shows it in a dialog.
 */
public class StoreOrderActivity extends BaseActivity {
    private static final String TAG = "StoreOrderActivity";

    private XRecyclerView mRecyclerView;
    private TextView tvNone;
    private StoreOrderListAdapter mAdapter;
    private final List<OrderListGoodBean> mList = new ArrayList<>();
    /**
     * Created when the first detail is shown and reused for later ones; onDestroy dismisses it and
     * drops it.
     */
    private WithdrawDocDialog detailDialog;
    /** The page asked for, from 1; a failed or empty load-more steps it back. */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_store_order;
    }

    @Override
    protected void initView() {
        setTitleText("店铺订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mRecyclerView = findViewById(R.id.h16_store_order_list);
        tvNone = findViewById(R.id.h16_store_order_none);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is built over mList itself, so what it shows is whatever mList holds at the
        // last notifyDataSetChanged.
        mAdapter = new StoreOrderListAdapter(this, mList, mUtils, 0);
        mAdapter.setOnItemClickListener(new StoreOrderListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions count the list's refresh header row.
                int index = position - 1;
                if (index >= 0 && index < mList.size()) {
                    showOrderDetail(mList.get(index).orderId);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Both callbacks change pageNum at once and then load after a 300 ms post, so the request
        // reads the page that was already set.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPage(true);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPage(false);
                    }
                }, 300);
            }
        });
        // Starts the first load with the header showing, through the onRefresh of the listener set
        // just above. The listener must therefore be set before this call.
        mRecyclerView.refresh();
    }

    /** Loads page pageNum; a refresh replaces the list, a load-more appends to it. */
    private void loadPage(final boolean refresh) {
        // pageNum is read here, when the request is built, so later changes to it do not affect
        // this request.
        HttpUtils.getStoreOrderList(String.valueOf(pageNum), -1, new Observer<BaseListEntity<OrderListGoodBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e);
                // Replies that arrive while the activity is finishing change nothing.
                if (isFinishing()) return;
                // pageNum is stepped back only when ListPages.failed returns false for this mode.
                if (!ListPages.failed(mRecyclerView, refresh)) {
                    pageNum--;
                }
                ToastUtils.showToast(StoreOrderActivity.this, "网络故障,请稍后再试");
            }

            @Override
            public void onNext(BaseListEntity<OrderListGoodBean> entity) {
                if (isFinishing()) return;
                // A reply whose code is not "200" counts as an empty page. A refresh then empties
                // the list and shows tvNone, and a load-more ends paging as for an empty page; the
                // reply's msg is toasted below.
                boolean ok = entity != null && "200".equals(entity.getCode());
                List<OrderListGoodBean> page = ok && entity.getData() != null ? entity.getData() : new ArrayList<OrderListGoodBean>();
                if (refresh) {
                    mList.clear();
                    mList.addAll(page);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.refreshComplete();
                    tvNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (page.isEmpty()) {
                    pageNum--;
                    mRecyclerView.setNoMore(true);
                } else {
                    mList.addAll(page);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.loadMoreComplete();
                }
                // A null entity gives no toast; a present one with a non-200 code shows its msg.
                if (!ok && entity != null) {
                    ToastUtils.showToast(StoreOrderActivity.this, entity.getMsg());
                }
            }
        });
    }

    /** Loads the order's detail and shows it. */
    private void showOrderDetail(String orderId) {
        HttpUtils.getStoreOrderDetail(orderId, new Observer<BaseEntity<OrderDetailEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e);
                if (!isFinishing()) {
                    ToastUtils.showToast(StoreOrderActivity.this, "网络故障,请稍后再试");
                }
            }

            @Override
            public void onNext(BaseEntity<OrderDetailEntity> entity) {
                if (isFinishing()) return;
                // Only a "200" reply with data opens the dialog. Any other non-null reply toasts
                // its msg, and a null reply does nothing.
                if (entity != null && "200".equals(entity.getCode()) && entity.getData() != null) {
                    showDetailDialog(entity.getData());
                } else if (entity != null) {
                    ToastUtils.showToast(StoreOrderActivity.this, entity.getMsg());
                }
            }
        });
    }

    private void showDetailDialog(OrderDetailEntity d) {
        if (detailDialog == null) {
            detailDialog = new WithdrawDocDialog(this);
        }
        // The dialog is shown before its text is filled, so an already open dialog just gets the
        // newly tapped order's text.
        if (!detailDialog.isShowing()) {
            detailDialog.show();
        }
        StringBuilder text = new StringBuilder();
        // Each field is added only when it is non-empty, so the dialog lists just the fields this
        // order has.
        line(text, "订单编号", d.orderNum);
        line(text, "订单状态", stateName(d.orderState));
        line(text, "商品", d.productName);
        line(text, "数量", d.productNum);
        line(text, "应付金额", d.orderShouldPay);
        line(text, "实付金额", d.orderPayment);
        line(text, "下单时间", d.insertTime);
        line(text, "支付时间", d.payTime);
        line(text, "备注", d.remark);
        detailDialog.getTitle().setText("订单详情");
        // trim drops the newline left after the last line.
        detailDialog.getDesc().setText(text.toString().trim());
        detailDialog.getForce().setText("我知道了");
        detailDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });
    }

    /**
     * Writes "name：value" followed by a newline; for example, orderNum "A1" gives "订单编号：A1". A
     * null or empty value adds nothing.
     */
    private static void line(StringBuilder text, String name, String value) {
        if (value != null && !value.isEmpty()) {
            text.append(name).append("：").append(value).append('\n');
        }
    }

    /** The order states as the shop's order lists name them. */
    private static String stateName(String state) {
        // A null state returns null, which line then skips. Codes "0" to "7" get names, and any
        // other code is shown as its raw value.
        if (state == null) return null;
        switch (state) {
            case "0":
                return "待付款";
            case "1":
                return "待发货";
            case "2":
                return "待收货";
            case "3":
                return "待使用";
            case "4":
                return "已完成";
            case "5":
                return "退款中";
            case "6":
                return "退款成功";
            case "7":
                return "已取消";
            default:
                return state;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity, and nulled along
        // with it.
        if (detailDialog != null) {
            detailDialog.dismiss();
            detailDialog = null;
        }
        super.onDestroy();
    }
}
