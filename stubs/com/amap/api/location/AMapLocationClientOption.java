// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: how
// AMapLocationClient locates (once or every interval).
package com.amap.api.location;

/**
 * Only onceLocation and interval steer AMapLocationClient here; mode, onceLocationLatest and
 * needAddress are just stored, unlike the AMap SDK.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean onceLocation, onceLocationLatest, needAddress = true;

    public AMapLocationMode getLocationMode() { return locationMode; }

    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }

    public long getInterval() { return interval; }

    public void setInterval(long interval) { this.interval = interval; }

    public boolean isOnceLocation() { return onceLocation; }

    public void setOnceLocation(boolean once) { onceLocation = once; }

    public boolean isOnceLocationLatest() { return onceLocationLatest; }

    public void setOnceLocationLatest(boolean latest) { onceLocationLatest = latest; }

    public boolean isNeedAddress() { return needAddress; }

    public void setNeedAddress(boolean need) { needAddress = need; }
}
