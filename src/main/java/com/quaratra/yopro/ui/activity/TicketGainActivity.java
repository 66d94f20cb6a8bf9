/*
 * Shows the user's coupon balances and a paged list of coupon records, and can send an amount to
 * another user by phone number. initData starts getMyInfo, which fills the balance views and
 * stores the response in data, then sets up the XRecyclerView and calls refresh. A refresh resets
 * pageNum to 1 and replaces mList through doRefreshData. A load-more increments pageNum and
 * appends through loadMoreData, which moves pageNum back when nothing is added. showDialog reads
 * data for its hint and stores the typed amount and phone in etPic and etphone, which
 * AsyncToDonaterTicket sends and then clears.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.DonateTicketDialog;
import com.quaratra.praise.utils.EditInputFilter;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.myCashCouponBean;
import com.quaratra.yopro.ui.adapter.MineCashCouponAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TicketGainActivity extends BaseActivity {
    TextView tvDivPic;

    TextView tvDividendPic;

    XRecyclerView mRecyclerView;

    RelativeLayout rlNoInfo;

    TextView tvNoInfo;

    private MineData data;

    /**
     * Page currently requested: 1 after a refresh, and raised by one per load-more. It is lowered
     * again when that page comes back empty or fails, so the next load-more asks for the same page
     * again.
     */
    private int pageNum = 1;

    MineCashCouponAdapter mAdapter;

    String etPic;
    String etphone;

    /**
     * The same list instance is handed to the adapter, so both loaders change it in place and then
     * notify the adapter.
     */
    List<myCashCouponBean> mList = new ArrayList<>();

    /**
     * flag and page are passed unchanged both to the adapter and to every list request, and
     * nothing in this class changes them from 0.
     */
    int flag = 0;
    int page = 0;

    @Override
    protected void initView() {
        setTitleText("好友赠送");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Runs asynchronously, in parallel with the list load started at the end of this method.
        getMyInfo();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new MineCashCouponAdapter(this, mList, mUtils, flag, page);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // Each load starts 500 ms after the gesture, on a Handler bound to the main
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {

                pageNum = pageNum + 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is switched off while a page is appended, so a refresh
                        // cannot clear mList in the middle of an append. Every success and error
                        // path in loadMoreData turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Goes through the listener's refresh path, so the first page is loaded the same way as on
        // a manual pull.
        mRecyclerView.refresh();
    }

    public void getMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String body) {
                // The body is parsed before the code is checked, but data and the balance views
                // change only when code is 200.
                BaseEntity<MineData> baseEntity = new Gson().fromJson(body, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (code == 200) {
                    data = baseEntity.getData();
                    setUserInfo(baseEntity.getData());
                }
            }
        });
    }

    /**
     * Replaces the list with page pageNum (always 1 here). A null data field leaves the list
     * cleared.
     */
    private void doRefreshData() {
        HttpUtils.getUserCashCouponList(String.valueOf(pageNum), flag, page, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String body) {
                BaseListEntity<myCashCouponBean> baseEntity = new Gson().fromJson(body, new TypeToken<BaseListEntity<myCashCouponBean>>() {
                }.getType());
                if (code == 200) {
                    // The list is emptied before the null and size checks, so a 200 response whose
                    // data is null still leaves the list empty.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (baseEntity.getData() != null) {
                        if (baseEntity.getData().size() != 0) {
                            mList.addAll(baseEntity.getData());
                            mAdapter.notifyDataSetChanged();
                            rlNoInfo.setVisibility(View.GONE);
                        } else if (baseEntity.getData().size() == 0) {
                            rlNoInfo.setVisibility(View.VISIBLE);
                            setTextViewInfo();

                        }
                    }
                } else {
                    // A non-200 code shows the server message and the empty panel, and the list
                    // keeps whatever it held before.
                    ToastUtils.showToast(TicketGainActivity.this, message);
                    rlNoInfo.setVisibility(View.VISIBLE);
                }
                // Reached on every success path, so the refresh header always stops spinning.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call leaves the panel hidden; any other failure shows it.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    rlNoInfo.setVisibility(View.VISIBLE);
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }

    public void setTextViewInfo() {
        tvNoInfo.setText("暂无赠送记录");
    }

    private void loadMoreData() {
        HttpUtils.getUserCashCouponList(String.valueOf(pageNum), flag, page, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String body) {
                BaseListEntity<myCashCouponBean> baseEntity = new Gson().fromJson(body, new TypeToken<BaseListEntity<myCashCouponBean>>() {
                }.getType());
                if (code == 200) {
                    if (baseEntity.getData() != null) {
                        if (baseEntity.getData().size() != 0) {
                            mList.addAll(baseEntity.getData());
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (baseEntity.getData().size() == 0) {
                            // An empty page ends paging. For example, if page 3 is requested and
                            // returns nothing, pageNum goes back to 2.
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                    }
                } else {
                    ToastUtils.showToast(TicketGainActivity.this, message);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // The rollback applies only when pageNum is above 1. For example, a failed
                    // request for page 4 toasts and resets pageNum to 3.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(TicketGainActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    /**
     * 设置用户信息
     *
     * @param obj
     */
    private void setUserInfo(MineData obj) {
        // A null or empty balance string is shown as 0.00. The same rule applies to the income
        // balance below.
        if (obj.userCoupon != null && !obj.userCoupon.equals("")) {
            tvDivPic.setText(obj.userCoupon);
        } else {
            tvDivPic.setText("0.00");
        }

        if (obj.userIncomeCoupon != null && !obj.userIncomeCoupon.equals("")) {
            tvDividendPic.setText(obj.userIncomeCoupon);
        } else {
            tvDividendPic.setText("0.00");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ticket_gain;
    }


    /**
     * Wired to the tv_my_info_friend view by the binding class. It opens MainActivity with the
     * extra page set to "0" and closes this screen.
     */
    public void onViewClicked() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("page", "0");
        startActivity(intent);
        finish();
    }

    DonateTicketDialog withdrawDocDialog;

    /**
     * Reuses a single dialog instance. Each call sets the balance hint and the input filter again,
     * and replaces the confirm listener.
     */
    private void showDialog() {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new DonateTicketDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getNickName().setVisibility(View.VISIBLE);
        // The hint uses data, which is set only after getMyInfo succeeds with code 200.
        if (data.userCoupon != null && !data.userCoupon.equals("")) {
            withdrawDocDialog.getNickName().setHint("本次最多可赠送" + data.userCoupon);
        } else {
            withdrawDocDialog.getNickName().setHint("本次最多可赠送 0.00");
        }
        InputFilter[] filters = {new EditInputFilter()};
        withdrawDocDialog.getNickName().setFilters(filters);

        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty after trimming; otherwise a toast is shown and the
                // dialog stays open.
                if (withdrawDocDialog.getNickName().getText().toString().trim() == null || withdrawDocDialog.getNickName().getText().toString().trim().equals("")) {
                    ToastUtils.showToast(TicketGainActivity.this, "请输入赠送金额");
                    return;
                }
                if (withdrawDocDialog.getPhone().getText().toString().trim() == null || withdrawDocDialog.getPhone().getText().toString().trim().equals("")) {
                    ToastUtils.showToast(TicketGainActivity.this, "请输入赠送人手机号");
                    return;
                }
                // The trimmed values are kept in fields because AsyncToDonaterTicket reads them,
                // not parameters.
                etPic = withdrawDocDialog.getNickName().getText().toString().trim();
                etphone = withdrawDocDialog.getPhone().getText().toString().trim();
                AsyncToDonaterTicket();
                withdrawDocDialog.dismiss();
            }
        });
    }

    private void AsyncToDonaterTicket() {
        // The third argument is passed as null. onSuccess does not check the code: it always shows
        // the server message, reloads the balances and the list, and then clears the stored amount
        // and phone.
        HttpUtils.giveCoupon(etPic, etphone, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String body) {
                ToastUtils.showToast(TicketGainActivity.this, message);
                getMyInfo();
                mRecyclerView.refresh();
                etPic = null;
                etphone = null;
            }
        });
    }
}
