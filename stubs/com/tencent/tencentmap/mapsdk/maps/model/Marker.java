/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk) Marker: the served SDK renders natively (its .so libraries
 * cannot load on the JVM) and lacks classes the code calls (TencentMapInitializer). A marker kept by the placeholder map (TencentMap.addMarker).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private boolean draggable;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * Only the flag is stored here: nothing in this stub drags a marker, unlike the SDK, which
     * lets the user drag a draggable one.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
