// Stand-in for the AMap route search (com.amap.api.services.route): the ride of a bus step on one line, from the
// departure stop to the arrival stop, with the stops passed between them and the ride's course.
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.Date;
import java.util.List;

public class RouteBusLineItem {
    private final String busLineId;
    private final String busLineName;
    private final String busLineType;
    private final BusStationItem departureBusStation;
    private final BusStationItem arrivalBusStation;
    private final List<BusStationItem> passStations;
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final Date firstBusTime;
    private final Date lastBusTime;

    RouteBusLineItem(String busLineId, String busLineName, String busLineType, BusStationItem departureBusStation,
                     BusStationItem arrivalBusStation, List<BusStationItem> passStations, List<LatLonPoint> polyline,
                     float distance, float duration, Date firstBusTime, Date lastBusTime) {
        this.busLineId = busLineId;
        this.busLineName = busLineName;
        this.busLineType = busLineType;
        this.departureBusStation = departureBusStation;
        this.arrivalBusStation = arrivalBusStation;
        this.passStations = passStations;
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.firstBusTime = firstBusTime;
        this.lastBusTime = lastBusTime;
    }

    /** AMap's id of the line (one direction). */
    public String getBusLineId() {
        return busLineId;
    }

    /** E.g. "1路(火车站--汽车客运站)". */
    public String getBusLineName() {
        return busLineName;
    }

    /** E.g. "普通公交线路"; subway lines say "地铁线路". */
    public String getBusLineType() {
        return busLineType;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    /** Stops passed between departure and arrival. */
    public int getPassStationNum() {
        return passStations.size();
    }

    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    /** The points ridden through, departure to arrival. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public Date getFirstBusTime() {
        return firstBusTime;
    }

    public Date getLastBusTime() {
        return lastBusTime;
    }
}
