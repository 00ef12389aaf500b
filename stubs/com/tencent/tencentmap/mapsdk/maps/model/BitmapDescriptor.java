/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk) BitmapDescriptor: the served SDK renders natively (its .so libraries
 * cannot load on the JVM) and lacks classes the code calls (TencentMapInitializer). A marker icon: the bitmap it was made from.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
