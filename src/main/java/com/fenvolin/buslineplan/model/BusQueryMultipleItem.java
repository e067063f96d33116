/*
 * Item-type codes 1 to 12 for bus query rows: results, "last" variants, a label, show-all,
 * clear-history and history variants.
 */
package com.fenvolin.buslineplan.model;

import com.fenvolin.basemodule.widget.MultipleItem;

public interface BusQueryMultipleItem extends MultipleItem {
    int BUS_LINE = 1;
    int BUS_STATION = 2;
    int POI = 3;
    int LAST_BUS_LINE = 4;
    int LAST_BUS_STATION = 5;
    int LAST_POI = 6;
    int LABEL = 7;
    int SHOW_ALL = 8;
    int CLEAR_HISTORY = 9;

    int HISTORY_BUS_LINE = 10;
    int HISTORY_BUS_STATION = 11;
    int HISTORY_POI = 12;
}
