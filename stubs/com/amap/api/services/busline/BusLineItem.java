// Stand-in for the AMap search SDK (com.amap.api.services): one direction of a found bus line, with its stops and its
// route (here the stops' points in order).
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusLineItem {
    private final String busLineId;
    private final String busLineName;
    private final List<BusStationItem> busStations;
    private final List<LatLonPoint> directionsCoordinates = new ArrayList<>();

    BusLineItem(String busLineId, String busLineName, List<BusStationItem> busStations) {
        this.busLineId = busLineId;
        this.busLineName = busLineName;
        this.busStations = busStations;
        for (BusStationItem station : busStations) directionsCoordinates.add(station.getLatLonPoint());
    }

    public String getBusLineId() {
        return busLineId;
    }

    /** E.g. "1路(火车站--汽车客运站)". */
    public String getBusLineName() {
        return busLineName;
    }

    public String getOriginatingStation() {
        return busStations.isEmpty() ? "" : busStations.get(0).getBusStationName();
    }

    public String getTerminalStation() {
        return busStations.isEmpty() ? "" : busStations.get(busStations.size() - 1).getBusStationName();
    }

    public List<BusStationItem> getBusStations() {
        return busStations;
    }

    public List<LatLonPoint> getDirectionsCoordinates() {
        return directionsCoordinates;
    }
}
