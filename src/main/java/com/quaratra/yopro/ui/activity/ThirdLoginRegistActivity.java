/*
 * Binds a third-party account to a phone number. initView reads the account from the intent extras
 * and sets up the code sender on the send button, and onClick routes the two buttons. submit
 * checks the openId, phone and SMS code, then HttpUtils.doAsyncRegister sends them with the
 * account's platform, name, icon and gender. A 200 reply's user id is handed to SignIn.signedIn,
 * and any other reply toasts its msg. The sender is stopped in onDestroy.
 */
package com.quaratra.yopro.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.UserIdBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;

/**
 * 绑定手机号: a WeChat or QQ account that no user holds yet is bound to a phone number (with its
 * SMS code) through /app/user/register, and the user is signed in. LoginActivity and
 * WXEntryActivity open it with the account: "openId", "platform" ("weChat" or "QQ"), and the
 * account's "name", "icon" and "gender" ("m"/"f"), which go with the registration.
 */
public class ThirdLoginRegistActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private SmsCodeSender sender;
    private String openId;
    private String platform;
    private String name;
    private String icon;
    private String gender;

    @Override
    protected int getContentView() {
        return R.layout.activity_third_login_regist;
    }

    @Override
    protected void initView() {
        setTitleText("绑定手机号");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        openId = getIntent().getStringExtra("openId");
        platform = getIntent().getStringExtra("platform");
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        gender = getIntent().getStringExtra("gender");

        TextView account = findViewById(R.id.tv_third_account);
        // Any platform other than "QQ", null included, is labelled as WeChat.
        String where = "QQ".equals(platform) ? "QQ" : "微信";
        // The name is appended only when present; for example, platform "QQ" with name "abc" reads
        // "QQ账号：abc".
        account.setText(where + "账号" + (TextUtils.isEmpty(name) ? "" : "：" + name));
        etPhone = findViewById(R.id.et_third_phone);
        etCode = findViewById(R.id.et_third_code);
        TextView send = findViewById(R.id.tv_third_send_code);
        // Bound to the send button; it is stopped in onDestroy along with the activity.
        sender = new SmsCodeSender(this, send);
        send.setOnClickListener(this);
        findViewById(R.id.btn_third_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_third_send_code:
                sender.send(etPhone.getText().toString().trim());
                break;
            case R.id.btn_third_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Without an openId there is no account to bind, so the toast asks for a new sign-in and
        // nothing is sent. This check runs before the phone or code is checked.
        if (TextUtils.isEmpty(openId)) {
            ToastUtils.showToast(this, "授权失败,请重新登录");
            return;
        }
        // checkPhone decides whether the phone is usable; a false result ends submit here with
        // nothing sent.
        if (!SmsCodeSender.checkPhone(this, phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        HttpUtils.doAsyncRegister(phone, code, null, icon, name, platform, openId, gender, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // Inside this callback, code is the server's status, which shadows the SMS code
                // above.
                if (code == 200) {
                    BaseEntity<UserIdBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<UserIdBean>>() {
                    }.getType());
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "绑定成功");
                    // The new user id taken from the reply is what signs the user in.
                    SignIn.signedIn(ThirdLoginRegistActivity.this, entity.getData().getUserId());
                } else {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no toast.
                if (!call.isCanceled()) {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        sender.stop();
        super.onDestroy();
    }
}
