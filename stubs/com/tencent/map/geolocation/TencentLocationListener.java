/*
 * Stand-in for the Tencent location SDK (TencentLocationSdk) TencentLocationListener: the served SDK locates through native code and
 * Tencent's network service, neither of which runs here. Receives fixes on the requesting thread's looper.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
