package com.quaratra.yopro.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;

import okhttp3.Call;

/**
 * The "get code" button of the account screens: checks the phone number, asks the backend to send
 * an SMS code to it (/app/genericClass/toTel) and counts 60 seconds down on the button, during
 * which it can't be pressed again. A refused or failed request shows why and frees the button.
 */
public final class SmsCodeSender {
    private static final int SECONDS = 60;
    private static final String LABEL = "获取验证码";

    private final Context context;
    private final TextView button;
    /**
     * The main looper keeps every tick on the UI thread, where the button may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The first tick comes one second after "60s" and shows 59. At 0, stop() puts the
            // label back, 60 seconds after the tap.
            left--;
            if (left <= 0) {
                stop();
            } else {
                button.setText(left + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SmsCodeSender(Context context, TextView button) {
        this.context = context;
        this.button = button;
        button.setText(LABEL);
    }

    /** Whether a phone number was entered and is a valid mobile number; shows why not. */
    public static boolean checkPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "请输入您的手机号");
            return false;
        }
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /** Sends a code to phone unless the countdown still runs or the number is refused. */
    public void send(String phone) {
        // left > 0 means a countdown runs, so repeated taps send nothing.
        if (left > 0 || !checkPhone(context, phone)) {
            return;
        }
        // The countdown starts before the request, so the button is locked while the request is in
        // flight.
        left = SECONDS;
        button.setEnabled(false);
        button.setText(left + "s");
        handler.postDelayed(tick, 1000);
        HttpUtils.getSendMS(phone, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    ToastUtils.showToast(context, "验证码已发送");
                } else {
                    ToastUtils.showToast(context, msg);
                    // A refused request frees the button at once so the user can try again.
                    stop();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (!call.isCanceled()) {
                    ToastUtils.showToast(context, "网络故障,请稍后再试");
                }
                // A failed or cancelled call also frees the button.
                stop();
            }
        });
    }

    /** Ends the countdown and frees the button; the screens call it when they close. */
    public void stop() {
        // With no countdown running, this just resets the label and enables the button.
        handler.removeCallbacks(tick);
        left = 0;
        button.setEnabled(true);
        button.setText(LABEL);
    }
}
