// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d, needs AMap's servers, a key and its map renderer): a marker on the map.
package com.amap.api.maps2d.model;

import android.graphics.Point;
import android.view.View;

public class Marker {
    private final View mapView;
    private final LatLng position;
    private Point pixels;

    /** Made by AMap.addMarker; mapView is redrawn when the marker moves. */
    public Marker(MarkerOptions options, View mapView) {
        this.position = options.position;
        this.mapView = mapView;
    }

    /** Pins the marker to this point of the map view, wherever the camera goes. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
        mapView.invalidate();
    }

    public LatLng getPosition() {
        return position;
    }

    /** The pinned point in the map view, or null when the marker sits at its position. */
    public Point getPixels() {
        return pixels;
    }
}
