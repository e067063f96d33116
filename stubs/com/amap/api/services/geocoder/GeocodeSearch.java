// Stand-in for the AMap geocoding search (com.amap.api.services.geocoder.GeocodeSearch), which no registry serves.
// Only the reverse look-up (point to address) is asked for. It answers from the places of the small data file
// (stubs/standin/bus-data.json): the address is the data file's city, the district and the street address of the place
// nearest the point within the query's radius; with none that near, the address has no text. The result comes to
// the listener on the main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import standin.BusData;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address(query)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static String address(RegeocodeQuery query) {
        BusData data = BusData.get();
        LatLonPoint point = query.getPoint();
        BusData.Place nearest = null;
        double nearestDistance = query.getRadius();
        for (BusData.Place place : data.places) {
            double d = BusData.distance(point.getLatitude(), point.getLongitude(), place.lat, place.lng);
            if (d <= nearestDistance) {
                nearest = place;
                nearestDistance = d;
            }
        }
        return nearest == null ? null : data.city + nearest.adName + nearest.address;
    }
}
