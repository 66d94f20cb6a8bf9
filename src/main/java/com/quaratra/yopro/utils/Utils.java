package com.quaratra.yopro.utils;

import com.quaratra.praise.common_util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * Shared pieces of the screens' requests.
 */
public class Utils {

    /**
     * The callback of most requests: the screen parses the answer and handles it; a failed call
     * is logged here before the screen's own error handling runs.
     */
    public abstract static class MyResultCallback<T> extends Callback<T> {
        /**
         * Subclasses still supply the parsing and success handling; overriding this replaces the
         * log unless super is called.
         */
        @Override
        public void onError(Call call, Exception e) {
            LogUtils.i("request failed: " + e);
        }
    }
}
