// Stand-in for the AMap (Gaode map) services SDK, written for this project from the app's calls.
// The map service can't be reached here: every query answers, on the main thread, with success
// (1000, as the service names it) and no tips.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Address tips for typed words. */
public class Inputtips {
    private static final String TAG = "Inputtips";
    /** The service's code for an answered query. */
    private static final int CODE_SUCCESS = 1000;

    /** Hears the tips of a query with the service's code. */
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Asks for the tips; the listener hears later, on the main thread. */
    public void requestInputtipsAsyn() {
        Log.i(TAG, "input tips for \"" + query.getKeyword() + "\" in " + query.getCity() + ": no map service here");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(new ArrayList<Tip>(), CODE_SUCCESS);
                }
            }
        });
    }
}
