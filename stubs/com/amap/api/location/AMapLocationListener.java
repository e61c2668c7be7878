// Stand-in for AMap's location SDK (com.amap.api.location, needs AMap's servers, a key and GPS): receives a fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
