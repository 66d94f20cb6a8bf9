/*
 * Lists the user's bills for one month, filtered by entry kind, and hosts a dialog that transfers
 * coupons to another phone number after an SMS code check. Filter chips set type and the month
 * picker sets cashTime; each then calls refresh, whose loading listener resets pageNum to 1 and
 * runs doRefreshData, while load more increments pageNum and runs loadMoreData, which appends. The
 * refresh body is kept in data for the dialog's points line, and mineData supplies the phone the
 * code goes to. Sending a code starts one SMSThread whose per-second ticks let mHandler run a
 * 60-second countdown on the dialog title.
 */
package com.quaratra.yopro.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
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
import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.EditInputFilter;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.myBillListBean;
import com.quaratra.yopro.ui.adapter.myBalanceListAdapter;
import com.quaratra.yopro.widget.controller.dialog.CustomDialog;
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
import okhttp3.Request;

import rx.Observer;

/**
 * The layout comes from getContentView, the fields below are annotated for ButterKnife binding,
 * and onViewClicked receives clicks from the seven ids listed on it.
 */
public class MyBalanceActivity extends BaseActivity {

    private static final String TAG = "MyBillListActivity";
    @BindView(R.id.iv_arrow)
    ImageView mArrowIv;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_filter_title)
    RelativeLayout rlFilterTitle;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progressLayout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_award)
    TextView tvAward;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_div_pic)
    TextView tvDivPic;
    @BindView(R.id.tv_ysetPic)
    TextView tvYsetPic;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    /**
     * Month picker built once in initTimePicker and shown from the date chip; picking a month
     * updates cashTime and refreshes the list.
     */
    private TimePickerView pvTime;

    private Intent intent;
    /**
     * Read from the launching intent and may be null; it is passed to the adapter and decides
     * where the tv_my_info_friend button leads.
     */
    private String tag;
    private int toType;

    /**
     * Backing list shared with mAdapter; a refresh clears and refills it, load more appends to it,
     * and each change is followed by notifyDataSetChanged.
     */
    List<myBillListBean.UserBillsBean> mList = new ArrayList<>();
    @BindView(R.id.tv_to_other)
    TextView tvToOther;
    myBalanceListAdapter mAdapter;
    /**
     * Created lazily by showCustomDialog and set back to null whenever it is dismissed, so the
     * handler and the callbacks must null-check it.
     */
    CustomDialog customDialog;
    /**
     * billType stays "0" here and is passed as-is to every getUserBill call; type is "" for all
     * entries, or "0" or "1" for the two filter chips.
     */
    private String billType = "0";
    private String type = "";
    private String billState = "";
    /**
     * Month sent with each bill request, in the yyyy-MM form of simpleDateFormat; initView sets it
     * to the current month and the picker replaces it.
     */
    private String cashTime = null;
    /**
     * Last non-null body from doRefreshData; showCustomDialog reads userCoupon from it, so before
     * the first such response the points line is not filled.
     */
    private myBillListBean data;
    /**
     * simpleDateFormat builds the request month, while simpleDateFormats builds the label shown on
     * tvDateChoose.
     */
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleDateFormats;


    @Override
    protected void initView() {
        setTitleText("账户余额");
        // A missing extra leaves tag null, which the null checks in onViewClicked cover.
        tag = getIntent().getStringExtra("tag");
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        simpleDateFormats = new SimpleDateFormat("yyyy年MM月");
        // The request month and the label both start from the current time, so the first load asks
        // for this month's bills.
        Date date = new Date(System.currentTimeMillis());
        cashTime = simpleDateFormat.format(date);
        Log.i(TAG, "Date获取当前日期时间" + simpleDateFormat.format(date));
        tvDateChoose.setText(simpleDateFormats.format(date));
        // The picker must exist before the date chip is tapped, and its select callback relies on
        // both formatters created above.
        initTimePicker();
        // Loads the profile early so mineData is usually ready by the time the send-code button is
        // pressed.
        doAsyncGetMyInfo();

    }

    /**
     * Fetches the profile; only a 200 code stores its data in mineData, and completion and errors
     * are ignored, so mineData stays null until a call succeeds.
     */
    private void doAsyncGetMyInfo() {
        HttpUtils.doAsyncGeyMyInfos(new Observer<BaseEntity<MineData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntity<MineData> myInfosBaseEntity) {
                Integer code = Integer.valueOf(myInfosBaseEntity.getCode());
                // code is an Integer compared with an int literal, so it is unboxed and compared
                // by value.
                if (code == 200) {
                    mineData = myInfosBaseEntity.getData();


                }
            }
        });
    }


    /**
     * The three filter chips share one pattern: set type, give the chosen chip the
     * white-on-register_bg_1 style, reset the other two, then call refresh, which reaches
     * doRefreshData through the loading listener set in initData.
     */
    @OnClick({R.id.tv_all, R.id.tv_award, R.id.tv_consume, R.id.tv_date_choose, R.id.tv_coupon_commission, R.id.tv_my_info_friends, R.id.tv_my_info_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // An empty type asks for all entries; for example tapping tv_award sets "0", and
                // the next getUserBill call carries "0" with pageNum back at 1.
                type = "";
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackgroundResource(R.drawable.register_bg_1);
                tvAward.setTextColor(getResources().getColor(R.color.black));
                tvAward.setBackgroundResource(R.drawable.register_bg);
                tvConsume.setTextColor(getResources().getColor(R.color.black));
                tvConsume.setBackgroundResource(R.drawable.register_bg);
                mRecyclerView.refresh();
                break;
            case R.id.tv_award:
                type = "0";
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvAll.setBackgroundResource(R.drawable.register_bg);
                tvAward.setTextColor(getResources().getColor(R.color.white));
                tvAward.setBackgroundResource(R.drawable.register_bg_1);
                tvConsume.setTextColor(getResources().getColor(R.color.black));
                tvConsume.setBackgroundResource(R.drawable.register_bg);
                mRecyclerView.refresh();
                break;
            case R.id.tv_consume:
                type = "1";
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvAll.setBackgroundResource(R.drawable.register_bg);
                tvAward.setTextColor(getResources().getColor(R.color.black));
                tvAward.setBackgroundResource(R.drawable.register_bg);
                tvConsume.setTextColor(getResources().getColor(R.color.white));
                tvConsume.setBackgroundResource(R.drawable.register_bg_1);
                mRecyclerView.refresh();
                break;
            case R.id.tv_date_choose:
                // Only shows the picker; cashTime changes in its select callback.
                pvTime.show();

                break;
            case R.id.tv_coupon_commission:
                // Opens myWithdraws2Activity with type "0" and finishes this screen, so going back
                // does not return here.
                intent = new Intent(MyBalanceActivity.this, myWithdraws2Activity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_my_info_friends:
                showCustomDialog();
                break;
            case R.id.tv_my_info_friend:
                // tag "1" replaces this screen with myWithdraws2Activity type "1"; tag "0" opens
                // MainActivity with page "1" and keeps this screen on the back stack; null or any
                // other tag does nothing.
                if (tag != null && tag.equals("1")) {
                    intent = new Intent(MyBalanceActivity.this, myWithdraws2Activity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    finish();
                } else if (tag != null && tag.equals("0")) {
                    intent = new Intent(MyBalanceActivity.this, MainActivity.class);
                    intent.putExtra("page", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Creates the dialog on first use or after it was dismissed and nulled, shows it unless it is
     * already showing, then fills the points line and attaches the send-code, cancel and confirm
     * handlers.
     */
    private void showCustomDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(MyBalanceActivity.this);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }

        // data is only set after the first successful refresh with non-null data, so before that
        // the current coupon line is left unset.
        if (data != null && data.userCoupon != null && !data.userCoupon.equals("")) {
            customDialog.getCurrentIntegral().setText("当前可用积分 " + data.userCoupon);
        }
        // The title view acts as the send-code button; it needs the recipient phone in getDesc,
        // the amount in getEtInputNum and a loaded mineData, and the code goes to
        // mineData.userPhone, not to the recipient number typed in.
        customDialog.getTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSend is true from onBefore until the countdown ends or a failure clears it, so
                // taps during the countdown are ignored.
                if (isSend) {
                    return;
                }
                if (TextUtils.isEmpty(customDialog.getDesc().getText()) || customDialog.getDesc().getText().toString().equals("")) {
                    ToastUtils.showToast(MyBalanceActivity.this, "请输入转赠的手机号");
                    return;
                }
                if (TextUtils.isEmpty(customDialog.getEtInputNum().getText()) || customDialog.getEtInputNum().getText().toString().equals("")) {
                    ToastUtils.showToast(MyBalanceActivity.this, "请输入转赠数量");
                    return;
                }
                // Without a loaded profile the tap only starts another fetch, and the user must
                // tap again once it returns.
                if (mineData == null) {
                    ToastUtils.showToast(MyBalanceActivity.this, "网络故障,请稍后再试");
                    doAsyncGetMyInfo();
                    return;
                }
                doAsyncSendMS(mineData.userPhone);
            }
        });
        // Cancel dismisses and drops the dialog, so the next showCustomDialog builds a new one.
        customDialog.getllCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                customDialog = null;
                KeyBoardUtils.hideSoftKeyBoard(getWindow());

            }
        });
        //设置输入类型
        InputFilter[] inputFilters = new InputFilter[]{new EditInputFilter()};
        // Input to the amount field passes through EditInputFilter.
        customDialog.getEtInputNum().setFilters(inputFilters);
        // Confirm needs the recipient phone, the verification code typed into getNickName, and the
        // amount; it then submits the transfer and closes the dialog without waiting, and the
        // outcome later arrives as a toast.
        customDialog.getUpdate().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customDialog.getDesc().getText()) || customDialog.getDesc().getText().toString().equals("")) {
                    ToastUtils.showToast(MyBalanceActivity.this, "请输入转赠的手机号");
                    return;
                }
                if (TextUtils.isEmpty(customDialog.getNickName().getText()) || customDialog.getNickName().getText().toString().equals("")) {
                    ToastUtils.showToast(MyBalanceActivity.this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(customDialog.getEtInputNum().getText()) || customDialog.getEtInputNum().getText().toString().equals("")) {
                    ToastUtils.showToast(MyBalanceActivity.this, "请输入转赠数量");
                    return;
                }
                // Passed as phone, code, amount; AsyncCodeVerification reorders them for
                // giveCoupon.
                AsyncCodeVerification(customDialog.getDesc().getText().toString(), customDialog.getNickName().getText().toString(), customDialog.getEtInputNum().getText().toString());
                customDialog.dismiss();
                // With the field null, the countdown ticks skip their title updates until a new
                // dialog exists.
                customDialog = null;
                KeyBoardUtils.hideSoftKeyBoard(getWindow());
            }
        });
    }

    /**
     * 转赠优博
     */
    private void AsyncCodeVerification(String s, String s1, String s2) {
        // giveCoupon receives the amount first, then the recipient phone, then the code, matching
        // s2, s, s1. Both outcomes show the server message; a 200 also refreshes the list so the
        // new totals and bill appear. Setting isSend false and isNetError true makes the next tick
        // stop any running countdown.
        HttpUtils.giveCoupon(s2, s, s1, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String obj) {
                if (code == 200) {
                    ToastUtils.showToast(MyBalanceActivity.this, msg);
                    mRecyclerView.refresh();

                } else {
                    ToastUtils.showToast(MyBalanceActivity.this, msg);
                }
                isSend = false;
                isNetError = true;

            }
        });
    }

    /**
     * Seconds left on the code countdown; onBefore resets it to 60 and mHandler counts it down to
     * 0 one tick at a time.
     */
    int countTime = 60;

    /**
     * Requests a verification code for phone. onBefore starts the countdown, and a failure
     * reported later through onSuccess or onError sets isNetError, which stops the countdown on
     * the next tick and restores the button text.
     */
    private void doAsyncSendMS(String phone) {
        HttpUtils.getSendMS(phone, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String obj) {
                if (code == 200) {
                    ToastUtils.showToast(MyBalanceActivity.this, "验证码已发送");
                    isNetError = false;

                } else {
                    ToastUtils.showToast(MyBalanceActivity.this, msg);
                    isNetError = true;
                    isSend = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no toast; in both branches the countdown is flagged to
                // stop.
                if (call.isCanceled()) {
                    call.cancel();

                } else {
                    ToastUtils.showToast(MyBalanceActivity.this, "网络故障,请稍后再试");
                }
                isSend = false;
                isNetError = true;
            }


            @Override
            public void onBefore(Request request) {
                LogUtils.i("我onBefore了");
                super.onBefore(request);
                isSend = true;
                isNetError = false;
                countTime = 60;
                // The thread is created once per activity, and since a Java Thread can be started
                // only once, it is started only if it is not already alive; later sends just reset
                // isSend and countTime for the thread that is already looping.
                if (mThread == null) {
                    mThread = new SMSThread();
                }
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }
        });
    }

    /**
     * Lives until onDestroy interrupts it.
     */
    private SMSThread mThread;

    // Posts a countdown tick to the handler once per second while a code is being sent
    private class SMSThread extends Thread {

        /**
         * The thread runs until it is interrupted when the activity is destroyed; when isSend
         * is false the loop busy-waits.
         */
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        // Sleeping first means the first tick arrives about one second after
                        // isSend turns true.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that the exception cleared and stops, so an
                        // interrupt during the sleep ends the thread.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    // obtainMessage targets mHandler, so the tick is handled on the handler's
                    // looper thread rather than on this worker thread.
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }

        }
    }

    /**
     * what value used for countdown ticks; handleMessage ignores any other value.
     */
    final int TAG_SMS = 0x11;
    /**
     * Profile from doAsyncGetMyInfo; null until a 200 response, and read by the send-code handler
     * for userPhone.
     */
    private MineData mineData;

    /**
     * Created without a Looper argument while the activity is constructed, so it binds to the main
     * looper and may update dialog views. Each tick either resets the button on a network error or
     * shows and decrements countTime, re-enabling the button at 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TAG_SMS) {
                // isNetError is checked before the count, so a failed send or a finished transfer
                // stops the countdown on the next tick.
                if (isNetError) {
                    isSend = false;
                    if (customDialog != null) {

                        customDialog.getTitle().setText("发送验证码");
                    }
                } else if (countTime == 60) {
                    if (customDialog != null) {

                        customDialog.getTitle().setText(String.valueOf(countTime) + "s");
                    }
                    countTime--;
                } else if (countTime < 60 & countTime > 0) {
                    if (customDialog != null) {

                        customDialog.getTitle().setText(String.valueOf(countTime) + "s");
                    }
                    countTime--;
                } else if (countTime == 0) {
                    // With isSend false the thread stops posting ticks until the next send.
                    isSend = false;
                    if (customDialog != null) {

                        customDialog.getTitle().setEnabled(true);
                        customDialog.getTitle().setText("发送验证码");
                    }
                }
            }

        }
    };
    /**
     * The setType flags enable only the first two wheels, year and month, matching the yyyy-MM
     * request format.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date becomes the request month via simpleDateFormat and the label via
                // getTime, then refresh reloads page 1 for that month.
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
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.CE8_3C_3C))
                .setCancelColor(getResources().getColor(R.color.CE8_3C_3C))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // A null dialog skips the layout changes below; the picker was built with isDialog(true).
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // Lays the picker container across the full width at the bottom of the dialog.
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
     * Uses the display pattern, the same one initView uses for the first label.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        return simpleDateFormats.format(date);
    }


    /**
     * Sets up the list and its loading listener, then calls refresh to load the first page; every
     * later reload also goes through this listener.
     */
    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new myBalanceListAdapter(MyBalanceActivity.this, mList, tag);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new myBalanceListAdapter.OnItemsClickListener() {


            @Override
            public void onItemClick(View view, int position) {

            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page resets before the delayed load, so doRefreshData always asks for page
                // 1.
                pageNum = 1;
                // Both loads run 500 ms after the gesture, posted through a new Handler on the
                // calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNum moves ahead before the request, and loadMoreData steps it back when the
                // page is empty or fails. For example, after a refresh pageNum is 1, load more
                // asks for page 2, and an empty page 2 sets it back to 1.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off until a loadMoreData callback turns it back
                        // on, which both its success and error paths do.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();

    }

    /**
     * Current page, starting at 1; refresh resets it and load more moves it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Shared with SMSThread, which posts ticks only while this is true.
     */
    boolean isSend = false;
    /**
     * Set on failed sends and after a transfer response; the next tick then resets the send
     * button.
     */
    boolean isNetError = false;

    /**
     * Loads page pageNum with the current type and month, replaces mList with the result and
     * updates both totals through setData. A non-200 code, or an error on a call that was not
     * cancelled, shows a retry view that clears the list and refreshes again, and refreshComplete
     * ends the pull indicator on each of these paths.
     */
    private void doRefreshData() {
        mProgressLayout.showContent();
        HttpUtils.getUserBill(String.valueOf(pageNum), billType, type, cashTime, null, 0, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String obj) {
                Gson gson = new Gson();
                // The body is parsed before the code check, so it is parsed even for error
                // responses, where only msg is used.
                BaseEntity<myBillListBean> result = gson.fromJson(obj, new TypeToken<BaseEntity<myBillListBean>>() {
                }.getType());
                if (code == 200) {

                    // The list is cleared only on success, and the adapter is told even when the
                    // data body is null.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    // A null body leaves mList empty, keeps the previous data and leaves the
                    // progress layout as shown at the start of the method.
                    if (result.getData() != null) {
                        data = result.getData();
                        setData(result.getData());
                        // A non-empty bill list shows the content; an empty one shows the none
                        // view, whose click does nothing.
                        if (result.getData().userBills.size() != 0) {

                            mList.addAll(result.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showContent();
                        } else if (result.getData().userBills.size() == 0) {
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showNone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        }
                    }
                } else {
                    ToastUtils.showToast(MyBalanceActivity.this, msg);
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

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view and keeps whatever the list holds.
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

    /**
     * Fills the two total labels from the body, using "0.00" when a value is null or empty, so
     * totals from an earlier month are always overwritten.
     */
    private void setData(myBillListBean data) {
        if (data.userGiveCoupon != null && !data.userGiveCoupon.equals("")) {

            tvDivPic.setText(data.userGiveCoupon);
        } else {
            tvDivPic.setText("0.00");
        }
        if (data.userCash != null && !data.userCash.equals("")) {

            tvYsetPic.setText(data.userCash);
        } else {
            tvYsetPic.setText("0.00");
        }

    }

    /**
     * Requests pageNum with the same filters as doRefreshData and appends the result. An empty
     * page marks the list as having no more and steps pageNum back; a non-200 code steps it back
     * too; an error on a call that was not cancelled steps it back only when pageNum is not 1.
     */
    private void loadMoreData() {
        HttpUtils.getUserBill(String.valueOf(pageNum), billType, type, cashTime, null, 0, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String obj) {
                Gson gson = new Gson();
                BaseEntity<myBillListBean> result = gson.fromJson(obj, new TypeToken<BaseEntity<myBillListBean>>() {
                }.getType());
                if (code == 200) {

                    if (result.getData() != null) {
                        if (result.getData().userBills.size() != 0) {

                            mList.addAll(result.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (result.getData().userBills.size() == 0) {
                            mRecyclerView.setNoMore(true);
                            // Stepping back keeps pageNum on the last page that had data, so a
                            // later load more asks for the same next page again.
                            pageNum--;
                        }
                    }
                    // Runs on any 200 response, even when the body is null.
                    mProgressLayout.showContent();
                } else {
                    ToastUtils.showToast(MyBalanceActivity.this, msg);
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
                    // A failed request for page 1 stays silent here; any other page shows a toast
                    // and steps back.
                    if (pageNum != 1) {
                        {
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(MyBalanceActivity.this, "网络故障,请稍后再试");
                            pageNum--;
                        }
                    }
                }
            }
        });
    }

    /**
     * Public entry for reloading the list; the null check guards calls made before the view is
     * bound.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {

            mRecyclerView.refresh();
        }
    }

    /**
     * Interrupting the thread ends its loop or its sleep, and removing all handler messages drops
     * any tick already queued, so no countdown update runs after destroy.
     */
    @Override
    protected void onDestroy() {
        if (mThread != null) {
            mThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        // Layout that supplies every view bound to the fields above.
        return R.layout.activity_balance_list;
    }
}
