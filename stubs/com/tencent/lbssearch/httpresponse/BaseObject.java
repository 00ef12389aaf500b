/*
 * Stand-in for the Tencent LBS search SDK (lbssearch) BaseObject: the served SDK is not on Maven Central and asks Tencent's
 * web service; this stand-in searches a small data file of made-up places shipped with it (pois.csv, see
 * TencentSearch). The base of every search answer.
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
