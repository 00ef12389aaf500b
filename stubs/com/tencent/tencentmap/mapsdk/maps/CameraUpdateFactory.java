/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk) CameraUpdateFactory: the served SDK renders natively (its .so libraries
 * cannot load on the JVM) and lacks classes the code calls (TencentMapInitializer). Makes camera moves.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
