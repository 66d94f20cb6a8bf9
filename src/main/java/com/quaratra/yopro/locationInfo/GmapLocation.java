package com.quaratra.yopro.locationInfo;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot location through the AMap locator for the home tabs (HomeFragment, ConverHomeFrag):
 * startSingleLocation starts a fix, and the listener set on the returned instance gets the single
 * answer, a position (error code 0) or the failure. The answer always comes later, on the main
 * thread, so the listener may be set after the start.
 */
public class GmapLocation {
    /**
     * Created lazily under the class lock. There is one listener for all callers, so a later
     * setOnItemClickListener replaces the earlier one.
     */
    private static GmapLocation instance;

    private AMapLocationClient client;
    private onAMapLocationListener listener;

    public interface onAMapLocationListener {
        void getAMapLocation(AMapLocation location);
    }

    private GmapLocation() {
    }

    public static synchronized GmapLocation getInstance() {
        if (instance == null) {
            instance = new GmapLocation();
        }
        return instance;
    }

    /**
     * Starts one fix, ending any fix still running; the answer goes to the listener set last.
     */
    public GmapLocation startSingleLocation(Context context) {
        // Destroying the old client first stops its fix, so only the newest start answers.
        if (client != null) {
            client.onDestroy();
        }
        final AMapLocationClient current = new AMapLocationClient(context);
        client = current;
        // The listener captures current rather than reading client, so it always stops and
        // destroys its own client.
        current.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                current.stopLocation();
                // Clears client only if no newer start has replaced it. Otherwise a late answer
                // would drop the newer client.
                if (client == current) {
                    client = null;
                }
                // Each client serves one fix and is destroyed after its answer.
                current.onDestroy();
                // A null location is dropped, and then the listener is not called at all.
                if (listener != null && location != null) {
                    listener.getAMapLocation(location);
                }
            }
        });
        current.startLocation();
        return this;
    }

    public void setOnItemClickListener(onAMapLocationListener listener) {
        this.listener = listener;
    }
}
