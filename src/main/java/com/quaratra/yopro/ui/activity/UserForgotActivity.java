/*
 * Resets a password by phone. onClick routes the code-sender and submit buttons, and submit checks
 * the phone, the code and the two password entries in turn. doAsyncReset then posts the phone,
 * code and new password to URLBuilder.ModifyPass, AES-encrypted with a fresh key that goes
 * RSA-encrypted as "key". On a NormalEntity.OK reply the login screen comes back with the phone
 * and password, and this screen finishes. Requests are tagged with the activity so onDestroy can
 * cancel them, along with stopping the sender.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 忘记密码: phone, SMS code and a new password typed twice reset the password (editUsersPass);
 * then the login screen comes back with the phone and the new password filled in ("tel", "pass").
 */
public class UserForgotActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private EditText etPwdAgain;
    private SmsCodeSender sender;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_forgot;
    }

    @Override
    protected void initView() {
        setTitleText("忘记密码");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        etPhone = findViewById(R.id.et_forgot_phone);
        etCode = findViewById(R.id.et_forgot_code);
        etPwd = findViewById(R.id.et_forgot_pwd);
        etPwdAgain = findViewById(R.id.et_forgot_pwd_again);
        TextView send = findViewById(R.id.tv_forgot_send_code);
        sender = new SmsCodeSender(this, send);
        send.setOnClickListener(this);
        findViewById(R.id.btn_forgot_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forgot_send_code:
                sender.send(etPhone.getText().toString().trim());
                break;
            case R.id.btn_forgot_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The checks run in this order: phone, code, password, its length, then the match. Only
        // the first failing check is toasted.
        if (!SmsCodeSender.checkPhone(this, phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入新密码");
        } else if (pwd.length() < 6) {
            ToastUtils.showToast(this, "密码至少6位");
        } else if (!pwd.equals(etPwdAgain.getText().toString().trim())) {
            ToastUtils.showToast(this, "两次输入的密码不一致");
        } else {
            doAsyncReset(phone, code, pwd);
        }
    }

    private void doAsyncReset(final String phone, String code, final String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", phone);
        params.put("code", code);
        params.put("userPass", pwd);
        try {
            // A new key for each request; its RSA-encrypted form goes with the request as "key".
            String aesKey = HttpUtils.newAesKey();
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.ModifyPass)).tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    // The body is trimmed before parsing, and the parsed entity is what onResponse
                    // receives.
                    return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A cancelled call, such as one cancelled by cancelTag in onDestroy, shows no
                    // toast.
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(UserForgotActivity.this, "网络故障,请稍后再试");
                    }
                }

                @Override
                public void onResponse(NormalEntity entity) {
                    if (entity != null && NormalEntity.OK.equals(entity.getCode())) {
                        ToastUtils.showToast(UserForgotActivity.this, "密码已重置,请登录");
                        Intent intent = new Intent(UserForgotActivity.this, LoginActivity.class);
                        intent.putExtra("tel", phone);
                        intent.putExtra("pass", pwd);
                        // CLEAR_TOP removes the screens above a LoginActivity already in the task,
                        // so the filled-in login screen ends up on top without another copy
                        // stacking over it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        // A null reply shows a fixed message; otherwise the server's msg is shown.
                        ToastUtils.showToast(UserForgotActivity.this, entity == null ? "重置失败" : entity.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            // An encryption failure is only printed: no request goes out and no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any reset still in flight, so its callback does not start LoginActivity from a
        // closed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        sender.stop();
        super.onDestroy();
    }
}
