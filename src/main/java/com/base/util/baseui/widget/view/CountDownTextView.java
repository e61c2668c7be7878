package com.base.util.baseui.widget.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * "Get code" text: onClickStart counts the seconds down in its text and ignores taps until the
 * count ends, then shows its own text again. The screen sets the click listener.
 */
public class CountDownTextView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private CharSequence mNormalText;
    private boolean mCounting;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 开始倒计时
    public void onClickStart() {
        if (mCounting) {
            return;
        }
        mCounting = true;
        mNormalText = getText();
        new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format("%ds后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mCounting = false;
                setText(mNormalText);
            }
        }.start();
    }

    @Override
    public boolean performClick() {
        if (mCounting) {
            return false;
        }
        return super.performClick();
    }
}
