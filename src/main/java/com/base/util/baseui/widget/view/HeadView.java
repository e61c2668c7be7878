/*
 * Title bar built in code. The constructor adds three text views through addText and reads the
 * middle and right text from the HeadView attributes. It wires the left arrow to finish the
 * hosting activity, which it finds by unwrapping the context. Screens can replace that action, or
 * add one to the right text, through the two listener setters.
 */
package com.base.util.baseui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.R;

/**
 * Title bar: a back arrow on the left, the title in the middle and an optional text on the right.
 * The arrow finishes the activity unless the screen sets its own listener; the right text shows
 * only when head_right_text is set.
 */
public class HeadView extends RelativeLayout {

    private final TextView mLeftIcon;
    private final TextView mMiddleText;
    private final TextView mRightText;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // The minimum height is 48dp, and each child is centred vertically within the bar.
        setMinimumHeight(dp(48));

        mLeftIcon = addText("←", RelativeLayout.ALIGN_PARENT_LEFT);
        mMiddleText = addText(null, RelativeLayout.CENTER_HORIZONTAL);
        mRightText = addText(null, RelativeLayout.ALIGN_PARENT_RIGHT);
        // Fake bold draws the title bold without needing a bold typeface.
        mMiddleText.getPaint().setFakeBoldText(true);

        // An attribute that is absent makes getString return null, and that text stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        mMiddleText.setText(a.getString(R.styleable.HeadView_head_middle_text));
        String right = a.getString(R.styleable.HeadView_head_right_text);
        a.recycle();
        mRightText.setText(right);
        // An empty or missing right text is set to GONE, so it takes no space and gets no taps.
        mRightText.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);

        mLeftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may be a wrapper, so the activity is looked up rather than
                // cast.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setMiddleString(String text) {
        mMiddleText.setText(text);
    }

    /**
     * A new listener replaces the default finish action completely.
     */
    public void setLeftIconClickListerner(OnClickListener listener) {
        mLeftIcon.setOnClickListener(listener);
    }

    /**
     * Has an effect only when the right text is visible, that is when head_right_text was set;
     * nothing here changes its visibility later.
     */
    public void setRightTextClickListerner(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    private TextView addText(String text, int rule) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // All three texts share this colour, the 17sp size and the padding below.
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The 15dp side padding makes each tap target wider than its glyphs.
        textView.setPadding(dp(15), dp(12), dp(15), dp(12));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        // The rule passed in sets each child's horizontal place, and every child is also centred
        // vertically.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(textView, params);
        return textView;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 15dp at density 2.75 is 41.25 + 0.5 = 41.75, which becomes
        // 41.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext down the wrappers. A context that is not a ContextWrapper ends
        // the walk with null, and then no activity is finished.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
