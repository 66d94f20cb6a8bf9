/*
 * Turns an OkHttpUtils string callback into a callback that reports a code and a message. The
 * response body is read, trimmed and logged in parseNetworkResponse. onResponse then parses the
 * text with Gson into a BaseEntity, turns its code into an int, and passes the code, the message
 * and the raw text to onSuccess. Failed requests and unreadable replies both end in the onError
 * hook that takes no arguments.
 */
package com.quaratra.yopro.base.http;

import android.util.Log;

import com.quaratra.yopro.entity.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpBeanCallback<T> extends Callback<String> {

    private String TAG = "HttpBeanCallback";

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void onAfter() {
        super.onAfter();
    }

    @Override
    public void onError(Call call, Exception e) {
        Log.i(TAG, "onError: " + e.toString());
        // Failed requests are only logged here, so subclasses hear of them through the same
        // no-argument hook as unreadable replies.
        onError();
    }

    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        String str = response.body().string().trim();
        Log.i(TAG, "parseNetworkResponse: " + str);
        return str;
    }

    @Override
    public void onResponse(String response) {
        BaseEntity<T> baseEntity;
        int code;
        try {
            baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity<T>>() {
            }.getType());
            // A reply that does not parse, or a code that is null or not a number, goes to onError()
            // below instead of onSuccess.
            code = Integer.parseInt(baseEntity.getCode());
        } catch (RuntimeException e) {
            Log.i(TAG, "onResponse: " + e.toString());
            onError();
            return;
        }
        onSuccess(code, baseEntity.getMsg(), response);
    }

    public void onError() {

    }

    /**
     * The raw reply text is passed as well, so subclasses can read the data payload themselves.
     */
    public abstract void onSuccess(int code, String msg, String response);
}
