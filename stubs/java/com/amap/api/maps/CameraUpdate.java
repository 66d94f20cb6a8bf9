// Stand-in for the AMap (Gaode) 2D/3D map SDK, written for this project from the app's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Where the map looks: a centre and a zoom level. Made by CameraUpdateFactory. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
