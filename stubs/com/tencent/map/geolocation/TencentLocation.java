/*
 * Stand-in for the Tencent location SDK (TencentLocationSdk) TencentLocation: the served SDK locates through native code and
 * Tencent's network service, neither of which runs here. A position fix: coordinates and the province and city they lie in.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();
}
