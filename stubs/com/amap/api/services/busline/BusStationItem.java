// Stand-in for the AMap search SDK (com.amap.api.services): a stop of a found bus line.
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;

/**
 * Keeps the id, name and point it was built with, unchanged.
 */
public class BusStationItem {
    private final String busStationId;
    private final String busStationName;
    private final LatLonPoint latLonPoint;

    public BusStationItem(String busStationId, String busStationName, LatLonPoint latLonPoint) {
        this.busStationId = busStationId;
        this.busStationName = busStationName;
        this.latLonPoint = latLonPoint;
    }

    public String getBusStationId() {
        return busStationId;
    }

    public String getBusStationName() {
        return busStationName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
