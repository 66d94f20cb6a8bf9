/*
 * Runs a checkout screen, from loading the order summary through placing the order and sending its
 * payment. getAsyncData posts the item, quantity, SKU and cart ids, encrypted, to the server, and
 * showUserInfo redraws the address, pickup, fare, coupon and total rows from the reply stored in
 * data. That fetch runs on every onResume, on each delivery tab click and on each quantity change,
 * so the server's figures are always the ones shown. Submitting first checks the address or
 * reserved phone, then doAsyncGetData creates the order. If something is left to pay, a
 * UnifyPayPlugin request is sent; otherwise the order counts as paid. The plugin's result reaches
 * onResult, and doAsyncPayquery asks the server for the final status before picking the next
 * screen, so initData must register the listener and orderNum must be set before any query.
 */
package com.quaratra.yopro.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AnimationUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CalendarviewDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.PayResult;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.base.webview.CommonWebViewActivity;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.PayInfoBean;
import com.quaratra.yopro.entity.SettlementGoodsBean;
import com.quaratra.yopro.entity.payBean;
import com.quaratra.yopro.ui.adapter.SettlementCartAdapter;
import com.quaratra.yopro.utils.DialogUtil;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.SecondClickUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.utils.WordUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checkout screen that also receives quantity callbacks from SettlementCartAdapter and payment
 * results from UnifyPayPlugin. Most fields are shared state between the click handlers, the
 * network callbacks and the payment callbacks.
 */
public class SettlementGoodsActivity extends BaseActivity implements SettlementCartAdapter.ModifyCountInterface, UnifyPayListener {
    private static final String TAG = "SettlementGoodsActivity";
    /**
     * Sent to the server as productId, and passed to the adapter.
     */
    private String goodsIds;
    private String cartIds;
    private String remarksInfo;
    /**
     * Quantity sent as productNum. Defaults to 1 when the intent has no "goodsNum" extra, and
     * getAsyncData leaves it out of the request when it is 0.
     */
    int goodsNum;
    /**
     * Per the comments in this file, "0" is a purchase and "1" is a pickup. "0" hides the address
     * and settlement rows and lets the order be submitted without an address or phone check.
     */
    private String toType;
    private Dialog mLoading;
    private CustomProgressDialog mDialog;
    private SettlementGoodsBean data;
    /**
     * Delivery mode: "0" is shipping to the user's address and "1" is collecting at the store. It
     * is set by the two tabs and forced by showUserInfo for products that allow only one mode. It
     * also decides which fields doAsyncGetData sends as address and remarks.
     */
    private String isPast = "0";
    /**
     * Coupon switch sent with the order: "1" by default, and toggled together with flag by the
     * coupon row.
     */
    private String isUserCoupon = "1";
    private Intent intent;
    @BindView(R.id.rl_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.frag_cart_tv_solve)
    TextView fragCartTvSolve;
    @BindView(R.id.ll_settlement)
    RelativeLayout llSettlement;
    @BindView(R.id.order_detial_goodsImg)
    RoundedImageView inShopImg;
    @BindView(R.id.order_detial_shopTitle)
    TextView tvShopTitle;
    @BindView(R.id.order_detial_goodsList)
    RecyclerView goodRecyclerView;
    @BindView(R.id.order_detial_PostageStamp)
    TextView tvfare;
    @BindView(R.id.order_detial_PostageStampPic)
    TextView tvSymbol;
    @BindView(R.id.order_detial_money)
    TextView tvPic;
    @BindView(R.id.item_ticket_cb)
    CheckBox ticketCb;
    @BindView(R.id.order_detial_PriceTotal)
    TextView tvTotal;
    @BindView(R.id.tv_detial_order_number_pic)
    TextView tvAltogether;
    @BindView(R.id.rl_address_infos)
    RelativeLayout rlAddInfos;
    @BindView(R.id.rl_address_info_les)
    RelativeLayout rlAddInfo;
    @BindView(R.id.rl_store_address_info)
    RelativeLayout rlStoreAddInfo;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_ordertel)
    TextView tvOrdeTel;
    @BindView(R.id.et_store_phone)
    EditText EtTore;
    @BindView(R.id.tv_dialog_shop_address)
    TextView tvStoreAdd;
    @BindView(R.id.cl_cooseType)
    ConstraintLayout clCooseType;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.order_detial_PriceTotal_pic)
    TextView totalProductPic;
    @BindView(R.id.tv_fare_cart_tv_total)
    TextView tvTotalCoupon;
    @BindView(R.id.item_ticket_tv_hint)
    TextView tvTicketHint;
    @BindView(R.id.et_remarks_store)
    EditText etRemarks;
    @BindView(R.id.view_1)
    ImageView ivTab1;
    @BindView(R.id.view_2)
    ImageView ivTab2;
    SettlementCartAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private List<SettlementGoodsBean.ProductsBean> mList;
    private CalendarviewDialog myCalendarviewDialog;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox AlipayCartCb;
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox WechatCartCb;
    private String skuId;
    private String activityType;
    /**
     * Derived at submit time from AlipayCartCb alone: "0" when it is checked, "1" otherwise.
     */
    private String orderPayType;
    /**
     * Set from a successful order response. The success screens read its activityUrl.
     */
    private PayInfoBean payInfoBean;
    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Pairs with isUserCoupon. While it is true, the next coupon click turns the coupon off; it
     * starts true to match isUserCoupon "1".
     */
    private boolean flag = true;
    /**
     * Handles SDK_PAY_FLAG messages on the main thread. A "9000" status shows a success toast and,
     * 400 ms later, opens the activity web view or PayResultsActivity. Any other status opens the
     * order list and closes this screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /*
                  对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                  result为总结果集 memo  支付结果文言反馈
                  resultStatus 支付结果状态码
                 */
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // activityType "1" or "2" opens a web view on
                                // payInfoBean.activityUrl. Any other value, or null, opens
                                // PayResultsActivity.
                                if (activityType != null) {
                                    if (activityType.equals("1")) {
                                        IntentUtils.IntentToCommonWebView(SettlementGoodsActivity.this, true, false, R.color.CE8_3C_3C2, true, payInfoBean.activityUrl);
                                    } else if (activityType.equals("2")) {
                                        IntentUtils.IntentToCommonWebView(SettlementGoodsActivity.this, true, false, R.color.CE8_3C_3C2, true, payInfoBean.activityUrl);
                                    } else {
                                        intent = new Intent(SettlementGoodsActivity.this, PayResultsActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    intent = new Intent(SettlementGoodsActivity.this, PayResultsActivity.class);
                                    startActivity(intent);
                                }
                                // When MyApplication.orderDetial is set, the checkout-related
                                // screens on the app's stack are finished before this one.
                                if (MyApplication.orderDetial) {
                                    finishAty();
                                }
                                finish();
                            }
                        }, 400);
                        Toast.makeText(SettlementGoodsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SettlementGoodsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        // Failure sends the user to MineOrderActivity with page 0.
                        Intent intent = new Intent(SettlementGoodsActivity.this, MineOrderActivity.class);
                        intent.putExtra("page", 0);
                        if (MyApplication.orderDetial) {
                            finishAty();
                        }
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Set just before the Alipay request is made. From then on, each onResume also runs
     * doAsyncPayquery.
     */
    private boolean isAliPay = false;
    /**
     * Which payment path doAsyncGetData takes: 1 calls payWX and 0 calls payAliPay. With any other
     * value no request is sent. It is updated by ChoosePayType.
     */
    private int payTypre = 1;
    /**
     * Order number from the order response, sent as originalMerOrderId when the payment is
     * queried.
     */
    private String orderNum;
    /**
     * showUserInfo sets totalPrice (the total without postage) and cashCouponPics (the coupon
     * value), and getEndPic reads both.
     */
    float balancePic, cashCouponPics, postage = (float) 0.00, totalPrice;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_settlement;
    }

    @Override
    protected void initView() {
        hideTitle();
        // These extras fix what this checkout is for; getAsyncData and doAsyncGetData resend them
        // on every request.
        goodsIds = getIntent().getStringExtra("goodsIds");
        if (getIntent().getStringExtra("goodsNum") != null) {
            // Integer.parseInt throws NumberFormatException if the extra isn't a whole number.
            goodsNum = Integer.parseInt(getIntent().getStringExtra("goodsNum"));
        } else {
            goodsNum = 1;
        }
        skuId = getIntent().getStringExtra("skuId");
        cartIds = getIntent().getStringExtra("cartIds");
        activityType = getIntent().getStringExtra("activityType");
        toType = getIntent().getStringExtra("toType");
        Log.i(TAG, "onSubmit: " + goodsIds + " goodsNum : " + goodsNum + " skuId : " + skuId + cartIds + " ======= activityType : " + activityType + " toType :" + toType);
        setTitleText("填写订单");
    }

    @Override
    protected void onResume() {
        // The summary is fetched again on every resume, so coming back from the address screens
        // opened in onViewClicked redraws the address rows.
        super.onResume();
        getAsyncData();
        // Once the Alipay path has started, returning to this screen asks the server for the
        // payment status.
        if (isAliPay) {
            doAsyncPayquery();
        }
    }

    @Override
    protected void initData() {
        // The adapter starts on this empty list; getAsyncData later passes the goods to it through
        // setData.
        mList = new ArrayList<>();
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Auto-measure plus disabled nested scrolling makes the list take its full height instead
        // of scrolling on its own.
        layoutManager.setAutoMeasureEnabled(true);
        goodRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SettlementCartAdapter(this, mList, goodsIds, toType);
        goodRecyclerView.setAdapter(mAdapter);
        goodRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setModifyCountInterface(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //支付回调，必须设置
        UnifyPayPlugin.getInstance(this).setListener(this);
    }

    @OnClick({R.id.rl_alipay_cart_cb, R.id.rl_wechat_cart_cb, R.id.frag_cart_tv_solve, R.id.item_ticket_cb, R.id.order_detial_Taxes, R.id.rl_address_info, R.id.rl_address_infos, R.id.view_1, R.id.view_2, R.id.item_alipay_cart_cb, R.id.item_wechat_cart_cb})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.frag_cart_tv_solve:
                // The submit case does nothing until the first summary has loaded, because the
                // checks below read data.
                remarksInfo = etRemarks.getText().toString();
                if (data != null) {
//                   0购买   1提货
                    if (toType != null && toType.equals("0")) {
                        // In each branch the order is sent only when
                        // SecondClickUtils.isFastClick() returns true.
                        if (SecondClickUtils.isFastClick()) {
                            doAsyncGetData();
                        }
                    } else if (isPast.equals("0")) {
//                    默认key为0的情况下 走物流
                        if (data.userAddress.getUser_address_id() != null && !data.userAddress.getUser_address_id().equals("")) {
                            if (SecondClickUtils.isFastClick()) {
                                doAsyncGetData();
                            }
                        } else {

                            ToastUtils.showToast(SettlementGoodsActivity.this, "您还没有地址，请先去添加地址！");
                        }
                    } else if (isPast.equals("1")) {
//                        key为1的情况下 走到店自取
                        if (!TextUtils.isEmpty(EtTore.getText()) && !EtTore.getText().toString().equals("")) {

                            if (SecondClickUtils.isFastClick()) {
                                doAsyncGetData();
                            }
                        } else {
                            ToastUtils.showToast(SettlementGoodsActivity.this, "请输入您的预留手机号");
                        }
                    }

                }

                break;
            // The checkbox and the taxes row both toggle the coupon. Starting from flag true and
            // isUserCoupon "1", one click sets "0", unchecks the box and flips flag to false; the
            // next click restores both. The checkbox state is set explicitly, so a click on the
            // box itself ends up matching flag.
            case R.id.item_ticket_cb:
            case R.id.order_detial_Taxes:
                if (flag) {
                    isUserCoupon = "0";
                    ticketCb.setChecked(false);
                } else {
                    isUserCoupon = "1";
                    ticketCb.setChecked(true);
                    Log.i(TAG, "onViewClicked: "+flag + " isUserCoupon : " + isUserCoupon);
                }
                flag = !flag;
                // The shown total is recomputed locally; the server receives isUserCoupon only
                // when the order is submitted.
                getEndPic();
                break;
            // Both address actions use request code 6537. "choose" opens the address list, while
            // the "add" case opens the editor.
            case R.id.rl_address_info:
                intent = new Intent(SettlementGoodsActivity.this, GoodsAddrsActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("state", "choose");
                startActivityForResult(intent, 6537);

                break;
            case R.id.rl_address_infos:
                intent = new Intent(SettlementGoodsActivity.this, EditAddAddressActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("state", "add");
                startActivityForResult(intent, 6537);
                break;
            // The Alipay row or checkbox selects path 0, and the WeChat row or checkbox selects
            // path 1. ChoosePayType keeps the two checkboxes exclusive.
            case R.id.rl_alipay_cart_cb:
            case R.id.item_alipay_cart_cb:
                ChoosePayType(WechatCartCb, AlipayCartCb, 0);
                break;
            case R.id.rl_wechat_cart_cb:
            case R.id.item_wechat_cart_cb:
                ChoosePayType(AlipayCartCb, WechatCartCb, 1);
                break;
            // Each tab sets the mode and reloads. For products that offer both modes, showUserInfo
            // reads isPast to draw the matching rows.
            case R.id.view_1:
                isPast = "0";//0是物流
                ivTab1.setVisibility(View.VISIBLE);
                ivTab2.setVisibility(View.INVISIBLE);
                getAsyncData();
                break;
            case R.id.view_2:
                isPast = "1";//1是到店自取
                ivTab1.setVisibility(View.INVISIBLE);
                ivTab2.setVisibility(View.VISIBLE);
                getAsyncData();
                break;
        }
    }

    /**
     * Computes the amount left to pay after the optional coupon and animates tvTotal to it plus
     * postage. Example with a coupon: totalPrice 50 and coupon 20 give dPic 30, which is positive,
     * so 30 is left; with postage "5" the total shows 35.00. With a coupon of 80, dPic is -30, so
     * the coupon used becomes 50 and 0 is left, leaving just the postage. Without the coupon, 50
     * plus postage is shown. data must be loaded, and data.postage must parse as a float.
     */
    public void getEndPic() {
        float aPic = totalPrice;
        float bPic = 0.00F;
        float dPic = 0.00F;
        float cPic = cashCouponPics;
//        余额
        float ePic = balancePic;
        // dPic first holds the remainder; after the branch it holds the amount the coupon covers,
        // and aPic holds what is still to pay.
        if (ticketCb.isChecked()) {
            dPic = aPic - cPic;
            if (dPic > 0.00) {
                aPic = dPic;
                dPic = cPic;
            } else {
                dPic = aPic;
                aPic = 0.00F;
            }
        } else {
            dPic = 0.00F;
        }
        if (aPic < 0.00) {
            aPic = 0.00F;
        }
        // The sum is formatted to two decimals with DecimalFormat "0.00" and parsed back as a
        // double before the animation.
        AnimationUtils.addTextViewAddAnim(tvTotal, Double.parseDouble(new DecimalFormat("0.00").format(Float.parseFloat(data.postage) + aPic)));
        Log.i(TAG, "使用代金券 ：  " + dPic + " 使用现金 ：  " + bPic + " 还需支付 ：" + aPic);
    }

    /**
     * Unchecks vCb, checks wCb and records the path, so only one payment checkbox stays checked.
     */
    private void ChoosePayType(CheckBox vCb, CheckBox wCb, int type) {
        vCb.setChecked(false);
        wCb.setChecked(true);
        payTypre = type;
    }

    /**
     * Creates the order on the server and, on success, starts payment. Shipping orders send the
     * address id and the remarks field; pickup orders send no address and pass the reserved phone
     * as remarks. The progress dialog opens in onBefore and closes after success or error.
     */
    private void doAsyncGetData() {
        if (AlipayCartCb.isChecked()) {
            orderPayType = "0";
        } else {
            orderPayType = "1";
        }
        String mToAddrIds = null;
//        订单备注，到店自取时为预留手机号
        String remarks = null;
        if (isPast.equals("0")) {
            mToAddrIds = data.userAddress.getUser_address_id();
            remarks = etRemarks.getText().toString();
        } else {
            mToAddrIds = null;
            remarks = EtTore.getText().toString();
        }

        HttpUtils.orderPay(mToAddrIds, remarks, null, orderPayType, String.valueOf(goodsNum), goodsIds, cartIds, null, "general", isUserCoupon, skuId, isPast, activityType, toType,
                new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String response) {
                        Log.i(TAG, "onSuccess: " + msg + " code : " + code + " response : " + response);
                        // Only code 200 counts as success; for any other code the server's msg is
                        // shown.
                        if (code == 200) {
                            payInfoBean = new Gson().fromJson(response, PayInfoBean.class);
                            // The order number is saved through mUtils before payment starts.
                            mUtils.savePayOrderNum(String.valueOf(payInfoBean.orderNum));
                            // A payable amount of 0 or less skips the payment SDK and goes
                            // straight to the success flow.
                            if (payInfoBean.getOrderPaymentAll() > 0) {
                                orderNum = payInfoBean.getOrderNum();
                                if (payTypre == 1) {
                                    payWX(payInfoBean.getPayCode());
                                } else if (payTypre == 0) {
                                    isAliPay = true;
                                    payAliPay(payInfoBean.getPayCode());
                                }
                            } else {
                                PaySuccess();
                            }
                        } else {
                            ToastUtils.showToast(SettlementGoodsActivity.this, msg);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        // The progress dialog is reused when one exists, and it is never shown on
                        // a finishing activity. dismissDialog clears it, so a later order creates
                        // a new one.
                        if (mDialog == null) {
                            mDialog = new CustomProgressDialog(SettlementGoodsActivity.this);
                            if (!isFinishing()) {
                                mDialog.show();
                            }
                        } else {
                            if (!isFinishing()) {
                                mDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        ToastUtils.showToast(SettlementGoodsActivity.this, "网络故障,请稍后再试 ");
                        dismissDialog();
                    }
                }
        );
    }

    /**
     * Sends the pay code to UnifyPayPlugin on channel "01". The result comes back through
     * onResult.
     */
    private void payWX(String paydata) {

        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = paydata;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * Uses channel "02" only when InstallApp reports Alipay installed; otherwise only a toast is
     * shown. isAliPay has already been set by the caller either way.
     */
    private void payAliPay(String paydata) {
        if (InstallApp.isAliPayInstalled(getBaseContext())) {//检测是否安装支付宝
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payChannel = "02";
            payRequest.payData = paydata;
            UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
        } else {
            ToastUtils.showToast(SettlementGoodsActivity.this, "您还未安装支付宝哦~");
        }
    }

    /**
     * 微信支付
     */
    private void payWithWechat(PayInfoBean data) {
        PayReq request = new PayReq();
        request.appId = data.getAppPayJson().getAppid();
        request.partnerId = data.getAppPayJson().getPartnerid();
        request.prepayId = data.getAppPayJson().getPrepayid();
        request.nonceStr = data.getAppPayJson().getNoncestr();
        request.timeStamp = data.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = data.getAppPayJson().getSign();
        request.extData = "app data"; // optional
        api.sendReq(request);
    }

    private void alipay(final String OrderString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SettlementGoodsActivity.this);
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Success flow for orders with nothing to pay. The toast shows at once, and 400 ms later the
     * same screens as the paid flow open. Unlike the other success paths, finishAty runs here
     * regardless of MyApplication.orderDetial.
     */
    private void PaySuccess() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityType != null) {
                    if (activityType.equals("1")) {
                        IntentUtils.IntentToCommonWebView(SettlementGoodsActivity.this, true, false, R.color.CE8_3C_3C2, true, payInfoBean.activityUrl);
                    } else if (activityType.equals("2")) {
                        IntentUtils.IntentToCommonWebView(SettlementGoodsActivity.this, true, false, R.color.CE8_3C_3C2, true, payInfoBean.activityUrl);
                    } else {
                        intent = new Intent(SettlementGoodsActivity.this, PayResultsActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(SettlementGoodsActivity.this, PayResultsActivity.class);
                    startActivity(intent);
                }

                finishAty();
                finish();
            }
        }, 400);
        Toast.makeText(SettlementGoodsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * finish 栈中activity
     */
    private void finishAty() {

        for (int i = 0; i < MyApplication.atyStack.size(); i++) {

            if (MyApplication.atyStack.get(i) instanceof SettlementGoodsActivity
                    || MyApplication.atyStack.get(i) instanceof CommonWebViewActivity
                    || MyApplication.atyStack.get(i) instanceof GoodsDetailActivity
                    || MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity) {
                LogUtils.i("我remove了");

                MyApplication.atyStack.get(i).finish();
            }
        }
    }

    /**
     * @Description 选择时间Dialog 自定义日历UI控件
     */
    private void showDialogs() {
        if (myCalendarviewDialog == null) {
            myCalendarviewDialog = new CalendarviewDialog(this);
            myCalendarviewDialog.setCustomDialog();
        }
        if (!myCalendarviewDialog.isShowing()) {
            myCalendarviewDialog.show();
        }
        myCalendarviewDialog.setDateClickLister(new CalendarviewDialog.dateClickLister() {
            @Override
            public void dataClick(String Dates) {
                String[] split = Dates.split("-");
            }

            @Override
            public void CurrentDate(String CurretDate) {
            }
        });

    }

    /**
     * @说明 异步获取订单结算信息
     */
    public void getAsyncData() {
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("userId", mUtils.getUid());
        if (goodsIds != null && !goodsIds.equals("")) params1.put("productId", goodsIds);
        if (goodsNum != 0) params1.put("productNum", String.valueOf(goodsNum));
        if (skuId != null && !skuId.equals("")) params1.put("skuId", skuId);
        if (cartIds != null && !cartIds.equals("")) params1.put("cartIds", cartIds);
        LogUtils.i("传输的值hi++=" + URLBuilder.format(params1));

        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/product/getOrderView")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params1)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<SettlementGoodsBean>>() {
                        // Reads the body as a string and parses it with Gson into
                        // BaseEntity<SettlementGoodsBean>.
                        @Override
                        public BaseEntity<SettlementGoodsBean> parseNetworkResponse(Response response) throws Exception {
                            /**
                             * 获取服务器返回信息
                             */
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetContent json的值" + json);
                            BaseEntity<SettlementGoodsBean> userinfor
                                    = new Gson().fromJson(json, new TypeToken<BaseEntity<SettlementGoodsBean>>() {
                            }.getType());
                            return userinfor;
                        }

                        @Override
                        public void onResponse(BaseEntity<SettlementGoodsBean> response) {
                            // Code "200" with data replaces the stored data, refills the adapter
                            // and redraws the screen. A non-200 reply shows the server message. A
                            // null response is ignored.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    data = response.getData();
                                    mAdapter.setData(response.getData().getGoods());
                                    showUserInfo(response.getData());
                                }
                            } else if (response != null) {
                                ToastUtils.showToast(SettlementGoodsActivity.this, response.getMsg());
                                LogUtils.i("我挂了" + response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: " + e);
        }
    }

    /**
     * Dismisses the progress dialog and clears the reference, so the next request builds a fresh
     * one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Redraws the screen from a fresh summary. A purchase ("0") hides the address and settlement
     * rows and shows only the total. Otherwise productType and isExpress choose between shipping,
     * store-only pickup, and a product offering both, where the current isPast picks the rows.
     * After that the coupon row, the totals and the item counts are filled in.
     */
    private void showUserInfo(SettlementGoodsBean data) {
//      0购买     1提货
        if (toType != null && toType.equals("0")) {
            llAddressInfo.setVisibility(View.GONE);
            llSettlement.setVisibility(View.GONE);
            // A purchase skips the coupon setup below, so getEndPic isn't called and totalPrice
            // keeps its earlier value.
            AnimationUtils.addTextViewAddAnim(tvTotal, Double.parseDouble(new DecimalFormat("0.00").format(Float.parseFloat(data.totalPrice))));

        } else {
//        判断是物流还是到店自取
            if (data.productType != null) {
                // Any productType other than "0" or "1" leaves the address, fare and chooser rows
                // as they were.
                llAddressInfo.setVisibility(View.VISIBLE);
                llSettlement.setVisibility(View.VISIBLE);
                if (data.productType.equals("0")) {
                    // Shipping-only products force shipping and hide the mode chooser, whichever
                    // tab was chosen before.
                    isPast = "0";
                    clCooseType.setVisibility(View.GONE);
//                    物流

                    if (data.userAddress.getUser_address_id() != null) {
                        rlAddInfos.setVisibility(View.GONE);
                        rlStoreAddInfo.setVisibility(View.GONE);
                        rlAddInfo.setVisibility(View.VISIBLE);
                        tvOrderName.setText(data.userAddress.getUser_name());
                        tvOrdeTel.setText(data.userAddress.getUser_phone());
                        tvOrderAddress.setText(data.userAddress.getAddress_area() + data.userAddress.getAddress_detail());
                    } else {
                        rlAddInfos.setVisibility(View.VISIBLE);
                        rlAddInfo.setVisibility(View.GONE);
                        rlStoreAddInfo.setVisibility(View.GONE);
                    }
                    tvfare.setText(data.postage);
                    tvSymbol.setVisibility(View.VISIBLE);
                    tvfare.setTextColor(getResources().getColor(R.color.C10_10_10));

                } else if (data.productType.equals("1")) {
//                    提货
//                    data.isExpress 0为不按配送物品处理，1为要按配送物品处理
                    if (data.isExpress.equals("0")) {
//                        到店自取商品   不配送
                        isPast = "1";
                        clCooseType.setVisibility(View.GONE);
                        if (data.shopName != null && data.addressNames != null && data.addressDetail != null) {
                            rlAddInfos.setVisibility(View.GONE);
                            rlAddInfo.setVisibility(View.GONE);
                            rlStoreAddInfo.setVisibility(View.VISIBLE);
                            tvStoreAdd.setText(data.addressNames + data.addressDetail);
                        } else {
                            rlAddInfos.setVisibility(View.VISIBLE);
                            rlAddInfo.setVisibility(View.GONE);
                            rlStoreAddInfo.setVisibility(View.GONE);
                        }

                        tvfare.setText("到店自取");
                        tvfare.setTextColor(getResources().getColor(R.color.CC8_3C_3C));
                        tvSymbol.setVisibility(View.GONE);
                    } else if (data.isExpress.equals("1")) {
//                      商品选配送或者到店自取
                        clCooseType.setVisibility(View.VISIBLE);
                        // For products offering both modes, isPast persists across reloads, so a
                        // tab choice survives the refresh its own click triggers.
                        if (isPast.equals("0")) {
//                            物流
                            if (data.userAddress.getUser_address_id() != null) {
                                rlAddInfos.setVisibility(View.GONE);
                                rlAddInfo.setVisibility(View.VISIBLE);
                                tvOrderName.setText(data.userAddress.getUser_name());
                                tvOrdeTel.setText(data.userAddress.getUser_phone());
                                tvOrderAddress.setText(data.userAddress.getAddress_area() + data.userAddress.getAddress_detail());
                            } else {
                                rlAddInfos.setVisibility(View.VISIBLE);
                                rlAddInfo.setVisibility(View.GONE);
                            }
                            rlStoreAddInfo.setVisibility(View.GONE);
                            tvfare.setText(data.postage);
                            tvfare.setTextColor(getResources().getColor(R.color.C10_10_10));
                            tvSymbol.setVisibility(View.VISIBLE);
                        } else if (isPast.equals("1")) {
//                            自取
                            tvfare.setText("到店自取");
                            tvfare.setTextColor(getResources().getColor(R.color.CC8_3C_3C));
                            tvSymbol.setVisibility(View.GONE);
                            rlAddInfo.setVisibility(View.GONE);
                            rlAddInfos.setVisibility(View.GONE);
                            if (data.shopName != null && data.addressNames != null && data.addressDetail != null) {
                                rlStoreAddInfo.setVisibility(View.VISIBLE);
                                tvStoreAdd.setText(data.addressNames + data.addressDetail);
                            } else {
                                rlStoreAddInfo.setVisibility(View.GONE);
                            }
                            isPast = "1";
                        }

                    }
                }
            }
            Log.i(TAG, "showUserInfo: " + "data.productType: " + data.productType + " ----- data.isExpress : " + data.isExpress + "============isPast: " + isPast);
//                    免单券
            if (!data.userCoupon.equals("")) {
                // The coupon row shows only for a value above 0, for example "10" gives the hint
                // with 10. A non-numeric value throws NumberFormatException.
                if (Double.parseDouble(data.userCoupon) > 0) {
                    tvTicketHint.setVisibility(View.VISIBLE);
                    ticketCb.setVisibility(View.VISIBLE);
                    tvTicketHint.setText("免单券可抵扣" + data.userCoupon + "元");
                } else {
                    tvTicketHint.setVisibility(View.GONE);
                    ticketCb.setVisibility(View.GONE);
                }
            } else {
                tvTicketHint.setVisibility(View.GONE);
                ticketCb.setVisibility(View.GONE);
            }
            // Postage is subtracted so getEndPic can add it back after the coupon. For example,
            // totalPrice "105.00" and postage "5.00" give 100.0.
            totalPrice = Float.parseFloat(String.valueOf(Float.parseFloat(data.totalPrice) - Float.parseFloat(data.postage)));
            // An empty userCoupon counts as a coupon of zero, in step with the coupon rows hidden
            // above for an empty value.
            cashCouponPics = data.userCoupon.equals("") ? 0.00F : Float.parseFloat(data.userCoupon);
            // Runs after totalPrice and cashCouponPics are set, because it reads both.
            getEndPic();
            tvTotalCoupon.setText(data.totalPrice);
            tvPic.setText(data.productTotalPrice);
            tvTotal.setText(data.totalPrice);
            tvAltogether.setText("共" + data.getGoodsSize() + "个");
            tvTotalNum.setText("共 " + data.getGoodsSize() + " 件商品  实付：");
            totalProductPic.setText(data.totalPrice);
        }
        // An empty or null shopName falls back to a fixed name.
        tvShopTitle.setText(TextUtils.isEmpty(data.shopName) ? "示例商城" : data.shopName);
        // The shop image is always the same bundled icon, which is also used as the error image.
        Glide.with(this).load(R.mipmap.icon_bill_detail_icon)
                .error(R.mipmap.icon_bill_detail_icon)
                .centerCrop()
                .into(inShopImg);
    }

    /**
     * @说明 异步查询支付结果
     */
    private void doAsyncPayquery() {

        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("originalMerOrderId", orderNum);
        params1.put("queryType", "1");
        LogUtils.i("params的值" + URLBuilder.format(params1));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/home/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params1)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                                 @Override
                                 public void inProgress(float progress) {
                                     super.inProgress(progress);
                                     // Progress updates open or reuse the shared progress dialog
                                     // unless the activity is finishing.
                                     if (mDialog == null) {
                                         mDialog = new CustomProgressDialog(SettlementGoodsActivity.this);
                                         if (!isFinishing()) {
                                             mDialog.show();
                                         }
                                     } else {
                                         if (!isFinishing()) {
                                             mDialog.show();
                                         }
                                     }
                                 }

                                 @Override
                                 public payBean parseNetworkResponse(Response response) throws Exception {
                                     String json = response.body().string().trim();
                                     LogUtils.i("doAsyncLogin --- json的值" + json);
                                     payBean reweathers = new Gson().fromJson(json, new TypeToken<payBean>() {
                                     }.getType());
                                     return reweathers;
                                 }

                                 @Override
                                 public void onResponse(payBean response) {
                                     LogUtils.i("我在response中" + response.toString());
                                     // Nothing is done once the activity is finishing, which
                                     // avoids navigating twice when a late reply arrives.
                                     if (isFinishing()) return;
                                     if (response.getStatus() == 0) {
                                         if (activityType != null) {
                                             if (activityType.equals("1")) {
                                                 // The web-view branch reads activityUrl from this
                                                 // query response, not from payInfoBean.
                                                 IntentUtils.IntentToCommonWebView(SettlementGoodsActivity.this, true, false, R.color.CE8_3C_3C2, true, response.activityUrl);
                                             } else if (activityType.equals("2")) {
                                                 IntentUtils.IntentToCommonWebView(SettlementGoodsActivity.this, true, false, R.color.CE8_3C_3C2, true, response.activityUrl);
                                             } else {
                                                 intent = new Intent(SettlementGoodsActivity.this, PayResultsActivity.class);
                                                 startActivity(intent);
                                             }
                                         } else {
                                             intent = new Intent(SettlementGoodsActivity.this, PayResultsActivity.class);
                                             startActivity(intent);
                                         }
                                         if (MyApplication.orderDetial) {
                                             finishAty();
                                         }
                                         finish();
                                         showToast(getString(R.string.tv_pay_success));
                                     } else {
                                         intent = new Intent(SettlementGoodsActivity.this, MineOrderActivity.class);
                                         intent.putExtra("page", 0);
                                         startActivity(intent);
                                         if (MyApplication.orderDetial) {
                                             finishAty();
                                         }
                                         finish();
                                         showToast(getString(R.string.tv_pay_fail));
                                     }
                                     if (MyApplication.orderDetial) {
                                         finishAty();
                                     }
                                     finish();
                                     dismissDialog();

                                 }

                                 @Override
                                 public void onError(Call call, Exception e) {
                                     // A canceled call stays silent; any other failure shows the
                                     // network error text. The dialog is dismissed in both cases.
                                     if (call.isCanceled()) {
                                         call.cancel();
                                     } else {
                                         showToast(getString(R.string.tv_network_error));
                                     }
                                     LogUtils.i("网络故障" + e);
                                     dismissDialog();
                                     super.onError(call, e);
                                 }
                             }
                    );
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());
        }
    }

    @Override
    public void childDelete(int position, int childPosition) {
    }

    @Override
    public void doIncrease(int count, View showCountView) {
        Log.i(TAG, "doIncrease: " + activityType);
        if (activityType != null && !activityType.equals("0")) {
            showToast("该商品不能增加购买量");
        } else {
            goodsNum = Integer.parseInt(data.getGoods().get(count).productNum);
            goodsNum++;
            getAsyncData();
        }
    }

    @Override
    public void doDecrease(int count, View showCountView) {
//        减
        goodsNum = Integer.parseInt(data.getGoods().get(count).productNum);
        if (goodsNum == 1) {
            showToast("库存不能在减了");
        } else {
            goodsNum = goodsNum - 1;
            getAsyncData();
        }
    }


    /**
     * 支付结果
     *
     * @param code   支付结果码
     * @param errMsg 错误信息
     */
    @Override
    public void onResult(String code, String errMsg) {
        // Code "0000" leads to doAsyncPayquery, which picks the next screen from the server's
        // status. Any other code is handled as a failure: a toast, then the order list at page 0,
        // then this screen finishes.
        if (code.equals("0000")) {
            doAsyncPayquery();
        } else {
            Toast.makeText(SettlementGoodsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            intent = new Intent(SettlementGoodsActivity.this, MineOrderActivity.class);
            intent.putExtra("page", 0);
            startActivity(intent);
            if (MyApplication.orderDetial) {
                finishAty();
            }
            finish();
        }
    }
}
