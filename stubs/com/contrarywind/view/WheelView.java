// Stand-in for the WheelView of Android-PickerView 4.x (com.contrarywind:wheelview, not served):
// a plain wheel for the pickers of com.bigkoo.pickerview.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

/**
 * Shows a list of items with the current one in the middle row between two lines. A drag or
 * fling moves the list and the row that ends in the middle becomes current; a tap on a row above
 * or below the middle makes that row current.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final int mTouchSlop;
    private List<?> mItems = Collections.emptyList();
    private int mCurrentItem;
    private OnItemSelectedListener mListener;
    private VelocityTracker mVelocityTracker;
    private boolean mDragging;
    private float mDownY;
    private float mLastY;
    /** How far the rows are dragged, downwards positive. */
    private float mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = 40 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows items (their toString()) from the first one. */
    public void setItems(List<?> items) {
        // This stub takes a plain list, while the library's WheelView takes its items from a
        // WheelAdapter given to setAdapter.
        mItems = items == null ? Collections.emptyList() : items;
        mCurrentItem = 0;
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Makes index current without calling the listener. */
    public void setCurrentItem(int index) {
        mCurrentItem = clamp(index);
        mOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, mItems.size() - 1));
    }

    private void select(int index) {
        index = clamp(index);
        mOffset = 0;
        invalidate();
        if (index != mCurrentItem) {
            mCurrentItem = index;
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        int shift = Math.round(mOffset / mItemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = mCurrentItem - shift - half; i <= mCurrentItem - shift + half; i++) {
            if (i < 0 || i >= mItems.size()) {
                continue;
            }
            // Rows are drawn flat at one size and spacing, while the library's wheel draws them on
            // a curve that narrows away from the middle.
            float y = centerY + (i - mCurrentItem) * mItemHeight + mOffset;
            mPaint.setColor(Math.abs(y - centerY) < mItemHeight / 2 ? 0xFF333333 : 0xFFAAAAAA);
            float baseline = y - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(String.valueOf(mItems.get(i)), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The row in the middle stays between the first and the last item.
                    float min = (mCurrentItem - (mItems.size() - 1)) * mItemHeight;
                    float max = mCurrentItem * mItemHeight;
                    mOffset = Math.max(min, Math.min(max, mOffset + event.getY() - mLastY));
                    invalidate();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float fling = mVelocityTracker.getYVelocity() * 0.2f;
                    // This stub turns the fling into one jump to a row at release, while the
                    // library's wheel keeps scrolling with inertia and reports the row only once
                    // it settles.
                    select(mCurrentItem - Math.round((mOffset + fling) / mItemHeight));
                } else {
                    performClick();
                    select(mCurrentItem + Math.round((event.getY() - getHeight() / 2f) / mItemHeight));
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                select(mCurrentItem - Math.round(mOffset / mItemHeight));
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * This stub nests the interface here, while the library declares it as
     * com.contrarywind.listener.OnItemSelectedListener.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
