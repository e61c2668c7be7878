// Stand-in for Android-PickerView 4.x (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A picker panel at the bottom of a dimmed layer that show() puts over the decor view (the given
 * ViewGroup, else the activity's content). A tap on the dimmed part dismisses it when
 * outside-cancelable.
 */
public class BasePickerView {
    protected final Context mContext;
    /** The panel; subclasses add their views to it. */
    protected final LinearLayout mContentContainer;
    /** The view given to show(View), passed back in the select callbacks. */
    protected View mClickView;
    private final ViewGroup mDecorView;
    private final FrameLayout mRootView;

    public BasePickerView(Context context, ViewGroup decorView, boolean outSideCancelable) {
        mContext = context;
        mDecorView = decorView;
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(0x60000000);
        if (outSideCancelable) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(Color.WHITE);
        mContentContainer.setClickable(true);
        mRootView.addView(mContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show(View v) {
        mClickView = v;
        show();
    }

    public void show() {
        if (mRootView.getParent() != null) {
            return;
        }
        ViewGroup parent = mDecorView;
        if (parent == null) {
            Context context = mContext;
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        parent.addView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }
}
