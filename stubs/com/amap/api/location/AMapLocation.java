// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: a location fix with
// an error code (0 for success) and the address fields; only the AOI name and the address are looked up (the
// place of the data file around the point, see AMapLocationClient), the others stay empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private final int errorCode = LOCATION_SUCCESS;
    private final String errorInfo = "success";
    private final String province = "", city = "", cityCode = "", district = "", adCode = "";
    private final String poiName = "", street = "";
    private String address = "", aoiName = "";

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

    void setPlace(String aoiName, String address) {
        this.aoiName = aoiName;
        this.address = address;
    }
}
