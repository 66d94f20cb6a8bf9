/*
 * Shows a refund request screen for one order. On start it posts the order id to the server to
 * fetch the product summary, the refund instruction and the list of refund reasons, then renders
 * them so the user can pick a reason and type a remark. Both requests encrypt their parameters
 * with AES under HttpUtils.AES_KEY and send that key RSA-encrypted alongside. The fetched entity
 * is kept in data and the reason adapter in dialogAdapter, and the submit button does nothing
 * until a successful fetch has set both. Submitting goes through a confirmation dialog; on success
 * it finishes order screens found in MyApplication.atyStack, then this screen after a short delay.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.RefundReasonEntity;
import com.quaratra.yopro.ui.adapter.RefundReasonAdaptet;
import com.quaratra.yopro.utils.SecondClickUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MineRefundDetailActivity extends BaseActivity {

    private static String TAG = "MineRefundDetailActivity";
    @BindView(R.id.refund_list_recyclerview)
    RecyclerView mRefundListRecyclerview;
    private RefundReasonAdaptet dialogAdapter;
    /**
     * Id of the checked refund reason, taken in onViewClicked and sent as refundReasonId on
     * submit.
     */
    String refundReasonType = null;
    String refundReasonId = null;
    /**
     * Server entity from the reason fetch, null until a fetch succeeds; setUserInfo and
     * onViewClicked both read it.
     */
    private RefundReasonEntity data;
    private String orderId;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_refound_detail;
    }

    @Override
    protected void initView() {
        setTitleText("退款");
        // getStringExtra returns null when the launching intent has no "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();

        setTablayoutColor(getResources().getColor(R.color.white));
        // The list starts empty; its adapter is attached only in setUserInfo once the reason fetch
        // succeeds.
        mRefundListRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }


    @Override
    protected void initData() {
        // Only the fetch starts here; the views are filled later in the request callback.
        doAsyncGetRefundReason();
    }

    @BindView(R.id.item_order_goods_iv)
    ImageView ivGoods;
    @BindView(R.id.item_order_goods_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_order_goods_tv_number)
    TextView tvSku;
    @BindView(R.id.item_order_goods_tv_style)
    TextView tvPic;
    @BindView(R.id.pay_bottom_drawback)
    TextView tvNum;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.refund_tv_good_status_title3)
    TextView refundTvGoodStatusTitle3;
    @BindView(R.id.item_order_goods_tv_price)
    TextView tvProductPrice;

    /**
     * Posts just the order id and fills the screen from the reply; a failure leaves the screen
     * empty and the submit button inert.
     */
    private void doAsyncGetRefundReason() {
        Map map = new HashMap();
        map.put("orderId", orderId);
        // Logs the plain parameters before they are encrypted.
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            // 参数用 AES 加密，AES 密钥再用 RSA 公钥加密后一并提交
            OkHttpUtils.post().url("https://www.shop.example/app/home/toRefund").tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<RefundReasonEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call gets no user feedback here; other failures are left
                            // to MyResultCallback's own onError.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<RefundReasonEntity> parseNetworkResponse(Response response) throws Exception {
                            // An OkHttp body can be read only once, so the whole reply is taken as
                            // one string and parsed from it.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetMyInfo json的值" + json);
                            // The TypeToken keeps the generic argument RefundReasonEntity, which a
                            // plain class literal would lose to erasure.
                            return new Gson().fromJson(json,
                                    new TypeToken<BaseEntity<RefundReasonEntity>>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<RefundReasonEntity> response) {
                            // The code is compared as the string "200". data must be stored before
                            // setUserInfo runs, because that method reads most fields from
                            // this.data rather than from its parameter.
                            if (response != null && "200".equals(response.getCode())) {
                                data = response.getData();
                                setUserInfo(response.getData());
                            } else if (response != null) {
                                // A non-200 reply shows the server message; a null reply is
                                // ignored silently.
                                ToastUtils.showToast(MineRefundDetailActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 显示退款商品信息及退款原因列表
     *
     * @param data
     */
    public void setUserInfo(RefundReasonEntity data) {
        // The instruction is shown only when non-null and non-empty, and literal backslash-n pairs
        // become real line breaks, so "a\nb" sent as text shows on two lines.
        if (data.getRefundInstruction() != null && !data.getRefundInstruction().equals("")) {
            refundTvGoodStatusTitle3.setText(data.getRefundInstruction().replace("\\n", "\n"));
            refundTvGoodStatusTitle3.setVisibility(View.VISIBLE);
        } else {
            refundTvGoodStatusTitle3.setVisibility(View.GONE);
        }
        // sku, orderShouldPay and productNum are set only when non-null, so the layout's own text
        // stays otherwise; a productNum of 2 shows as "X2".
        if (this.data.sku != null) {
            tvSku.setText(this.data.sku);
        }
        if (this.data.orderShouldPay != null) {
            tvPic.setText(this.data.orderShouldPay);
        }
        if (this.data.productNum != null) {
            tvNum.setText("X" + this.data.productNum);
        }
        tvTitle.setText(this.data.productName);
        tvProductPrice.setText(this.data.orderPayment);
        // Falls back to the default_goods image when loading fails.
        Glide.with(this).load(URLBuilder.getUrl(this.data.productImg)).error(R.mipmap.default_goods).centerCrop().into(ivGoods);
        // A new adapter is built on each call from the parameter's reason list, so any earlier
        // selection is lost.
        dialogAdapter = new RefundReasonAdaptet(MineRefundDetailActivity.this, data.getRefundReason());
        mRefundListRecyclerview.setAdapter(dialogAdapter);
    }

    CustomNormalContentDialog deleteDialog;
    @BindView(R.id.tv_buttom)
    TextView tvButtom;
    private String refundReason;

    @OnClick(R.id.tv_buttom)
    public void onViewClicked() {
        // Guards against taps before the reason fetch has succeeded.
        if (dialogAdapter == null || data == null) {
            return;
        }
        // -1 means no reason in the list is checked yet.
        if (dialogAdapter.getCheckedPosition() == -1){
            ToastUtils.showToast(this, "请选择退款原因");
            return;
        }
        // The checked position indexes the same reason list the adapter was built from.
        refundReasonType = data.getRefundReason().get(dialogAdapter.getCheckedPosition()).getRefundReasonId();
        refundReason = etRemarks.getText().toString();
        // A remark is required; isEmpty already covers both null and "".
        if (TextUtils.isEmpty(refundReason) || refundReason.equals("")) {
            ToastUtils.showToast(this, "请输入退款理由");
        } else {
            // The confirmation dialog opens only when SecondClickUtils.isFastClick() returns true.
            if (SecondClickUtils.isFastClick()) {
                //弹出dialog
                cancelOrder();
            }
        }
    }

    /**
     * One dialog is created lazily and reused; each call shows it if hidden, then resets its texts
     * and replaces the confirm listener.
     */
    private void cancelOrder() {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }

        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("是否申请退款？");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only started here; its result arrives later in the callback.
                doAsyncOrderRefund();
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 提交退款申请
     */
    private void doAsyncOrderRefund() {
        // Sends the order id, the checked reason id and the remark, encrypted the same way as the
        // reason fetch.
        Map map = new HashMap();
        map.put("orderId", orderId);
        map.put("refundReasonId", refundReasonType);
        // The remark is added only when it is not "", which onViewClicked already checks before
        // this path is reached.
        if (!"".equals(refundReason)) {
            map.put("refundReason", refundReason);
        }
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {

            OkHttpUtils.post().url("https://www.shop.example/app/home/refund")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // On success the order screens are finished at once and this screen
                            // 400 ms later, after the toast has been posted.
                            if (response != null && response.getCode().equals("200")) {
                                ToastUtils.showToast(MineRefundDetailActivity.this, response.getMsg());
                                finishAty();
                                new Handler().postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                finish();
                                            }
                                        },
                                        400);
                            } else if (response != null) {
                                ToastUtils.showToast(MineRefundDetailActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                // Non-cancelled failures show a generic network error toast.
                                ToastUtils.showToast(MineRefundDetailActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each entry in MyApplication.atyStack that is a MineOrderActivity or
     * MineOrderDetailActivity, finishes the activity that MyApplication.getActivity returns for
     * that entry's class.
     */
    private void finishAty(){
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof MineOrderActivity || MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity){
                LogUtils.i("我remove了");
                MyApplication.getActivity(MyApplication.atyStack.get(i).getClass()).finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the confirm dialog so it is not left showing on a destroyed activity, which
        // would leak its window.
        if (deleteDialog != null){
            deleteDialog.dismiss();
        }
    }
}
