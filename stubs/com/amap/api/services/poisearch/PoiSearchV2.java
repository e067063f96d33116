// Stand-in for the AMap place search (com.amap.api.services.poisearch.PoiSearchV2), which no
// registry serves. It searches a small place data file (the system property amap.places, by default
// stubs/standin/places.json: a JSON list of {id, name, type, lat, lon, province, city, district,
// address}) for the query's keyword and type codes within the bound's radius, sorts by distance
// when asked, cuts out the asked page and gives it to the listener on the main looper, with code
// 1000 (or 1800, the SDK's I/O error, when the file cannot be read).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PoiSearchV2 {
    public static final int SUCCESS = 1000;
    public static final int IO_ERROR = 1800;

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

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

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
        final SearchBound b = bound;
        new Thread(() -> {
            PoiResultV2 result;
            int code;
            try {
                result = search(q, b, loadPlaces());
                code = SUCCESS;
            } catch (IOException | org.json.JSONException e) {
                result = null;
                code = IO_ERROR;
            }
            final PoiResultV2 r = result;
            final int c = code;
            handler.post(() -> {
                if (listener != null) listener.onPoiSearched(r, c);
            });
        }, "PoiSearchV2").start();
    }

    static PoiResultV2 search(Query q, SearchBound b, List<PoiItemV2> places) {
        List<String> types = q.getCategory() == null || q.getCategory().isEmpty()
                ? null : Arrays.asList(q.getCategory().split("\\|"));
        String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
        ArrayList<PoiItemV2> hits = new ArrayList<>();
        for (PoiItemV2 place : places) {
            if (types != null && !types.contains(place.getTypeCode())) continue;
            if (!keyword.isEmpty() && !place.getTitle().contains(keyword) && !place.getSnippet().contains(keyword)) continue;
            if (b != null) {
                double d = b.getCenter().distanceTo(place.getLatLonPoint());
                if (d > b.getRange()) continue;
                place.setDistance((int) Math.round(d));
            }
            hits.add(place);
        }
        if (b != null && q.isDistanceSort()) hits.sort(Comparator.comparingInt(PoiItemV2::getDistance));
        int from = Math.max(0, (q.getPageNum() - 1) * q.getPageSize());
        int to = Math.min(hits.size(), from + q.getPageSize());
        return new PoiResultV2(q, from >= to ? new ArrayList<>() : new ArrayList<>(hits.subList(from, to)), hits.size());
    }

    static List<PoiItemV2> loadPlaces() throws IOException, org.json.JSONException {
        String path = System.getProperty("amap.places", "stubs/standin/places.json");
        JSONArray array = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        List<PoiItemV2> places = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            PoiItemV2 item = new PoiItemV2(o.getString("id"), new LatLonPoint(o.getDouble("lat"), o.getDouble("lon")),
                    o.getString("name"), o.optString("address"));
            item.setTypeCode(o.optString("type"));
            item.setProvinceName(o.optString("province"));
            item.setCityName(o.optString("city"));
            item.setAdName(o.optString("district"));
            places.add(item);
        }
        return places;
    }
}
