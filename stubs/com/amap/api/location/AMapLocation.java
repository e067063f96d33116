// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: a location fix with
// an error code (0 for success) and the address fields, which stay empty as no address is looked up.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private final int errorCode = LOCATION_SUCCESS;
    private final String errorInfo = "success";
    private final String province = "", city = "", cityCode = "", district = "", adCode = "", address = "";
    private final String poiName = "", street = "", aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getCityCode() { return cityCode; }

    public String getDistrict() { return district; }

    public String getAdCode() { return adCode; }

    public String getAddress() { return address; }

    public String getPoiName() { return poiName; }

    public String getStreet() { return street; }

    public String getAoiName() { return aoiName; }
}
