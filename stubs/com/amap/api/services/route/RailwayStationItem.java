// Stand-in for the AMap route search (com.amap.api.services.route): a station of a train ride.
package com.amap.api.services.route;

public class RailwayStationItem {
    private String name;

    public String getName() {
        return name;
    }
}
