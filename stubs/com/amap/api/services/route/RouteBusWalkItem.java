// Stand-in for the AMap route search (com.amap.api.services.route): the walk of a bus step, metres and seconds.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

/**
 * Immutable holder of one walk leg; its constructor is package-private, so only code in this
 * package builds it.
 */
public class RouteBusWalkItem {
    private final LatLonPoint origin;
    private final LatLonPoint destination;
    private final float distance;
    private final long duration;

    RouteBusWalkItem(LatLonPoint origin, LatLonPoint destination, float distance, long duration) {
        this.origin = origin;
        this.destination = destination;
        this.distance = distance;
        this.duration = duration;
    }

    public LatLonPoint getOrigin() {
        return origin;
    }

    public LatLonPoint getDestination() {
        return destination;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
