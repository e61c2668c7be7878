/*
 * TextView that builds its text in pieces. Each appendText call adds one piece to a single
 * builder, with a colour span and an sp size span, and sets the whole text again. clearString
 * empties the builder and the view.
 */
package com.base.util.baseui.widget.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * TextView built from appended pieces, each with its own colour and size (sp).
 */
public class ColorfulText extends AppCompatTextView {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public ColorfulText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorfulText appendText(String text, int color, int textSize) {
        // start and end bound only the new piece, and exclusive spans do not grow onto text
        // appended later.
        int start = mBuilder.length();
        mBuilder.append(text);
        int end = mBuilder.length();
        mBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // true marks the size as sp, so 14 becomes 14sp and follows the user's font scale.
        mBuilder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The whole builder is set each time, so the view shows every piece appended so far.
        setText(mBuilder);
        return this;
    }

    public void clearString() {
        mBuilder.clear();
        // Text and spans are both cleared, so the next append starts from an empty builder.
        mBuilder.clearSpans();
        setText("");
    }
}
