// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: the keyword place search,
// answered from the places of the small data file (stubs/standin/bus-data.json). A place matches when its title,
// address or type holds the keyword (any case) and the query's city, if any, is the data file's city. With a bound
// (a circle) the keyword may be empty: the places within the circle match, nearest first. Types ("a|b|c", names or
// codes), when given, keep only places of those types. The result page comes to the listener on the main looper, as
// the SDK delivers it. PoiSearchV2 searches through this class.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import standin.BusData;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        /** Anywhere (no city). */
        public Query(String query, String category) {
            this(query, category, null);
        }

        public String getCategory() {
            return category;
        }

        public String getQueryString() {
            return query;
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
    }

    /** A circle around a centre, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> page = search();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResult(query, page), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private ArrayList<PoiItem> search() {
        BusData data = BusData.get();
        ArrayList<PoiItem> found = new ArrayList<>();
        String city = query.getCity();
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim().toLowerCase(Locale.ROOT);
        if ((keyword.isEmpty() && bound == null) || (city != null && !city.isEmpty() && !city.equals(data.city))) return found;
        String category = query.getCategory();
        List<String> types = category == null || category.isEmpty() ? null : Arrays.asList(category.split("\\|"));
        for (BusData.Place place : data.places) {
            String text = (place.title + " " + place.address + " " + place.type).toLowerCase(Locale.ROOT);
            if (types != null && !types.contains(place.type) && !types.contains(place.typeCode)) continue;
            if (bound != null && distance(bound.getCenter(), place) > bound.getRange()) continue;
            if (text.contains(keyword)) {
                PoiItem item = new PoiItem(place.id, new LatLonPoint(place.lat, place.lng), place.title, place.address);
                item.setAdName(place.adName);
                item.setCityName(data.city);
                found.add(item);
            }
        }
        if (bound != null) {
            found.sort(Comparator.comparingDouble(item -> BusData.distance(bound.getCenter().getLatitude(),
                    bound.getCenter().getLongitude(), item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())));
        }
        int from = Math.min(found.size(), (Math.max(1, query.getPageNum()) - 1) * query.getPageSize());
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.getPageSize())));
    }

    private static double distance(LatLonPoint point, BusData.Place place) {
        return BusData.distance(point.getLatitude(), point.getLongitude(), place.lat, place.lng);
    }
}
