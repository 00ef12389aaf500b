/*
 * Stand-in for the Tencent LBS search SDK (lbssearch) TencentSearch: the served SDK is not on Maven Central and asks
 * Tencent's web service. This stand-in searches pois.csv beside it on the class path (a few dozen made-up places,
 * lines title,address,lat,lng,province,city): a reverse geocode lists the places within the POI radius of the point,
 * nearest first; a keyword search lists the places whose title or address holds the keyword, in the region's city
 * (beyond it when nothing matches there and the region may auto-extend). At most 20 places an answer. Answers reach
 * the listener on the main thread; a bad request or a missing data file reaches onFailure.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class TencentSearch {
    private static final int MAX_RESULTS = 20;
    private static final int BAD_REQUEST = 310;
    private static final int NO_DATA = 500;
    private static List<Place> places;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<? super Geo2AddressResultObject> listener) {
        main.post(() -> {
            if (param == null || param.getLocation() == null) {
                listener.onFailure(BAD_REQUEST, "location is missing", new IllegalArgumentException("location"));
                return;
            }
            List<Place> all;
            try {
                all = places();
            } catch (IOException e) {
                listener.onFailure(NO_DATA, e.getMessage(), e);
                return;
            }
            LatLng at = param.getLocation();
            // The answer carries only the nearby places: the point's own address, which the SDK's
            // reverse geocode returns, stays empty here, and without getPoi(true) the answer holds
            // no places at all.
            Geo2AddressResultObject answer = new Geo2AddressResultObject();
            if (param.isGetPoi()) {
                int radius = param.getPoiOptions().getRadius();
                all.stream()
                        .filter(p -> distance(at, p.latLng) <= radius)
                        .sorted(Comparator.comparingDouble(p -> distance(at, p.latLng)))
                        .limit(MAX_RESULTS)
                        .forEach(p -> {
                            Poi poi = new Poi();
                            poi.title = p.title;
                            poi.address = p.address;
                            poi.latLng = new LatLng(p.latLng.latitude, p.latLng.longitude);
                            answer.result.pois.add(poi);
                        });
            }
            listener.onSuccess(0, answer);
        });
    }

    public void search(SearchParam param, HttpResponseListener<? super SearchResultObject> listener) {
        main.post(() -> {
            String keyword = param == null || param.getKeyword() == null ? "" : param.getKeyword().trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                listener.onFailure(BAD_REQUEST, "keyword is missing", new IllegalArgumentException("keyword"));
                return;
            }
            List<Place> all;
            try {
                all = places();
            } catch (IOException e) {
                listener.onFailure(NO_DATA, e.getMessage(), e);
                return;
            }
            // Matching is a case-insensitive substring test on title and address, with no ranking
            // or paging as the web service gives: matches stay in file order and any past the
            // first 20 are dropped.
            List<Place> found = all.stream()
                    .filter(p -> p.title.toLowerCase(Locale.ROOT).contains(keyword)
                            || p.address.toLowerCase(Locale.ROOT).contains(keyword))
                    .collect(Collectors.toList());
            SearchParam.Region region = param.getRegion();
            String city = region == null ? "" : cityName(region.getCity());
            if (!city.isEmpty()) {
                List<Place> inCity = found.stream().filter(p -> cityName(p.city).equals(city)).collect(Collectors.toList());
                if (!inCity.isEmpty() || !region.isAutoExtend()) found = inCity;
            }
            SearchResultObject answer = new SearchResultObject();
            for (Place p : found.subList(0, Math.min(MAX_RESULTS, found.size()))) {
                SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
                d.title = p.title;
                d.address = p.address;
                d.latLng = new LatLng(p.latLng.latitude, p.latLng.longitude);
                answer.data.add(d);
            }
            listener.onSuccess(0, answer);
        });
    }

    /** "深圳市" and "深圳" name the same city. */
    private static String cityName(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static synchronized List<Place> places() throws IOException {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = TencentSearch.class.getResourceAsStream("pois.csv")) {
                if (in == null) throw new IOException("POI data file com/tencent/lbssearch/pois.csv is not on the class path");
                BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = r.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] f = line.split(",", -1);
                    if (f.length < 6) throw new IOException("bad POI line: " + line);
                    list.add(new Place(f[0], f[1], new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3])), f[5]));
                }
            }
            places = list;
        }
        return places;
    }

    private static final class Place {
        final String title;
        final String address;
        final LatLng latLng;
        final String city;

        Place(String title, String address, LatLng latLng, String city) {
            this.title = title;
            this.address = address;
            this.latLng = latLng;
            this.city = city;
        }
    }
}
