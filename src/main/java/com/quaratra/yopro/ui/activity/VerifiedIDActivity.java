/*
 * Shows whether the user is verified and sends a real name and an 18-character ID number. initData
 * reads the user's info, and its data.realName and data.idCard feed showState and may fill the
 * name field. submit checks the input first, then posts the values encrypted with a fresh AES key.
 * On success it writes the masked values into the state line and closes the screen. Requests are
 * tagged with the activity so onDestroy can cancel them.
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
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实名认证: shows whether the user has given a real name and ID card number (getUser's realName
 * and idCard) and submits them (submitRealname).
 */
public class VerifiedIDActivity extends BaseActivity {

    private TextView tvState;
    private EditText etName;
    private EditText etIdCard;

    @Override
    protected int getContentView() {
        return R.layout.activity_verified_id;
    }

    @Override
    protected void initView() {
        setTitleText("实名认证");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvState = findViewById(R.id.tv_verified_state);
        etName = findViewById(R.id.et_verified_name);
        etIdCard = findViewById(R.id.et_verified_id);
        findViewById(R.id.btn_verified_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // A non-200 code only shows the server's message; the state line is left as it
                // was.
                if (code != 200) {
                    ToastUtils.showToast(VerifiedIDActivity.this, msg);
                    return;
                }
                try {
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    // A missing data object gives empty strings, which showState turns into 未认证.
                    String name = data == null ? "" : data.optString("realName");
                    String idCard = data == null ? "" : data.optString("idCard");
                    showState(name, idCard);
                    // The saved name is filled in only while the field is still empty, so text
                    // typed before the response arrived is kept.
                    if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(etName.getText())) {
                        etName.setText(name);
                    }
                } catch (Exception e) {
                    // A body that does not parse is only printed, and the state line stays
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void showState(String name, String idCard) {
        // The ID must be longer than 8 characters so its first 4 and last 4 never overlap.
        // Example: name 张三 and ID 123456789012345678 show 已认证：张**  1234**********5678.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard) && idCard.length() > 8) {
            tvState.setText("已认证：" + name.charAt(0) + "**  " + idCard.substring(0, 4) + "**********"
                    + idCard.substring(idCard.length() - 4));
        } else {
            tvState.setText("未认证");
        }
    }

    private void submit() {
        final String name = etName.getText().toString().trim();
        final String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入真实姓名");
            return;
        }
        // Accepts exactly 17 digits followed by a digit, X or x, e.g. 12345678901234567x. Anything
        // shorter, longer or with other letters is refused before any request is made.
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            ToastUtils.showToast(this, "请输入正确的身份证号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("realName", name);
        params.put("idCard", idCard);
        try {
            // A new key for each submission encrypts the formatted parameters as data; the same
            // key, RSA-encrypted with the public key, is sent as key.
            String aesKey = HttpUtils.newAesKey();
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.SUBMITREALNAME)).tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A call cancelled by onDestroy also ends here and gets no toast.
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(VerifiedIDActivity.this, "网络故障,请稍后再试");
                    }
                }

                @Override
                public void onResponse(NormalEntity entity) {
                    // Success means the code equals NormalEntity.OK; otherwise the server's
                    // message, or 提交失败 for a null entity, is shown.
                    if (entity != null && NormalEntity.OK.equals(entity.getCode())) {
                        ToastUtils.showToast(VerifiedIDActivity.this, "认证信息已提交");
                        // Upper-casing makes a trailing x show as X in the masked state.
                        showState(name, idCard.toUpperCase());
                        finish();
                    } else {
                        ToastUtils.showToast(VerifiedIDActivity.this, entity == null ? "提交失败" : entity.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            // If encryption fails, this is only printed; nothing is sent and the user sees no
            // message.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps late callbacks away from a destroyed screen's
        // views.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
