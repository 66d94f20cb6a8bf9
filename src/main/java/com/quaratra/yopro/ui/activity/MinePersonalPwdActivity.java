/*
 * Password-change screen. initView finds the views and builds an SmsCodeSender for the send
 * button. initData fetches the user's info and stores the phone number, showing a masked form. The
 * send button and the submit button both refuse to work until that phone is known. submit checks
 * the inputs in order and passes the first valid set to doAsyncEditPass, which posts them
 * encrypted and closes the screen on success. onDestroy cancels the requests tagged with this
 * activity.
 */
package com.quaratra.yopro.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码: an SMS code goes to the account's own phone (read with getUser); with it and the new
 * password typed twice, editUsersPass sets the password.
 */
public class MinePersonalPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so one key serves every request from this class; it encrypts "data" and travels
     * RSA-encrypted as "key".
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    private TextView tvPhone;
    private EditText etCode;
    private EditText etPwd;
    private EditText etPwdAgain;
    private SmsCodeSender sender;
    /**
     * Null until the info request returns a non-empty userPhone; both onClick and submit test it.
     */
    private String phone;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_personal_pwd;
    }

    @Override
    protected void initView() {
        setTitleText("修改密码");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvPhone = findViewById(R.id.tv_personal_pwd_phone);
        etCode = findViewById(R.id.et_personal_pwd_code);
        etPwd = findViewById(R.id.et_personal_pwd_new);
        etPwdAgain = findViewById(R.id.et_personal_pwd_again);
        TextView send = findViewById(R.id.tv_personal_pwd_send);
        sender = new SmsCodeSender(this, send);
        send.setOnClickListener(this);
        findViewById(R.id.btn_personal_pwd_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // On a non-200 code the server's message is toasted and phone stays null, so
                // sending and submitting stay blocked.
                if (code != 200) {
                    ToastUtils.showToast(MinePersonalPwdActivity.this, msg);
                    return;
                }
                BaseEntity<MineData> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (entity.getData() != null && !TextUtils.isEmpty(entity.getData().userPhone)) {
                    phone = entity.getData().userPhone;
                    // Numbers longer than 8 characters keep the first 3 and everything from index
                    // 7, e.g. "12345678901" shows as "123****8901"; shorter ones are shown whole.
                    String shown = phone.length() > 8 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
                    tvPhone.setText("验证码将发送至 " + shown);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_personal_pwd_send:
                if (phone == null) {
                    ToastUtils.showToast(this, "未取得账号的手机号,请稍后再试");
                } else {
                    sender.send(phone);
                }
                break;
            case R.id.btn_personal_pwd_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The checks run in order and only the first failing one is toasted; both passwords are
        // trimmed, so "abc12" (5 characters) gets the at-least-6 message.
        if (phone == null) {
            ToastUtils.showToast(this, "未取得账号的手机号,请稍后再试");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入新密码");
        } else if (pwd.length() < 6) {
            ToastUtils.showToast(this, "密码至少6位");
        } else if (!pwd.equals(etPwdAgain.getText().toString().trim())) {
            ToastUtils.showToast(this, "两次输入的密码不一致");
        } else {
            doAsyncEditPass(code, pwd);
        }
    }

    private void doAsyncEditPass(String code, String pwd) {
        Map<String, String> params = new HashMap<>();
        // All four values go as one formatted string, AES-encrypted under "data", with the key
        // RSA-encrypted under "key".
        params.put("userId", mUtils.getUid());
        params.put("userPhone", phone);
        params.put("code", code);
        params.put("userPass", pwd);
        try {
            // tag(this) ties the call to this activity, so cancelTag in onDestroy can stop it.
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.ModifyPass)).tag(this)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // Cancelled calls, such as those stopped in onDestroy, show no toast.
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(MinePersonalPwdActivity.this, "网络故障,请稍后再试");
                    }
                }

                @Override
                public void onResponse(NormalEntity entity) {
                    // Only the NormalEntity.OK code counts as success, and then the screen closes.
                    if (entity != null && NormalEntity.OK.equals(entity.getCode())) {
                        ToastUtils.showToast(MinePersonalPwdActivity.this, "密码已修改");
                        finish();
                    } else {
                        ToastUtils.showToast(MinePersonalPwdActivity.this, entity == null ? "修改失败" : entity.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            // An encryption or build failure is only printed; nothing is sent and the user sees no
            // message.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Requests still running are cancelled before the activity is destroyed, so their onError
        // sees isCanceled and shows nothing.
        OkHttpUtils.getInstance().cancelTag(this);
        sender.stop();
        super.onDestroy();
    }
}
