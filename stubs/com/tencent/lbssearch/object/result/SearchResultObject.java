/*
 * Stand-in for the Tencent LBS search SDK (lbssearch) SearchResultObject: the served SDK is not on Maven Central and asks Tencent's
 * web service; this stand-in searches a small data file of made-up places shipped with it (pois.csv, see
 * TencentSearch). The answer to a keyword search: the matching places.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SearchResultObject extends BaseObject {
    public List<SearchResultData> data = new ArrayList<>();

    public static class SearchResultData {
        public String title;
        public String address;
        public LatLng latLng;
    }
}
