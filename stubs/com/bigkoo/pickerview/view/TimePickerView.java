// Stand-in for Android-PickerView 4.x (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for the year, month, day, hour, minute and second that type turns on, starting at the
 * current time. "确定" passes the chosen time (fields without a wheel keep the current time's
 * value) to the listener and closes; "取消" closes.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Calendar mNow = Calendar.getInstance();
    private final WheelView[] mWheels = new WheelView[FIELDS.length];
    private final OnTimeSelectListener mListener;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, ViewGroup decorView) {
        super(context, decorView, true);
        mListener = listener;
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stub removes the picker at once, while the library first plays its
                // slide-out animation.
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView sure = button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onTimeSelect(getTime().getTime(), mClickView);
                // As with cancel, the picker goes at once here, where the library animates it out.
                dismiss();
            }
        });
        sure.setGravity(Gravity.END);
        bar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mContentContainer.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            mWheels[i] = new WheelView(context);
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (i < 2) {
                // The year and the month decide how many days the day wheel has.
                mWheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        fillWheel(2, mWheels[2] == null ? 0 : mWheels[2].getCurrentItem());
                    }
                });
            }
        }
        mContentContainer.addView(wheels);
        for (int i = 0; i < FIELDS.length; i++) {
            fillWheel(i, mNow.get(FIELDS[i]) - first(i));
        }
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(mContext);
        int padding = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setTextSize(16);
        button.setTextColor(0xFF057DFF);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private static int first(int wheel) {
        return wheel == 0 ? START_YEAR : wheel == 2 ? 1 : 0;
    }

    private int last(int wheel) {
        switch (wheel) {
            case 0:
                return END_YEAR;
            case 1:
                return 11;
            case 2:
                Calendar month = getTime();
                month.set(Calendar.DAY_OF_MONTH, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Lists the values of wheel and makes index current (kept within the list). */
    private void fillWheel(int wheel, int index) {
        if (mWheels[wheel] == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (int value = first(wheel); value <= last(wheel); value++) {
            int shown = wheel == 1 ? value + 1 : value;
            // Each item carries its unit in its own text here, while the library keeps the number
            // alone and draws the unit once beside the middle row.
            items.add(String.format(Locale.US, wheel >= 3 ? "%02d%s" : "%d%s", shown, LABELS[wheel]));
        }
        mWheels[wheel].setItems(items);
        mWheels[wheel].setCurrentItem(index);
    }

    /** The current time with the wheels' values set in. */
    private Calendar getTime() {
        Calendar time = (Calendar) mNow.clone();
        time.set(Calendar.MILLISECOND, 0);
        time.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null) {
                time.set(FIELDS[i], first(i) + mWheels[i].getCurrentItem());
            }
        }
        if (mWheels[2] == null) {
            time.set(Calendar.DAY_OF_MONTH, Math.min(mNow.get(Calendar.DAY_OF_MONTH),
                    time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return time;
    }
}
