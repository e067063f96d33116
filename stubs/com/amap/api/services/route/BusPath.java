// Stand-in for the AMap route search (com.amap.api.services.route): one bus plan, its steps and totals (seconds,
// metres, fare in yuan).
package com.amap.api.services.route;

import java.util.List;

public class BusPath {
    private final List<BusStep> steps;
    private final long duration;
    private final float walkDistance;
    private final float distance;
    private final float cost;

    BusPath(List<BusStep> steps, long duration, float walkDistance, float distance, float cost) {
        this.steps = steps;
        this.duration = duration;
        this.walkDistance = walkDistance;
        this.distance = distance;
        this.cost = cost;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public long getDuration() {
        return duration;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public float getDistance() {
        return distance;
    }

    public float getCost() {
        return cost;
    }
}
