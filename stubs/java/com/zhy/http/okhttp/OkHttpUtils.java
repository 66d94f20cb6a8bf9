// Stand-in for the com.zhy okhttputils library, written for this project from the app's calls.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point: holds the shared OkHttpClient and starts request builders.
 *
 * <p>Client rule: every {@code getInstance(client)} call with a non-null client replaces the
 * client used by all requests built after it (the last call wins). {@code getInstance()} before
 * any client was given uses a plain {@code new OkHttpClient()}.
 */
public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private volatile OkHttpClient client;
    private volatile Handler mainHandler;
    /** Calls started through this class that have not finished yet, for cancelTag. */
    private final Set<Call> activeCalls = new LinkedHashSet<>();

    private OkHttpUtils() {
    }

    /** Sets the client used by later requests (replacing any earlier one) when it is non-null. */
    public static OkHttpUtils getInstance(OkHttpClient okHttpClient) {
        // The library keeps only the client given to the first getInstance call and ignores later
        // ones; this stub lets the last non-null client win.
        if (okHttpClient != null) {
            INSTANCE.client = okHttpClient;
        }
        return INSTANCE;
    }

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** A POST request; params go in an application/x-www-form-urlencoded body (multipart if files are added). */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** A GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Cancels every queued or running call whose request tag equals {@code tag}. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        List<Call> candidates = new ArrayList<>();
        synchronized (activeCalls) {
            candidates.addAll(activeCalls);
        }
        OkHttpClient current = client;
        if (current != null) {
            candidates.addAll(current.dispatcher().queuedCalls());
            candidates.addAll(current.dispatcher().runningCalls());
        }
        for (Call call : candidates) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** The client requests run on: the one given to getInstance, else a plain one made once. */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient current = client;
        if (current == null) {
            synchronized (this) {
                if (client == null) {
                    client = new OkHttpClient();
                }
                current = client;
            }
        }
        return current;
    }

    Handler mainHandler() {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                handler = mainHandler;
            }
        }
        return handler;
    }

    void register(Call call) {
        synchronized (activeCalls) {
            activeCalls.add(call);
        }
    }

    void unregister(Call call) {
        synchronized (activeCalls) {
            activeCalls.remove(call);
        }
    }
}
