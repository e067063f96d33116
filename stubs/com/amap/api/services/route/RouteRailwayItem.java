// Stand-in for the AMap route search (com.amap.api.services.route): a train ride of a bus plan (the planner stand-in
// makes none): the train's name and number, its stops, the other trains that could be taken and the ride's seconds.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RouteRailwayItem {
    private String name;
    private String trip;
    private String time;
    private RailwayStationItem departurestop;
    private RailwayStationItem arrivalstop;
    private final List<RouteRailwayItem> alters = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getTrip() {
        return trip;
    }

    public String getTime() {
        return time;
    }

    public RailwayStationItem getDeparturestop() {
        return departurestop;
    }

    public RailwayStationItem getArrivalstop() {
        return arrivalstop;
    }

    public List<RouteRailwayItem> getAlters() {
        return alters;
    }
}
