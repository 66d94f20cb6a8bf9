package com.quaratra.yopro.base.http;

import android.util.Log;

import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Same parsing as HttpBeanCallback, but errors go through MyResultCallback first.
 */
public abstract class HttpListBeanCallback<T> extends Utils.MyResultCallback<String> {

    private String TAG = "HttpListBeanCallback";

    /** The request this callback answers; an unreadable reply reaches onError with a call of it. */
    private Request request;

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        this.request = request;
    }

    @Override
    public void onAfter() {
        super.onAfter();
    }

    @Override
    public void onError(Call call, Exception e) {
        // The parent handling runs before this class logs the error.
        super.onError(call, e);
        Log.i(TAG, "onError: " + e.toString());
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
        // T is erased at runtime, so only code and msg are reliable from this parse.
        int code;
        String msg;
        try {
            BaseEntity<T> baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity<T>>() {
            }.getType());
            // Unboxes the parsed code; a reply that does not parse, or a null or non-numeric code,
            // goes to onError instead of onSuccess.
            code = Integer.valueOf(baseEntity.getCode());
            msg = baseEntity.getMsg();
        } catch (Exception e) {
            // Subclasses read call.isCanceled(), so they get an unsent call of the request, not null.
            onError(OkHttpUtils.getInstance().getOkHttpClient().newCall(request), e);
            return;
        }
        onSuccess(code, msg, response);
    }

    public abstract void onSuccess(int code, String msg, String response);
}
