/*
 * Shows a picture slot that displays a label until an image path is set, then loads that image and
 * hides the label. The label text comes from the AddPicture styleable attribute when present. The
 * local image path and an upload URL are stored separately; nothing in this class links one to the
 * other.
 */
package com.selvanor.zhidao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.GlideUtils;
import com.selvanor.zhidao.R;

public class ChoosePictureView extends LinearLayout {

    private ImageView mImageView;
    private RTextView mRTChoose;
    private String mTextString;
    private String mImagePath;
    private String mUploadUrl;

    public ChoosePictureView(Context context) {
        this(context, null);
    }

    public ChoosePictureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoosePictureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attribute is read before initView, so initView can apply it to the inflated label.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddPicture);
        // null when unset, which leaves the layout's own text.
        mTextString = typedArray.getString(R.styleable.AddPicture_picture_text);
        typedArray.recycle();

        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout directly to the LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_text_picture, this);
        mImageView = view.findViewById(R.id.iv_image);
        mRTChoose = view.findViewById(R.id.rt_text);
        if (!TextUtils.isEmpty(mTextString)) {
            mRTChoose.setText(mTextString);
        }
    }

    /**
     * Null or empty paths are ignored, leaving any earlier image and path in place; otherwise the
     * label is hidden and the image view is shown.
     */
    public void setImagePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            mImagePath = path;
            GlideUtils.loadImageView(getContext(), path, mImageView);
            mRTChoose.setVisibility(GONE);
            mImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns null rather than an empty string whenever no path has been set.
     */
    public String getImagePath() {
        if (TextUtils.isEmpty(mImagePath)) {
            return null;
        }
        return mImagePath;
    }

    public String getUploadUrl() {
        return mUploadUrl;
    }

    /**
     * Stored as given, with no check, for callers to read back after uploading.
     */
    public void setUploadUrl(String url) {
        mUploadUrl = url;
    }
}
