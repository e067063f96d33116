// Stand-in for the AMap search SDK (com.amap.api.services): the bus lines a search found.
package com.amap.api.services.busline;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult {
    private final BusLineQuery query;
    private final ArrayList<BusLineItem> busLines;

    BusLineResult(BusLineQuery query, ArrayList<BusLineItem> busLines) {
        this.query = query;
        this.busLines = busLines;
    }

    public BusLineQuery getQuery() {
        return query;
    }

    public List<BusLineItem> getBusLines() {
        return busLines;
    }
}
