/*
 * Lets the user pay for an order: the launching intent supplies the goods or cart ids, address,
 * prices, remark and a PayType of "general" or "convert". The screen shows the total, coupon and
 * balance. The user picks Alipay (code 0) or WeChat (code 1), and two switches apply the coupon
 * and the balance to the amount shown. Confirming sends an encrypted payOrder request. The
 * response's payChannel then decides the path: channel 0 calls the Alipay SDK or the WeChat open
 * SDK directly, channel 1 goes through UnifyPayPlugin, and any other channel counts as paid. The
 * outcome arrives through mHandler, onResult or a payQuery request made in onResume. Each outcome
 * opens a result or order-list screen and finishes this activity.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AnimationUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.PayResult;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.PayInfoBean;
import com.quaratra.yopro.entity.payBean;
import com.quaratra.yopro.utils.SecondClickUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用途：确认订单支付界面
 */
public class ConfirmOrderActivity extends BaseActivity implements UnifyPayListener {
    @Override
    protected int getContentView() {
        return R.layout.activity_confrim_order;
    }

    /**
     * The message "what" that carries the Alipay SDK result from the worker thread in alipay to
     * mHandler, which only handles this value.
     */
    private static final int SDK_PAY_FLAG = 1001;
    private static final String TAG = "ConfirmOrderActivity";

    /**
     * Reused by PaySuccess, onResult and the payQuery callback to hold the screen that opens next.
     */
    Intent intent;

    TextView tvTotalPrice;
    TextView tvCashCountPics;
    TextView tvCashCouponCountPics;
    /**
     * ChoosePayType keeps these two boxes opposite. doAsyncGetData reads only AlipayCartCb,
     * sending "0" when it is checked and "1" otherwise.
     */
    CheckBox WechatCartCb;
    CheckBox AlipayCartCb;
    /**
     * When opened, getEndPic deducts the coupon first and doAsyncGetData sends isUserCoupon=1.
     */
    @BindView(R.id.settlement_cashCoupon_switch_btn)
    SwitchView cashCouponBtn;
    /**
     * When opened, getEndPic applies the balance after the coupon and doAsyncGetData sends
     * isUserCash=1.
     */
    @BindView(R.id.settlement_cart_switch_btn)
    SwitchView switchBtn;

    TextView tvCashPics;
    TextView tvCashPic;
    TextView tvCashCouponPics;
    TextView tvCashCouponPic;
    /**
     * Hidden for "general"; for "convert", shown only when the balance is positive, as decided in
     * initData.
     */
    @BindView(R.id.rl_overage)
    RelativeLayout rlOverage;
    @BindView(R.id.rl_cashcoupon)
    RelativeLayout rlCashCoupon;

    private String goodsNum;//数量
    private String skuId;//规格值
    private String goodsIds;//商品Id
    private String cartIds;//购物车多个商品Id
    private String userAddressId;//地址ID
    private String goodsTotalPrice;//总钱数
    private String cashCouponPic;//优惠券
    private String userCashs;//余额
    /**
     * "general" hides both deduction rows and picks PayResultActivity or MineOrderActivity after a
     * unified payment; any other value picks the convert result and order screens.
     */
    private String PayType;
    private String remark;//备注

    /**
     * Created lazily when a request starts and set back to null by dismissDialog, so each request
     * shows a fresh dialog.
     */
    private CustomProgressDialog mDialog;
    /**
     * WeChat open SDK handle; only payWithWechat sends requests through it.
     */
    private IWXAPI api;
    private String isUserCoupon = "0";
    /**
     * Selected method code: 0 is Alipay and 1 is WeChat. It starts at 1, so WeChat is used until
     * the user taps an Alipay row. Only ChoosePayType changes it.
     */
    private int payTypre = 1;

    @Override
    protected void initView() {
        // A missing extra comes back as null; initData and doAsyncGetData check the fields for
        // null or empty before using them.
        goodsIds = getIntent().getStringExtra("goodsIds");
        goodsNum = getIntent().getStringExtra("goodsNum");
        skuId = getIntent().getStringExtra("skuId");
        cartIds = getIntent().getStringExtra("cartIds");
        goodsTotalPrice = getIntent().getStringExtra("goodsTotalPrice");
        cashCouponPic = getIntent().getStringExtra("cashCouponPic");
        userCashs = getIntent().getStringExtra("userCash");
        userAddressId = getIntent().getStringExtra("userAddressId");

        Log.i(TAG, "onSubmit: " + goodsIds + " goodsNum : " + goodsNum + " skuId : " + skuId + cartIds);
        PayType = getIntent().getStringExtra("PayType");
        remark = getIntent().getStringExtra("remarks");
        Log.i(TAG, "PayType: goodsType== " +
                "\n PayType : " + PayType +
                " \n 总价 goodsTotalPrice: " + goodsTotalPrice +
                " \n 优惠券 cashCouponPic: " + cashCouponPic +
                " \n 余额 user_cash: " + userCashs);

        api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, "YOUR_WECHAT_APP_ID");

        // Registers this activity as the plugin listener so onResult receives the outcome of payWX
        // and payAliPay.
        UnifyPayPlugin.getInstance(ConfirmOrderActivity.this).setListener(this);

        setTitleText("支付订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Each present amount is shown and parsed into the float fields that getEndPic uses; a
        // non-numeric string throws NumberFormatException. A null or empty extra leaves the field
        // at 0 and the text as in the layout.
        if (userCashs != null && !userCashs.equals("")) {
            tvCashPics.setText(userCashs);
            balancePic = Float.parseFloat(userCashs);
        }
        if (cashCouponPic != null && !cashCouponPic.equals("")) {
            tvCashCouponPics.setText(cashCouponPic);
            cashCouponPics = Float.parseFloat(cashCouponPic);
        }
        if (goodsTotalPrice != null && !goodsTotalPrice.equals("")) {
            tvTotalPrice.setText(goodsTotalPrice);
            totalPrice = Float.parseFloat(goodsTotalPrice);
        }
        // For "general", both deduction rows are hidden; for a PayType that is neither value, the
        // rows keep their layout visibility.
        if (PayType != null && PayType.equals("general")) {
            rlOverage.setVisibility(View.GONE);
            rlCashCoupon.setVisibility(View.GONE);
        } else if (PayType != null && PayType.equals("convert")) {

            // In the "convert" branch an empty or missing extra hides its row.
            // The rows are shown only when the amount is positive.
            if (!TextUtils.isEmpty(userCashs) && Double.parseDouble(userCashs) > 0) {
                rlOverage.setVisibility(View.VISIBLE);
            } else {
                rlOverage.setVisibility(View.GONE);

            }
            if (!TextUtils.isEmpty(cashCouponPic) && Double.parseDouble(cashCouponPic) > 0) {
                rlCashCoupon.setVisibility(View.VISIBLE);
            } else {
                rlCashCoupon.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // isAliPay is set just before a unified Alipay payment starts. Coming back to this screen
        // from the Alipay app then resumes the activity, which asks the server for the final
        // status of orderNum.
        if (isAliPay) {
            doAsyncPayquery();
        }
    }

    @OnClick({R.id.confrim_pay, R.id.item_alipay_cart_cb, R.id.item_wechat_cart_cb, R.id.rl_alipay_cart_cb,
            R.id.rl_wechat_cart_cb, R.id.settlement_cart_switch_btn, R.id.settlement_cashCoupon_switch_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confrim_pay://确认支付
                // payTypre only ever holds 0 or 1 here, so this reaches the fast-click guard,
                // which lets the request through only when SecondClickUtils reports the tap as
                // allowed.
                if (payTypre >= 0) {
                    if (SecondClickUtils.isFastClick()) {
                        // 防止重复点击
                        doAsyncGetData();
                    }
                } else {
                    ToastUtils.showToast(ConfirmOrderActivity.this, "请选择支付类型");
                }

                break;
            case R.id.item_alipay_cart_cb:
            case R.id.rl_alipay_cart_cb:
                // The first box is unchecked and the second checked, so tapping the Alipay box or
                // its row selects Alipay and code 0.
                ChoosePayType(WechatCartCb, AlipayCartCb, 0);
                break;
            case R.id.item_wechat_cart_cb:
            case R.id.rl_wechat_cart_cb:
                ChoosePayType(AlipayCartCb, WechatCartCb, 1);
                break;
            case R.id.settlement_cart_switch_btn://商城币点击事件
            case R.id.settlement_cashCoupon_switch_btn://抵金点击事件
                // Both switches share one handler, which recomputes all three displayed amounts
                // from the current state of both switches.
                getEndPic();
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks cartCb, checks cartCb2 and stores payType as the selected method code.
     */
    private void ChoosePayType(CheckBox cartCb, CheckBox cartCb2, int payType) {
        cartCb.setChecked(false);
        cartCb2.setChecked(true);
        payTypre = payType;
    }

    float balancePic;//商城币
    float cashCouponPics;//优惠券
    float totalPrice;//总价
    float postage = 0;//邮费

    /**
     * Applies the coupon first, then the balance, each capped at what is still owed. Example:
     * total 100, coupon 30, balance 50, both on gives zong 70 after the coupon, then rest 20, so
     * the balance used is 50 and 20 is still due. With balance 80, rest is -10, so 70 of the
     * balance is used and 0 is due.
     */
    public void getEndPic() {
        float zong = totalPrice;
        float cou = cashCouponPics;
        float have = balancePic;
        boolean isOpened = cashCouponBtn.isOpened();
        //判断开关的开启和关闭
        if (isOpened) {
            // A coupon of 120 against a total of 100 gives -20, so the coupon used is capped at
            // 100 and nothing is due.
            zong = (totalPrice - cashCouponPics);
            if (zong > 0) {
                cou = cashCouponPics;
            } else {
                cou = totalPrice;
                zong = 0;
            }


        } else {
            cou = 0;


        }
        boolean isOpened1 = switchBtn.isOpened();

        // The balance is only applied when something is still owed after the coupon; otherwise the
        // balance shown as used is 0.
        if (isOpened1 && zong > 0) {
            float rest = zong - balancePic;
            if (rest > 0) {
                zong = rest;
            } else {
                have = zong;
                zong = 0;
            }
        } else {
            have = 0;
        }
        if (zong < 0) {
            zong = 0;

        }
        // Formats each float with two decimals using DecimalFormat's default HALF_EVEN rounding
        // and parses it back to a double for the animation.
        double total = Double.parseDouble(new DecimalFormat("0.00").format((double) zong));
        double tatal1 = Double.parseDouble(new DecimalFormat("0.00").format((double) have));
        double tatal2 = Double.parseDouble(new DecimalFormat("0.00").format((double) cou));

        // Animates the text views to the amount due, the balance used and the coupon used.
        AnimationUtils.addTextViewAddAnim(tvTotalPrice, total);
        AnimationUtils.addTextViewAddAnim(tvCashCountPics, tatal1);
        AnimationUtils.addTextViewAddAnim(tvCashCouponCountPics, tatal2);
        Log.i(TAG, "使用代金券 ：  " + cou + " 使用现金 ：  " + have + " 还需支付 ：" + zong);

    }

    /**
     * Set only when a unified Alipay payment is launched; onResume reads it to start
     * doAsyncPayquery.
     */
    private boolean isAliPay = false;

    //确认支付网络请求
    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // The address is optional and is sent only when the intent supplied it.
        if (userAddressId != null) {
            params.put("userAddressId", userAddressId);
        }
        if (AlipayCartCb.isChecked()) {
            params.put("orderPayType", "0");
        } else {
            params.put("orderPayType", "1");
        }
        // A direct purchase sends the product id, count and optional sku; otherwise the cart ids
        // are sent.
        if (goodsIds != null && !"".equals(goodsIds)) {
            params.put("productId", goodsIds);
            params.put("productNum", goodsNum);
            if (skuId != null && !"".equals(skuId)) {
                params.put("skuId", skuId);
            }
        } else {
            params.put("cartIds", cartIds);
        }
        // Only these flags go to the server; the amounts computed in getEndPic are not sent.
        if (cashCouponBtn.isOpened()) {
            params.put("isUserCoupon", "1");
        } else {
            params.put("isUserCoupon", "0");
        }
        if (switchBtn.isOpened()) {
            params.put("isUserCash", "1");
        } else {
            params.put("isUserCash", "0");
        }

        if (remark != null && !"".equals(remark)) {
            params.put("remark", remark);
        }
        LogUtils.i("我传输的值" + URLBuilder.format(params));
        try {
            // The query string is AES-encrypted with HttpUtils.AES_KEY, and that key is sent
            // RSA-encrypted with the public key. The tag lets requests be cancelled by this
            // activity.
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/home/payOrder")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The progress dialog is created on the first request and shown only
                            // if the activity is not finishing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(ConfirmOrderActivity.this);
                                if (!ConfirmOrderActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!ConfirmOrderActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }

                        }


                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as text, logged and parsed into PayInfoBean
                            // with Gson.
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            return new Gson().fromJson(json, PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean response) {

                            // Only code "200" proceeds to payment. Another code shows the server's
                            // message, and a null response only dismisses the dialog.
                            if (response != null && response.getCode().equals("200")) {
                                // For channel 0, an order string means an Alipay SDK payment.
                                // Without one, the WeChat SDK is used when an amount is owed, and
                                // the order counts as paid when it is not.
                                if (response.getPayChannel() == 0) {
                                    if (response.getOrderString() != null) {
                                        alipay(response.getOrderString());
                                    } else {//微信支付
                                        try {
                                            if (response.getOrderPaymentAll() > 0) {
                                                // Without appPayJson, a PayReq cannot be built, so
                                                // the user sees an error and the dialog is closed
                                                // before returning.
                                                if (ObjectUtils.isNotNullObject(response.getAppPayJson())) {
                                                    payWithWechat(response);
                                                } else {
                                                    ToastUtils.showToast(ConfirmOrderActivity.this, "缺少参数，支付失败");
                                                    dismissDialog();
                                                    return;
                                                }
                                            } else {
                                                PaySuccess();
                                            }

                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }


                                    }

                                } else if (response.getPayChannel() == 1) {
                                    if (response.getOrderPaymentAll() > 0) {
                                        orderNum = response.getOrderNum();
                                        if (payTypre == 1) {//微信支付
                                            payWX(response.getPayCode());
                                        } else if (payTypre == 0) {
                                            isAliPay = true;
                                            payAliPay(response.getPayCode());
                                        }
                                    } else {
                                        PaySuccess();
                                    }

                                } else {
                                    // Any other channel value is treated as already paid.
                                    PaySuccess();
                                }
                            } else if (response != null) {
                                ToastUtils.showToast(ConfirmOrderActivity.this, response.getMsg());
                            }
                            // Runs after every response branch, including the ones that have just
                            // started an external payment.
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);

                            // A cancelled call shows no toast; any other failure tells the user to
                            // retry later.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the success toast at once, then after 400 ms opens PayResultActivity, finishes any
     * SettlementGoodsActivity and closes this screen. Unlike the other success paths, it calls
     * finishAty without checking MyApplication.orderDetial.
     */
    private void PaySuccess() {
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                        startActivity(intent);
                        finishAty();
                        finish();
                    }
                }, 400);
        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Walks the shared activity stack and finishes each SettlementGoodsActivity found; the entries
     * are not removed from the stack here.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof SettlementGoodsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
            }
        }

    }

    /**
     * Hands the server's payCode to the plugin's WeChat channel; the result comes back through
     * onResult.
     */
    private void payWX(String payCode) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = UnifyPayRequest.CHANNEL_WEIXIN;
        msg.payData = payCode;


        UnifyPayPlugin.getInstance(ConfirmOrderActivity.this).sendPayRequest(msg);
    }

    private void payAliPay(String payCode) {
        // If the Alipay app is not installed, the user only sees a toast and no payment request is
        // sent.
        if (InstallApp.isAliPayInstalled(getBaseContext())) {
            UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = UnifyPayRequest.CHANNEL_ALIPAY;
            msg.payData = payCode;

            UnifyPayPlugin.getInstance(ConfirmOrderActivity.this).sendPayRequest(msg);
        } else {
            ToastUtils.showToast(ConfirmOrderActivity.this, "您还未安装支付宝哦~");
        }
    }

    /**
     * Copies the server's appPayJson fields into a WeChat PayReq. The package value is the fixed
     * "Sign=WXPay" and extData is a fixed string.
     */
    private void payWithWechat(PayInfoBean response) {
        //微信支付
        PayReq request = new PayReq();
        request.appId = response.getAppPayJson().getAppid();
        request.partnerId = response.getAppPayJson().getPartnerid();
        request.prepayId = response.getAppPayJson().getPrepayid();
        request.nonceStr = response.getAppPayJson().getNoncestr();
        request.timeStamp = response.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = response.getAppPayJson().getSign();
        request.extData = "app data";
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread. authV2 is then
     * called with the same string, and the pay result map is posted to mHandler as SDK_PAY_FLAG.
     */
    private void alipay(String orderstring) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderstring, true);
                AuthTask authTask = new AuthTask(ConfirmOrderActivity.this);
                authTask.authV2(orderstring, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Nulling the field makes the next request create a new dialog; a second call with no dialog
     * does nothing.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Built during field initialisation on the thread that constructs the activity, so it handles
     * messages on that thread's looper rather than the payment worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                                        startActivity(intent);
                                        // MyApplication.orderDetial decides whether
                                        // SettlementGoodsActivity is also finished.
                                        if (MyApplication.orderDetial) {
                                            finishAty();
                                        }
                                        finish();
                                    }
                                }, 400);
                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // On any status other than "9000", the order list opens at page 0 and this
                        // screen is finished.
                        Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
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
     * Set from a channel-1 response and sent by doAsyncPayquery as originalMerOrderId; it stays
     * null until a channel-1 payment starts.
     */
    private String orderNum;


    /**
     * UnifyPayListener callback for payments started by payWX or payAliPay. Code "0000" is treated
     * as success and any other code as failure, and PayType picks which result or order screen
     * opens.
     */
    @Override
    public void onResult(String code, String msg) {
        if (code.equals("0000")) {
            Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            if (PayType.equals("general")) {
                intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
            } else {
                intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
            }
            startActivity(intent);
            if (MyApplication.orderDetial) {
                finishAty();
            }
            finish();

        } else {
            Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            if (PayType.equals("general")) {
                intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 0);
            } else {
                intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
                intent.putExtra("page", 0);
            }
            startActivity(intent);
            if (MyApplication.orderDetial) {
                finishAty();
            }
            finish();
        }
    }

    /**
     * Asks the server for the status of orderNum with queryType "1", encrypted the same way as
     * payOrder.
     */
    private void doAsyncPayquery() {
        Map<String, String> params = new HashMap<>();
        params.put("originalMerOrderId", orderNum);
        params.put("queryType", "1");
        LogUtils.i("params的值" + URLBuilder.format(params));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/home/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(ConfirmOrderActivity.this);
                                if (!ConfirmOrderActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!ConfirmOrderActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public payBean parseNetworkResponse(Response response) throws Exception {
                            // Parses the trimmed body into payBean through a TypeToken type.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<payBean>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(payBean response) {
                            LogUtils.i("我在response中" + response.toString());
                            // Skips navigation when the activity is already finishing.
                            if (ConfirmOrderActivity.this.isFinishing()) {
                                return;
                            }
                            // Status 0 counts as paid. Any other status shows "支付失败" and opens the
                            // matching order list at page 0.
                            if (response.getStatus() == 0) {
                                if (PayType.equals("general")) {
                                    intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                                } else {
                                    intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                                }
                                ToastUtils.showToast(ConfirmOrderActivity.this, "支付成功");
                            } else {
                                if (PayType.equals("general")) {
                                    intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                                    intent.putExtra("page", 0);
                                } else {
                                    intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
                                    intent.putExtra("page", 0);
                                }

                                ToastUtils.showToast(ConfirmOrderActivity.this, "支付失败");
                            }
                            // Both branches open their screen, finish SettlementGoodsActivity when
                            // orderDetial is set, then close this activity and its dialog.
                            startActivity(intent);
                            if (MyApplication.orderDetial) {
                                finishAty();
                            }
                            finish();
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A cancelled call shows no toast; the dialog is dismissed either way
                            // before the base callback runs.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障" + e);
                            dismissDialog();
                            super.onError(call, e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());
        }
    }
}
