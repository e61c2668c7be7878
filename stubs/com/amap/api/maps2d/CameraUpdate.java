// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d, needs AMap's servers, a key and its map renderer): a camera move.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
