// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d, needs AMap's servers, a key and its map renderer): the map of a MapView.
// It keeps the camera and the markers, moves the camera on animateCamera and on a one-finger drag.
package com.amap.api.maps2d;

import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    final List<Marker> markers = new ArrayList<>();
    /** Starts over Hangzhou at zoom 10. */
    CameraPosition camera = new CameraPosition(new LatLng(30.27, 120.16), 10);

    private final View mapView;
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private float lastX;
    private float lastY;
    private boolean dragged;

    AMap(View mapView) {
        this.mapView = mapView;
    }

    /** Degrees of latitude or longitude per pixel: 256 pixels span the world at zoom 0, twice as many each level. */
    static double degreesPerPixel(float zoom) {
        return 360 / (256 * Math.pow(2, zoom));
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mapView);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** Moves the camera at once (there is nothing to animate) and tells the camera-change listener. */
    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        mapView.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** Touches on the map view: the touch listener gets each one; a one-finger drag moves the camera target. */
    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    // The map follows the finger, so the target moves the other way.
                    double degrees = degreesPerPixel(camera.zoom);
                    LatLng target = new LatLng(camera.target.latitude + (event.getY() - lastY) * degrees,
                            camera.target.longitude - (event.getX() - lastX) * degrees);
                    camera = new CameraPosition(target, camera.zoom);
                    dragged = true;
                    mapView.invalidate();
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChange(camera);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged && cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
                dragged = false;
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
    }
}
