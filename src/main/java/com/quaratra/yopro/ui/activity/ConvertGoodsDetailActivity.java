/*
 * Loads one exchange-mall goods with an encrypted POST, then fills the page and enables the
 * exchange button only when at least one item can be taken. Until the reply arrives the content is
 * hidden and goods is null, and onClick ignores every button while it is; showGoods sets goods and
 * resets the count to 1. The minus and plus buttons keep num between 1 and maxNum, which reads the
 * stock and purchase limit from the loaded goods. The exchange button either sends the user to log
 * in or passes the goods id and count on to the order screen.
 */
package com.quaratra.yopro.ui.activity;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;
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
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 兑换商品详情: a goods of the convert (exchange) mall, opened with the "goodsId" extra
 * (IntentUtils.IntentToConvertGoodsDetial, from the convert list and the web pages' JS bridge).
 * Shows the goods from /app/goods/getExGoodsDetail, lets the count be chosen within the stock and
 * the purchase limit, and "立即兑换" goes on to SettlementConvertGoodsActivity (after login).
 */
public class ConvertGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ConvertGoodsDetail";
    /**
     * One key per class load, shared by every request this screen sends; it encrypts the payload
     * and is itself sent RSA-encrypted as the "key" parameter.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    private ImageView ivImg;
    private TextView tvName;
    private TextView tvIntro;
    private TextView tvPrice;
    private TextView tvOriginal;
    private TextView tvSales;
    private TextView tvNum;
    private TextView tvDetails;
    private TextView tvExchange;
    private View vContent;
    private TextView tvState;

    private String goodsId;
    private ProductsBean goods;
    /**
     * The chosen count; it starts at 1 and is raised only while it is below maxNum().
     */
    private int num = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_convert_goods_detail;
    }

    @Override
    protected void initView() {
        setTitleText("兑换详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        goodsId = getIntent().getStringExtra("goodsId");
        ivImg = findViewById(R.id.convert_detail_img);
        tvName = findViewById(R.id.convert_detail_name);
        tvIntro = findViewById(R.id.convert_detail_intro);
        tvPrice = findViewById(R.id.convert_detail_price);
        tvOriginal = findViewById(R.id.convert_detail_original);
        tvSales = findViewById(R.id.convert_detail_sales);
        tvNum = findViewById(R.id.convert_detail_num);
        tvDetails = findViewById(R.id.convert_detail_details);
        tvExchange = findViewById(R.id.convert_detail_exchange);
        vContent = findViewById(R.id.convert_detail_content);
        tvState = findViewById(R.id.convert_detail_state);
        findViewById(R.id.convert_detail_minus).setOnClickListener(this);
        findViewById(R.id.convert_detail_plus).setOnClickListener(this);
        tvExchange.setOnClickListener(this);
        // setFlags replaces every paint flag, so anti-aliasing is named again beside the
        // strike-through that marks the original price.
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The content stays hidden and the button disabled until showGoods runs, so nothing can be
        // exchanged from an empty page.
        vContent.setVisibility(View.GONE);
        tvExchange.setEnabled(false);
        tvState.setText("正在加载...");
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // A missing extra leaves goodsId out of the request rather than putting a null value into
        // the map.
        if (goodsId != null) {
            params.put("goodsId", goodsId);
        }
        // userId is only sent for a logged-in user.
        if (mUtils.isLogin()) {
            params.put("userId", mUtils.getUid());
        }
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        // Failures while encrypting or building the request are caught below and only printed,
        // leaving the state text at its loading message.
        try {
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.GETEXGOODSDETAIL)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ProductsBean>>() {
                        @Override
                        public BaseEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<ProductsBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<ProductsBean> response) {
                            // Only code "200" with data counts as success; any other reply shows
                            // the server's msg both in the state line and as a toast, or a fixed
                            // failure text when the reply itself is null.
                            if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                                showGoods(response.getData());
                            } else {
                                String msg = response == null ? "加载失败" : response.getMsg();
                                tvState.setText(msg);
                                ToastUtils.showToast(ConvertGoodsDetailActivity.this, msg);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The content stays hidden, so the state line is the only thing shown
                            // after a network failure.
                            tvState.setText("网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGoods(ProductsBean data) {
        goods = data;
        tvState.setVisibility(View.GONE);
        vContent.setVisibility(View.VISIBLE);
        tvName.setText(data.productName);
        tvIntro.setText(data.productIntro);
        tvPrice.setText("¥" + data.productPrice);
        tvOriginal.setText(data.productOriginalPrice == null ? "" : "¥" + data.productOriginalPrice);
        tvSales.setText("已兑 " + (data.productSales == null ? "0" : data.productSales) + " 件  库存 " + data.productStock);
        tvDetails.setText(data.productDetails == null ? "" : Html.fromHtml(data.productDetails));
        Glide.with(this).load(data.productImg == null ? null : URLBuilder.getUrl(data.productImg))
                .error(R.mipmap.default_goods).centerCrop().into(ivImg);
        // Resetting to 1 keeps a count from an earlier load from exceeding the new limits.
        num = 1;
        tvNum.setText(String.valueOf(num));
        // When maxNum() is 0 the button is disabled and relabelled, even though num still shows 1.
        tvExchange.setEnabled(maxNum() > 0);
        tvExchange.setText(maxNum() > 0 ? "立即兑换" : "已兑完");
    }

    /** The most that can be exchanged at once: the stock, within the purchase limit. */
    private int maxNum() {
        // Example: stock "10" with limit "3" gives 3; a limit of "0", missing or not a number
        // means no limit and gives 10; a missing or unreadable stock gives 0.
        int max = parse(goods.productStock, 0);
        int limit = parse(goods.maximumPurchase, 0);
        return limit > 0 ? Math.min(max, limit) : max;
    }

    private static int parse(String s, int def) {
        try {
            // Surrounding spaces are trimmed before parsing; null and non-numeric text both yield
            // def.
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public void onClick(View v) {
        // Before the goods is loaded, maxNum() would dereference a null goods, so every click is
        // dropped.
        if (goods == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.convert_detail_minus:
                // At 1 the count stays and a toast states the minimum.
                if (num > 1) {
                    num--;
                } else {
                    showToast("至少兑换1件");
                }
                tvNum.setText(String.valueOf(num));
                break;
            case R.id.convert_detail_plus:
                // maxNum() is read again on each tap; at the maximum the count stays and a toast
                // says so.
                if (num < maxNum()) {
                    num++;
                } else {
                    showToast("已达到可兑换的最大数量");
                }
                tvNum.setText(String.valueOf(num));
                break;
            case R.id.convert_detail_exchange:
                // A user who is not logged in goes to the login screen and has to tap again
                // afterwards; otherwise the count is passed on as text.
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(this);
                } else {
                    IntentUtils.IntentToConvertGoodsOrder(this, goods.productId, null, String.valueOf(num));
                }
                break;
        }
    }
}
