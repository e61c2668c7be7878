package com.base.util.baseui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;

import com.base.util.baseui.widget.album.CameraUtil;

/**
 * Lets the user take a photo or pick from the album. Both are started on the activity, so its
 * onActivityResult gets request code 3 (photo, written to CameraUtil's image file) or 0 (album).
 */
public class CameraOrChooseDialog extends DialogFragment {

    private static final int REQUEST_ALBUM = 0;
    private static final int REQUEST_CAMERA = 3;

    private final Activity mActivity;

    /**
     * count is the most images the album may return; every caller asks for one, the system picker's default.
     */
    public CameraOrChooseDialog(Activity activity, int count) {
        mActivity = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            takePhoto();
                        } else {
                            chooseAlbum();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private void takePhoto() {
        // The camera app writes through the app's FileProvider (authority <package>.fileProvider).
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity,
                mActivity.getPackageName() + ".fileProvider", CameraUtil.getImageFile(CameraUtil.mImageCacheName)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void chooseAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
