package com.base.util.baseui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.base.util.R;

/**
 * TextView drawing its own background: a fill colour, rounded corners and a border, set with the
 * rtv_* layout attributes. Without any of them the layout's own background stays.
 */
public class RTextView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        mBackground.setColor(a.getColor(R.styleable.RTextView_rtv_background_normal, Color.TRANSPARENT));
        mBackground.setCornerRadius(a.getDimension(R.styleable.RTextView_rtv_corner_radius, 0));
        mBackground.setStroke(a.getDimensionPixelSize(R.styleable.RTextView_rtv_border_width, 0),
                a.getColor(R.styleable.RTextView_rtv_border_color, Color.TRANSPARENT));
        if (a.getIndexCount() > 0) {
            setBackground(mBackground);
        }
        a.recycle();
    }

    /**
     * Changes the fill colour; corners and border stay.
     */
    public void setBackgroundColorNormal(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }
}
