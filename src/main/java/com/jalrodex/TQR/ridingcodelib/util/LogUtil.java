package com.jalrodex.TQR.ridingcodelib.util;

import android.util.Log;

/**
 * Logging of the riding-code helpers.
 */
public class LogUtil {

    public static void logError(String tag, Exception e) {
        Log.e(tag, e.getMessage(), e);
    }
}
