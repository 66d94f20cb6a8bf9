/*
 * Logs JavaScript alerts and page-load progress for a web view. Each event still goes to the
 * middleware base class, so its normal handling is kept and only a log line is added.
 */
package com.quaratra.yopro.view.client;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * 分配 WebChromeClient 的类
 * 重写 onProgressChanged 等方法
 */
public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.i("Info","onJsAlert:"+url);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.i("Info","onProgressChanged:");
    }
}
