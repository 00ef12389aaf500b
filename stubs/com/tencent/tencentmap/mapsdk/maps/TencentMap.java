/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk) TencentMap: the served SDK renders natively (its .so libraries
 * cannot load on the JVM) and lacks classes the code calls (TencentMapInitializer). The map keeps the camera position and the markers it is given and shows them on a plain placeholder view (MapPlaceholderView); a camera move is reported to the camera listener on the main thread, as a finished move.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 3f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private MapPlaceholderView view;

    TencentMap() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        redraw();
        CameraPosition moved = cameraPosition;
        main.post(() -> {
            OnCameraChangeListener l = cameraChangeListener;
            if (l != null) {
                l.onCameraChange(moved);
                l.onCameraChangeFinished(moved);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw();
        return marker;
    }

    /** The markers added so far, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    void attach(MapPlaceholderView view) {
        this.view = view;
    }

    private void redraw() {
        MapPlaceholderView v = view;
        if (v != null) v.postInvalidate();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }
}
