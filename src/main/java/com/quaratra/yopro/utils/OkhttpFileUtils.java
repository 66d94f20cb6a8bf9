package com.quaratra.yopro.utils;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * File transfers of a screen (downloads and uploads run through OkHttpUtils with the screen as
 * tag), so a screen can stop its own when it closes.
 */
public class OkhttpFileUtils {
    private static final OkhttpFileUtils INSTANCE = new OkhttpFileUtils();

    private OkhttpFileUtils() {
    }

    public static OkhttpFileUtils getInstance() {
        return INSTANCE;
    }

    /** Cancels every request still queued or running with this tag. */
    public void cancelTag(Object tag) {
        // Only requests started with this tag stop; those under other tags keep running.
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
