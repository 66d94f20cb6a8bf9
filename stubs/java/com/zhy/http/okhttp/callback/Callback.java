// Stand-in for the com.zhy okhttputils library, written for this project from the app's calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result handler for a request. onBefore runs on the main thread before the call starts;
 * parseNetworkResponse runs on the OkHttp background thread for a 2xx response; onResponse or
 * onError, then onAfter, run on the main thread.
 */
public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /** Progress as a fraction from 0 to 1; not called for plain requests. */
    public void inProgress(float progress) {
    }

    /** Turns a successful response into the result; anything thrown is passed to onError. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
