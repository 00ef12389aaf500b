/*
 * Stand-in for the Tencent LBS search SDK (lbssearch) Geo2AddressResultObject: the served SDK is not on Maven Central and asks Tencent's
 * web service; this stand-in searches a small data file of made-up places shipped with it (pois.csv, see
 * TencentSearch). The answer to a reverse geocode: the places near the point, nearest first.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.ArrayList;
import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result = new ReverseAddressResult();

    public static class ReverseAddressResult {
        public List<Poi> pois = new ArrayList<>();
    }
}
