// Stand-in for AMap's 2D map SDK (com.amap.api.maps2d, needs AMap's servers, a key and its map renderer): the map view.
// A plain view: a flat background with the markers as dots; its AMap turns a drag into a camera move.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends FrameLayout {
    private static final String CAMERA = "MapView.camera";

    private final AMap map = new AMap(this);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dot.setColor(0xFFE53935);
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA);
        if (camera != null) {
            map.camera = new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(CAMERA, new double[]{map.camera.target.latitude, map.camera.target.longitude, map.camera.zoom});
    }

    /** Nothing runs in the background of this plain view, so resume, pause and destroy have nothing to do. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF1EEE8);
        double degrees = AMap.degreesPerPixel(map.camera.zoom);
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            Point pixels = marker.getPixels();
            LatLng position = marker.getPosition();
            if (pixels != null) {
                canvas.drawCircle(pixels.x, pixels.y, radius, dot);
            } else if (position != null) {
                canvas.drawCircle((float) (getWidth() / 2 + (position.longitude - map.camera.target.longitude) / degrees),
                        (float) (getHeight() / 2 - (position.latitude - map.camera.target.latitude) / degrees), radius, dot);
            }
        }
    }
}
