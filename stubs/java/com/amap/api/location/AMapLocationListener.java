// Stand-in for the AMap (Gaode) location SDK, written for this project from the app's calls.
package com.amap.api.location;

/** Receives the locator's answers. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
