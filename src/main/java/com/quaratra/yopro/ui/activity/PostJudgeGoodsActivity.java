/*
 * Shows the ordered goods' picture and collects a star score and a text. These are posted with
 * userId, orderId and productId as one AES-encrypted "data" field, plus the RSA-encrypted key.
 * submit validates locally and disables the submit button until the request ends, whatever the
 * outcome. On success, judged tells subscribers of SwitchViewPageEvent to reload and closes any
 * open MineOrderDetailActivity. It then sets result 10376 with "refresh" = "1" and finishes.
 */
package com.quaratra.yopro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.event.SwitchViewPageEvent;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表评价: the comment on the goods of a received order. Opened with the extras orderId, goodsId
 * and goodImg (and type, which the order lists pass) by MineOrderListAdapter (for result 10376),
 * MineOrderDetailActivity and MineConvertOrderListAdapters. The user gives one to five stars and
 * a text; once posted the order lists reload (SwitchViewPageEvent, and result 10376 with
 * "refresh" for the screen that asked), the stale order detail closes, and so does this screen.
 */
public class PostJudgeGoodsActivity extends BaseActivity {
    /**
     * Prefix for the request and reply logs.
     */
    private static final String TAG = "PostJudgeGoodsActivity";
    /**
     * One key per class load, shared by every comment this screen posts.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();
    /** The request and result code the order lists wait for. */
    private static final int RESULT_JUDGED = 10376;

    private ImageView ivGoods;
    private RatingBar ratingBar;
    private EditText etContent;
    private TextView tvSubmit;

    /**
     * Both come from the extras in initView and go out unchanged as orderId and productId.
     */
    private String orderId;
    private String goodsId;

    @Override
    protected int getContentView() {
        return R.layout.activity_post_judge_goods;
    }

    @Override
    protected void initView() {
        setTitleText("发表评价");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        orderId = getIntent().getStringExtra("orderId");
        goodsId = getIntent().getStringExtra("goodsId");
        ivGoods = findViewById(R.id.post_judge_iv_goods);
        ratingBar = findViewById(R.id.post_judge_rating);
        etContent = findViewById(R.id.post_judge_et_content);
        tvSubmit = findViewById(R.id.post_judge_tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        String goodImg = getIntent().getStringExtra("goodImg");
        // goodImg is passed through URLBuilder.getUrl; a failed load shows default_goods.
        Glide.with(this).load(URLBuilder.getUrl(goodImg)).error(R.mipmap.default_goods).centerCrop().into(ivGoods);
    }

    /**
     * Checks the score and text here first; the server checks them again, with the order.
     */
    private void submit() {
        // getRating is a float, so it is rounded: 0.4 gives 0 and is refused, 0.5 gives 1, 4.5
        // gives 5.
        int score = Math.round(ratingBar.getRating());
        String content = etContent.getText().toString().trim();
        if (score < 1) {
            ToastUtils.showToast(this, "请为商品打分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入评价内容");
            return;
        }
        // The login check comes after the input checks, so a logged-out user sees the input
        // messages first.
        if (!mUtils.isLogin()) {
            ToastUtils.showToast(this, "请先登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("orderId", orderId);
        params.put("productId", goodsId);
        params.put("commentContent", content);
        params.put("commentScore", String.valueOf(score));
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        // Disabled so a second tap cannot post the same comment twice; onResponse, onError and the
        // catch below each re-enable it.
        tvSubmit.setEnabled(false);
        try {
            OkHttpUtils.post()
                    .url(URLBuilder.getUrl(URLBuilder.SAVECOMMENT))
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            tvSubmit.setEnabled(true);
                            if (response != null && NormalEntity.OK.equals(response.getCode())) {
                                // On success the toast is the server's own message.
                                ToastUtils.showToast(PostJudgeGoodsActivity.this, response.getMsg());
                                judged();
                            } else {
                                // A null reply is reported as a network fault.
                                ToastUtils.showToast(PostJudgeGoodsActivity.this,
                                        response == null ? "网络故障,请稍后再试" : response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            tvSubmit.setEnabled(true);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(PostJudgeGoodsActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            // A failure while building or encrypting the request leaves nothing in flight, so the
            // button comes back here.
            tvSubmit.setEnabled(true);
            e.printStackTrace();
        }
    }

    private void judged() {
        // MineRefundListActivity's subscriber reloads its current tab on this event without
        // reading the 4.
        EventBus.getDefault().post(new SwitchViewPageEvent(4));
        // A copy of atyStack is walked, so the loop does not depend on whether the stack changes
        // as activities finish; the detail screen still showing this order's old state closes.
        for (Activity activity : new ArrayList<>(MyApplication.atyStack)) {
            if (activity instanceof MineOrderDetailActivity) {
                activity.finish();
            }
        }
        Intent data = new Intent();
        data.putExtra("refresh", "1");
        // setResult has to come before finish for the result to be delivered.
        setResult(RESULT_JUDGED, data);
        finish();
    }
}
