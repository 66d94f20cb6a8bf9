/*
 * Shows a shop's earnings for one selected month as four summary amounts above a paged list of
 * profit rows, for the shop in the "shopId" intent extra. initData sets the month to the current
 * one, builds a bottom month picker, registers the list's loading listener and then starts a
 * refresh. A pull or a newly picked month resets pageNum to 1, and doRefreshData replaces mList.
 * Scrolling down raises pageNum, and loadMoreData appends, lowering pageNum again when a page
 * fails or comes back empty. Every request sends shopId, pageNum and cashTime, and the adapter
 * draws mList.
 */
package com.quaratra.yopro.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.myBillListBean;
import com.quaratra.yopro.ui.adapter.ProfitListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class StoreProfitListActivity extends BaseActivity {
    private static final String TAG = "MyBillListActivity";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_dividend_pic)
    TextView tvDivPic;
    @BindView(R.id.tv_dividend_yset_pic)
    TextView tvYsetPic;
    @BindView(R.id.tv_dividend_total_pic)
    TextView tvTotalPic;
    @BindView(R.id.tv_dividend_freeze_pic)
    TextView tvFreezePic;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Page index sent with every request. It starts at 1, onRefresh resets it to 1 and onLoadMore
     * raises it before the call, so a failed or empty page has to lower it again.
     */
    private int pageNum = 1;
    /**
     * simpleDateFormat gives the "yyyy-MM" month sent to the server and simpleDateFormats the form
     * shown on the date label; both are set in initData, and the picker callback depends on them.
     */
    private SimpleDateFormat simpleDateFormat, simpleDateFormats;
    /**
     * Month filter in "yyyy-MM" form passed to every earnings request; initData fills it with the
     * current month and the picker's confirm callback replaces it.
     */
    private String cashTime = null;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    ProfitListAdapter mAdapter;
    private TimePickerView pvTime;
    public String shopId;

    @Override
    protected int getContentView() {
        return R.layout.popup_store_profit_list;
    }

    @Override
    protected void initView() {
        setTitleText("店铺收益");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        shopId = getIntent().getStringExtra("shopId");
        // mList gets a fresh list before the adapter is built, so the adapter and both request
        // callbacks work on this same instance.
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);//刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter is given mList; later loads change mList in place and call
        // notifyDataSetChanged instead of building a new adapter.
        mAdapter = new ProfitListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Fills the four amount labels from a MineData's user cash fields, writing "0.00" for any
     * value that is null or empty; these are the same labels setContentData writes.
     */
    private void setUserInfo(MineData data) {
        if (data.userCash != null && !data.userCash.equals("")) {
            tvDivPic.setText(data.userCash);//分润
        } else {
            tvDivPic.setText("0.00");//分润
        }
        if (data.userCashTotle != null && !data.userCashTotle.equals("")) {
            tvTotalPic.setText(data.userCashTotle);//累计收益
        } else {
            tvTotalPic.setText("0.00");//累计收益
        }
        if (data.userProfit != null && !data.userProfit.equals("")) {
            tvYsetPic.setText(data.userProfit);//已结算
        } else {
            tvYsetPic.setText("0.00");
        }
        if (data.userCashBlockade != null && !data.userCashBlockade.equals("")) {
            tvFreezePic.setText(data.userCashBlockade);//未结算
        } else {
            tvFreezePic.setText("0.00");
        }
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // On confirm, the chosen month becomes both the request filter and the label text, and
        // refresh() reloads from page 1 through onRefresh.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                cashTime = simpleDateFormat.format(date);
                tvDateChoose.setText(getTime(date));
                mRecyclerView.refresh();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setSubmitColor(getResources().getColor(R.color.CE8_3C_3C))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.CE8_3C_3C))//取消按钮文字颜色
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // Restyles the picker as a bottom sheet: the container spans the full width with no side
        // margins and sits at the bottom, and the window slides in over a 0.3 dim. The dialog and
        // its window are each null-checked, so without them the picker keeps its default look.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Label text for a picked month, using the display pattern set in initData.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        return simpleDateFormats.format(date);
    }

    @Override
    protected void initData() {
        // Both patterns are created before initTimePicker because its confirm callback formats
        // with them.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        simpleDateFormats = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        cashTime = simpleDateFormat.format(date);
        Log.i(TAG, "Date获取当前日期时间" + simpleDateFormat.format(date));
        tvDateChoose.setText(simpleDateFormats.format(date));
        initTimePicker();
        // Each callback posts its request 500 ms later through a new Handler rather than calling
        // it at once.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, so doRefreshData can replace the
                // whole list.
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
                // The page is raised before the call. loadMoreData lowers it again on an empty
                // page, a non-200 code, missing data or a non-cancelled error past page 1.
                // Example: with page 2 shown, scrolling sets 3, the reply has no rows, setNoMore
                // is called and pageNum goes back to 2.
                pageNum = pageNum + 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while the page loads, and both callbacks
                        // of loadMoreData turn it back on, so a pull cannot reset pageNum and
                        // clear mList during an append.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // The first load goes through onRefresh, the same path as a pull.
        mRecyclerView.refresh();
    }

    /**
     * Loads page pageNum for cashTime and replaces mList with it. On a 200 with rows it fills the
     * list, hides the empty panel and updates the four amounts from the same response. On a 200
     * with an empty row list it shows the empty panel and leaves the amounts as they were. A
     * non-200 code shows the server message and the empty panel without clearing mList. Both
     * callbacks end with refreshComplete.
     */
    private void doRefreshData() {
        HttpUtils.doAsyncGetStoreEarning(shopId, pageNum, cashTime, new HttpBeanCallback() {
            @Override
            public void onSuccess(int resultCode, String msg, String body) {
                BaseEntity<myBillListBean> baseEntity = null;
                if (!TextUtils.isEmpty(body)) {
                    Gson gson = new Gson();
                    baseEntity = gson.fromJson(body, new TypeToken<BaseEntity<myBillListBean>>() {
                    }.getType());
                }
                // A 200 with an empty body leaves baseEntity null, so it is checked before getData().
                if (resultCode == 200) {
                    // Old rows are cleared before the null-data check, and the adapter is told at
                    // once so a 200 with no data never leaves it stale.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    // A 200 without data keeps the now-cleared list and leaves the empty panel's
                    // visibility as it was.
                    if (baseEntity != null && baseEntity.getData() != null) {
                        if (baseEntity.getData().shopProfits.size() != 0) {
                            mList.addAll(baseEntity.getData().shopProfits);
                            mAdapter.notifyDataSetChanged();
                            rlNoInfo.setVisibility(View.GONE);
                            setContentData(baseEntity.getData());
                        } else if (baseEntity.getData().shopProfits.size() == 0) {
                            mAdapter.notifyDataSetChanged();
                            rlNoInfo.setVisibility(View.VISIBLE);
                            setTextViewInfo();
                        }
                    }
                } else {
                    ToastUtils.showToast(StoreProfitListActivity.this, msg);
                    rlNoInfo.setVisibility(View.VISIBLE);
                    setTextViewInfo();
                }
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                // super.onError handles the failure in HttpBeanCallback; here only the refresh
                // header is stopped, and mList and pageNum stay unchanged.
                super.onError(call, e);
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Maps the response totals to the labels: profitMoneyAll to tvDivPic, profitMoneyDay to
     * tvYsetPic, monthMoney to tvTotalPic and lastMonthMoney to tvFreezePic, with "0.00" for any
     * null or empty value.
     */
    private void setContentData(myBillListBean userBalance) {
        if (userBalance.profitMoneyAll != null && !userBalance.profitMoneyAll.equals("")) {
            tvDivPic.setText(userBalance.profitMoneyAll);
        } else {
            tvDivPic.setText("0.00");
        }
        if (userBalance.profitMoneyDay != null && !userBalance.profitMoneyDay.equals("")) {
            tvYsetPic.setText(userBalance.profitMoneyDay);
        } else {
            tvYsetPic.setText("0.00");
        }
        if (userBalance.monthMoney != null && !userBalance.monthMoney.equals("")) {
            tvTotalPic.setText(userBalance.monthMoney);
        } else {
            tvTotalPic.setText("0.00");
        }
        if (userBalance.lastMonthMoney != null && !userBalance.lastMonthMoney.equals("")) {
            tvFreezePic.setText(userBalance.lastMonthMoney);
        } else {
            tvFreezePic.setText("0.00");
        }
    }

    /**
     * Only sets the empty-panel text; callers make the panel visible themselves.
     */
    public void setTextViewInfo() {
        tvNoInfo.setText("暂无相关数据哦");
    }

    List<myBillListBean.ShopProfitsBean> mList = new ArrayList<>();

    /**
     * Fetches page pageNum and appends its rows to mList. Each branch that gets no rows lowers
     * pageNum by one, so the next scroll asks for the same page again. Only an empty row list on a
     * 200 calls setNoMore, which stops further load-more. Pull-to-refresh is re-enabled at the end
     * of both callbacks, matching the disable in onLoadMore.
     */
    private void loadMoreData() {
        HttpUtils.doAsyncGetStoreEarning(shopId, pageNum, cashTime, new HttpBeanCallback() {
            @Override
            public void onSuccess(int resultCode, String msg, String body) {
                BaseEntity<myBillListBean> baseEntity = null;
                if (!TextUtils.isEmpty(body)) {
                    Gson gson = new Gson();
                    baseEntity = gson.fromJson(body, new TypeToken<BaseEntity<myBillListBean>>() {
                    }.getType());
                }

                if (resultCode == 200) {
                    if (baseEntity != null && baseEntity.getData() != null) {
                        if (baseEntity.getData().shopProfits.size() != 0) {
                            mList.addAll(baseEntity.getData().shopProfits);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (baseEntity.getData().shopProfits.size() == 0) {
                            mRecyclerView.setNoMore(true);
                            pageNum = pageNum - 1;
                        }
                    } else {
                        // Missing data counts as a failed page: the page number is restored and
                        // the footer stops.
                        pageNum = pageNum - 1;
                        mRecyclerView.loadMoreComplete();
                    }
                } else {
                    ToastUtils.showToast(StoreProfitListActivity.this, msg);
                    pageNum = pageNum - 1;
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                // A cancelled call leaves pageNum raised; any other error past page 1 shows a
                // network message and lowers it.
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(StoreProfitListActivity.this, "网络故障,请稍后再试");
                        pageNum = pageNum - 1;
                    }
                }
            }
        });
    }

    /**
     * Close finishes the activity and the month label opens the picker built in initData; the
     * three caption ids have no action here.
     */
    @OnClick({R.id.iv_close, R.id.tv_date_choose, R.id.tv_dividend_yset_pic_text,
            R.id.tv_dividend_total_pic_text, R.id.tv_dividend_freeze_pic_text
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_date_choose:
                pvTime.show();
                break;
            case R.id.tv_dividend_yset_pic_text:
                break;
            case R.id.tv_dividend_total_pic_text:
                break;
            case R.id.tv_dividend_freeze_pic_text:
                break;
        }
    }
}
