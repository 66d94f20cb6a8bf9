/*
 * Runs the registration form. initView binds the fields, hands the send-code button to an
 * SmsCodeSender and keeps the intent's invitation text only when it contains '='. onClick sends
 * clicks to the sender, to finish() or to submit. submit checks the fields in a fixed order, and
 * the first failure stops it with a toast. A successful register call parses the returned user id
 * and passes it to SignIn.signedIn, which closes this screen. onDestroy stops the sender's
 * countdown so its handler stops updating the button.
 */
package com.quaratra.yopro.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.UserIdBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;

/**
 * 注册: phone, SMS code and a password register a new user (/app/user/register), who is signed in
 * at once. Opened from LoginActivity, IntentUtils.IntentToRegister and the scan of an invitation
 * QR code (StoreFrags), which sends the code's query part as "resultString", e.g.
 * "invitationUserIdQRCode=2": HttpUtils passes the inviter on with the registration.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private CheckBox cbAgree;
    /**
     * Created in initView, so onClick and onDestroy rely on initView having run first.
     */
    private SmsCodeSender sender;
    /**
     * Either null or intent text containing '='; it goes unchanged as the last inviter argument of
     * the register call.
     */
    private String resultString;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.register_btn));
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        etPhone = findViewById(R.id.et_register_phone);
        etCode = findViewById(R.id.et_register_code);
        etPwd = findViewById(R.id.et_register_pwd);
        cbAgree = findViewById(R.id.cb_register_agree);
        TextView send = findViewById(R.id.tv_register_send_code);
        sender = new SmsCodeSender(this, send);
        send.setOnClickListener(this);
        findViewById(R.id.btn_register_submit).setOnClickListener(this);
        findViewById(R.id.tv_register_to_login).setOnClickListener(this);

        resultString = getIntent().getStringExtra("resultString");
        // Only what follows the first '=' is shown: "invitationUserIdQRCode=2" shows 邀请码：2.
        if (resultString != null && resultString.contains("=")) {
            TextView inviter = findViewById(R.id.tv_register_inviter);
            inviter.setText("邀请码：" + resultString.substring(resultString.indexOf('=') + 1));
            inviter.setVisibility(View.VISIBLE);
        } else {
            // Text without '=' is dropped, so submit then sends no inviter.
            resultString = null;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_send_code:
                // The sender checks the number itself and ignores clicks while its countdown runs.
                sender.send(etPhone.getText().toString().trim());
                break;
            case R.id.tv_register_to_login:
                // Closes this screen rather than opening login, so the screen below it shows
                // again.
                finish();
                break;
            case R.id.btn_register_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // Same check as the send-code button; it shows its own toast, so a bare return is enough
        // here.
        if (!SmsCodeSender.checkPhone(this, phone)) {
            return;
        }
        // Only the first failing check is reported. A password of "abc12" passes the empty check
        // and stops at the length check; trim() means surrounding spaces don't count toward the 6.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入您的密码");
        } else if (pwd.length() < 6) {
            ToastUtils.showToast(this, "密码至少6位");
        } else if (!cbAgree.isChecked()) {
            ToastUtils.showToast(this, "请阅读并同意用户协议");
        } else {
            // The five nulls are register fields this form doesn't collect; resultString is null
            // unless initView accepted an invitation.
            HttpUtils.doAsyncRegister(phone, code, pwd, null, null, null, null, null, resultString, new HttpBeanCallback() {
                @Override
                public void onSuccess(int code, String msg, String response) {
                    // This code is the response code and shadows the entered SMS code.
                    if (code == 200) {
                        BaseEntity<UserIdBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<UserIdBean>>() {
                        }.getType());
                        ToastUtils.showToast(RegisterActivity.this, "注册成功");
                        // signedIn finishes this activity, so nothing should follow it in this
                        // branch.
                        SignIn.signedIn(RegisterActivity.this, entity.getData().getUserId());
                    } else {
                        ToastUtils.showToast(RegisterActivity.this, msg);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A cancelled call gets no toast.
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(RegisterActivity.this, "网络故障,请稍后再试");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending ticks before the activity goes away, so the handler no longer posts
        // to the button.
        sender.stop();
        super.onDestroy();
    }
}
