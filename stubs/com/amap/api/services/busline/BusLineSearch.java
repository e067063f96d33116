// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: the bus-line search, answered
// from the lines of the small data file (stubs/standin/bus-data.json). By name, "1" and "1路" both find every
// direction of line 1; by id, the line of that id. Another city than the data file's finds nothing. The result comes
// to the listener on the main looper, as the SDK delivers it.
package com.amap.api.services.busline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import standin.BusData;

public class BusLineSearch {

    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int code);
    }

    private final BusLineQuery query;
    private OnBusLineSearchListener listener;

    public BusLineSearch(Context context, BusLineQuery query) {
        this.query = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusLineAsyn() {
        final BusLineResult result = new BusLineResult(query, search());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBusLineSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private ArrayList<BusLineItem> search() {
        BusData data = BusData.get();
        ArrayList<BusLineItem> found = new ArrayList<>();
        String city = query.getCity();
        if (query.getQueryString() == null || (city != null && !city.isEmpty() && !city.equals(data.city))) {
            return found;
        }
        String wanted = BusData.plainName(query.getQueryString());
        for (BusData.Line line : data.lines) {
            boolean match = query.getCategory() == BusLineQuery.SearchType.BY_LINE_ID
                    ? line.id.equals(query.getQueryString()) : BusData.plainName(line.name).equals(wanted);
            if (!match) continue;
            List<BusStationItem> stations = new ArrayList<>();
            for (BusData.Stop stop : data.stopsOf(line)) {
                stations.add(new BusStationItem(stop.id, stop.name, new LatLonPoint(stop.lat, stop.lng)));
            }
            String name = line.name + "路(" + stations.get(0).getBusStationName() + "--"
                    + stations.get(stations.size() - 1).getBusStationName() + ")";
            found.add(new BusLineItem(line.id, name, stations));
        }
        return found;
    }
}
