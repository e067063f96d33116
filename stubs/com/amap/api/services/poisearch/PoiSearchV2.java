// Stand-in for the AMap place search (com.amap.api.services.poisearch.PoiSearchV2), which no
// registry serves. It searches through PoiSearch, over the places of the same data file
// (stubs/standin/bus-data.json), and gives the page to the listener on the main looper, with code
// 1000.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

import standin.BusData;

public class PoiSearchV2 {
    public static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean distanceSort = true;
        private ShowFields showFields;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public ShowFields getShowFields() {
            return showFields;
        }

        public void setShowFields(ShowFields showFields) {
            this.showFields = showFields;
        }
    }

    /** Which optional fields the answer carries (a bit mask); every field is always given here. */
    public static class ShowFields {
        private final int value;

        public ShowFields(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** A circle around a centre. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The Context is ignored here, whereas AMap's search uses it for its network client.
     */
    public PoiSearchV2(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        // Only the text, category, city and paging reach the inner search, so distance sorting and
        // ShowFields set on the query change nothing here, unlike AMap, where they shape the
        // answer.
        PoiSearch.Query asked = new PoiSearch.Query(q.getQueryString(), q.getCategory(), q.getCity());
        asked.setPageSize(q.getPageSize());
        asked.setPageNum(q.getPageNum());
        PoiSearch search = new PoiSearch(null, asked);
        if (bound != null) search.setBound(new PoiSearch.SearchBound(bound.getCenter(), bound.getRange()));
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                ArrayList<PoiItemV2> pois = new ArrayList<>();
                for (PoiItem poi : result.getPois()) {
                    PoiItemV2 item = new PoiItemV2(poi.getPoiId(), poi.getLatLonPoint(), poi.getTitle(), poi.getSnippet());
                    item.setProvinceName(BusData.get().province);
                    item.setCityName(poi.getCityName());
                    item.setAdName(poi.getAdName());
                    pois.add(item);
                }
                // The listener always gets 1000 whatever code the inner search passed, whereas
                // AMap reports its error codes when a search fails.
                if (listener != null) listener.onPoiSearched(new PoiResultV2(q, pois), SUCCESS);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        search.searchPOIAsyn();
    }
}
