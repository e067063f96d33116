package com.lanmevik.media;

import android.content.Context;

/**
 * The ad library's state for the whole app. Ads are served only while appStatus is true, which the
 * library's start-up sets from its server; nothing in this app starts the library, so no ad is
 * requested.
 */
public class PandaMediaManager {
    /** Whether ads are switched on for this app. */
    public static boolean appStatus = false;
    /** Whether this user is barred from ads. */
    public static boolean isBlack = false;
    /** This app's id at the ad server. */
    public static String AppAdId = "";
    public static String versionName = "";
    /** The app context the library was started with. */
    public static Context mContext;
}
