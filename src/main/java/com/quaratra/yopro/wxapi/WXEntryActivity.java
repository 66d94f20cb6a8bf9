/*
 * Receives WeChat's answers through the SDK. Each intent, whether at creation or on a new intent,
 * goes to MyApplication.mWxApi, which calls onReq or onResp; an intent it cannot handle closes the
 * screen. onResp shows a toast for share results and failed sign-ins, or passes a sign-in code to
 * checkLogin. checkLogin posts the code encrypted with an AES key that is itself sent
 * RSA-encrypted. It then signs the user in, opens phone binding, or shows the server's message.
 * The screen registers with MyApplication on create, and on destroy it unregisters and cancels its
 * requests.
 */
package com.quaratra.yopro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.ui.activity.SignIn;
import com.quaratra.yopro.ui.activity.ThirdLoginRegistActivity;
import com.quaratra.yopro.utils.Utils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * WeChat's callback screen: WeChat starts it with the answer to a sign-in or share request, which
 * MyApplication.mWxApi hands to onResp. An authorised sign-in sends WeChat's code to the backend
 * (/app/user/checkLogin, "code"): a bound account signs the user in; an unbound one (code "300",
 * data the account id) goes on to ThirdLoginRegistActivity to bind a phone number. Share answers
 * and failed sign-ins are shown and the screen closes. It has no layout of its own.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Made once when the class loads, so every request from this screen uses the same key; the
     * server receives it through the RSA-encrypted key parameter.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.push(this);
        // A screen started without a WeChat answer is closed inside handle.
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the answer now being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            // A false from the SDK, a missing API object and an exception while reading the intent
            // all count as not handled.
            handled = MyApplication.mWxApi != null && MyApplication.mWxApi.handleIntent(intent, this);
        } catch (Exception e) {
            LogUtils.i("WXEntryActivity: cannot read WeChat's answer " + e);
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("WXEntryActivity onResp type " + resp.getType() + " errCode " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only an OK result with a non-empty code goes to the backend. Returning skips the
            // finish below, so the screen stays open until the backend answers.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp
                    && !TextUtils.isEmpty(((SendAuth.Resp) resp).code)) {
                checkLogin(((SendAuth.Resp) resp).code);
                return;
            }
            // Any other sign-in result gets a toast for cancel, denial or a general failure, and
            // then reaches the finish below.
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(this, "已取消登录");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                ToastUtils.showToast(this, "授权被拒绝");
            } else {
                ToastUtils.showToast(this, "授权失败");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(this, "分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(this, "取消分享");
            } else {
                ToastUtils.showToast(this, "分享失败");
            }
        }
        // Reached for every answer except a sign-in sent to checkLogin, including types that are
        // neither sign-in nor share.
        finish();
    }

    /** Asks the backend who holds the WeChat account that this code stands for. */
    private void checkLogin(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        try {
            // The form carries the AES-encrypted parameters plus the RSA-encrypted key. The tag
            // lets onDestroy cancel this call.
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.WECHATLOGIN)).tag(this)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .build().execute(new Utils.MyResultCallback<JSONObject>() {
                @Override
                public JSONObject parseNetworkResponse(Response response) throws Exception {
                    // The body is trimmed before it is parsed as a JSON object.
                    return new JSONObject(response.body().string().trim());
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A call cancelled from onDestroy shows no toast, but finish still runs.
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(WXEntryActivity.this, "网络故障,请稍后再试");
                    }
                    finish();
                }

                @Override
                public void onResponse(JSONObject answer) {
                    JSONObject user = answer.optJSONObject("data");
                    // Success needs both code "200" and an object in data; that object's userId
                    // signs the user in. This path does not call finish here.
                    if ("200".equals(answer.optString("code")) && user != null) {
                        ToastUtils.showToast(WXEntryActivity.this, "验证成功,正在登录");
                        SignIn.signedIn(WXEntryActivity.this, user.optString("userId"));
                        return;
                    }
                    // When data is neither an object nor null, its text is taken as the account
                    // id. For example {"code":"300","data":"abc"} gives "abc", while a missing or
                    // null data gives "" and falls to the msg toast.
                    String account = user == null && !answer.isNull("data") ? answer.optString("data") : "";
                    if (!TextUtils.isEmpty(account)) {
                        ToastUtils.showToast(WXEntryActivity.this, "请绑定手机号");
                        Intent intent = new Intent(WXEntryActivity.this, ThirdLoginRegistActivity.class);
                        intent.putExtra("openId", account);
                        intent.putExtra("platform", "weChat");
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(WXEntryActivity.this, answer.optString("msg", "授权失败"));
                    }
                    finish();
                }
            });
        } catch (Exception e) {
            // Failing to encrypt or build the request closes the screen without a toast.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.pop(this);
        // Cancels any login request still tagged with this screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
