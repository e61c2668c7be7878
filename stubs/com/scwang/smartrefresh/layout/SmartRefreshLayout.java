// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Dragging down while the content under the finger can't scroll up, far
 * enough, calls the refresh listener; dragging up while it can't scroll down calls the load-more
 * listener (while load-more is enabled). The content follows the finger at half speed. Until
 * finishRefresh/finishLoadMore no further pull starts.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mPull = NONE;
    private float mDownX;
    private float mDownY;
    private float mOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is a fixed 50 dp here, whereas the library derives it from the
        // height of its refresh header.
        mTriggerDistance = 50 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also enables load-more, unless setEnableLoadMore was called before. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore |= !mManualLoadMore && listener != null;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * This only clears the flag so that a new pull may start; the library's finishRefresh also
     * animates its refresh header closed.
     */
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == NONE) {
            choosePull(ev);
        }
        return mPull != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == NONE) {
                    choosePull(ev);
                }
                if (mPull != NONE) {
                    float dy = ev.getY() - mDownY;
                    mOffset = mPull == PULL_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    setContentOffset(mOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(mOffset) >= mTriggerDistance;
                int pull = mPull;
                mPull = NONE;
                // The content springs back as soon as the finger lifts, even when a refresh or
                // load starts. The library instead keeps its header or footer in view until
                // finishRefresh or finishLoadMore.
                setContentOffset(0);
                if (trigger && pull == PULL_DOWN) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(this);
                } else if (trigger && pull == PULL_UP) {
                    mLoading = true;
                    mLoadMoreListener.onLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mOffset = 0;
        mPull = NONE;
    }

    /** Starts a pull once the finger has moved mostly vertically past the touch slop. */
    private void choosePull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)
                || mRefreshing || mLoading || getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        float x = mDownX - content.getLeft();
        float y = mDownY - content.getTop();
        if (dy > 0 && mRefreshListener != null && !canScroll(content, -1, x, y)) {
            mPull = PULL_DOWN;
        } else if (dy < 0 && mEnableLoadMore && mLoadMoreListener != null && !canScroll(content, 1, x, y)) {
            mPull = PULL_UP;
        }
        if (mPull != NONE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Whether view, or a view inside it under the point (x, y) of view, can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setContentOffset(float offset) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }
}
