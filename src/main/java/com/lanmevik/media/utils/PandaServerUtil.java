package com.lanmevik.media.utils;

/**
 * Requests to the ad server. The ad server is not part of this app and no address of it is
 * configured, so every request answers with an error text, as a failed request does.
 */
public class PandaServerUtil {

    /** The app's ad config as JSON, or a text starting with "Error". */
    public static String getAppInfo(String appAdId) {
        return "Error: no ad server for " + appAdId;
    }
}
