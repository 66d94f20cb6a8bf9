/*
 * Runs the phone-and-password sign-in/sign-up screen, the SMS code countdown and QQ/WeChat
 * third-party login. Button clicks are checked and then sent to HttpUtils requests; a successful
 * result stores the user id and moves on to MainActivity. A background SMSThread ticks once a
 * second while isSend is true and posts TAG_SMS to mHandler, which updates the send-code label on
 * the UI thread. Platform login callbacks fill the shared openId, name, icon and gender fields and
 * then call doRequestOpenId, which either logs the user in or hands those fields to
 * ThirdLoginRegistActivity. onDestroy cancels requests tagged with this activity and interrupts
 * the countdown thread.
 */
package com.quaratra.yopro.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.UserIdBean;
import com.quaratra.yopro.entity.UserInfoEntity;
import com.quaratra.yopro.event.RefreshViewEvent;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.SecondClickUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.wxapi.WXEntryActivity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录注册
 */

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.account)
    EditText account;


    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.btn_register)
    TextView loginBtn;

    @BindView(R.id.tv_fright_password)
    TextView tvFrightPwd;

    @BindView(R.id.tv_send_code)
    TextView sendCode;

    @BindView(R.id.CheckBox)
    CheckBox CheckBox;

    @BindView(R.id.iv_pwd_open_close)
    ImageView ivChange;

    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;
    @BindView(R.id.ll_againment)
    LinearLayout llAgainment;

    /**
     * True from the moment a code request starts until the countdown ends or the request fails; it
     * blocks repeat send-code clicks and is the only condition under which SMSThread posts ticks.
     */
    boolean isSend = false;
    /**
     * Set by the send-code callbacks when the request fails; the next TAG_SMS tick then puts the
     * label back to its initial text and clears isSend.
     */
    boolean isNetError = false;
    /**
     * Changed to "1" only by toRegister; onClick reads it to choose the password check.
     */
    private String type = "0";//0为登录，1为注册

    private CustomProgressDialog mDialog;

    /**
     * Taken from the launching intent; when non-null the screen opens in register mode, and the
     * value is passed on to the register request.
     */
    private String resultString;
    /**
     * Seconds left in the countdown; onBefore of the code request resets it to 60 and each TAG_SMS
     * tick lowers it by one.
     */
    int countTime = 60;

    /**
     * Message codes for mHandler; TAG_SMS_SUC has an empty case and TAG_SMS_CANCEL has no case of
     * its own, so both end up doing nothing.
     */
    final int TAG_SMS = 0x11;
    final int TAG_SMS_SUC = 0x12;
    final int TAG_SMS_CANCEL = 0x13;
    final int NET_ERROR = 0x88;
    final int TAG_ERROR = 0x89;

    //第三方登录需要的信息。。。。。。
    private PlatformDb platDB;
    /**
     * Third-party profile data, written by the platform onComplete callbacks and read by
     * doAsyncRegister, doRequestOpenId and the intent sent to ThirdLoginRegistActivity; they stay
     * null until a platform login completes.
     */
    private String platforms;
    private String openId;
    private String name;
    private String icon;
    private String gender;
    /**
     * When non-empty, a successful third-party check opens MainActivity before this screen
     * finishes; otherwise the screen only finishes.
     */
    private String jump;
    /**
     * False while the password is masked; each eye-icon click flips it.
     */
    boolean isChanged = false;
    private boolean isScroll = false;
    private boolean canSee = true;
    /**
     * Built in a field initializer while the activity is being created, so it is bound to the main
     * looper and every message, including those from SMSThread, is handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_SMS:

                    // A failed code request ends the countdown at once; SMSThread keeps looping
                    // but posts nothing more because isSend is now false.
                    if (isNetError) {//网络出错处理
                        isSend = false;
                        sendCode.setText("验证码");
                    } else {
                        // Countdown trace: the first tick shows "60s" and sets 59, ticks show 59s
                        // down to 1s while decrementing, and the tick that finds 0 re-enables the
                        // button and restores the label, so a full run takes 61 ticks of about one
                        // second.
                        if (countTime == 60) {
                            sendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else if (countTime < 60 & countTime > 0) {
                            sendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else if (countTime == 0) {
                            isSend = false;//发送按键可点击
                            sendCode.setEnabled(true);
                            sendCode.setText("验证码");
                        }
                    }
                    break;
                case TAG_SMS_SUC:
                    break;

                case NET_ERROR:
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请检查网络后再试");
                    break;
                // Sent by the QQ and WeChat onError callbacks with the throwable's text under
                // "error"; that text is only logged, and the user sees a generic
                // authorization-failure toast.
                case TAG_ERROR:
                    Bundle error = msg.getData();
                    if (!error.isEmpty()) {
                        String showError = error.getString("error");
                        Log.i(TAG, "handleMessage:++++ " + showError);
                        ToastUtils.showToast(LoginActivity.this, "授权失败");
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Created once in initData and started lazily by the first code request; a Java Thread can be
     * started only once.
     */
    private SMSThread mThread;//验证码倒计时线程

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Fills in the phone and password fields when the caller passes "tel" and "pass" extras.
        String tel = getIntent().getStringExtra("tel");
        String pass = getIntent().getStringExtra("pass");
        resultString = getIntent().getStringExtra("resultString");
        if (!TextUtils.isEmpty(tel)) {
            account.setText(tel);
        }
        if (!TextUtils.isEmpty(pass)) {
            etPwd.setText(pass);
        }

        // Register mode also shows the unchecked CheckBox and hides the agreement row.
        if (resultString != null) {
            toRegister(getString(R.string.register_btn));//注册模式
            loginBtn.setEnabled(true);
            CheckBox.setVisibility(View.VISIBLE);
            CheckBox.setChecked(false);
            llAgainment.setVisibility(View.GONE);

        }
    }


    @Override
    protected void initData() {
        // The thread is not started here; isInterrupted is false on an unstarted thread, so isSend
        // is reset to false.
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.title_ll_back, R.id.btn_register, R.id.tv_fright_register, R.id.tv_fright_password,
            R.id.tv_to_protocol, R.id.tv_policy, R.id.tv_send_code, R.id.iv_wechat_login, R.id.iv_qq_login, R.id.iv_pwd_open_close,
            R.id.tv_poli})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_ll_back://返回
                onBackPressed();
                break;
            case R.id.tv_poli:
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true, "/page/usege.jsp");
                break;
            case R.id.tv_policy:
            case R.id.tv_to_protocol://隐私政策触发协议
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true, "/page/agreement.html");
                break;
            case R.id.btn_register://登录或注册操作
                // TextUtils.isEmpty returns true for null and for zero-length text, so an empty
                // field shows the phone prompt.
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(LoginActivity.this, "请输入您的手机号");
                } else {//确保用户两个都已经输入
                    // Login and register mode apply the same non-empty password check; break
                    // leaves the switch without sending anything.
                    if (type.equals("1")) {
                        if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                            ToastUtils.showToast(LoginActivity.this, "请输入您的密码");
                            break;
                        }
                    } else {
                        if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                            ToastUtils.showToast(LoginActivity.this, "请输入您的密码");
                            break;
                        }

                    }
                    // inValidate returns true only for a number MatchUtils accepts, and shows its
                    // own toast otherwise.
                    if (inValidate(account.getText().toString())) {
                        // The request is sent only when SecondClickUtils.isFastClick returns true;
                        // the password is trimmed but the phone number is not.
                        if (SecondClickUtils.isFastClick()) {
                            // Both modes send the register request; type changes only the screen
                            // layout and the check above.
                            doAsyncRegister(account.getText().toString(), etPwd.getText().toString().trim(), null);
                        }
                    }
                }
                break;
            case R.id.iv_pwd_open_close:
                // Switches between masked and plain password text and changes the eye icon to
                // match.
                if (isChanged) {
                    ivChange.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivChange.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_open));
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                isChanged = !isChanged;
                // Puts the cursor back at the end of the password after its transformation
                // changes.
                etPwd.setSelection(etPwd.length());
                break;
            case R.id.tv_fright_register://注册操作
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fright_password://忘记密码
                Intent intent2 = new Intent(this, UserForgotActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_send_code://发送短信
                // Ignores taps while a countdown is already running.
                if (isSend) {
                    break;
                }
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(LoginActivity.this, "请输入您的手机号");
                } else {
                    if (inValidate(account.getText().toString())) {
                        doAsyncSendMS(account.getText().toString());
                    }
                }
                break;
            case R.id.iv_wechat_login://微信登录
                wechatLogin();
                break;
            case R.id.iv_qq_login://qq登录
                qqlogin();
                break;

        }
    }


    //切换到注册页面
    private void toRegister(String loginBtnText) {
        // Clears the password and hides the forgot-password link and third-party login row, so
        // only phone sign-up remains.
        type = "1";
        etPwd.setText("");
        loginBtn.setText(loginBtnText);
        tvFrightPwd.setVisibility(View.GONE);
        llOtherLogin.setVisibility(View.GONE);

    }


    /**
     * Rejects anything MatchUtils.isValidPhoneNumber does not accept, with a toast explaining why.
     */
    private boolean inValidate(String account) {
        if (!MatchUtils.isValidPhoneNumber(account)) {
            ToastUtils.showToast(LoginActivity.this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }


    /**
     * 发送验证码
     *
     * @param account
     */
    private void doAsyncSendMS(String account) {
        // The countdown is started in onBefore, before the server answers; a non-200 code or a
        // network error sets isNetError, and the next tick resets the label.
        HttpUtils.getSendMS(account, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                LogUtils.i("我onBefore了");
                super.onBefore(request);
                isSend = true;
                isNetError = false;
                countTime = 60;
                // Starts the thread only on the first request; later requests reuse the running
                // thread by turning isSend back on.
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }

            @Override
            public void onSuccess(int code, String msg, String toStringBody) {
                // Only 200 counts as sent; any other code shows the server's message and stops the
                // countdown.
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "验证码已发送");
                    isNetError = false;
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                    isNetError = true;
                    isSend = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call, such as one cancelled in onDestroy, shows no toast.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                isSend = false;
                isNetError = true;

            }
        });
    }


    /**
     * 注册
     *
     * @param phone
     * @param pass
     */
    private void doAsyncRegister(String phone, String pass, String nickName) {

        // Besides phone and password, sends the third-party fields and resultString, all of which
        // may be null for a plain phone sign-up.
        HttpUtils.doAsyncRegister(phone, pass, nickName, icon, name, platforms, openId, gender, resultString, new HttpBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String toStringBody) {
                // The body is parsed before the code is checked; only on 200 is its data passed to
                // saveInfo.
                BaseEntity<UserIdBean> mEntity = new Gson().fromJson(toStringBody, new TypeToken<BaseEntity<UserIdBean>>() {
                }.getType());
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "注册成功");
                    saveInfo(mEntity.getData());
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                LogUtils.i("我进入onError了" + e);
            }
        });
    }


    /**
     * 登录
     *
     * @param phone
     * @param pass
     */
    private void doAsyncLogin(String phone, String pass) {
        // Shows a progress dialog during upload progress and dismisses it when the request
        // succeeds or fails.
        HttpUtils.doAsyncLogin(phone, pass, new HttpBeanCallback() {
            @Override
            public void inProgress(float progress) {
                super.inProgress(progress);
                // Creates the dialog once per request and reuses it for later progress calls;
                // disMissDialog nulls it, so the next request builds a new one.
                if (mDialog == null) {
                    mDialog = new CustomProgressDialog(LoginActivity.this);
                    // Skips showing the dialog once the activity is finishing, because a dialog
                    // cannot be attached to a window that is going away.
                    if (!isFinishing()) {
                        mDialog.show();
                    }
                } else {
                    if (!isFinishing()) {
                        mDialog.show();
                    }
                }
            }


            @Override
            public void onSuccess(int code, String msg, String toStringBody) {
                BaseEntity<UserIdBean> mEntity = new Gson().fromJson(toStringBody, new TypeToken<BaseEntity<UserIdBean>>() {
                }.getType());
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "登录成功");
                    saveInfo(mEntity.getData());
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                }
                disMissDialog();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                LogUtils.i("网络故障" + e);
                disMissDialog();
            }
        });
    }


    /**
     * 将用户信息存储本地
     */
    private void saveInfo(UserIdBean data) {
        // mUtils.logOut is called first in every case; the new user id is saved only when it is
        // non-empty.
        mUtils.logOut();
        Log.i(TAG, "saveInfo: " + data.getUserId());
        if (!TextUtils.isEmpty(data.getUserId())) {
            mUtils.saveUid(data.getUserId());
        }


        // After 400 ms on the UI thread this opens MainActivity, posts RefreshViewEvent(1) on the
        // default EventBus, finishes every LoginActivity in MyApplication.atyStack and then
        // finishes this one.
        loginBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mIntent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(mIntent);
                EventBus.getDefault().post(new RefreshViewEvent(1));
                if (MyApplication.atyStack != null) {
                    for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                        if (MyApplication.atyStack.get(i) instanceof LoginActivity) {
                            LogUtils.i("我进入到有UserLoginActivity了");
                            MyApplication.atyStack.get(i).finish();
                        }
                    }
                }
                finish();

            }
        }, 400);
    }

    /**
     * 等待进程类
     */
    private class SMSThread extends Thread {
        /**
         * Loops until interrupted; while isSend is true it sleeps one second and then posts a
         * TAG_SMS tick.
         */
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {//isInterrupted()判断线程对象是否被中断。
                if (isSend) {
                    try {
                        Thread.sleep(1000);//每秒发一次倒计时消息
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again, since catching InterruptedException
                        // clears it, and ends the thread; onDestroy triggers this path.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();//将消息发给mHandler处理
                }
            }
        }
    }

    /**
     * qq的第三方登录
     */
    private void qqlogin() {
        // Removes any saved QQ authorization so the user must authorize again, then showUser(null)
        // starts authorization and fetches the profile, which arrives in onComplete.
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        plat.SSOSetting(false);
        //设置分享事件回调
        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int arg1, Throwable arg2) {
                LogUtils.i("我onError了" + arg2 + " ++++  arg1 +++ " + arg1);
                arg2.printStackTrace();

                // Wraps the error text in a Bundle so mHandler can log it and show the failure
                // toast on the UI thread.
                Bundle errBd = new Bundle();
                errBd.putString("error", arg2 + "");

                Message errorMsg = mHandler.obtainMessage();
                errorMsg.setData(errBd);
                errorMsg.what = TAG_ERROR;
                mHandler.sendMessage(errorMsg);
            }

            public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_SUC;
                mHandler.sendMessage(msg);
                platform.getDb().exportData();//Export all data of the DB to a HashMap with platform data.

                // Copies gender, icon and name from the platform DB into the shared fields, which
                // are later sent to ThirdLoginRegistActivity.
                PlatformDb platDB = platform.getDb();
                gender = platDB.getUserGender();
                icon = platDB.getUserIcon();
                String userId = platDB.getUserId();
                name = platDB.getUserName();


                // For QQ the platform user id is used as openId.
                openId = platform.getDb().getUserId();//qq的openid

                LogUtils.i(platform.getDb().getUserId() + "userid........................");
                LogUtils.i("对象值" + platDB);
                LogUtils.i(".....gender" + gender + ".....icon" + icon + ".....id" + userId + ".....name" + name);
                LogUtils.i(".icon的值" + icon + "..........");
                // The account check runs only when the platform returned an id.
                if (openId != null) {
                    LogUtils.i("." + openId + "..........");
                    doRequestOpenId("QQ");
                }

            }

            public void onCancel(Platform arg0, int arg1) {
                LogUtils.i("我onCancell ");
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_CANCEL;
                mHandler.sendMessage(msg);
            }
        });
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.showUser(null);

        LogUtils.i("userid........................" + plat.getDb().getUserId());
    }

    /**
     * 微信第三方登录
     */
    private void wechatLogin() {
        //判断是否安装微信
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showToast(this, "您还未安装微信客户端");
            return;
        }


        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.SSOSetting(false);//设置false表示使用SSO授权方式
        //设置分享事件回调
        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int arg1, Throwable arg2) {
                LogUtils.i("我onError了" + arg2);
                arg2.printStackTrace();

                Bundle errBd = new Bundle();
                errBd.putString("error", arg2 + "");
                Message errorMsg = mHandler.obtainMessage();
                errorMsg.setData(errBd);
                errorMsg.what = TAG_ERROR;
                mHandler.sendMessage(errorMsg);
            }

            public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_SUC;
                mHandler.sendMessage(msg);

                platform.getDb().exportData();
                PlatformDb platDB = platform.getDb();//获取平台数据DB
                gender = platDB.getUserGender();
                icon = platDB.getUserIcon();
                String userId = platDB.getUserId();
                name = platDB.getUserName();
                // For WeChat, openId is the "unionid" entry of the result map, not the platform
                // user id used for QQ.
                openId = arg2.get("unionid").toString();
                LogUtils.i("全部返回值" + arg2);
                Log.e(TAG, "openId." + openId + "..........");
                LogUtils.i(".....gender-----" + gender + ".....icon-----" + icon + ".....id-----" + userId + ".....name----" + name);
                LogUtils.i(".icon的值" + icon + "..........");

                LogUtils.i("weixin  UnionId>>>>> " + openId);
                if (openId != null) {
                    // The "weChat" tag makes doRequestOpenId send the id as userWechat.
                    doRequestOpenId("weChat");
                }


            }

            public void onCancel(Platform arg0, int arg1) {
                //扔到消息队列，执行取消操作
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_CANCEL;
                mHandler.sendMessage(msg);
            }
        });
        // Clears an earlier WeChat authorization before showUser(null) starts a new one.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.showUser(null);
    }


    /**
     * 退出当前对象界面
     */
    private void finishAty() {
        //关闭当前正在处理的界面
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            // Finishes each WXEntryActivity held in MyApplication.atyStack.
            if (MyApplication.atyStack.get(i) instanceof WXEntryActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i(TAG, "finishAty: " + MyApplication.atyStack.size());
            }
        }
    }

    /**
     * Puts openId under a key chosen by platform, formats it with URLBuilder, AES-encrypts it with
     * HttpUtils.AES_KEY, sends that key RSA-encrypted as "key", and posts both; tag(this) lets
     * onDestroy cancel the call.
     */
    private void doRequestOpenId(final String platform) {
        Map<String, String> param = new HashMap<>();
        // Any other platform string leaves the map empty, so an empty parameter set is encrypted
        // and sent.
        if (platform.equals("QQ")) {
            param.put("userQq", openId);
        } else if (platform.equals("weChat")) {
            param.put("userWechat", openId);
        }
        LogUtils.i("传输的值" + URLBuilder.format(param));
        // Exceptions thrown while encrypting or building the request are only printed, and nothing
        // is sent.
        try {
            OkHttpUtils.post().
                    url("https://api.app.example/app/user/checkLogin").tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(param)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY)).build()
                    .execute(new Utils.MyResultCallback<UserInfoEntity>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障" + e);

                        }

                        @Override
                        public UserInfoEntity parseNetworkResponse(Response response) throws Exception {
                            // Parses the body twice: first as NormalEntity to check it, then as a
                            // full UserInfoEntity when data is non-empty or the code is "200";
                            // otherwise it returns an entity built from code and message only.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity normalEntity = new Gson().fromJson(json, NormalEntity.class);
                            if (!normalEntity.getData().equals("") || normalEntity.getCode().equals("200")) {
                                UserInfoEntity mEntity = new Gson().fromJson(json, UserInfoEntity.class);
                                return mEntity;
                            }
                            UserInfoEntity entity = new UserInfoEntity(normalEntity.getCode(), normalEntity.getMsg());
                            return entity;

                        }

                        @Override
                        public void onResponse(UserInfoEntity entity) {
                            // Ignores the reply if the screen is already closing.
                            if (isFinishing()) {
                                return;
                            }

                            // Code "200" means the third-party id is already linked: the uid is
                            // saved and, after 400 ms, the screen finishes.
                            if (entity != null && entity.getCode().equals("200")) {
                                LoginActivity.this.saveInfoThird(entity);
                                ToastUtils.showToast(LoginActivity.this, "验证成功,正在登录");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(jump)) {
                                            Intent mIntent = new Intent(LoginActivity.this, MainActivity.class);
                                            startActivity(mIntent);

                                        }
                                        finish();
                                    }
                                }, 400);


                            } else {
                                // Any other result asks for a phone number and, after 400 ms,
                                // opens ThirdLoginRegistActivity with openId, platform, name, icon
                                // and gender; this screen stays open.
                                ToastUtils.showToast(LoginActivity.this, "请绑定手机号");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(LoginActivity.this, ThirdLoginRegistActivity.class);
                                        intent.putExtra("openId", openId);
                                        intent.putExtra("platform", platform);
                                        intent.putExtra("name", name);
                                        intent.putExtra("icon", icon);
                                        intent.putExtra("gender", gender);
                                        startActivity(intent);
                                    }
                                }, 400);

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将用户信息存储本地
     */
    private void saveInfoThird(UserInfoEntity entity) {
        // Stores only the user id from the check response.
        mUtils.saveUid(entity.getData().getUserId());
    }

    /**
     * Clears the field after dismissing it so inProgress creates a new dialog next time.
     */
    private void disMissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, such as the doRequestOpenId call, so their
        // callbacks do not touch a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        if (mThread != null) {
            // Interrupting ends the SMSThread loop or its sleep.
            mThread.interrupt();
        }
        disMissDialog();
    }
}
