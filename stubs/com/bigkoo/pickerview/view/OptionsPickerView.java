// Stand-in for Android-PickerView 4.x (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Three linked wheels in the caller's layout (WheelViews with the ids options1, options2 and
 * options3): the second lists the entries of the first's choice, the third those of the first
 * two. The layout's own buttons are wired by the CustomListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final WheelView[] mWheels = new WheelView[3];
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
            CustomListener customListener, boolean outSideCancelable) {
        super(context, null, outSideCancelable);
        mListener = listener;
        View layout = LayoutInflater.from(context).inflate(layoutRes, mContentContainer, false);
        mContentContainer.addView(layout);
        for (int i = 0; i < mWheels.length; i++) {
            // Looked up by name: the ids belong to the app's package, not to this one.
            int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
            mWheels[i] = layout.findViewById(id);
        }
        mWheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond();
            }
        });
        mWheels[1].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird();
            }
        });
        customListener.customLayout(layout);
    }

    /** Shows the lists from their first entries. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        mWheels[0].setItems(options1);
        fillSecond();
    }

    private void fillSecond() {
        mWheels[1].setItems(mOptions2.get(mWheels[0].getCurrentItem()));
        fillThird();
    }

    private void fillThird() {
        mWheels[2].setItems(mOptions3.get(mWheels[0].getCurrentItem()).get(mWheels[1].getCurrentItem()));
    }

    /** Reports the chosen indices (and the view given to show(View)) to the listener. */
    public void returnData() {
        mListener.onOptionsSelect(mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(),
                mWheels[2].getCurrentItem(), mClickView);
    }
}
