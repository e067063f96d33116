// Stand-in for the AMap 3D map SDK (com.amap.api.maps): an icon for markers, here the drawable resource it came from.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
