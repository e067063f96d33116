// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a custom look for the map; the renderer stand-in draws
// nothing, so it only keeps what is set.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private boolean enable;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }
}
