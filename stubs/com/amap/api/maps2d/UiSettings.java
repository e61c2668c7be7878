// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d, needs AMap's servers, a key and its map renderer): the map's controls.
package com.amap.api.maps2d;

public class UiSettings {
    UiSettings() {
    }

    /** The plain map view draws no zoom buttons, so there is nothing to show or hide. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
