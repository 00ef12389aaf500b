/*
 * Stand-in for the Tencent LBS search SDK (lbssearch) Poi: the served SDK is not on Maven Central and asks Tencent's
 * web service; this stand-in searches a small data file of made-up places shipped with it (pois.csv, see
 * TencentSearch). A place near a reverse-geocoded point.
 */
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String title;
    public String address;
    public LatLng latLng;
}
