// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: a device service
// that gives the location a setting holds, the system properties amap.location.latitude and
// amap.location.longitude (by default a point in Shiyan, Hubei), to its listener on the main looper:
// once, or every interval of its option until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(location);
        }
    };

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
