/*
 * Converts pixels to dp and reads the screen width, both from the given context's display metrics.
 */
package com.lanmevik.media.utils;

import android.content.Context;

public class PandaUtils {

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 301 px at density 2 is 150.5, which
        // becomes 151.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
