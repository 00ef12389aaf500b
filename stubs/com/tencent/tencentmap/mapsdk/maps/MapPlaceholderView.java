/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk) MapPlaceholderView: the served SDK renders natively (its .so libraries
 * cannot load on the JVM) and lacks classes the code calls (TencentMapInitializer). This plain view draws a blank map face with the markers placed around the camera target (Web Mercator at the camera zoom); it draws no tiles.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

final class MapPlaceholderView extends View {
    private final TencentMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MapPlaceholderView(Context context, TencentMap map) {
        super(context);
        this.map = map;
        map.attach(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEC, 0xE4));
        CameraPosition camera = map.getCameraPosition();
        float density = getResources().getDisplayMetrics().density;
        double world = 256 * density * Math.pow(2, camera.zoom);
        double[] c = project(camera.target, world);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(Color.rgb(0x3A, 0x7B, 0xF0));
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getPosition() == null) continue;
            double[] p = project(m.getPosition(), world);
            float x = (float) (cx + p[0] - c[0]), y = (float) (cy + p[1] - c[1]);
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(x, y, 6 * density, paint);
            }
        }
    }

    /** Web Mercator pixel position of a point on a world square of the given size. */
    private static double[] project(LatLng p, double world) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, p.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (p.longitude + 180) / 360 * world;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[]{x, y};
    }
}
