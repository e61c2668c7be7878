/*
 * Displays an image handed over as encoded bytes in the launching intent, then saves a snapshot of
 * the layout that contains it as a JPEG. initData decodes the bytes and puts the bitmap into the
 * code view. loadData registers a one-shot layout listener that waits until that view has a
 * drawable, draws the whole container to a bitmap, writes the file, asks the media scanner to
 * index it and toasts the outcome. saveImageToFile dereferences mLinearImage, so initView must
 * have run before loadData.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.utilcode.constant.PathConstants;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.EncryptUtils;
import com.base.util.utilcode.util.GlideUtils;
import com.base.util.utilcode.util.ImageUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.SpUserInfo;

import java.io.File;

@Route(path = "/app/route/save/image/code")
public class AfterSaveCodeActivity extends BaseActivity {

    /**
     * Intent extra key; its value must be bytes that BitmapFactory can decode, such as a
     * compressed PNG or JPEG.
     */
    public static final String IMAGE_BITMAP = "IMAGE_BITMAP";

    private LinearLayout mLinearImage;

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        byte[] bytes = intent.getByteArrayExtra(IMAGE_BITMAP);
        // decodeByteArray returns null for bytes it cannot decode, and the screen then closes
        // without showing or saving anything.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            finish();
            return;
        }

        ImageView imageView = findViewById(R.id.iv_code);
        // The save listener later tests this same view's drawable to decide whether the snapshot
        // is ready.
        GlideUtils.loadImageView(this, bitmap, imageView);
    }

    @Override
    protected void initView() {
        mLinearImage = findViewById(R.id.linear_save_view);
    }

    @Override
    protected void loadData() {
        // Only registers the listener; the file is written later, on a layout pass.
        saveImageToFile();
    }

    /**
     * 保存图片到本地
     */
    private void saveImageToFile() {
        // The snapshot is taken inside a global-layout callback so the container has been measured
        // and laid out before it is drawn to a bitmap: once, on the first layout that shows the code.
        mLinearImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes can come before the bitmap is in place. Returning without removing
                // the listener keeps it registered, so a later pass tries again.
                if (((ImageView) findViewById(R.id.iv_code)).getDrawable() == null) {
                    return;
                }
                // The listener is removed before saving so that later layout passes do not write
                // the file again.
                mLinearImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Bitmap bitmap = ImageUtils.getViewBitmap(mLinearImage);
                // The file name is the MD5 hex of the stored phone, so each save for the same user
                // replaces the previous file. For example, the result is always PIC_PATH plus 32
                // hex characters plus ".jpg".
                String savePath = PathConstants.PIC_PATH + EncryptUtils.encryptMD5ToString(SpUserInfo.getSpUserPhone())
                        + ".jpg";
                boolean isSuccess = ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG);
                // The scan broadcast is sent whether or not the save succeeded.
                final Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scannerIntent.setData(Uri.fromFile(new File(savePath)));
                sendBroadcast(scannerIntent);
                if (isSuccess) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort("保存失败请重试");
                }
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_after_save_code;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Resources getResources() {
        // Rescales resources so that the screen width counts as 1080 design units, the same as the
        // other screens here.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
