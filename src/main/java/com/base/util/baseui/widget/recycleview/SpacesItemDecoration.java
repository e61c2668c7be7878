/*
 * Insets every item by the four fixed pixel amounts given at construction; nothing is drawn.
 */
package com.base.util.baseui.widget.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same spacing (px) on its left, top, right and bottom.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbouring items add up. With top 10 and bottom 10, adjacent rows are 20 px
        // apart, while the first and last rows keep 10 px from the list edge.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
