/*
 * Loads the current user's cash-coupon account from the server once, fills a summary screen with
 * balances, totals and rule texts, and sends taps to lists, dialogs or the main screen. initData
 * sends an encrypted request. On a "200" reply the payload is stored in the data field and passed
 * to setData. Click handling reads that same field, so list and dialog taps do nothing before a
 * successful reply. Rule texts from the server have each doubled backslash-n sequence turned into
 * a real line break before display.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.myCashVoucherEntity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @描述  现金券详情
 */
public class MineCashVoucherDetailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_coupon_pic)
    TextView tvCouponPic;
    @BindView(R.id.tv_freeze_pic)
    TextView tvFreezePic;
    @BindView(R.id.tv_give_away_pic)
    TextView tvGiveAwayPic;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_btn_to_convert)
    TextView tvBtnToConvert;
    @BindView(R.id.tv_expenses_total_revenue)
    TextView tvExpensesTotalRevenue;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_content_2)
    TextView tvContent2;

    /**
     * This stays null until a successful response arrives and is assigned only in onResponse.
     */
    private myCashVoucherEntity data;

    /**
     * showDialog creates this lazily and reuses it for both rule dialogs.
     */
    CustomDocDialog withdrawDocDialog;

    @Override
    protected void initView() {
        hideTitle();
        titleTv.setText("我的现金券");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_voucher_detail;
    }

    @Override
    protected void initData() {
      doAsyncCashCoupon();
    }


    //获取现金券使用规则
    private void doAsyncCashCoupon() {
        // The parameter map carries only the user id. URLBuilder.format turns it into the
        // plaintext that is AES-encrypted into "data", while "key" carries the AES key encrypted
        // with RSA.
        Map<String, String> m = new HashMap<>();
        m.put("userId", mUtils.getUid());

        LogUtils.i("获取现金券使用规则 传输的值" + URLBuilder.format(m));

        // Any exception from the encryption helpers lands in the catch below. In that case no
        // request is sent and the views keep whatever the layout shows.
        try {
            OkHttpUtils.post().url("https://shop.example/app/user/getUserCashCoupon").tag(this).
                    addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(m)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<myCashVoucherEntity>>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<myCashVoucherEntity> parseNetworkResponse(Response response) throws Exception {
                    // The body is read once as a string, logged, and parsed with a TypeToken so
                    // that Gson keeps the generic myCashVoucherEntity type for the data member.
                    String js = response.body().string().trim();
                    LogUtils.i("doAsyncSustemInfo json的值" + js);
                    return new Gson().fromJson(js, new TypeToken<BaseEntity<myCashVoucherEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<myCashVoucherEntity> data) {
                    // Only code "200" counts as success. Any other code shows the server message
                    // as a toast, and a null result shows nothing.
                    if (data != null && "200".equals(data.getCode())) {
                        // The payload is stored before setData runs, so later clicks act on the
                        // same object the screen displays.
                        MineCashVoucherDetailActivity.this.data = data.getData();
                        setData(data.getData());
                        return;
                    }
                    if (data != null) {
                        ToastUtils.showToast(MineCashVoucherDetailActivity.this, data.getMsg());
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_ll_white_iv,R.id.tv_buttom_1,R.id.tv_buttom_2,R.id.tv_btn_to_convert,R.id.tv_freeze_pic,R.id.tv_give_away_pic,R.id.rl_expenses_all,R.id.rl_total_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            // Opens MainActivity with page passed as the string "0", then leaves this screen
            // through onBackPressed. tv_btn_to_convert below does the same but closes with
            // finish().
            case R.id.tv_buttom_1:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("page", "0");
                startActivity(intent2);
                onBackPressed();
                break;
            case R.id.tv_btn_to_convert:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("page", "0");
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_buttom_2:
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C, true,
                        "/app/user/getMyShare?userId=" + mUtils.getUid());
                break;
            // The expense list opens as page 1 when the consumption total contains 万, which is not
            // parsed, or when it parses to a value above zero. A null total opens nothing.
            case R.id.rl_expenses_all:
                if(data!=null&& data.sumCouponConsumption!=null){
                    if(data.sumCouponConsumption.contains("万")){
                        toCashVoucher(1, "现金券支出");
                    }else if(Float.parseFloat(data.sumCouponConsumption)>0){
                        toCashVoucher(1, "现金券支出");
                    }
                }
                break;
            case R.id.rl_total_all:
                //1.如果sumCouponAlreadyUsed是以万为单位，则直接显示
                //2.否则，如果sumCouponAlreadyUsed > 0，则进此界面，否则不进入
                if(data!=null&& data.sumCouponAlreadyUsed!=null){
                    if(data.sumCouponAlreadyUsed.contains("万")){
                        toCashVoucher(0, "现金券");
                    }else if(Float.parseFloat(data.sumCouponAlreadyUsed)>0){
                        toCashVoucher(0, "现金券");
                    }
                }
                break;
            // Each rule dialog uses only the first entry of its list, with systemValue as the body
            // and systemMsg as the title. A missing or empty list makes the tap do nothing.
            case R.id.tv_freeze_pic:
                if (data!=null&&data.couponRule!=null&&data.couponRule.size()>0) {
                    showDialog(data.couponRule.get(0).systemValue,data.couponRule.get(0).systemMsg);
                }
                break;
            case R.id.tv_give_away_pic:
                if (data!=null&&data.couponGive!=null&&data.couponGive.size()>0) {
                    showDialog(data.couponGive.get(0).systemValue,data.couponGive.get(0).systemMsg);
                }
                break;
        }
    }

    /**
     * The dialog is shown before its texts are set, and each call overwrites every text and the
     * button listener. In the body, every literal backslash-n backslash-n sequence becomes one
     * newline, so server text reading a\n\nb shows a and b on two lines. A null body shows empty
     * text. The close icon is hidden, which leaves the 我知道了 button as the on-screen way to
     * dismiss.
     */
    private void showDialog(String systemValue, String systemMsg ) {
        if(withdrawDocDialog==null) withdrawDocDialog = new CustomDocDialog(this);
        if(!withdrawDocDialog.isShowing()) withdrawDocDialog.show();
        withdrawDocDialog.getDesc().setText(systemValue==null?"":systemValue.replace("\\n\\n","\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(systemMsg);
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    /**
     * The second argument is sent as the "title" extra. onViewClicked passes page 0 with 现金券 and
     * page 1 with 现金券支出.
     */
    private void toCashVoucher(int page, String sumCouponAlreadyUsed) {
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", sumCouponAlreadyUsed);
        startActivity(intent);
    }

    //设置数据
    public void setData(myCashVoucherEntity data) {
        // A missing balance shows "0.00", and one containing 万 is shown exactly as sent. Any other
        // value is read as a BigDecimal and passed to formatToSeparas.
        if (data.userCoupon == null) {
            tvCouponPic.setText("0.00");
        } else {
            if (data.userCoupon.contains("万")) {
                tvCouponPic.setText(data.userCoupon);
            } else {
                tvCouponPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(data.userCoupon)));
            }
        }

        // The frozen and giftable amounts are shown unformatted after their labels, with "0.00"
        // when absent.
        if (data.userCouponFrozen == null) {
            tvFreezePic.setText("已冻结(券) 0.00");
        } else {
            tvFreezePic.setText("已冻结(券) " + data.userCouponFrozen);
        }
        if (data.userCouponBlockade == null) {
            tvGiveAwayPic.setText("可赠现金(券) 0.00");
        } else {
            tvGiveAwayPic.setText("可赠现金(券) " + data.userCouponBlockade);
        }

        //收入金额
        SpannableStringBuilder builder = new SpannableStringBuilder(data.sumCouponAlreadyUsed == null ? "" : data.sumCouponAlreadyUsed);
        // The last two characters are drawn at 10sp when there are at least two; a null value
        // is shown as empty text.
        if (builder.length() >= 2) builder.setSpan(new AbsoluteSizeSpan(10, true), builder.length()-2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalRevenue.setText(builder);

        //支出金额
        SpannableStringBuilder risk = new SpannableStringBuilder(data.sumCouponConsumption == null ? "" : data.sumCouponConsumption);
        // The expense total follows the same rule, so "80.00" draws the final "00" smaller.
        if (risk.length() >= 2) risk.setSpan(new AbsoluteSizeSpan(10, true), risk.length()-2, risk.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvExpensesTotalRevenue.setText(risk);
        //赚取更多补贴
        if (data.ObtainSubsidies != null && data.ObtainSubsidies.size() > 0) {
        tvTitle2.setText(data.ObtainSubsidies.get(0).systemMsg==null?"如何赚取更多补贴":data.ObtainSubsidies.get(0).systemMsg);
        tvContent1.setText(data.ObtainSubsidies.get(0).systemValue==null?"":data.ObtainSubsidies.get(0).systemValue.replace("\\n\\n","\n"));
        }

        //补贴作用
        if (data.Effect != null && data.Effect.size() > 0) {
        tvTitle3.setText(data.Effect.get(0).systemMsg==null?"补贴的作用":data.Effect.get(0).systemMsg);
        tvContent2.setText(data.Effect.get(0).systemValue!=null?data.Effect.get(0).systemValue.replace("\\n\\n","\n"):"补贴的作用");
        }

    }
}
