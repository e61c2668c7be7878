// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch, needs AMap's servers and a key):
// searches the place data /places.json (stubs/places.json) on the class path instead.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** Result code of a search that worked (AMap's success code). */
    private static final int SUCCESS = 1000;
    /** Result code when the place data can't be read. */
    private static final int ERROR = 1900;

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;

        /**
         * @param keyword text to find in a place's name or address; empty finds every place
         * @param type    place category; the place data has none, so it is not used
         * @param city    city or district name, or area code (adcode); empty searches everywhere
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** Places within radiusInMeters of center, nearest first. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** One entry of places.json. */
    private static class Place {
        String name;
        String address;
        String province;
        String city;
        String district;
        String adcode;
        double lat;
        double lng;
    }

    private static List<Place> places;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches on a worker thread and reports one page to the listener on the main thread. */
    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = SUCCESS;
            try {
                pois = search();
            } catch (IOException | RuntimeException e) {
                code = ERROR;
            }
            final PoiResult result = new PoiResult(query, pois);
            final int rCode = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, rCode);
                }
            });
        }).start();
    }

    private ArrayList<PoiItem> search() throws IOException {
        List<Place> found = new ArrayList<>();
        for (Place place : places()) {
            if ((place.name.contains(query.keyword) || place.address.contains(query.keyword))
                    && (query.city.isEmpty() || inArea(place, query.city))
                    && (bound == null || metres(place) <= bound.radius)) {
                found.add(place);
            }
        }
        if (bound != null) {
            Collections.sort(found, Comparator.comparingDouble(this::metres));
        }
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (Place p : found.subList(0, Math.min(query.pageSize, found.size()))) {
            pois.add(new PoiItem(p.name, p.address, p.province, p.city, p.district, new LatLonPoint(p.lat, p.lng)));
        }
        return pois;
    }

    /** An area code matches its own district, or every district of a city (xxxx00) or province (xx0000). */
    private static boolean inArea(Place place, String area) {
        if (area.matches("\\d+")) {
            return place.adcode.startsWith(area.replaceAll("(00)+$", ""));
        }
        return place.district.startsWith(area) || place.city.startsWith(area) || place.province.startsWith(area);
    }

    /** Great-circle distance from the bound's centre. */
    private double metres(Place place) {
        double lat1 = Math.toRadians(bound.center.getLatitude());
        double lat2 = Math.toRadians(place.lat);
        double dLng = Math.toRadians(place.lng - bound.center.getLongitude());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static synchronized List<Place> places() throws IOException {
        if (places == null) {
            InputStream in = PoiSearch.class.getResourceAsStream("/places.json");
            if (in == null) {
                throw new IOException("/places.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, "UTF-8")) {
                places = Arrays.asList(new Gson().fromJson(reader, Place[].class));
            }
        }
        return places;
    }
}
