// Stand-in for the AMap route search (com.amap.api.services.route): a taxi ride of a bus plan (the planner stand-in
// makes none): where it starts and ends, and its seconds.
package com.amap.api.services.route;

public class TaxiItem {
    public String mSname;
    public String mTname;
    private float duration;

    public String getmSname() {
        return mSname;
    }

    public String getmTname() {
        return mTname;
    }

    public float getDuration() {
        return duration;
    }
}
