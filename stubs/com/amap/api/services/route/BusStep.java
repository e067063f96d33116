// Stand-in for the AMap route search (com.amap.api.services.route): one step of a bus plan, a walk followed by a ride
// on one of its lines (or by nothing, for the last walk). The planner stand-in makes no railway, taxi or subway steps,
// so those parts stay null.
package com.amap.api.services.route;

import java.util.List;

public class BusStep {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines;
    private RouteRailwayItem railway;
    private TaxiItem taxi;
    private Doorway entrance;
    private Doorway exit;

    BusStep(RouteBusWalkItem walk, List<RouteBusLineItem> busLines) {
        this.walk = walk;
        this.busLines = busLines;
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    /** The lines that can make this ride, the first the one planned with; empty for a walk-only step. */
    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }

    public TaxiItem getTaxi() {
        return taxi;
    }

    /** The subway entrance taken, for subway rides. */
    public Doorway getEntrance() {
        return entrance;
    }

    public Doorway getExit() {
        return exit;
    }
}
