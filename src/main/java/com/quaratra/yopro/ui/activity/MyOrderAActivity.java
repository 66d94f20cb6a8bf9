/*
 * Shows order counts for the signed-in user and opens order lists from the "my orders" screen.
 * Each resume posts the user id, in the same AES and RSA envelope used for profile edits, to fetch
 * the profile; a response with code 200 fills six count labels. Tapping an order row starts
 * MineOrderActivity with a page number and a title for that order state, except the exchange-order
 * row, which opens MyConvertOrderActivity.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description：我的订单
 */
public class MyOrderAActivity extends BaseActivity {

    TextView tvTitle12;
    TextView tvTitle22;
    TextView tvTitle32;
    TextView tvTitle42;
    TextView tvTitle52;
    TextView tvTitle62;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText("我的订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order_;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are reloaded on every resume, so they reflect changes made in the order screens
        // opened from here.
        doAsyncGetMyInfo();
    }

    private void doAsyncGetMyInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The user id is the only parameter; it is formatted, AES-encrypted with HttpUtils.AES_KEY
        // and sent with that key RSA-encrypted.
        params.put("userId", mUtils.getUid());
        String s = URLBuilder.format(params);
        LogUtils.i("获取个人信息 传输的值" + s);
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.api-host.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, s))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {

                            // Reads and trims the raw body, then maps it to BaseEntity<MineData>
                            // with a TypeToken so the generic data type is kept.
                            String json = response.body().string().trim();

                            LogUtils.i("userMessage json的值" + json);

                            Gson gson = new Gson();
                            BaseEntity<MineData> userMessageEntity = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                            return userMessageEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> userMessageEntity) {
                            // Only a non-null response with code "200" updates the labels;
                            // anything else leaves them as they were.
                            if (userMessageEntity != null && "200".equals(userMessageEntity.getCode())) {
                                setUserData(userMessageEntity.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects non-null data: state0 to state4 fill the first five labels in order, and the
     * exchange-order count fills the sixth.
     */
    public void setUserData(MineData data) {
        tvTitle12.setText(data.state0);
        tvTitle22.setText(data.state1);
        tvTitle32.setText(data.state2);
        tvTitle42.setText(data.state3);
        tvTitle52.setText(data.state4);
        tvTitle62.setText(data.getExOrderCount());
    }

    public void onClicked(View view) {
    }

    /**
     * Maps each order row to a page number from 1 to 6 and a title passed as extras; for example,
     * rl_order_all_3 sends page 3 with 待核销.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_order_all_1://未支付
                intent = new Intent(this, MineOrderActivity.class);
                intent.putExtra("page", 1);
                intent.putExtra("title", "待付款");
                break;

            case R.id.rl_order_all_2://待预约---支付成功
                intent = new Intent(this, MineOrderActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra("title", "待预约");
                break;

            case R.id.rl_order_all_3://已预约，待核销
                intent = new Intent(this, MineOrderActivity.class);
                intent.putExtra("page", 3);
                intent.putExtra("title", "待核销");
                break;
            case R.id.rl_order_all_4://已核销，待评价
                intent = new Intent(this, MineOrderActivity.class);
                intent.putExtra("page", 4);
                intent.putExtra("title", "待评价");
                break;
            case R.id.rl_order_all_5://已评价，--订单完成
                intent = new Intent(this, MineOrderActivity.class);
                intent.putExtra("page", 5);
                intent.putExtra("title", "已完成");
                break;
            // The refund row uses page 6 even though its id carries no number.
            case R.id.rl_order_all_refund://退款
                intent = new Intent(this, MineOrderActivity.class);
                intent.putExtra("page", 6);
                intent.putExtra("title", "退款");
                break;
            // Exchange orders have their own screen, which gets no page or title extras.
            case R.id.rl_order_all_6://兑换订单
                intent = new Intent(this, MyConvertOrderActivity.class);
                break;
        }
        // Starts whichever intent the matched case built.
        startActivity(intent);
    }
}
