// Stand-in for AMap's location client (com.amap.api.location, needs AMap's servers, a key and GPS): takes the
// device's last known location from Android's LocationManager and the district of the nearest place in the place
// data (through the PoiSearch stand-in).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class AMapLocationClient {
    /** Error code when the device has no known location (or the app may not read it). */
    private static final int NO_LOCATION = 12;

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Reports one fix (or an error) to the listener on the main thread. */
    public void startLocation() {
        final Location fix = lastKnownLocation();
        if (fix == null) {
            final AMapLocation failed = new AMapLocation(0, 0, "", NO_LOCATION, "没有已知的位置，请开启定位权限和定位服务");
            new Handler(Looper.getMainLooper()).post(() -> report(failed));
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(1);
        PoiSearch search = new PoiSearch(context, query);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(fix.getLatitude(), fix.getLongitude()), Integer.MAX_VALUE));
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                List<PoiItem> pois = result.getPois();
                String district = pois.isEmpty() ? "" : pois.get(0).getAdName();
                report(new AMapLocation(fix.getLatitude(), fix.getLongitude(), district, 0, ""));
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }

    /** Ends the client: no later fix reaches the listener. */
    public void onDestroy() {
        listener = null;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission, or no such provider on this device: try the next one
            }
        }
        return null;
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
