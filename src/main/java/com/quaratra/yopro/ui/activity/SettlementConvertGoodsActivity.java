/*
 * Builds the exchange order form. initView reads the goods id, sku and count from the intent and
 * binds the views. onResume posts the encrypted request each time the screen shows. The parsed
 * ConvertOrderView is kept in data: showOrder renders it and onClick reads it. Until the first
 * accepted response data is null, and submit does nothing. Submit needs an address and passes the
 * loaded amounts and the remark on to ConfirmOrderActivity.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.SettlementGoodsBean;
import com.quaratra.yopro.utils.SecondClickUtils;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 确认兑换: the order form of a convert (exchange) goods, opened by
 * IntentUtils.IntentToConvertGoodsOrder with the goods ("goodsIds"), its spec ("cartIds", the skuId,
 * may be missing) and the count ("goodsNum"). Shows the address, the goods and the amounts from
 * /app/goods/getExOrderView, with the user's free-order voucher and balance that can pay for it;
 * "提交订单" goes on to ConfirmOrderActivity with PayType "convert", which places and pays the order.
 */
public class SettlementConvertGoodsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SettlementConvertGoods";
    /**
     * Made once when the class loads and used by every request from this screen. The params are
     * AES-encrypted with it, and the key itself travels RSA-encrypted under "key".
     */
    private static final String AES_KEY = HttpUtils.newAesKey();
    /** The request code of the address screens. */
    private static final int REQUEST_ADDRESS = 6537;

    /** The order form of a convert goods: the normal one and the user's balance. */
    static class ConvertOrderView extends SettlementGoodsBean {
        /**
         * Gson fills it by name from the same JSON object as the inherited fields; it is shown and
         * passed on as received.
         */
        public String userCash;
    }

    private TextView tvAddName;
    private TextView tvAddPhone;
    private TextView tvAddress;
    private View vAddress;
    private TextView tvNoAddress;
    private ImageView ivGoods;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvGoodsNum;
    private TextView tvGoodsTotal;
    private TextView tvPostage;
    private TextView tvCoupon;
    private TextView tvCash;
    private TextView tvTotal;
    private EditText etRemark;
    private TextView tvSubmit;

    /**
     * May be null; then no productId is sent.
     */
    private String goodsIds;
    /**
     * Null or empty means no skuId in the request; it goes to ConfirmOrderActivity as given.
     */
    private String skuId;
    /**
     * Never null or empty after initView, because a missing count becomes "1".
     */
    private String goodsNum;
    /**
     * The last accepted order form; null until a response with code "200" and data arrives.
     */
    private ConvertOrderView data;

    @Override
    protected int getContentView() {
        return R.layout.activity_settlement_convert_goods;
    }

    @Override
    protected void initView() {
        setTitleText("确认兑换");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        goodsIds = getIntent().getStringExtra("goodsIds");
        skuId = getIntent().getStringExtra("cartIds");
        goodsNum = getIntent().getStringExtra("goodsNum");
        // Defaulting here makes productNum always present in the request.
        if (goodsNum == null || goodsNum.isEmpty()) {
            goodsNum = "1";
        }
        vAddress = findViewById(R.id.convert_settle_address);
        tvAddName = findViewById(R.id.convert_settle_address_name);
        tvAddPhone = findViewById(R.id.convert_settle_address_phone);
        tvAddress = findViewById(R.id.convert_settle_address_detail);
        tvNoAddress = findViewById(R.id.convert_settle_address_none);
        ivGoods = findViewById(R.id.convert_settle_goods_img);
        tvGoodsName = findViewById(R.id.convert_settle_goods_name);
        tvGoodsPrice = findViewById(R.id.convert_settle_goods_price);
        tvGoodsNum = findViewById(R.id.convert_settle_goods_num);
        tvGoodsTotal = findViewById(R.id.convert_settle_goods_total);
        tvPostage = findViewById(R.id.convert_settle_postage);
        tvCoupon = findViewById(R.id.convert_settle_coupon);
        tvCash = findViewById(R.id.convert_settle_cash);
        tvTotal = findViewById(R.id.convert_settle_total);
        etRemark = findViewById(R.id.convert_settle_remark);
        tvSubmit = findViewById(R.id.convert_settle_submit);
        vAddress.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so an address chosen or added meanwhile shows.
        getOrderView();
    }

    private void getOrderView() {
        // userId and productNum are always sent; productId and skuId only when present.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        if (goodsIds != null) {
            params.put("productId", goodsIds);
        }
        params.put("productNum", goodsNum);
        if (skuId != null && !skuId.isEmpty()) {
            params.put("skuId", skuId);
        }
        // Logs the params in plain text before they are encrypted.
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        try {
            // The body carries the URLBuilder-formatted params AES-encrypted under "data" and the
            // RSA-encrypted key under "key"; tag(this) marks the call with this activity.
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.GETEXORDERVIEW)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ConvertOrderView>>() {
                        @Override
                        public BaseEntity<ConvertOrderView> parseNetworkResponse(Response response) throws Exception {
                            // Reading the body consumes it, so the string is kept for both the log
                            // and Gson.
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<ConvertOrderView>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<ConvertOrderView> response) {
                            // Only a "200" code with data replaces data. Any other answer keeps
                            // the earlier form on screen and shows the server's message; a null
                            // result shows nothing.
                            if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                                data = response.getData();
                                showOrder();
                            } else if (response != null) {
                                ToastUtils.showToast(SettlementConvertGoodsActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(SettlementConvertGoodsActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts an address only when its id is non-null and non-empty, so a userAddress with an empty
     * id means none. Returns false while data is null.
     */
    private boolean hasAddress() {
        return data != null && data.userAddress != null && data.userAddress.getUser_address_id() != null
                && !data.userAddress.getUser_address_id().isEmpty();
    }

    private void showOrder() {
        if (hasAddress()) {
            tvNoAddress.setVisibility(View.GONE);
            tvAddName.setText(data.userAddress.getUser_name());
            tvAddPhone.setText(data.userAddress.getUser_phone());
            tvAddress.setText(nz(data.userAddress.getAddress_area()) + nz(data.userAddress.getAddress_detail()));
        } else {
            // The fields are cleared so an address from an earlier response doesn't stay on
            // screen.
            tvNoAddress.setVisibility(View.VISIBLE);
            tvAddName.setText("");
            tvAddPhone.setText("");
            tvAddress.setText("");
        }
        // Only the first goods entry is shown. With no entries, the goods row keeps what it showed
        // before.
        if (data.getGoods() != null && !data.getGoods().isEmpty()) {
            SettlementGoodsBean.ProductsBean g = data.getGoods().get(0);
            // The spec is appended after two spaces only when skuStr has text: name "Cup" with
            // skuStr "Red" shows "Cup  Red".
            tvGoodsName.setText(g.skuStr == null || g.skuStr.isEmpty() ? g.productName : g.productName + "  " + g.skuStr);
            tvGoodsPrice.setText("¥" + g.productPrice);
            tvGoodsNum.setText("x" + g.productNum);
            // A null image path loads null, and Glide then shows the default_goods error image.
            Glide.with(this).load(g.productImg == null ? null : URLBuilder.getUrl(g.productImg))
                    .error(R.mipmap.default_goods).centerCrop().into(ivGoods);
        }
        // The amounts are shown as received, with only "¥" put in front.
        tvGoodsTotal.setText("¥" + data.productTotalPrice);
        tvPostage.setText("¥" + data.postage);
        tvCoupon.setText("¥" + data.userCoupon);
        tvCash.setText("¥" + data.userCash);
        tvTotal.setText("¥" + data.totalPrice);
    }

    /**
     * Turns null into "" so area and detail join without the word "null".
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.convert_settle_address: {
                Intent intent;
                // With a loaded form and no address, the user goes straight to adding one.
                // Otherwise, including before the form has loaded, the user goes to the address
                // list in choose mode. onResume reloads the form when either screen returns.
                if (data != null && !hasAddress()) {
                    intent = new Intent(this, EditAddAddressActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("state", "add");
                } else {
                    intent = new Intent(this, GoodsAddrsActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("state", "choose");
                }
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            }
            case R.id.convert_settle_submit:
                // Ignored until a form has loaded.
                if (data == null) {
                    return;
                }
                if (!hasAddress()) {
                    showToast("您还没有地址，请先去添加地址！");
                    return;
                }
                // The confirmation screen opens only when SecondClickUtils.isFastClick() returns
                // true.
                if (SecondClickUtils.isFastClick()) {
                    Intent intent = new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtra("PayType", "convert");
                    intent.putExtra("goodsIds", goodsIds);
                    intent.putExtra("goodsNum", goodsNum);
                    intent.putExtra("skuId", skuId);
                    // All values come from the last loaded form: total, voucher, balance and
                    // address id. The trimmed remark is added to them.
                    intent.putExtra("goodsTotalPrice", data.totalPrice);
                    intent.putExtra("cashCouponPic", data.userCoupon);
                    intent.putExtra("userCash", data.userCash);
                    intent.putExtra("userAddressId", data.userAddress.getUser_address_id());
                    intent.putExtra("remarks", etRemark.getText().toString().trim());
                    startActivity(intent);
                }
                break;
        }
    }
}
