// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the straight-line (great-circle) distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    private static final double EARTH_RADIUS = 6371008.8;

    private AMapUtils() {
    }

    /** Metres between the two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double p1 = Math.toRadians(from.latitude);
        double p2 = Math.toRadians(to.latitude);
        double dp = p2 - p1;
        double dl = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
