/*
 * Scans a code from the camera preview with zxing. The camera opens in onResume and is released in
 * onPause. The preview starts once both the camera and the surface exist, from surfaceCreated or
 * from onResume, whichever comes second. Each frame goes to onPreviewFrame; the first successful
 * decode sets the result, releases the camera and closes the screen.
 */
package com.common.util.scan;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.common.util.R;

import java.io.IOException;

/**
 * Shows the camera preview and decodes its frames until a code is read; the text returns as
 * SCAN_DATA with RESULT_OK. The caller asks for the camera permission first.
 */
@Route(path = "/commonutil/router/scan")
public class ScanActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader is reused for every frame and reset after each attempt.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private SurfaceHolder mHolder;
    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_scan);
        SurfaceView surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // open returns the first back-facing camera, or null if there is none, and throws if
            // the camera is busy or the permission is missing.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // Only a supported focus mode is set, since setParameters throws on an unsupported one.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
        // Rotates only the on-screen preview for portrait; the frame bytes keep the sensor's
        // orientation.
        mCamera.setDisplayOrientation(90);
        // Frames arrive on the thread that opened the camera, here the main thread, so
        // onPreviewFrame can finish the activity directly.
        mCamera.setPreviewCallback(this);
        // After a pause the surface may already exist, so its callback will not come again.
        if (mHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        // startPreview returns early when the camera is not open yet, and onResume then starts the
        // preview.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so onResume does not start a preview on a surface that is gone.
        mHolder = null;
    }

    private void startPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            Toast.makeText(this, "相机预览失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Frames come in the preview's default NV21 format, whose first width x height bytes are the
     * luminance that zxing reads.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Skips a frame that arrives after the camera has been released.
        if (mCamera == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the scan area, with no crop and no mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        } finally {
            // reset runs after both success and failure, so each frame starts from a clean reader.
            mReader.reset();
        }
        Intent intent = new Intent();
        intent.putExtra("SCAN_DATA", result.getText());
        setResult(RESULT_OK, intent);
        // No further frames once a code is read.
        releaseCamera();
        finish();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Clearing the callback before stopping keeps frames from reaching a released camera.
            // Setting mCamera to null makes a later call, such as from onPause after a scan, do
            // nothing.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
