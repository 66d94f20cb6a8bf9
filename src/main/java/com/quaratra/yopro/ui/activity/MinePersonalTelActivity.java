/*
 * Two taps drive the screen: one hands the typed number to an SmsCodeSender to request a code, the
 * other checks the number and code and posts the change. The change request packs userId,
 * userPhone and code into one string. That string is encrypted with the class-wide AES key and
 * sent as "data", and the key itself is sent RSA-encrypted as "key". Success closes the screen,
 * while a failed reply shows the server's message. Requests carry the activity as their tag, so
 * onDestroy can cancel them together with stopping the sender.
 */
package com.quaratra.yopro.ui.activity;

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
 * 更换手机号: the new number gets an SMS code; with it the account's phone changes (editUser with
 * userPhone and code). SettingActivity shows the new number when it comes back.
 */
public class MinePersonalTelActivity extends BaseActivity {
    /**
     * Made once when the class loads and shared by every request of this screen; each request
     * sends it RSA-encrypted as "key", next to the "data" it encrypts.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    EditText etTel;
    TextView tvSend;
    EditText etVerify;

    private SmsCodeSender sender;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_personal_tel;
    }

    @Override
    protected void initView() {
        setTitleText("更换手机号");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // Made only once the views exist, since it takes tvSend; onDestroy stops it.
        sender = new SmsCodeSender(this, tvSend);
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_personal_tel_verify:
                sender.send(etTel.getText().toString().trim());
                break;
            case R.id.mine_personal_tel_btn:
                String phone = etTel.getText().toString().trim();
                String code = etVerify.getText().toString().trim();
                // An invalid number stops here, before the code is even looked at, so no request
                // goes out.
                if (!SmsCodeSender.checkPhone(this, phone)) {
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    break;
                }
                doAsyncChangePhone(phone, code);
                break;
        }
    }

    private void doAsyncChangePhone(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("userPhone", phone);
        params.put("code", code);
        try {
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.EDITUSERS)).tag(this)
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
                    // Requests cancelled by onDestroy's cancelTag still arrive here; they are kept
                    // silent so a closed screen shows no network toast.
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(MinePersonalTelActivity.this, "网络故障,请稍后再试");
                    }
                }

                @Override
                public void onResponse(NormalEntity entity) {
                    // A null entity (Gson returns null for an empty body) and any code other than
                    // NormalEntity.OK both count as failure; a null entity gets a fixed text
                    // because it has no msg to show.
                    if (entity != null && NormalEntity.OK.equals(entity.getCode())) {
                        ToastUtils.showToast(MinePersonalTelActivity.this, "手机号已更换");
                        finish();
                    } else {
                        ToastUtils.showToast(MinePersonalTelActivity.this, entity == null ? "更换失败" : entity.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity before the screen goes, then stops the
        // sender if initView made one.
        OkHttpUtils.getInstance().cancelTag(this);
        if (sender != null) {
            sender.stop();
        }
        super.onDestroy();
    }
}
