/*
 * Custom view for cropping. layoutFrame scales the bitmap to fit, centres it and places a square
 * frame inside it. It does this on whichever of setBitmap or onSizeChanged comes once both a
 * bitmap and a size exist. onDraw shades the area around the frame, and onTouchEvent moves the
 * frame by finger deltas clamped to the image rectangle. getClipBitmap maps the frame back to
 * bitmap pixels through mImageRect.
 */
package com.base.util.baseui.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bitmap fitted into the view with a square crop frame over it; dragging moves the frame,
 * which stays inside the image. getClipBitmap cuts the framed part out of the bitmap.
 */
public class ClipImageView extends View {

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    /** Where the bitmap is drawn and where the frame is, both in view coordinates. */
    private final RectF mImageRect = new RectF();
    /**
     * The crop square, moved by drags and clamped so it stays within mImageRect.
     */
    private final RectF mFrame = new RectF();
    private Bitmap mBitmap;
    /**
     * The last touch point, so each move is applied as a delta from it.
     */
    private float mLastX;
    private float mLastY;

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        // A stroke two density-independent pixels wide, converted to pixels.
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mShadePaint.setColor(0x99000000);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        layoutFrame();
        invalidate();
    }

    public Bitmap getClipBitmap() {
        // Converts view pixels to bitmap pixels; one factor serves both axes because layoutFrame
        // scales them equally. A 4000-wide bitmap drawn 1000 wide gives scale 4, so a frame 100
        // view px inside the image starts at bitmap x 400. Call this only after setBitmap and
        // layout.
        float scale = mBitmap.getWidth() / mImageRect.width();
        // Rounding can land just outside the bitmap, so left and top are clamped to at least 0.
        int left = Math.max(0, Math.round((mFrame.left - mImageRect.left) * scale));
        int top = Math.max(0, Math.round((mFrame.top - mImageRect.top) * scale));
        int side = Math.round(mFrame.width() * scale);
        // Trims the side so the square cannot pass the right or bottom edge after rounding, which
        // createBitmap would reject.
        side = Math.min(side, Math.min(mBitmap.getWidth() - left, mBitmap.getHeight() - top));
        return Bitmap.createBitmap(mBitmap, left, top, side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is fitted again on every size change, which also recentres the frame and
        // loses the user's drag.
        layoutFrame();
    }

    /**
     * Fits the bitmap into the view and centres a frame 4/5 of its shorter side.
     */
    private void layoutFrame() {
        // Layout needs both a bitmap and a measured size.
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Takes the smaller ratio so the whole bitmap fits. A 1000x1000 view and a 2000x1000
        // bitmap give min(0.5, 1.0) = 0.5, so the image is drawn 1000x500.
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float w = mBitmap.getWidth() * scale;
        float h = mBitmap.getHeight() * scale;
        // Centred: that 1000x500 image spans y 250 to 750.
        mImageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // The side is 4/5 of the shorter drawn side: 500 * 4 / 5 = 400, centred at (500, 500).
        float side = Math.min(w, h) * 4 / 5;
        mFrame.set(mImageRect.centerX() - side / 2, mImageRect.centerY() - side / 2,
                mImageRect.centerX() + side / 2, mImageRect.centerY() + side / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        // A null source rect draws the whole bitmap, scaled into mImageRect.
        canvas.drawBitmap(mBitmap, null, mImageRect, null);
        // Shade everything outside the frame.
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mShadePaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mShadePaint);
        // The side strips span only from frame top to frame bottom. They do not overlap the
        // full-width bands, so no area is darkened twice.
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mShadePaint);
        // The outline is drawn last so it sits above the shade.
        canvas.drawRect(mFrame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                // Returning true on DOWN claims the gesture, so the MOVE events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The bounds are the distances to the image edges. With the frame 30 px from the
                // image's left edge, dx cannot go below -30, so the frame stops at that edge.
                float dx = clamp(event.getX() - mLastX, mImageRect.left - mFrame.left, mImageRect.right - mFrame.right);
                float dy = clamp(event.getY() - mLastY, mImageRect.top - mFrame.top, mImageRect.bottom - mFrame.bottom);
                mFrame.offset(dx, dy);
                // The raw touch point is stored even after a clamp, so moving back moves the frame
                // back at once instead of first making up the lost distance.
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
