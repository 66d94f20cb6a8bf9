// Stand-in for the com.zhy okhttputils library, written for this project from the app's calls.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. {@link #execute} runs it asynchronously on the OkHttp client: onBefore on the
 * main thread, parseNetworkResponse on the OkHttp thread, then onResponse or onError, followed by
 * onAfter, on the main thread. A non-2xx status, an exception from parseNetworkResponse, a
 * network failure and a cancelled call all end in onError.
 */
public class RequestCall {

    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    RequestCall(Request request) {
        this.request = request;
    }

    /** Connect timeout in milliseconds for this request only; values &lt;= 0 keep the client's. */
    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /** Read timeout in milliseconds for this request only; values &lt;= 0 keep the client's. */
    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    /** Write timeout in milliseconds for this request only; values &lt;= 0 keep the client's. */
    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        // Unlike this stub, the library accepts a null callback and uses a do-nothing default.
        if (callback == null) {
            throw new IllegalArgumentException("callback can not be null.");
        }
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Handler main = utils.mainHandler();
        final Call call = clientFor(utils.getOkHttpClient()).newCall(request);
        // Registered before onBefore so cancelTag reaches it even before it is enqueued; a call
        // cancelled before enqueue fails with "Canceled" and so ends in onError.
        utils.register(call);
        Runnable start = new Runnable() {
            @Override
            public void run() {
                boolean enqueued = false;
                try {
                    callback.onBefore(request);
                    call.enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call c, IOException e) {
                            utils.unregister(call);
                            deliverError(main, callback, c, e);
                        }

                        @Override
                        public void onResponse(Call c, Response response) {
                            try {
                                if (c.isCanceled()) {
                                    throw new IOException("Canceled");
                                }
                                if (!response.isSuccessful()) {
                                    throw new IOException("request failed, response's code is : " + response.code());
                                }
                                T result = callback.parseNetworkResponse(response);
                                if (c.isCanceled()) {
                                    throw new IOException("Canceled");
                                }
                                deliverResponse(main, callback, result);
                            } catch (Exception e) {
                                deliverError(main, callback, c, e);
                            } finally {
                                if (response.body() != null) {
                                    response.body().close();
                                }
                                utils.unregister(call);
                            }
                        }
                    });
                    enqueued = true;
                } finally {
                    if (!enqueued) {
                        utils.unregister(call);
                    }
                }
            }
        };
        // The library runs onBefore on the thread calling execute; this stub moves it to the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            main.post(start);
        }
    }

    private OkHttpClient clientFor(OkHttpClient base) {
        // Once any timeout is set, the library sets the others to its own default; this stub keeps
        // the client's.
        if (connTimeOut <= 0 && readTimeOut <= 0 && writeTimeOut <= 0) {
            return base;
        }
        // newBuilder shares the dispatcher and connection pool, so cancelTag still finds the call.
        OkHttpClient.Builder builder = base.newBuilder();
        if (connTimeOut > 0) {
            builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private static <T> void deliverResponse(Handler main, final Callback<T> callback, final T result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
                callback.onAfter();
            }
        });
    }

    private static void deliverError(Handler main, final Callback<?> callback, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }
}
