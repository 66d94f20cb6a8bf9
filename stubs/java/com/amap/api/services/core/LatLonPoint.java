// Stand-in for the AMap (Gaode map) services SDK, written for this project from the app's calls.
package com.amap.api.services.core;

/** A position as latitude and longitude in degrees. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
