/*
 * Takes a payment amount for one store, creates an order on the server and hands the returned pay
 * code to the UnifyPay plugin for WeChat or Alipay. initView reads the store id and registers this
 * activity as the plugin listener. initData sets up the amount field and loads the store's picture
 * and name, and the confirm button sends the encrypted order request. A success reported to
 * onResult, or by the status query that onResume runs after an Alipay payment, opens
 * VipPayResultActivity with qrPayBean and finishes this screen. The view fields are filled by
 * VipPayActivity_ViewBinding.
 */
package com.quaratra.yopro.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.EditInputFilter;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.PayResult;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.PayInfoBean;
import com.quaratra.yopro.entity.QRPayBean;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.entity.payBean;
import com.quaratra.yopro.utils.DialogUtil;
import com.quaratra.yopro.utils.SecondClickUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.utils.WordUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observer;

/**
 * Implements UnifyPayListener so that onResult receives the outcome of each request that payWX and
 * payAliPay send.
 */
public class VipPayActivity extends BaseActivity implements UnifyPayListener {
    private static final String TAG = "ConfirmOrderActivity";
    /**
     * Tags the messages that alipay() posts to mHandler; handleMessage ignores messages with any
     * other what.
     */
    private static final int SDK_PAY_FLAG = 1001;
    CheckBox WechatCartCb;
    CheckBox AlipayCartCb;
    EditText etPic;
    TextView tvWithdrawPic_;
    private IWXAPI api;
    Intent intent;
    private float cashCouponPicNum;
    private float totalLaterPic;
    private float TotalPrice;
    private float userCash;
    /**
     * Server order number, saved only when an order with a positive total is created;
     * doAsyncPayquery sends it as originalMerOrderId.
     */
    private String orderNum;
    ImageView ivStoreImg;
    TextView tvStoreName;
    private int payTypre = 1;//1 微信支付 0 支付宝支付
    /**
     * Created up front and overwritten by each order response, so it holds the latest order's
     * number, time, amount and pay type when it is passed to the result screen as "vipPayBean".
     */
    QRPayBean qrPayBean=new QRPayBean();
    private StoreDetailBean data;
    /**
     * Store id parsed in initView; when it is null the order request is sent without a shopId
     * entry.
     */
    private String shopId;
    private Dialog mLoading;
    private Intent intent1;
    //判断是不是支付宝支付，不是则不需要刷新返回本界面不需要调用支付结果的查询接口，是则需要刷新
    private boolean isAliPay=false;
    /**
     * Built while the activity is created on the main thread, so handleMessage runs there; this is
     * how alipay() passes its result from a worker thread back to the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Log.i("Pay", "Pay:" + payResult.getResult());
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The result screen opens 400 ms later while the success toast shows at once;
                    // finish() then drops this screen from the back stack.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            intent = new Intent(VipPayActivity.this, VipPayResultActivity.class);
                            intent.putExtra("vipPayBean",qrPayBean);
                            startActivity(intent);
                            finish();
                        }
                    }, 400);
                    ToastUtils.instant();//初始化SuperToast或SuperActivityToast
                    ToastUtils.init(VipPayActivity.this);
                    ToastUtils.custom("支付成功", 250);
                } else {
                    ToastUtils.instant();//初始化SuperToast或SuperActivityToast
                    ToastUtils.init(VipPayActivity.this);
                    ToastUtils.custom("支付失败", 250);
                }
            }
        }
    };

    /**
     * 注册微信
     */
    @Override
    protected void initView() {
        // Expects an extra of the form "key=value" and takes the part after the first '='.
        // Without the extra (opened from the VIP page) or without '=', no store is set.
        String resultString = getIntent().getStringExtra("resultString");
        // For "shopId=12" this gives "12"; for "a=b=c" split yields [a, b, c], so only "b" is
        // taken.
        shopId = resultString != null && resultString.contains("=") ? resultString.split("=")[1] : null;

        // api is read only by payWithWechat, so it has to be created here before that method sends
        // a request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registers this activity so that onResult receives the outcome of every later
        // sendPayRequest; payWX and payAliPay depend on this having run first.
        UnifyPayPlugin.getInstance(this).setListener(this);
        //标题
        setTitleText("支付订单");
        //title颜色
        setTitleColor(getResources().getColor(R.color.white));
        //黑色箭头
        setBlackVisibility();
        //tab栏颜色
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Created here and shown or dismissed by both request callbacks, so it has to exist before
        // any request starts.
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));

        InputFilter[] filters = {new EditInputFilter()};
        etPic.setFilters(filters);
        etPic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the hint label while the field holds text and shows it again once the
                // field is cleared; INVISIBLE keeps the label's space, so the layout does not
                // shift.
                if(s.length()>0){
                    if(tvWithdrawPic_.getVisibility()==View.VISIBLE){
                        tvWithdrawPic_.setVisibility(View.INVISIBLE);
                    }
                }else{
                    tvWithdrawPic_.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Loads the store header using shopId as parsed in initView, which may be null.
        doAsyncGetPayPic();
    }

    /**
     * Uses the display's scaled density, so 14 sp on a screen with scaledDensity 2.0 gives 28 px.
     */
    public float convertSpToPixels(Context mContext, float sp) {
        float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,mContext.getResources().getDisplayMetrics());
        return scale;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //支付宝返回刷新支付界面
        if (isAliPay){
            doAsyncPayquery();
            isAliPay=false;
        }
    }

    private void doAsyncGetPayPic() {
        // Keeps the store details in data and fills the header from them; an error is only logged,
        // so the header stays empty.
        HttpUtils.doAsyncGeyStoreInfo(shopId, new Observer<BaseEntity<StoreDetailBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(BaseEntity<StoreDetailBean> bean) {
                Log.i(TAG, "onNext: " + bean);
                data = bean.getData();
                setPayPic(data);
            }
        });
    }

    private void setPayPic(StoreDetailBean data) {
        // Loads data.doorway as a bitmap into the store image; data must be non-null here.
        Glide.with(this)
                .load(data.doorway)
                .asBitmap()
                .into(ivStoreImg);
        tvStoreName.setText(data.shopName);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_pay;
    }


    /**
     * VipPayActivity_ViewBinding wires this to both checkboxes and the confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Ticking WeChat unticks Alipay and selects type 1; unticking WeChat changes nothing,
            // so payTypre keeps its last value.
            case R.id.item_wechat_cart_cb:
                if (WechatCartCb.isChecked()) {
                    AlipayCartCb.setChecked(false);
                    WechatCartCb.setChecked(true);
                    payTypre = 1;
                }
                break;
            case R.id.item_alipay_cart_cb:
                if (AlipayCartCb.isChecked()) {
                    WechatCartCb.setChecked(false);
                    AlipayCartCb.setChecked(true);
                    payTypre = 0;
                } else {
                    payTypre = 1;
                }
                break;
            case R.id.confrim_pay:
                // An empty field stops here with a prompt; otherwise the text is sent exactly as
                // typed, without being parsed into a number.
                if (TextUtils.isEmpty(etPic.getText()) || etPic.getText().toString().equals("")) {
                    ToastUtils.instant();//初始化SuperToast或SuperActivityToast
                    ToastUtils.init(this);
                    ToastUtils.custom("请输入支付金额", 250);
                    return;
                }
                // The order is sent only when SecondClickUtils.isFastClick() returns true.
                if (SecondClickUtils.isFastClick()) {
                    //提交订单
                    doAsyncGetData(etPic.getText().toString());
                }
        }
    }

    /**
     * Turns the order parameters into one string with URLBuilder.format and AES-encrypts it with
     * HttpUtils.AES_KEY as "data". It sends that key RSA-encrypted as "key", and the response then
     * decides which payment channel starts.
     */
    private void doAsyncGetData(String toString) {
        Map<String, String> map = new HashMap<>();
        if (shopId!=null){
            map.put("shopId", shopId);
        }

        map.put("userId", mUtils.getUid());
        map.put("orderPayment", toString);
        // orderPayType follows the Alipay box ("0" when ticked, "1" otherwise), while the channel
        // started in onResponse follows payTypre.
        if (AlipayCartCb.isChecked()){
            map.put("orderPayType", "0");
        }else {
            map.put("orderPayType", "1");
        }
        LogUtils.i("我传输的值"+URLBuilder.format(map));

        // An exception while encrypting or building the request is only printed, so neither the
        // dialog nor a toast appears.
        try {
            OkHttpUtils.post().url("https://www.payhost.example/app/home/payQrCodeOrder")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            mLoading.show();
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            return new Gson().fromJson(json, PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean orderBean) {
                            // qrPayBean is filled before the code is checked, so it reflects the
                            // latest response even when that response carries an error code.
                            if (orderBean != null) {
                                qrPayBean.orderPayNum=orderBean.orderNum;
                                qrPayBean.orderpayTime=orderBean.insertTime;
                                qrPayBean.orderPayPic=String.valueOf(orderBean.orderPaymentAll);
                                qrPayBean.orderPayType=AlipayCartCb.isChecked()?"0":"1";
                                if (orderBean.getCode().equals("200")) {
                                    // A payment starts only when the code is "200" and the total
                                    // is above zero; a zero total just dismisses the dialog with
                                    // no message.
                                    if (orderBean.getOrderPaymentAll()>0){
                                        orderNum=orderBean.getOrderNum();

                                        if (payTypre == 1) {
                                            payWX(orderBean.getPayCode());
                                        }else if (payTypre == 0) {
                                            // Set before the request is sent so that onResume,
                                            // which runs when the user comes back from Alipay,
                                            // queries the order status.
                                            isAliPay=true;
                                            payAliPay(orderBean.getPayCode());
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast(VipPayActivity.this, orderBean.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(VipPayActivity.this, "网络故障,请稍后再试 ");
                            }

                            // Reached on every response path, including non-200 codes and a null
                            // bean, so the dialog is always closed here.
                            mLoading.dismiss();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mLoading.dismiss();
                            // A canceled call shows nothing; any other failure shows a network
                            // error toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VipPayActivity.this, "网络故障,请稍后再试 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void payWX(String payCode) {
        // Sends the server's pay code to UnifyPay; the outcome arrives later in onResult through
        // the listener set in initView.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        // 微信支付的渠道ID
        payRequest.payChannel = "01";
        payRequest.payData=payCode;
        // 开始支付
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * 支付宝支付
     * @param payCode
     */
    private void payAliPay(String payCode) {
        // When Alipay is not installed, only a toast is shown and no request is sent; otherwise
        // the same kind of request as in payWX goes out on channel "02".
        if (InstallApp.isAliPayInstalled(getBaseContext())) {
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payChannel = "02";
            payRequest.payData = payCode;
            UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
        } else {
            ToastUtils.showToast(VipPayActivity.this, "您还未安装支付宝哦~");
        }
    }

    /**
     * 微信支付
     *
     * @param bean
     */
    private void payWithWechat(PayInfoBean bean) {
        // Copies the signing fields from the order's app-pay JSON into a WeChat PayReq, with
        // packageValue fixed, and sends it through the api created in initView.
        PayReq request = new PayReq();
        request.appId = bean.getAppPayJson().getAppid();
        request.partnerId = bean.getAppPayJson().getPartnerid();
        request.prepayId = bean.getAppPayJson().getPrepayid();
        request.nonceStr = bean.getAppPayJson().getNoncestr();
        request.timeStamp = bean.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getAppPayJson().getSign();
        request.extData = "app data"; // optional
        api.sendReq(request);
    }

    /**
     * 支付宝
     *
     * @param OrderString
     */
    private void alipay(final String OrderString) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler, tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipPayActivity.this);
                Map<String, String> result = alipay.payV2(OrderString, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @Override
    public void onResult(String resultCode, String resultInfo) {
        // Only resultCode "0000" counts as success: it shows a toast, opens the result screen with
        // qrPayBean and finishes; any other code shows a failure toast and leaves the user on this
        // screen.
        Log.d(TAG, "onResult resultCode="+ resultCode+ ", resultInfo="+ resultInfo);
        //支付成功,跳转到订单结算界面
        if (resultCode.equals("0000")){
            ToastUtils.instant();//初始化SuperToast或SuperActivityToast
            ToastUtils.init(this);
            ToastUtils.custom("支付成功", 250);
            Intent intent=new Intent(this,VipPayResultActivity.class);
            intent.putExtra("vipPayBean",qrPayBean);
            startActivity(intent);
            finish();

        }else {
            ToastUtils.instant();//初始化SuperToast或SuperActivityToast
            ToastUtils.init(this);
            ToastUtils.custom("支付失败", 250);
        }
    }

    /**
     * Asks the server for the status of orderNum with queryType "1", encrypted the same way as the
     * order request; status 0 opens the result screen and any other status reports failure.
     */
    private void doAsyncPayquery() {
        Map<String,String> map=new HashMap<>();
        map.put("originalMerOrderId",orderNum);
        map.put("queryType", "1");
        LogUtils.i("params的值"+URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.payhost.example/app/home/payQuery").tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            mLoading.show();
                        }

                        @Override
                        public payBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json的值" + json);
                            Gson gson = new Gson();
                            payBean test = gson.fromJson(json,new TypeToken<payBean>(){}.getType());
                            return test;
                        }

                        @Override
                        public void onResponse(payBean bean) {
                            LogUtils.i("我在response中"+bean.toString());
                            // Skips all UI work once the activity is already finishing.
                            if (VipPayActivity.this.isFinishing()) {
                                return;
                            }
                            if (bean.getStatus() == 0) {
                                //支付完成，跳转支付结果,获取支付码跳转到支付结果页面
                                intent = new Intent(VipPayActivity.this, VipPayResultActivity.class);
                                intent.putExtra("vipPayBean",qrPayBean);
                                startActivity(intent);
                                finish();
                                ToastUtils.instant();//初始化SuperToast或SuperActivityToast
                                ToastUtils.init(VipPayActivity.this);
                                ToastUtils.custom("支付成功", 250);
                            }  else {
                                ToastUtils.instant();//初始化SuperToast或SuperActivityToast
                                ToastUtils.init(VipPayActivity.this);
                                ToastUtils.custom("支付失败", 250);
                            }
                            mLoading.dismiss();
                        }


                        @Override
                        public void onError(Call call, Exception e) {
                            // Handled like the order request's onError: a canceled call stays
                            // silent and the dialog is dismissed either way.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VipPayActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障"+e);
                            mLoading.dismiss();
                            super.onError(call, e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: "+e.toString() );
        }
    }
}
