// Stand-in for the AMap route search (com.amap.api.services.route.RouteSearch), which no registry serves. Only the
// bus route search is asked for. It plans over the lines and stops of the small data file that the other AMap
// stand-ins and the server stand-in use (stubs/standin/bus-data.json): walk from the start to a stop, ride one line
// (one direction) that serves that stop and a later one, walk from there to the end. For each line it keeps the pair
// of stops that gives the shortest trip, with no walk leg over MAX_WALK metres and less walking in all than the
// straight way from start to end (else the ride is no help). Walks are straight lines at WALK_SPEED
// m/s; a ride takes the line's minutes per stop for each stop passed. The plans come sorted by the query's mode:
// fewest metres walked for BUS_LEASE_WALK, else shortest trip (every plan rides one line and no subway, so fewer
// transfers and no subway sort as the default does). The result comes to the listener on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import standin.BusData;

public class RouteSearch {
    public static final int BUS_DEFAULT = 0;
    public static final int BUS_LEASE_CHANGE = 2;
    public static final int BUS_LEASE_WALK = 3;
    public static final int BUS_NO_SUBWAY = 5;

    static final double WALK_SPEED = 1.2;
    static final double MAX_WALK = 2000;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        /** The city's area code, which also begins every AMap line id. */
        public String getCity() {
            return city;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final BusRouteResult result = new BusRouteResult(query.getFromAndTo().getFrom(),
                query.getFromAndTo().getTo(), plan(query));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static List<BusPath> plan(BusRouteQuery query) {
        BusData data = BusData.get();
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        double direct = BusData.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        List<BusPath> paths = new ArrayList<>();
        for (BusData.Line line : data.lines) {
            List<BusData.Stop> stops = data.stopsOf(line);
            BusPath best = null;
            for (int i = 0; i < stops.size(); i++) {
                double walkIn = distance(from, stops.get(i));
                if (walkIn > MAX_WALK) continue;
                for (int j = i + 1; j < stops.size(); j++) {
                    double walkOut = distance(to, stops.get(j));
                    if (walkOut > MAX_WALK || walkIn + walkOut >= direct) continue;
                    BusPath path = path(query.getCity(), line, stops, i, j, from, to, walkIn, walkOut);
                    if (best == null || path.getDuration() < best.getDuration()) best = path;
                }
            }
            if (best != null) paths.add(best);
        }
        Comparator<BusPath> order = query.getMode() == BUS_LEASE_WALK
                ? Comparator.comparingDouble(BusPath::getWalkDistance) : Comparator.comparingLong(BusPath::getDuration);
        paths.sort(order);
        return paths;
    }

    private static BusPath path(String city, BusData.Line line, List<BusData.Stop> stops, int i, int j,
                                LatLonPoint from, LatLonPoint to, double walkIn, double walkOut) {
        BusData.Stop on = stops.get(i);
        BusData.Stop off = stops.get(j);
        List<BusStationItem> passed = new ArrayList<>();
        List<LatLonPoint> polyline = new ArrayList<>();
        for (int k = i; k <= j; k++) {
            BusData.Stop stop = stops.get(k);
            polyline.add(point(stop));
            if (k > i && k < j) passed.add(station(stop));
        }
        long rideSeconds = (long) line.minutesPerStop * 60 * (j - i);
        double rideMetres = 0;
        for (int k = i + 1; k <= j; k++) rideMetres += distance(point(stops.get(k - 1)), stops.get(k));
        String name = line.name + "路(" + stops.get(0).name + "--" + stops.get(stops.size() - 1).name + ")";
        RouteBusLineItem ride = new RouteBusLineItem((city == null ? "" : city) + line.id, name, "普通公交线路",
                station(on), station(off), passed, polyline, (float) rideMetres, rideSeconds,
                time(line.earlyHour), time(line.lastHour));
        List<BusStep> steps = new ArrayList<>();
        RouteBusWalkItem in = walk(from, point(on), walkIn);
        List<RouteBusLineItem> rides = new ArrayList<>();
        rides.add(ride);
        steps.add(new BusStep(in, rides));
        long duration = in.getDuration() + rideSeconds;
        double walked = walkIn;
        if (walkOut > 0) {
            RouteBusWalkItem out = walk(point(off), to, walkOut);
            steps.add(new BusStep(out, new ArrayList<>()));
            duration += out.getDuration();
            walked += walkOut;
        }
        float cost = Float.parseFloat(line.price == null || line.price.isEmpty() ? "0" : line.price);
        return new BusPath(steps, duration, (float) walked, (float) (walked + rideMetres), cost);
    }

    private static RouteBusWalkItem walk(LatLonPoint origin, LatLonPoint destination, double metres) {
        return new RouteBusWalkItem(origin, destination, (float) metres, Math.round(metres / WALK_SPEED));
    }

    private static BusStationItem station(BusData.Stop stop) {
        return new BusStationItem(stop.id, stop.name, point(stop));
    }

    private static LatLonPoint point(BusData.Stop stop) {
        return new LatLonPoint(stop.lat, stop.lng);
    }

    private static double distance(LatLonPoint point, BusData.Stop stop) {
        return BusData.distance(point.getLatitude(), point.getLongitude(), stop.lat, stop.lng);
    }

    /** Today at the "HH:mm" given, or null without one. */
    private static Date time(String hhmm) {
        if (hhmm == null || !hhmm.contains(":")) return null;
        String[] parts = hhmm.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
