/*
 * Shows the signed-in user's bills for one chosen month as a paged, pull-to-refresh list, and
 * hosts a dialog for transferring balance to another phone number after SMS verification. The
 * intent extra "tag" picks a mode in initView, and the tab buttons, filter popup and month picker
 * set the fields billType, type, billState and cashTime. Every filter change ends in
 * mRecyclerView.refresh(), which runs onRefresh from initData; that resets pageNum and calls
 * doRefreshData, which replaces mList and the header totals, while onLoadMore appends further
 * pages through loadMoreData. For the transfer, doAsyncSendMS sets isSend and starts SMSThread,
 * which posts one TAG_SMS message per second to mHandler so the dialog button counts down on the
 * main thread. onDestroy interrupts that thread and clears mHandler's queue.
 */
package com.quaratra.yopro.ui.activity;

import android.annotation.SuppressLint;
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
import com.quaratra.praise.popwindow.PopWindow;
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
import com.quaratra.yopro.ui.adapter.MineBillListAdapter;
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
 * Screen content comes from getContentView, setup from initView and list wiring from initData, all
 * overrides of BaseActivity hooks; the fields below are shared by the click handlers, the network
 * callbacks and the countdown thread.
 */
public class MyBillListActivity extends BaseActivity {

    /**
     * Log tag used by setData and by the filter popup's confirm button.
     */
    private static final String TAG = "MyBillListActivity";
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_filter_title)
    RelativeLayout rlFilterTitle;
    @BindView(R.id.m_pro_rv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.iv_arrow)
    ImageView mArrowIv;
    @BindView(R.id.m_progress_wheel)
    ProgressLayout mProgressLayout;
    /**
     * Backing list handed to the adapter in initData; doRefreshData clears and refills it,
     * loadMoreData appends to it, and each change is followed by notifyDataSetChanged.
     */
    List<myBillListBean.UserBillsBean> mList = new ArrayList<>();
    @BindView(R.id.tv_mine_pic)
    TextView tvDivPic;
    @BindView(R.id.tv_mine_value)
    TextView tvExpenses;
    @BindView(R.id.tv_consumes)
    TextView tvConsume;
    @BindView(R.id.tv_awards)
    TextView tvAward;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_ysetpic)
    TextView tvYsetPic;
    @BindView(R.id.tv_toOther)
    TextView tvToOther;
    @BindView(R.id.tv_to)
    TextView tvTo;
    TextView tvIncome;
    MineBillListAdapter mAdapter;
    /**
     * Views inside the filter popup; they are looked up again each time showPopView inflates a new
     * popup.
     */
    TextView tvIncomes;
    TextView tvExpense;
    TextView tvCash;
    TextView tvReset;
    TextView tvMine;
    TextView tvCoupons;
    /**
     * Inverted selection flags for the popup buttons: true means the button is not selected and
     * false means it is, which is how the confirm button reads them.
     */
    boolean isIncomes;
    boolean isExpense;
    boolean isCash;
    boolean isCoupons;
    /**
     * Created lazily in showCustomDialog and set back to null on cancel or submit, so the next
     * open builds a new dialog; mHandler null-checks it before each countdown update.
     */
    CustomDialog customDialog;
    private Intent intent;
    /**
     * Both mode branches in initView set it to 0, which is also its default; it is only passed
     * through to getUserBill.
     */
    private int toType;
    /**
     * Mode from the intent extra: "1" and "0" are the only values acted on; the popup's cash,
     * coupon and reset buttons set it to null, after which the tv_my_info_friend click does
     * nothing.
     */
    private String tag;
    /**
     * Bill-kind filter sent with every page request: "" applies no kind filter, "0" is set in tag
     * "1" mode or when the cash button is chosen, and "1" is set in tag "0" mode or when the
     * coupon button is chosen.
     */
    private String billType = "";
    /**
     * Set to "", "0" or "1" by the three tab buttons and by the popup's income and expense
     * buttons.
     */
    private String type = ""; //0 ：增加 1：消耗 (筛选钱包收益 统一传空字符串)
    private TimePickerView pvTime;
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleDateFormats;
    /**
     * "1" only in tag "0" mode; showPopView resets it to "" when the popup opens, so the filter is
     * gone after the popup has been shown once.
     */
    private String billState = "";
    /**
     * Month filter in "yyyy-MM" form; initView sets it to the current month and the time picker
     * replaces it with the chosen month.
     */
    private String cashTime = null;
    /**
     * Message code for one countdown tick; SMSThread sends it and mHandler ignores any other code.
     */
    final int TAG_SMS = 17;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore adds 1 before loading, and
     * loadMoreData subtracts 1 again when a page comes back empty or fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Payload of the last successful refresh; showCustomDialog reads its userCoupon to show the
     * available amount.
     */
    private myBillListBean data;
    /**
     * Countdown thread; it is created in initView in tag "0" mode or lazily in doAsyncSendMS,
     * started at most once, and interrupted in onDestroy.
     */
    private SMSThread mThread;

    @Override
    protected void initView() {
        setTitleText("我的免单券");
        // Mode "1" sets billType "0" and the action label to withdraw; mode "0" sets billType "1",
        // billState "1" and the label to use. Any other value leaves the filters empty.
        tag = getIntent().getStringExtra("tag");
        if (tag != null && tag.equals("1")) {
            billType = "0";
            toType = 0;
            tvTo.setText("去提现");
            tvToOther.setVisibility(View.GONE);
        } else if (tag != null && tag.equals("0")) {
            billType = "1";
            toType = 0;
            billState = "1";
            tvTo.setText("去使用");
            tvToOther.setVisibility(View.GONE);
            //初始化刷新子线程
            mThread = new SMSThread();
        }
        // The first format builds the request value and the second, with Chinese year and month
        // characters, builds the label shown in tvDateChoose.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        simpleDateFormats = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        //获取当前日期时间
        cashTime = simpleDateFormat.format(date);
        //获取当前日期时间
        Log.i("MyBillListActivity", "Date获取当前日期时间" + simpleDateFormat.format(date));
        tvDateChoose.setText(simpleDateFormats.format(date));
        // Builds pvTime here so that a tap on tv_date_choose can call pvTime.show() on it.
        initTimePicker();
        // Fetched up front because the transfer dialog's send-code button needs
        // mineData.userPhone.
        doAsyncGetMyInfo();
    }

    /**
     * 获取当前用户信息
     */
    private void doAsyncGetMyInfo() {
        // onCompleted and onError are empty, so when the request fails mineData stays null and the
        // send-code tap in the transfer dialog does nothing.
        HttpUtils.doAsyncGeyMyInfos(new Observer<BaseEntity<MineData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntity<MineData> value) {
                // Only a 200 response code stores the profile; any other code keeps the previous
                // value.
                if (Integer.valueOf(value.getCode()) == 200) {
                    mineData = value.getData();
                }
            }
        });
    }

    /**
     * Set by doAsyncGetMyInfo; its userPhone is where the verification SMS goes, not the number
     * typed into the dialog.
     */
    private MineData mineData;

    @OnClick({R.id.tv_my_info_friend, R.id.tv_date_choose, R.id.rl_filter_title, R.id.tv_all, R.id.tv_award,
            R.id.tv_consume, R.id.tv_coupon_commission, R.id.tv_my_info_friends})
    public void onViewClicked(View view) {
        // The three tab cases share one pattern: set type, give the chosen tab white text on
        // register_bg_1 and the other two black text on register_bg, then refresh.
        switch (view.getId()) {
            case R.id.tv_date_choose:
                pvTime.show();
                break;
            case R.id.rl_filter_title:
                showPopView();
                break;
            case R.id.tv_all:
                type = "";
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackgroundResource(R.drawable.register_bg_1);
                tvAward.setTextColor(getResources().getColor(R.color.black));
                tvAward.setBackgroundResource(R.drawable.register_bg);
                tvConsume.setTextColor(getResources().getColor(R.color.black));
                tvConsume.setBackgroundResource(R.drawable.register_bg);
                // refresh() runs the loading listener's onRefresh from initData, which resets
                // pageNum to 1 before reloading with the new type.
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
            case R.id.tv_coupon_commission:
                startActivity(new Intent(this, ActivationCouponListActivity.class));
                break;
            /**
             * 去提现或者去使用
             */
            case R.id.tv_my_info_friend:
                // tag "1" opens the withdraw screen with type "1" and finishes this one; tag "0"
                // opens MainActivity on page "1" and keeps this screen on the back stack; a null
                // tag does nothing.
                if (tag != null && tag.equals("1")) {
                    //去提现
                    intent = new Intent(this, myWithdraws2Activity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    finish();
                } else if (tag != null && tag.equals("0")) {
                    //去使用
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("page", "1");
                    startActivity(intent);
                }
                break;
            /**
             * 转赠
             */
            case R.id.tv_my_info_friends:
                showCustomDialog();
                break;
            default:
        }
    }

    /**
     * Reuses the existing dialog if there is one and sets all three click listeners again on each
     * call, each setOnClickListener replacing the previous listener. The send-code button and the
     * submit button check their fields in a fixed order and show the first error found as a toast.
     */
    private void showCustomDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(this);
        }

        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // Shows the available amount from the last refresh only when userCoupon is non-empty;
        // otherwise the dialog's label is left as it was.
        if (data != null && data.userCoupon != null && !data.userCoupon.equals("")) {
            customDialog.getCurrentIntegral().setText("当前可用积分 " + data.userCoupon);
        }
        customDialog.getTitle().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isSend stays true from the code request until the countdown ends or
                        // fails, so taps during a running countdown are ignored.
                        if (isSend) {
                            return;
                        }
                        // Checks the phone field and then the amount; the code is requested only
                        // once mineData has loaded.
                        if (TextUtils.isEmpty(customDialog.getDesc().getText()) || customDialog.getDesc().getText().toString().equals("")) {
                            ToastUtils.showToast(MyBillListActivity.this, "请输入转赠的手机号");
                        } else if (TextUtils.isEmpty(customDialog.getEtInputNum().getText()) || customDialog.getEtInputNum().getText().toString().equals("")) {
                            ToastUtils.showToast(MyBillListActivity.this, "请输入转赠数量");
                        } else if (mineData != null) {
                            doAsyncSendMS(mineData.userPhone);
                        }
                    }
                }
        );
        customDialog.getllCancel().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dropping the reference makes the next showCustomDialog build a fresh
                        // dialog and makes later countdown ticks skip the title update.
                        customDialog.dismiss();
                        customDialog = null;
                        KeyBoardUtils.hideSoftKeyBoard(MyBillListActivity.this.getWindow());

                    }
                }
        );
        // Replaces any earlier filters on the amount field with a single EditInputFilter.
        InputFilter[] inputFilters = {new EditInputFilter()};
        customDialog.getEtInputNum().setFilters(inputFilters);
        customDialog.getUpdate().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Requires phone, code and amount in that order; only when all three are
                        // present is the transfer sent and the dialog closed.
                        if (TextUtils.isEmpty(customDialog.getDesc().getText()) || customDialog.getDesc().getText().toString().equals("")) {
                            ToastUtils.showToast(MyBillListActivity.this, "请输入转赠的手机号");
                        } else if (TextUtils.isEmpty(customDialog.getNickName().getText()) || customDialog.getNickName().getText().toString().equals("")) {
                            ToastUtils.showToast(MyBillListActivity.this, "请输入验证码");
                        } else if (TextUtils.isEmpty(customDialog.getEtInputNum().getText()) || customDialog.getEtInputNum().getText().toString().equals("")) {
                            ToastUtils.showToast(MyBillListActivity.this, "请输入转赠数量");
                        } else {
                            // The transfer result comes back later as a toast, because the dialog
                            // is dismissed right after the request starts instead of waiting for
                            // the result.
                            AsyncCodeVerification(customDialog.getDesc().getText().toString(), customDialog.getNickName().getText().toString(), customDialog.getEtInputNum().getText().toString());
                            customDialog.dismiss();
                            customDialog = null;
                            KeyBoardUtils.hideSoftKeyBoard(MyBillListActivity.this.getWindow());
                        }
                    }
                }
        );
    }

    /**
     * 转赠
     *
     * @param ms
     */
    private void AsyncCodeVerification(String userPhone, String ms, String num) {
        // giveCoupon takes the amount first, then the target phone, then the SMS code, which is a
        // different order from this method's parameters.
        HttpUtils.giveCoupon(num, userPhone, ms, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    ToastUtils.showToast(MyBillListActivity.this, msg);
                    // A successful transfer reloads page 1 so the list and header totals reflect
                    // the new balance.
                    mRecyclerView.refresh();
                } else {
                    ToastUtils.showToast(MyBillListActivity.this, msg);
                }
                // Clearing isSend stops SMSThread posting ticks, and isNetError makes any tick
                // already queued take the reset branch in mHandler.
                isSend = false;
                isNetError = true;
            }
        });
    }

    /**
     * 监听标记
     */
    boolean isSend = false;
    /**
     * 请求的验证码是否有网络异常等问题 无异常请返回false
     */
    boolean isNetError = false;
    /**
     * 发送短信
     *
     * @param num
     */
    private void doAsyncSendMS(String num) {
        // Sends the verification SMS to the given phone number; the countdown starts in onBefore,
        // before the response arrives.
        HttpUtils.getSendMS(num, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                LogUtils.i("我onBefore了");
                super.onBefore(request);
                // Resetting countTime to 60 makes the first tick show "60s".
                isSend = true;//开启监听
                isNetError = false;
                countTime = 60;//初始化
                /**
                 *查询线程是否活着 或则中断  没有则开始轮询
                 */
                if (mThread == null) {
                    mThread = new SMSThread();
                }
                // A Thread object can be started only once, so start is called only while it has
                // not yet run; a thread that is already running keeps serving the new countdown.
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }

            @Override
            public void onSuccess(int code, String msg, String data) {
                // On success the countdown keeps running; on failure isSend is cleared so the
                // thread stops ticking and isNetError resets the button on any queued tick.
                if (code == 200) {
                    ToastUtils.showToast(MyBillListActivity.this, "验证码已发送");
                    isNetError = false;
                } else {
                    ToastUtils.showToast(MyBillListActivity.this, msg);
                    isNetError = true;
                    isSend = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call only calls cancel again; any other failure shows a
                // network-error toast, and both paths stop the countdown.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(MyBillListActivity.this, "网络故障,请稍后再试");
                }
                isSend = false;
                isNetError = true;
            }
        });
    }

    /**
     * Counts down one step per tick: the first tick shows "60s" and leaves 59, later ticks show 59
     * through 1, and the tick that finds 0 ends the countdown, about 61 ticks in all.
     */
    int countTime = 60;//计数器数值

    /**
     * 倒计时展示
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == TAG_SMS) {
                //网络异常 停止链接
                if (isNetError) {
                    isSend = false;
                    if (customDialog != null) {
                        customDialog.getTitle().setText("发送验证码");
                    }
                }
                //发送成功
                else if (countTime == 60) {
                    if (customDialog != null) {
                        customDialog.getTitle().setText(countTime + "s");
                    }
                    countTime--;
                }
                //发送成功 中
                else if (countTime < 60 & countTime > 0) {//剩余时间
                    if (customDialog != null) {
                        customDialog.getTitle().setText(countTime + "s");
                    }
                    countTime--;
                } else if (countTime == 0) {//在剩余时间为0的时候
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
     * Loops until interrupted; while isSend is true it sleeps one second and then posts a TAG_SMS
     * tick to mHandler, otherwise it checks the flag again on the next pass of the loop.
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        // An interrupt during the sleep clears the interrupted flag, so the thread
                        // returns from the catch instead.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    // obtainMessage binds the message to mHandler, so sendToTarget hands the tick
                    // to the main thread.
                    Message message = mHandler.obtainMessage();
                    message.what = TAG_SMS;
                    message.sendToTarget();
                }
            }
        }
    }

    /**
     * 初始化 时间选择器
     */
    private void initTimePicker() {
        // Picking a month stores it in cashTime for requests, shows it with the display format,
        // and reloads page 1.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                cashTime = simpleDateFormat.format(date);
                tvDateChoose.setText(getTime(date));
                mRecyclerView.refresh();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setSubmitColor(getResources().getColor(R.color.CE8_3C_3C))
                .setCancelColor(getResources().getColor(R.color.CE8_3C_3C)).isDialog(true)//默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // When the picker has a dialog, its content is stretched to full width at the bottom, and
        // the window slides in with the given animation and a 0.3 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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
     * Formats with the display pattern, the same one initView uses for the first label.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        return simpleDateFormats.format(date);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bill_list;
    }

    /**
     * 弹出筛选框
     */
    private void showPopView() {
        isIncomes = true;
        isExpense = true;
        isCash = true;
        isCoupons = true;
        View inflate = View.inflate(this, R.layout.popup_list, null);
        final PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(inflate)
                .setControlViewAnim(mArrowIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                .show(rlFilterTitle);
        tvIncomes = (TextView) inflate.findViewById(R.id.tv_income_btn);
        tvExpense = (TextView) inflate.findViewById(R.id.tv_expenses_btn);
        tvCash = (TextView) inflate.findViewById(R.id.tv_cash_btn);
        tvCoupons = (TextView) inflate.findViewById(R.id.tv_cash_coupons_btns);
        tvReset = (TextView) inflate.findViewById(R.id.tv_reset_btn);
        tvMine = (TextView) inflate.findViewById(R.id.tv_determine_btn);
        billState = "";
        // Tag "1" preselects income and cash and writes type and billType at once; income and
        // expense stay unclickable until a cash, coupon or reset tap makes them clickable again.
        if (tag != null && tag.equals("1")) {
            //免单券　显示常用 处理
            tvIncomes.setClickable(false);
            tvExpense.setClickable(false);
            billType = "0";
            type = "0";
            tvIncomes.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
            tvIncomes.setTextColor(getResources().getColor(R.color.white));
            tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
            tvExpense.setTextColor(getResources().getColor(R.color.black));
            tvCash.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
            tvCash.setTextColor(getResources().getColor(R.color.white));
            tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
            tvCoupons.setTextColor(getResources().getColor(R.color.black));
            isCash = false;
            isIncomes = false;
            isExpense = true;
            isCoupons = true;
        }
        // Income and expense exclude each other: choosing one clears the other's selection, and
        // tapping a chosen button again deselects it.
        tvIncomes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收入按钮
                if (isIncomes) {
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvIncomes.setTextColor(getResources().getColor(R.color.white));
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvExpense.setTextColor(getResources().getColor(R.color.black));
                    isIncomes = false;
                    isExpense = true;
                } else {
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvIncomes.setTextColor(getResources().getColor(R.color.black));
                    isIncomes = true;
                }
            }
        });
        tvExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支出按钮
                if (isExpense) {
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvExpense.setTextColor(getResources().getColor(R.color.white));
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvIncomes.setTextColor(getResources().getColor(R.color.black));
                    isExpense = false;
                    isIncomes = true;
                } else {
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvExpense.setTextColor(getResources().getColor(R.color.black));
                    isExpense = true;
                }
            }
        });
        // Cash and coupons follow the same exclusive toggle; tapping either also clears tag and
        // re-enables the income and expense buttons.
        tvCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部优惠券按钮
                tag = null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                if (isCoupons) {
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvCoupons.setTextColor(getResources().getColor(R.color.white));
                    tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCash.setTextColor(getResources().getColor(R.color.black));
                    isCoupons = false;
                    isCash = true;
                } else {
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCoupons.setTextColor(getResources().getColor(R.color.black));
                    isCoupons = true;
                }
            }
        });
        tvCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部现金按钮
                tag = null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                if (isCash) {
                    tvCash.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvCash.setTextColor(getResources().getColor(R.color.white));
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCoupons.setTextColor(getResources().getColor(R.color.black));
                    isCash = false;
                    isCoupons = true;
                } else {
                    tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCash.setTextColor(getResources().getColor(R.color.black));
                    isCash = true;
                }
            }
        });
        // Only resets the popup's buttons and flags; type and billType change when the confirm
        // button is pressed.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置按钮
                isIncomes = true;
                isExpense = true;
                isCoupons = true;
                isCash = true;
                tag = null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvIncomes.setTextColor(getResources().getColor(R.color.black));
                tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvExpense.setTextColor(getResources().getColor(R.color.black));
                tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvCash.setTextColor(getResources().getColor(R.color.black));
                tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvCoupons.setTextColor(getResources().getColor(R.color.black));
            }
        });
        // Since at most one flag of each pair can be false, the else-if order cannot conflict. For
        // example, income chosen means isIncomes is false, so type becomes "0"; nothing chosen
        // gives "".
        tvMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定按钮
                popWindow.dismiss();
                if (isIncomes && isExpense) {
                    type = "";
                } else if (!isIncomes) {
                    type = "0";
                } else if (!isExpense) {
                    type = "1";
                }
                if (isCoupons && isCash) {
                    billType = "";
                } else if (!isCash) {
                    billType = "0";
                } else if (!isCoupons) {
                    billType = "1";
                }
                mRecyclerView.refresh();
                Log.i(TAG, "billType: " + billType + " ===== type: " + type);
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter receives tag as it is now; later changes to the tag field do not reach it.
        mAdapter = new MineBillListAdapter(this, mList, tag);
        mRecyclerView.setAdapter(mAdapter);
        // 下拉刷新 加载更多
        mAdapter.setOnItemClickListener(new MineBillListAdapter.OnItemsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Every refresh starts again at page 1, and the request runs 500 ms later on the
                // main thread.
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
                // The page number is raised before the request; pull-to-refresh is turned off
                // until loadMoreData's callbacks turn it back on.
                pageNum += 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Triggers the first page load through onRefresh, using the filters initView set.
        mRecyclerView.refresh();
    }

    /**
     * 从网络获取数据
     */
    private void doRefreshData() {
        // Shows the content view first so an earlier error or empty view is cleared during the
        // reload.
        mProgressLayout.showContent();
        // Sends pageNum, billType, type, cashTime, billState and toType, as the mode and the
        // filter popup set them.
        HttpUtils.getUserBill(String.valueOf(pageNum), billType, type, cashTime, billState, toType, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // The body is parsed before the code is checked and is only used on a 200
                // response.
                Gson gson = new Gson();
                BaseEntity<myBillListBean> data = gson.fromJson(response, new TypeToken<BaseEntity<myBillListBean>>() {
                }.getType());
                if (code == 200) {
                    // The list is cleared as soon as the response is 200, so a 200 with no payload
                    // leaves the list empty and shows neither the empty view nor an error.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (data.getData() != null) {
                        // Kept for showCustomDialog, which reads the available amount from it.
                        MyBillListActivity.this.data = data.getData();
                        setData(data.getData());
                        // A non-empty page fills the list and shows it; an empty page shows the
                        // empty-state view, whose click listener does nothing.
                        if (data.getData().userBills.size() != 0) {
                            mList.addAll(data.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showContent();
                        } else if (data.getData().userBills.size() == 0) {
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showNone(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                        }
                    }
                } else {
                    ToastUtils.showToast(MyBillListActivity.this, msg);
                    // The retry tap clears any stale rows and runs a full refresh from page 1.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Called in every branch so the pull-down header stops spinning whatever the
                // outcome.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call only calls cancel again; any other failure shows the retry
                // view, and both paths end the refresh.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
     * Fills the two header totals from the payload and shows "0.00" when a value is null or empty;
     * userCash is only logged.
     */
    private void setData(myBillListBean data) {
        Log.i(TAG, "setData: " + data.userCash);
        if (data.userCoupon != null && !data.userCoupon.equals("")) {
            tvDivPic.setText(data.userCoupon);
        } else {
            tvDivPic.setText("0.00");
        }

        if (data.userFrozenCoupon != null && !data.userFrozenCoupon.equals("")) {
            tvYsetPic.setText(data.userFrozenCoupon);
        } else {
            tvYsetPic.setText("0.00");
        }
    }

    /**
     * 分页加载
     */
    private void loadMoreData() {
        // Uses the pageNum that onLoadMore already raised and the same filter fields as
        // doRefreshData, so a filter change between pages affects only later pages.
        HttpUtils.getUserBill(String.valueOf(pageNum), billType, type, cashTime, billState, toType, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Gson gson = new Gson();
                BaseEntity<myBillListBean> data = gson.fromJson(response, new TypeToken<BaseEntity<myBillListBean>>() {
                }.getType());
                if (code == 200) {
                    if (data.getData() != null) {
                        // An empty page marks the list as finished and steps pageNum back, so
                        // pageNum stays the last page that had data.
                        if (data.getData().userBills.size() != 0) {
                            mList.addAll(data.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (data.getData().userBills.size() == 0) {
                            mRecyclerView.setNoMore(true);
                            pageNum -= 1;
                        }
                    }
                    mProgressLayout.showContent();
                } else {
                    ToastUtils.showToast(MyBillListActivity.this, msg);
                    // A non-200 code also steps back, so the next load-more asks for the same page
                    // again.
                    pageNum -= 1;
                    mRecyclerView.loadMoreComplete();
                }
                // Re-enables the pull-to-refresh that onLoadMore turned off, in every outcome.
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
                    // Steps back only above page 1; for example, if page 3 fails, pageNum returns
                    // to 2 and the next load-more asks for page 3 again.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(MyBillListActivity.this, "网络故障,请稍后再试");
                        pageNum -= 1;
                    }
                }
            }

        });
    }

    /**
     * Public entry point for reloading page 1; it does nothing while mRecyclerView is null.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThread != null) {
            // Interrupting ends SMSThread's loop: a sleeping thread returns from its catch,
            // otherwise the loop condition sees the flag.
            mThread.interrupt();
        }
        // Drops any queued countdown ticks so mHandler does not touch the dialog after the screen
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
