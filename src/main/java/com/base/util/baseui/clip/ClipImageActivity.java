/*
 * Crop screen. onCreate decodes the image file named by the intent extra at a reduced size and
 * hands it to ClipImageView; if decoding fails, it shows a toast and closes. On confirm, the
 * view's framed square is written as a JPEG into the cache directory. Its absolute path goes back
 * to the caller with RESULT_OK.
 */
package com.base.util.baseui.clip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a square out of the image at EXTRA_CLIP_IMAGE (a file path). The user moves the frame,
 * confirms, and the crop is saved as a JPEG whose path returns as IMAGE_PATH with RESULT_OK.
 */
@Route(path = "/baseutil/router/clip/image")
public class ClipImageActivity extends AppCompatActivity {

    /** Longest side the image is decoded at, so a camera photo fits in memory. */
    private static final int MAX_SIDE = 2048;

    private ClipImageView mClipImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_clip_image);
        mClipImageView = findViewById(R.id.clip_image_view);
        // A missing extra makes decode return null, which takes the same failure path as an
        // unreadable file.
        Bitmap bitmap = decode(getIntent().getStringExtra("EXTRA_CLIP_IMAGE"));
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mClipImageView.setBitmap(bitmap);
        findViewById(R.id.tv_clip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClip();
            }
        });
    }

    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longer side fits. For a 4000x3000 photo, 4000/1 is
        // over 2048 but 4000/2 = 2000 is not, so the image decodes at about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass decodes the real pixels at the chosen sample size.
        return BitmapFactory.decodeFile(path, options);
    }

    private void saveClip() {
        // The external cache directory can be null, so the internal cache is the fallback.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The timestamp in the name gives each confirmed crop its own file.
        File file = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mClipImageView.getClipBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // After a write error the activity stays open, so the user can confirm again.
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("IMAGE_PATH", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}
