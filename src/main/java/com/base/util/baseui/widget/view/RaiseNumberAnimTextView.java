/*
 * Counts the text up from 0 to a target number. Each setNumberWithAnim call builds a ValueAnimator
 * for the int or float case and hands it to start. start cancels the previous animator, runs the
 * new one for one second and writes every animated value as the text.
 */
package com.base.util.baseui.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows a number rising from 0 to the given value.
 */
public class RaiseNumberAnimTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private ValueAnimator mAnimator;

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberWithAnim(float number) {
        start(ValueAnimator.ofFloat(0, number));
    }

    public void setNumberWithAnim(int number) {
        // Int values show as whole numbers on the way to the target, for example up to "42"; a
        // negative target counts down from 0.
        start(ValueAnimator.ofInt(0, number));
    }

    private void start(ValueAnimator animator) {
        if (mAnimator != null) {
            // Cancelling first keeps an earlier animation from writing over the new one.
            mAnimator.cancel();
        }
        mAnimator = animator;
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object value = animation.getAnimatedValue();
                // Floats are money: two decimals, never the exponent form of small values.
                setText(value instanceof Float ? String.format(Locale.US, "%.2f", value) : String.valueOf(value));
            }
        });
        animator.start();
    }
}
