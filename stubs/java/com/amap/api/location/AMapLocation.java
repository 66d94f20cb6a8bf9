// Stand-in for the AMap (Gaode) location SDK, written for this project from the app's calls.
package com.amap.api.location;

/**
 * One answer of the locator: error code 0 and a position, or another code and the reason.
 */
public class AMapLocation {
    /** The locator lacks the location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No position could be found (no GPS, Wi-Fi or cell information). */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** No position is ever found here: 0. */
    public double getLatitude() {
        return 0;
    }

    /** No position is ever found here: 0. */
    public double getLongitude() {
        return 0;
    }

    /** No position is ever found here: empty. */
    public String getCity() {
        return "";
    }

    /** No position is ever found here: empty. */
    public String getAddress() {
        return "";
    }
}
