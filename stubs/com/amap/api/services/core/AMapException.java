// Stand-in for the AMap search SDK (com.amap.api.services): its error type and result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The code a search listener gets for a search that succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
