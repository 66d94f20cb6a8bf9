/*
 * Bridge object whose annotated methods a page in a WebView can call once the object is registered
 * with addJavascriptInterface. Each navigation method logs its argument and forwards it, together
 * with a fixed type tag, to the single onClickListener; jumpToShare forwards content, title and
 * url to the separate onShareClickListener. A listener has to be set before the page calls in,
 * since a call that finds no listener is silently dropped. The WebView runs these methods on its
 * own background thread, so listeners that touch views have to switch to the UI thread.
 */
package com.quaratra.yopro.utils;

import android.app.Activity;
import android.util.Log;

public class JSHOOK {
    String TAG = "JSHOOK";
    /**
     * Receives every tag-based call; only one is held at a time, and a later setOnClickListener
     * replaces it.
     */
    private onClickListener mListener;
    private onShareClickListener mShareListener;

    Activity context;

    public JSHOOK(Activity context) {
        this.context = context;
    }

    /**
     * Only methods carrying this annotation can be called from page script.
     */
    @android.webkit.JavascriptInterface
    public void jumpGoodDetail(String farmId) {
        Log.e(TAG, " jumpGoodDetail === farmId : " + farmId);
        if (mListener != null) {
            // The listener tells calls apart only by this tag string, so it must match exactly
            // what the listener compares against; "Hosital" below is spelled as written.
            mListener.onClicks(farmId, "Good");
        }
    }

    @android.webkit.JavascriptInterface
    public void jumpExchangeGoods(String farmId) {

        Log.e(TAG, " jumpExchangeGoods === farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "Exchange");
        }
    }

    @android.webkit.JavascriptInterface
    public void jumpDoctorDetail(String farmId) {
        Log.e(TAG, "jumpDoctorDetail ===  farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "Doctor");
        }

    }

    @android.webkit.JavascriptInterface
    public void jumpHositalDetail(String farmId) {
        Log.e(TAG, " jumpHositalDetail === farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "Hosital");
        }

    }

    /**
     * The period methods toDay, nowWeek, nowMonth and lastMonth reuse the same listener, each
     * tagged with its own method name.
     */
    @android.webkit.JavascriptInterface
    public void toDay(String farmId) {
        Log.e(TAG, "toDay ====farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "today");
        }
    }

    @android.webkit.JavascriptInterface
    public void nowWeek(String farmId) {
        Log.e(TAG, "nowWeek ===  farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "nowWeek");
        }
    }

    @android.webkit.JavascriptInterface
    public void nowMonth(String farmId) {
        Log.e(TAG, " nowMonth==== farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "nowMonth");
        }
    }

    @android.webkit.JavascriptInterface
    public void lastMonth(String farmId) {
        Log.e(TAG, " lastMonth === farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "lastMonth");
        }
    }

    @android.webkit.JavascriptInterface
    public void jumpSearch(String farmId) {
        Log.e(TAG, "jumpSearch ===  farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "jumpSearch");
        }
    }

    @android.webkit.JavascriptInterface
    public void jumpToGetCash(String farmId) {
        Log.e(TAG, "jumpSearch ===  farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "jumpToGetCash");
        }
    }

    @android.webkit.JavascriptInterface
    public void jumpToWindlilyHomePage(String farmId) {
        Log.e(TAG, "jumpSearch ===  farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "jumpToWindlilyHomePage");
        }
    }

    @android.webkit.JavascriptInterface
    public void jumpToAllowance(String farmId) {
        Log.e(TAG, "jumpSearch ===  farmId : " + farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "jumpToAllowance");
        }
    }

    /**
     * Takes three arguments from script and goes to the share listener, not mListener; the log
     * prints only content.
     */
    @android.webkit.JavascriptInterface
    public void jumpToShare(String content, String title, String url) {
        Log.e(TAG, "jumpSearch ===  farmId : " + content);
        if (mShareListener != null) {
            mShareListener.onClicks(content,title,url);
        }
    }

    public void setOnClickListener(onClickListener listener) {
        mListener = listener;
    }

    public void setOnShareClickListener(onShareClickListener listener){
        mShareListener = listener;
    }

    /**
     * ID is the string the page passed; type is the fixed tag of the bridge method that was
     * called.
     */
    public interface onClickListener {
        void onClicks(String ID, String type);
    }

    public interface onShareClickListener{
        void onClicks(String cnotent, String title, String url);
    }
}
