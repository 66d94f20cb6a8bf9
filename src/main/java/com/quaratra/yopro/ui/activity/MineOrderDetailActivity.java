/*
 * Shows one order fetched by the orderId passed in the launching intent, and lets the user act on
 * it according to its state. initView reads the extras and registers this activity as the
 * UnifyPayPlugin listener, and initData starts doAsyncGetData; on success that stores the entity
 * in data, fills the views through setData and then loads the recommendation grid. onClick routes
 * the two bottom buttons by data.orderState to cancel or delete, confirm receipt, review,
 * logistics or the pay dialog. Each OkHttpUtils post here sends its params AES-encrypted under
 * HttpUtils.AES_KEY as "data", plus that key RSA-encrypted with the public key as "key". Payment
 * goes through payWithAlipay, which asks the server for a pay code and hands it to UnifyPayPlugin;
 * the outcome arrives in onResult, and for pay type "0" also through onResume calling
 * doAsyncPayquery with the stored orderNum.
 */
package com.quaratra.yopro.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.PayResult;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.OrderDetailEntity;
import com.quaratra.yopro.entity.PayInfoBean;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.entity.payBean;
import com.quaratra.yopro.event.SwitchViewPageEvent;
import com.quaratra.yopro.ui.adapter.CommendListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.MineOrderPayDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class MineOrderDetailActivity extends BaseActivity implements CommendListAdapter.ProductDetailClickListener, UnifyPayListener {

    /**
     * Log tag shared by the Log.i and Log.d calls in this class.
     */
    private static final String TAG = MineOrderDetailActivity.class.getSimpleName();
    @BindView(R.id.fg_mine_shop_iv)
    RoundedImageView fragMineShopIv;
    @BindView(R.id.fg_mine_shop_name)
    TextView fragMineShopName;
    @BindView(R.id.fg_mine_shop_detail)
    RelativeLayout fragMineShopDetail;
    @BindView(R.id.image_more)
    ImageView imageStoreMore;
    @BindView(R.id.order_detial_tv01)
    TextView orderDetialTvState;//支付状态
    @BindView(R.id.order_detial_tv02)
    TextView orderDetialTvStateDetial;//支付状态对应描述
    @BindView(R.id.order_detial_Iv1)
    ImageView orderDetialIv1;
    @BindView(R.id.order_detial_tv02_name)
    TextView orderDetialName;//收货人姓名
    @BindView(R.id.order_detial_tv02_tel)
    TextView orderDetialTel;//收货人电话
    @BindView(R.id.order_detial_tv02_address)
    TextView orderDetialAddress;//详细地址
    @BindView(R.id.order_detial_Iv2)
    ImageView orderDetialIv2;
    @BindView(R.id.order_detial_Iv2_receive)
    ImageView orderDetialIv2Receive;
    ImageView orderDetialIvState;
    TextView orderDetialTv2;
    TextView orderDetialTvNormalState;

    @BindView(R.id.order_detial_create_time)
    TextView orderDetialCreateTime;
    @BindView(R.id.order_detial_DeliverGoods_time)
    TextView orderDetialDeliverGoodsTime;
    @BindView(R.id.order_detial_goods_number)
    TextView orderDetialGoodsNumber;//订单编号
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;//邮费
    @BindView(R.id.tv_order_coupon)
    TextView tvcashCoupon;//优惠券
    @BindView(R.id.tv_detail_total_pic)
    TextView tvDetailTotalPic;//实付款
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;//商品金额
    @BindView(R.id.tv_order_cash)
    TextView tvOrderCash;//现金券
    @BindView(R.id.tv_refund)
    TextView tvRefund;//退款

    @BindView(R.id.order_detial_tv05)
    TextView orderDetialTv5;
    @BindView(R.id.mine_order_detial_tv_f_time)
    TextView mineOrderDetialTvFtime; //物流信息所在的时间
    @BindView(R.id.order_detial_rl_logistic)
    RelativeLayout orderDetialRlLogistic;

    @BindView(R.id.order_detial_normal)
    RelativeLayout orderDetialRlNormal;

    @BindView(R.id.order_detial_goods_RL)
    RelativeLayout orderDetialGoodsRl;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_order_detial_pay_style)
    TextView tvOrderDetialPayStyle;//支付方式
    LinearLayout orderDetialPayStyle;
    RelativeLayout orderDetialPayll;
    TextView tvStyle;
    @BindView(R.id.order_detial_bottom)
    RelativeLayout orderDetialBottom;
    @BindView(R.id.order_detial_right)
    TextView orderDetialRight;
    @BindView(R.id.order_detial_left)
    TextView orderDetialLeft;

    @BindView(R.id.order_detial_goods_TK)
    LinearLayout orderDetailGoodsTK;//退款退货

    @BindView(R.id.ll_log)
    LinearLayout llLogistics;
    @BindView(R.id.rl_order_info)
    LinearLayout rlOrderInfo;
    @BindView(R.id.rl_order_info_02)
    LinearLayout rlOrderInfo2;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;

    @BindView(R.id.mine_order_detial_tv_state)
    TextView tvState;
    @BindView(R.id.mine_order_detial_tv_name)
    TextView tvOrderName;
    @BindView(R.id.mine_order_detial_tv_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPic;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommendView;
    @BindView(R.id.recyclerView_rec)
    RecyclerView rmRecyclerView;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;


    /**
     * Pay-mode picker, created on the first showPayDialog call and reused by later calls.
     */
    private MineOrderPayDialog mDialog1;
    /**
     * Read from the "orderId" extra in initView; sent as the only parameter of the detail,
     * cancel/delete and confirm-receipt requests, and passed on to the logistics, review and
     * refund screens.
     */
    private String orderId;
    /**
     * Null until doAsyncGetData gets a "200" response with data; onClick reads its orderState to
     * choose what each bottom button does.
     */
    private OrderDetailEntity data;
    /**
     * From the "flag" extra, default 0. setData fills the refund fields only when it is 6, and
     * mHandler turns it into the page index posted with SwitchViewPageEvent.
     */
    private int flag;
    /**
     * Path suffix chosen by doDeleteOrder and appended to the host to form the request URL.
     */
    String url;
    /**
     * Row last confirmed in the pay dialog. Position 0 maps to pay type "0" and 1 to "1", and it
     * is handed back to the dialog so the next open preselects it.
     */
    private int checkedPosition;//记录当前选中位置
    /**
     * Confirm button of mDialog1, fetched again on each showPayDialog call so the new click
     * listener lands on the current button.
     */
    private TextView btnFinish;//确定
    /**
     * Created in initView; payWithWechat sends its PayReq through it.
     */
    private IWXAPI api;
    /**
     * Order number from the last successful payAgain response; doAsyncPayquery sends it as
     * originalMerOrderId, so a query made before any pay request carries null.
     */
    private String orderNum;

    /**
     * Message code that alipay's worker thread uses when it hands its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * One progress dialog shared by doAsyncGetData, payWithAlipay and doAsyncPayquery.
     * dismissDialog sets it to null, so the next request builds a fresh one.
     */
    private CustomProgressDialog mDialog;
    /**
     * Page sent to the recommendation request; when it is 1, the loaded items replace datas
     * instead of being added to it.
     */
    private int pageNum = 1;
    /**
     * Backing list for the recommendation adapter; onItemClicks indexes it with the clicked
     * position.
     */
    List<RecomGoodBean> datas = new ArrayList<>();
    /**
     * payMode and payIcon are parallel arrays: index 0 is the "0" pay type and index 1 the "1" pay
     * type, matching the positions handled in showPayDialog.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};

    //发起支付宝支付后，回到界面时查询支付结果
    private boolean isAliPay = false;

    /**
     * Reads the extras, sets up the title bar and registers the pay listener before any payment
     * can start, so onResult receives the results of the sendPayRequest calls in payWX and
     * payAliPay.
     */
    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getIntExtra("flag", 0);
        Log.i(TAG, "initView: " + orderId);
        setTitleText("订单详情");

        // Makes this activity the receiver of UnifyPayPlugin results; without it onResult would
        // not be called for this screen.
        UnifyPayPlugin.getInstance(this).setListener(this);

        Log.i(TAG, "initView: " + flag);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // Builds the WXAPI instance from the given app id; payWithWechat depends on this field
        // being set here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_mine_order_detail;
    }

    /**
     * Configures the goods list and starts the detail request. The visibility changes below run at
     * once, before the response arrives.
     */
    @Override
    protected void initData() {

        // Stops the goods RecyclerView from taking part in nested scrolling with a parent.
        recyclerViewGoods.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(MineOrderDetailActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewGoods.setLayoutManager(manager);

        // Only queues the request; the views are filled later in its onResponse through setData.
        doAsyncGetData();//获取订单详情

        // These three visibility settings do not depend on the order data, so they are applied
        // before the detail response arrives.
        rlOrderInfo.setVisibility(View.VISIBLE);
        rlOrderInfo2.setVisibility(View.VISIBLE);
        orderDetailGoodsTK.setVisibility(View.GONE);
    }

    /**
     * 获取推荐列表数据
     */
    private void doAsyncGetList() {
        // Requests the recommendation page pageNum. On callback code 200 with a non-empty list,
        // the section is shown and page 1 replaces datas and rebuilds the adapter. An empty or
        // null list also shows the section and logs the entity's msg and code, and any other code
        // toasts msg.
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String object) {
                // TypeToken keeps the generic RecomGoodBean type, so entity.getData() yields typed
                // items rather than raw maps.
                Gson gson = new Gson();
                BaseListEntity<RecomGoodBean> entity = gson.fromJson(object, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                // This is the int code passed to the callback, which is separate from the code
                // field inside the parsed entity.
                if (code == 200) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        llRecommendView.setVisibility(View.VISIBLE);
                        // Page 1 clears datas first, so a repeated first-page load does not
                        // duplicate items; setRecommedData then rebinds the grid to the new
                        // contents.
                        if (pageNum == 1) {
                            datas.clear();
                            datas.addAll(entity.getData());
                            setRecommedData();//请求到数据后才setData
                        } else {
                            if (entity.getData().size() == 0) {
                                int size = entity.getData().size();
                            }
                        }
                    } else {
                        // The section is made visible here as well, even though no items were
                        // returned.
                        llRecommendView.setVisibility(View.VISIBLE);
                        LogUtils.i("返回错误了" + entity.getMsg() + entity.getCode());
                    }
                } else {
                    ToastUtils.showToast(MineOrderDetailActivity.this, msg);
                }
            }
        });
    }

    /**
     * 推荐商品的adapter的setData
     **/
    public void setRecommedData() {

        // Layout manager for the recommendation grid, built with the argument 2 and with its
        // scrolling turned off on the next line.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(MineOrderDetailActivity.this, 2);

        manager.setScrollEnabled(false);//禁止滚动

        rmRecyclerView.setLayoutManager(manager);
        // addItemDecoration stacks decorations, so without this check a second call would add the
        // spacing twice; the count guard keeps exactly one.
        if (rmRecyclerView.getItemDecorationCount() == 0) {
            // Spacing of 10 dp and 7 dp, converted to pixels for this device by dip2px, with 0 as
            // the third argument.
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 0);
            spacesItemDecoration.setCurrentChildPosition(0);
            rmRecyclerView.addItemDecoration(spacesItemDecoration);
        }
        // A new adapter is built over datas on each call. Registering this activity as the click
        // listener routes item taps to onItemClicks.
        CommendListAdapter adapter = new CommendListAdapter(this, datas);
        adapter.setOnItemClickListener(this);
        rmRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // isAliPay is set in payWithAlipay's success path for pay type "0". Returning from the
        // payment app then triggers a single server-side status query here, and clearing the flag
        // stops later resumes from querying again.
        super.onResume();
        //支付的结果返回
        if (isAliPay) {
            //获取后台 支付的状态
            doAsyncPayquery();
            isAliPay = false;
        }
    }

    /**
     * 获取订单详情
     */
    private void doAsyncGetData() {
        //封装参数
        Map<String, String> params = new HashMap<>();
        // The only parameter is orderId. URLBuilder.format(params) gives the plaintext that is
        // AES-encrypted below, and the same text is logged.
        params.put("orderId", orderId);
        LogUtils.i("changeName传输的值" + URLBuilder.format(params));
        // Exceptions from encrypting or building the request drop into the catch below, so in that
        // case no request is sent and no progress dialog is shown.
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/home/orderDetail")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))//签名
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))//签名
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<OrderDetailEntity>>() {
                        // Shows the shared progress dialog before the request starts, creating it
                        // if an earlier dismissDialog cleared it.
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                                // Skips show() while the activity is finishing, so no dialog is
                                // attached to a window that is going away.
                                if (!MineOrderDetailActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!MineOrderDetailActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<OrderDetailEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed, then parsed with a TypeToken so
                            // onResponse gets a typed BaseEntity<OrderDetailEntity>.
                            String json = response.body().string().trim();
                            LogUtils.i(" OrderDetailEntity ---json的值" + json);
                            BaseEntity<OrderDetailEntity> jsonBean = new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                            }.getType());
                            return jsonBean;
                        }

                        @Override
                        public void onResponse(BaseEntity<OrderDetailEntity> response) {
                            // Returns before dismissDialog when the activity is finishing, so the
                            // dialog is left as it is in that case.
                            if (MineOrderDetailActivity.this.isFinishing()) {//判断界面是否已经销毁，如果销毁不做处理
                                return;
                            }
                            dismissDialog();
                            if (response != null) {
                                // Success is decided by the entity's string code "200", not by the
                                // HTTP status.
                                if (response.getCode().equals("200")) {
                                    // The recommendation load starts on any "200" response, even
                                    // when getData() is null.
                                    doAsyncGetList();//获取推荐的列表
                                    if (response.getData() != null) {//请求数据成功
                                        // data is stored before setData so that onClick later
                                        // reads the same entity that the screen shows.
                                        data = response.getData();
                                        setData(response.getData());
                                    }
                                } else {
                                    ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                            }
                        }

                        // Dismisses the progress dialog first. A cancelled call ends silently, and
                        // any other failure shows the network-error toast.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists. Nulling the field makes the next request's callback
     * create a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Fills the screen from one entity, then uses orderState to set the header texts and the
     * bottom buttons. Each state case changes only some views, and any view a case leaves alone
     * keeps the state it already had.
     */
    public void setData(OrderDetailEntity entity) {

        //普通订单订单收货人名称
        tvOrderName.setText(entity.receiverName);
        // The refund price, time and number are filled only when the screen was opened with flag
        // 6.
        if (flag == 6) {//退款
            tvRefundPic.setText(entity.productPrice);
            tvRefundTime.setText(entity.refundInsertTime);
            tvRefundNum.setText(entity.orderNum);
        }

        // A non-empty ship-style name is shown in orderDetialCreateTime and reveals llLogistics; a
        // null or empty name hides that block.
        if (entity.orderShipStyleName != null && !entity.orderShipStyleName.equals("")) {
            orderDetialCreateTime.setText(entity.orderShipStyleName);
            llLogistics.setVisibility(View.VISIBLE);
        } else {
            llLogistics.setVisibility(View.GONE);
        }
        // orderPayType "0" shows 支付宝, "1" shows 微信, and any other value shows 余额支付; the equals
        // calls need orderPayType to be non-null.
        if (entity.orderPayType.equals("0")) {
            tvOrderDetialPayStyle.setText("支付宝");
        } else if (entity.orderPayType.equals("1")) {
            tvOrderDetialPayStyle.setText("微信");
        } else {
            tvOrderDetialPayStyle.setText("余额支付");
        }
        orderDetialDeliverGoodsTime.setText(entity.insertTime);
        orderDetialGoodsNumber.setText(entity.orderNum);

        // Postage, coupon, cash coupon, paid amount and goods amount are shown as the raw strings
        // from the entity, with no formatting.
        tvOrderFreight.setText(entity.postage);//邮费
        tvcashCoupon.setText(entity.userCoupon);//优惠券
        tvOrderCash.setText(entity.userCash);//现金券
        tvDetailTotalPic.setText(entity.orderPayment);
        tvOrderNum.setText(entity.productPrice);


        // A null or empty sku leaves tvSku with whatever text it already has.
        if (entity.sku == null || entity.sku.equals("")) {

        } else {
            tvSku.setText(entity.sku);
        }

        tvTitle.setText(entity.productName);
        tvNum.setText("X" + entity.productNum);
        tvPrice.setText(entity.productPrice);
        // tvPrices shows the same productPrice with a ¥ prefix, struck through. setFlags replaces
        // all paint flags with just STRIKE_THRU_TEXT_FLAG and ANTI_ALIAS_FLAG, so any other flags
        // on that paint are cleared.
        tvPrices.setText("¥" + entity.productPrice);
        tvPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Loads the image from the URL built by URLBuilder.getUrl, center-cropped, and falls back
        // to default_goods if the load fails.
        Glide.with(MineOrderDetailActivity.this).load(URLBuilder.getUrl(entity.productImg)).error(R.mipmap.default_goods).centerCrop().into(ivGoods);
        try {
            // isNotNullObject can throw IllegalAccessException, which is caught below. The
            // logistics row stays visible only if expressJson exists and its data list is
            // non-empty; the first entry supplies the text and time.
            if (ObjectUtils.isNotNullObject(entity.expressJson)) {
                orderDetialRlLogistic.setVisibility(View.VISIBLE);

                if (entity.expressJson.data != null && !entity.expressJson.data.isEmpty()) {
                    orderDetialTv5.setText(entity.expressJson.data.get(0).context);
                    mineOrderDetialTvFtime.setText(entity.expressJson.data.get(0).ftime);
                } else {
                    orderDetialRlLogistic.setVisibility(View.GONE);
                }
            } else {
                orderDetialRlLogistic.setVisibility(View.GONE);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "setData: " + entity.receiverName + "   receiverTel  " + entity.receiverTel + " addressArea : " + entity.addressArea + " addressDetail: " + entity.addressDetail);
        // The address card is hidden if any one of the four fields is empty. For example, an empty
        // receiverTel hides it even when the name and address are filled. All four fields must be
        // non-null for these equals calls.
        if (entity.receiverName.equals("") || entity.receiverTel.equals("") || entity.addressArea.equals("") || entity.addressDetail.equals("")) {
            rlAddressInfo.setVisibility(View.GONE);
        } else {
            orderDetialName.setText(entity.receiverName);
            orderDetialTel.setText(entity.receiverTel);
            orderDetialAddress.setText("收货地址：" + entity.addressArea + entity.addressDetail);
            rlAddressInfo.setVisibility(View.VISIBLE);
        }
        // The phone field in the order block is set even when the address card above was hidden.
        tvOrderPhone.setText(entity.receiverTel);

        // The order states follow the mapping listed in onClick's comment: 0 awaiting payment
        // through 7 cancelled. Any other value changes no views.
        switch (entity.orderState) {
            case "0":
                orderDetialTvState.setText("待付款");
                orderDetialTvStateDetial.setText("订单还没有支付，快去结算吧");
                orderDetialBottom.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                break;
            case "1":
                // orderType "2" with isPast "1" is the in-store pickup case. It hides the left
                // button and shows only the right one, with the 查看券码 label.
                if (entity.orderType.equals("2") && entity.isPast.equals("1")) {
                    orderDetialTvState.setText("待使用");
                    orderDetialTvStateDetial.setText("请您尽快到店领取哦");
                    orderDetialLeft.setText("");
                    orderDetialLeft.setVisibility(View.GONE);
                    orderDetialRight.setText("查看券码");
                    orderDetialRight.setVisibility(View.VISIBLE);
                    orderDetialBottom.setVisibility(View.VISIBLE);
                    tvRefund.setVisibility(View.GONE);
                } else {
                    // For every other state-1 order, the whole bottom bar is hidden while the
                    // header reads 待发货.
                    orderDetialTvState.setText("待发货");
                    orderDetialTvStateDetial.setText("我们会尽快为您配货，请耐心等候");
                    orderDetialLeft.setText("");
                    orderDetialLeft.setVisibility(View.VISIBLE);
                    orderDetialBottom.setVisibility(View.GONE);
                    orderDetialRight.setVisibility(View.GONE);
                    tvRefund.setVisibility(View.GONE);
                }

                break;
            case "2":
                orderDetialTvState.setText("待收货");
                orderDetialTvStateDetial.setText("商品正在加紧运输中，请耐心等候");
                orderDetialLeft.setText("确认收货");
                orderDetialRight.setText("查看物流");
                orderDetialLeft.setVisibility(View.VISIBLE);
                orderDetialBottom.setVisibility(View.VISIBLE);
                orderDetialRight.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);

                break;
            case "3":
                orderDetialTvState.setText("待评价");
                orderDetialLeft.setText("待评价");
                orderDetialRight.setText("查看物流");
                orderDetialTvStateDetial.setText("您的订单还没评价，快去评价吧");
                orderDetialLeft.setVisibility(View.VISIBLE);
                orderDetialBottom.setVisibility(View.VISIBLE);
                orderDetialRight.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                break;
            case "4":
                orderDetialTvState.setText("已完成");
                orderDetialTvStateDetial.setText("该订单已完成");
                orderDetialRight.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                break;
            // States 5 and 6 change only the header texts and the refund view; the bottom bar
            // keeps its existing visibility.
            case "5":
                orderDetialTvState.setText("退款中");
                orderDetialTvStateDetial.setText("该订单退款正在审核中");
                tvRefund.setVisibility(View.GONE);
                break;
            case "6":
                orderDetialTvState.setText("退款成功");
                orderDetialTvStateDetial.setText("该订单已完成退款");
                tvRefund.setVisibility(View.GONE);
                break;
            case "7":
                orderDetialTvState.setText("已取消");
                orderDetialTvStateDetial.setText("您的订单已取消");
                orderDetialBottom.setVisibility(View.VISIBLE);
                orderDetialLeft.setText("删除订单");
                orderDetialLeft.setVisibility(View.VISIBLE);
                orderDetialRight.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                break;
            default:

                break;
        }


    }

    /**
     * The two bottom buttons, order_detial_delete and order_detial_pay, act according to
     * data.orderState. The logistics row, refund link and copy button act the same way whatever
     * the state.
     */
    @OnClick({R.id.order_detial_delete, R.id.order_detial_pay, R.id.order_detial_rl_logistic
            , R.id.tv_refund, R.id.tv_copy_order_num})
    public void onClick(View v) {
        switch (v.getId()) {
            //订单状态
            case R.id.order_detial_delete:

                //0待支付，1待发货2待收货3待评价4已完成5退款中6退款成功7已取消
                if (data.orderState.equals("0")) {
                    // Opens the confirmation dialog with the "取消" action; confirming it calls the
                    // cancelOrder endpoint through doDeleteOrder.
                    cancelOrder("确定取消订单后，可在商品详情里重新下单", "取消");
                } else if (data.orderState.equals("1")) {
                    // Uses the same pickup condition as setData: such orders open the QR-code
                    // success view, and any other state-1 order opens the list screen from
                    // IntentUtils.
                    if (data.orderType.equals("2") && data.isPast.equals("1"))
                        toQRCodeSuccessView();
                    else
                        IntentUtils.IntentToConverList(MineOrderDetailActivity.this);
                } else if (data.orderState.equals("2")) {
                    // States 2 and 3 open the logistics screen for this order from this button.
                    toLogicalDetial(orderId);
                } else if (data.orderState.equals("3")) {
                    toLogicalDetial(orderId);
                } else if (data.orderState.equals("4")) {
                    // A completed order is deleted after confirmation through the delOrder
                    // endpoint.
                    cancelOrder("确定删除订单后，可在商品详情里重新下单", "删除");
                } else if (data.orderState.equals("5")) {

                } else if (data.orderState.equals("6")) {

                } else if (data.orderState.equals("7")) {

                }
                break;
            case R.id.order_detial_pay:

                if (data.orderState.equals("0")) {
                    // Opens the pay picker using the order id and payable amount from the loaded
                    // entity, not the intent's orderId.
                    showPayDialog(data.orderId, payMode, payIcon, data.orderPayment);
                } else if (data.orderState.equals("1")) {

                } else if (data.orderState.equals("2")) {
                    // The "收货" action falls into cancelOrder's final else branch, which calls
                    // doConfirmGetGoods.
                    cancelOrder("请确保您已签收", "收货");
                } else if (data.orderState.equals("3")) {
                    doJudge();
                } else if (data.orderState.equals("7")) {
                    cancelOrder("确定删除订单后，可在商品详情里重新下单", "删除");
                }
                break;
            case R.id.tv_copy_order_num://复制订单号：
                // Copies the order number as currently displayed in the view, trimmed, rather than
                // reading it from data.
                ClipboardManager cbl = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cbl.setText(orderDetialGoodsNumber.getText().toString().trim());
                ToastUtils.show("已复制");
                break;
            case R.id.order_detial_rl_logistic://物流详情
                toLogicalDetial(orderId);
                break;
            case R.id.tv_refund:
                // The refund screen opens only once the detail has loaded; before that a tap does
                // nothing.
                if (data != null) {
                    Intent mIntent = new Intent(this, MineRefundDetailActivity.class);
                    mIntent.putExtra("orderId", orderId);
                    startActivity(mIntent);
                }
                break;
        }

    }

    /**
     * Opens the logistics screen with the given order id as the "orderId" extra.
     */
    public void toLogicalDetial(String orderId) {
        Intent mIntent = new Intent(this, MineLogicalDetialActivity.class);
        mIntent.putExtra("orderId", orderId);
        startActivity(mIntent);
    }

    /*
    订单评价
     */
    private void doJudge() {
        // Opens the review screen with the order id plus the product id and image taken from the
        // loaded entity.
        Intent mIntent = new Intent(this, PostJudgeGoodsActivity.class);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("goodsId", data.productId);
        mIntent.putExtra("goodImg", data.productImg);
        startActivity(mIntent);
    }

    /**
     * 跳转到扫码成功界面
     */
    private void toQRCodeSuccessView() {
        // Passes the entity's orderId, not the id taken from the intent.
        IntentUtils.IntentToQRCodeSuccessView(MineOrderDetailActivity.this, data.orderId);
    }

    //自定义选择支付类型的弹窗
    private void showPayDialog(String orderId, String[] payModes, Integer[] payIcons, String orderPayment) {
        // The dialog is reused. setCustomDialog runs on every call so the modes, icons and amount
        // always match this order.
        if (mDialog1 == null) {
            mDialog1 = new MineOrderPayDialog(this);
        }
        mDialog1.setCustomDialog(payModes, payIcons, orderPayment);
        if (!mDialog1.isShowing()) {
            mDialog1.show();
        }
        // The click listener is replaced on each call, so a confirm acts on the orderId passed to
        // the latest showPayDialog call.
        btnFinish = mDialog1.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = mDialog1.getCheckedPosition();//获得当前点击的position
                // Position 0 requests pay type "0" and position 1 requests "1". Any other position
                // starts no payment and only closes the dialog.
                switch (checkedPosition) {
                    case 0: //支付宝支付
                        //调用支付  orderId  orderPayType 支付类型 0支付宝1微信
                        payWithAlipay(orderId, "0", btnFinish);
                        break;
                    case 1: //微信支付
                        //调用支付
                        payWithAlipay(orderId, "1", btnFinish);
                        break;
                }
                Log.i(TAG, "showPayDialog ---- checkedPosition  " + checkedPosition);
                // The dialog closes as soon as the request is queued; the outcome is handled in
                // payWithAlipay's callbacks.
                mDialog1.dismiss();
            }
        });
        // Restores the last confirmed choice. For example, after paying with position 1 once, the
        // next open preselects position 1.
        mDialog1.setCheckPosition(checkedPosition);//传递点击的参数过去
    }

    /**
     * Confirmation dialog reused by each cancelOrder call.
     */
    CustomNormalContentDialog deleteDialog;

    /**
     * s is the message shown in the dialog and str picks what confirming does. The confirm
     * listener is replaced on each call, so only the latest str takes effect.
     */
    private void cancelOrder(String s, final String str) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText(s);
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "退款" opens the refund screen, "删除" and "取消" go to doDeleteOrder, and any other
                // value confirms receipt; the callers here pass "取消", "删除" or "收货".
                if (str.equals("退款")) {
                    Intent mIntent = new Intent(MineOrderDetailActivity.this, MineRefundDetailActivity.class);
                    mIntent.putExtra("orderId", orderId);
                    startActivity(mIntent);
                } else if (str.equals("删除")) {
                    doDeleteOrder(str);
                } else if (str.equals("取消")) {
                    doDeleteOrder(str);
                } else {
                    doConfirmGetGoods();
                }
                // The dialog closes right after the action starts; any network result arrives
                // later.
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Posts to cancelOrder when str is "取消" and to delOrder for any other value, using the same
     * encrypted orderId parameter.
     */
    private void doDeleteOrder(String str) {
        Map<String, String> params = new HashMap<>();

        params.put("orderId", orderId);
        if (str.equals("取消")) {
            url = "/app/home/cancelOrder";
        } else {
            url = "/app/home/delOrder";
        }
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example" + url)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))//签名
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))//签名
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity entity = new Gson().fromJson(json, NormalEntity.class);
                            return entity;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                                    // After a "200" response, shows the server message, then waits
                                    // 400 ms before posting SwitchViewPageEvent(1) and finishing
                                    // this screen.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new SwitchViewPageEvent(1));
                                            finish();
                                        }
                                    }, 400);
                                } else {
                                    ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                            }
                        }

                        // No progress dialog is used here, so the error path only decides whether
                        // to show the network toast.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests a pay code from payAgain for either pay type, "0" or "1", and starts the matching
     * payment. tvPay is disabled for the whole request and enabled again in both onResponse and
     * onError.
     */
    private void payWithAlipay(String orderId, final String orderPayType, final TextView tvPay) {

        // Stops repeat taps on the confirm button from sending a second payAgain request while
        // this one is running.
        tvPay.setEnabled(false);//防止快速点击

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderPayType", orderPayType);

        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/home/payAgain")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))//签名
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))//签名
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {


                        // Shows the shared progress dialog from the progress callback rather than
                        // from onBefore, creating it if needed and skipping it while finishing.
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                                if (!MineOrderDetailActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!MineOrderDetailActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            PayInfoBean entity = new Gson().fromJson(json, PayInfoBean.class);
                            return entity;
                        }


                        @Override
                        public void onResponse(PayInfoBean response) {
                            //第三方支付
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // Payment starts only for an amount above zero. A total of 0.0
                                    // launches nothing, but the button is still enabled again and
                                    // the dialog dismissed below.
                                    double orderPayMoney = response.getOrderPaymentAll();
                                    if (orderPayMoney > 0.000) {
                                        // Stored so that doAsyncPayquery can ask about this
                                        // payment after the user comes back.
                                        orderNum = response.getOrderNum();
                                        if (orderPayType.equals("1")) {//0支付宝 1微信
                                            payWX(response.getPayCode());
                                        } else if (orderPayType.equals("0")) {
                                            // Set before launching the payment so the onResume
                                            // that follows the return from the payment app runs
                                            // doAsyncPayquery.
                                            isAliPay = true;
                                            payAliPay(response.getPayCode());
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                            }
                            // Runs after every non-null response, whether or not a payment was
                            // launched.
                            tvPay.setEnabled(true);//防止快速点击
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            tvPay.setEnabled(true);//防止快速点击
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试" + " ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts confirmReceipt for this order. On "200" it toasts, posts SwitchViewPageEvent(3) and
     * finishes at once, with no delay.
     */
    private void doConfirmGetGoods() {

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);

        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/home/confirmReceipt")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))//签名
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))//签名
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity entity = new Gson().fromJson(json, NormalEntity.class);
                            return entity;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    ToastUtils.showToast(MineOrderDetailActivity.this, "确认收货成功");
                                    EventBus.getDefault().post(new SwitchViewPageEvent(3));
                                    finish();
                                } else {
                                    ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信
     */
    private void payWX(String payData) {
        // Sends the server's pay code through UnifyPayPlugin with payChannel "01"; the result
        // comes back in onResult.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payData;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    private void payAliPay(String payData) {
        // If the app check fails, only a toast is shown and no pay request is sent.
        if (!InstallApp.isAliPayInstalled(getBaseContext())) {
            ToastUtils.showToast(this, "您还未安装支付宝哦~");
        } else {
            UnifyPayRequest request = new UnifyPayRequest();
            // Same request as payWX except for payChannel "02".
            request.payChannel = "02";
            request.payData = payData;

            UnifyPayPlugin.getInstance(this).sendPayRequest(request);
        }

    }


    /*
支付宝支付
 */
    private void alipay(final String orderString) {
        // payV2 blocks until the payment finishes, so it runs on a new thread and hands its result
        // map to mHandler as a message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(MineOrderDetailActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderString, true);

                // what marks the message for the SDK_PAY_FLAG case, and obj carries the raw result
                // map that PayResult wraps.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialization with the no-argument constructor, so it is bound to the
     * looper of the thread building the activity. It handles only SDK_PAY_FLAG messages.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Works out the page index to post: 0 becomes 2 and any other
                                // value is incremented, so flag 3 posts 4. The event is posted and
                                // the screen finishes 400 ms later.
                                if (flag == 0) {
                                    flag = 2;
                                } else {
                                    flag++;
                                }
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                                finish();
                            }
                        }, 400);
                        // The success toast appears immediately, before the delayed finish runs.
                        Toast.makeText(MineOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MineOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void getHospInfoData(String id) {
    }

    private void getSmartStoreInfoData(String id) {
    }

    /**
     * 微信支付
     */
    private void payWithWechat(PayInfoBean resultdata) {
        // Copies each field of the server's app pay JSON into a PayReq, with packageValue fixed to
        // "Sign=WXPay", and sends it through api.
        PayReq req = new PayReq();
        req.appId = resultdata.getAppPayJson().getAppid();
        req.partnerId = resultdata.getAppPayJson().getPartnerid();
        req.prepayId = resultdata.getAppPayJson().getPrepayid();
        req.nonceStr = resultdata.getAppPayJson().getNoncestr();
        req.timeStamp = resultdata.getAppPayJson().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = resultdata.getAppPayJson().getSign();
        req.extData = "app data"; // optional
        api.sendReq(req);
    }


    /**
     * recommond商品点击
     *
     * @param view
     * @param position
     */

    @Override
    public void onItemClicks(View view, int position) {
        // position indexes datas, so the clicked item's productId and its view are passed to the
        // goods detail screen.
        IntentUtils.IntentToGoodsDetial(this, datas.get(position).productId, view);
    }

    /**
     * 统一支付结果回调
     *
     * @param resultCode 结果码
     * @param resultInfo 结果信息
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        // Only resultCode "0000" counts as success: it opens PayResultActivity, finishes this
        // screen and toasts. Any other code shows the failure toast, and a null code would fail on
        // equals.
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {
            Intent intent = new Intent(MineOrderDetailActivity.this, PayResultActivity.class);
            startActivity(intent);
            finish();
            Toast.makeText(MineOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MineOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取支付的数据详情
     */
    private void doAsyncPayquery() {
        // Queries the payment by the orderNum saved from payAgain, with queryType "1", and shows
        // the shared progress dialog while it runs.
        Map<String, String> params = new HashMap<>();
        params.put("originalMerOrderId", orderNum);
        params.put("queryType", "1");

        LogUtils.i("params的值" + URLBuilder.format(params));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/home/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))//签名
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))//签名
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                                if (!MineOrderDetailActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!MineOrderDetailActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public payBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json的值" + json);
                            // The TypeToken here wraps a non-generic type, so it parses the same
                            // way as passing payBean.class.
                            payBean jsonBean = new Gson().fromJson(json, new TypeToken<payBean>() {
                            }.getType());
                            return jsonBean;
                        }

                        @Override
                        public void onResponse(payBean response) {
                            // Logs the response before the finishing check, so a null response
                            // would fail on toString before that check runs.
                            LogUtils.i("我在response中" + response.toString());
                            if (MineOrderDetailActivity.this.isFinishing()) {//判断界面是否已经销毁，如果销毁不做处理
                                return;
                            }
                            // Status 0 finishes the screen and toasts success; any other status
                            // toasts failure and keeps the screen. The dialog is dismissed in both
                            // cases.
                            if (response.getStatus() == 0) {
                                finish();
                                ToastUtils.showToast(MineOrderDetailActivity.this, "支付成功");
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "支付失败");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Dismisses the dialog before calling super, so the dialog is closed
                            // whether or not the call was cancelled.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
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
