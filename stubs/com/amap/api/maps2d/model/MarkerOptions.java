// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d, needs AMap's servers, a key and its map renderer): what a new marker looks like.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The plain map view draws markers as dots, so the icon is not used. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
