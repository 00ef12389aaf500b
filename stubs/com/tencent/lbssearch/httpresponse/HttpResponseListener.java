/*
 * Stand-in for the Tencent LBS search SDK (lbssearch) HttpResponseListener: the served SDK is not on Maven Central and asks Tencent's
 * web service; this stand-in searches a small data file of made-up places shipped with it (pois.csv, see
 * TencentSearch). Receives an answer on the main thread.
 */
package com.tencent.lbssearch.httpresponse;

public abstract class HttpResponseListener<T> {
    public abstract void onSuccess(int statusCode, T object);

    public abstract void onFailure(int statusCode, String responseString, Throwable throwable);
}
