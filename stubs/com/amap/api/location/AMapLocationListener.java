// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: told each
// location that AMapLocationClient finds.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
