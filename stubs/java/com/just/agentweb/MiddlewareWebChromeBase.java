// Stand-in for AgentWeb (com.just.agentweb), written for this project from the app's calls.
package com.just.agentweb;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A link in the chain of WebChromeClients that AgentWeb gives its WebView: a subclass overrides
 * what it wants to see and calls super, which hands the event on to the next client (the one the
 * screen set with {@link AgentWeb.AgentBuilder#setWebChromeClient}), or to the WebView's default
 * handling when there is none.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {
    /**
     * Only progress, title and JS alerts reach the delegate in this stub; AgentWeb's middleware
     * hands every WebChromeClient event on.
     */
    private WebChromeClient delegate;

    /** The client that hears the events after this one; null hands them to the default. */
    void setDelegate(WebChromeClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate != null) {
            delegate.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate != null) {
            delegate.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return delegate != null ? delegate.onJsAlert(view, url, message, result)
                : super.onJsAlert(view, url, message, result);
    }
}
