// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: a device service
// that gives the location a setting holds, the system properties amap.location.latitude and
// amap.location.longitude (by default a point in Shiyan, Hubei), to its listener on the main looper:
// once, or every interval of its option until stopLocation. The place of the data file (stubs/standin/bus-data.json)
// nearest the point, within AOI_METRES, names the area (AOI name) and gives the address.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.BusData;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = new AMapLocation("amap");
            location.setLatitude(Double.parseDouble(System.getProperty("amap.location.latitude", "32.6295")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.location.longitude", "110.7980")));
            location.setTime(System.currentTimeMillis());
            BusData.Place place = nearestPlace(location.getLatitude(), location.getLongitude());
            if (place != null) location.setPlace(place.title, place.address);
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    static final double AOI_METRES = 300;

    private static BusData.Place nearestPlace(double lat, double lng) {
        BusData.Place nearest = null;
        double nearestMetres = AOI_METRES;
        for (BusData.Place place : BusData.get().places) {
            double metres = BusData.distance(lat, lng, place.lat, place.lng);
            if (metres <= nearestMetres) {
                nearest = place;
                nearestMetres = metres;
            }
        }
        return nearest;
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
