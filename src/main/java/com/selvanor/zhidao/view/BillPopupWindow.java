/*
 * Shows a bill date-range popup where the user fills a start and end date, either through one of
 * three preset radio buttons or through a year-month-day picker for each end. All clicks go to a
 * single onClick switch keyed on view id. The two date texts are the only shared state: presets
 * and pickers write them, and the confirm button reads them. After checking that both are
 * non-empty, confirm hands both strings to the OnRtSureClick listener and dismisses the popup.
 */
package com.selvanor.zhidao.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.base.util.baseui.dialog.base_dialog.BasePopuWindow;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.TimeUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.util.StringUtil;

import java.util.Date;

public class BillPopupWindow extends BasePopuWindow implements View.OnClickListener {

    private RadioButton mRbThis;
    private RadioButton mRbThree;
    private RadioButton mRbSix;
    private RTextView mRTStartTime;
    private RTextView mRTEndTime;
    private RTextView mSure;
    /**
     * Inflated root; the pickers use its rl_root child as their decor view.
     */
    private View mView;
    /**
     * Must be set through setOnSureClickListener before confirm is tapped, because onClick calls
     * it without a null check.
     */
    private OnRtSureClick mOnRtSureClick;
    public BillPopupWindow(Context context) {
        this(context, null);
    }

    public BillPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.view_popup_recycle_bill, null);
        // Tapping the background view dismisses the popup, in addition to touchOutSideDismiss
        // below.
        mView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRbThis = mView.findViewById(R.id.rb_month);
        mRbThis.setOnClickListener(this);
        mRbThree = mView.findViewById(R.id.rb_recent_3);
        mRbThree.setOnClickListener(this);
        mRbSix = mView.findViewById(R.id.rb_recent_6);
        mRbSix.setOnClickListener(this);

        mRTStartTime = mView.findViewById(R.id.rt_choose_start_time);
        mRTStartTime.setOnClickListener(this);
        mRTEndTime = mView.findViewById(R.id.rt_choose_end_time);
        mRTEndTime.setOnClickListener(this);
        mSure = mView.findViewById(R.id.rt_sure);
        mSure.setOnClickListener(this);

        // Full width and only as tall as its content, so the popup spans the screen horizontally.
        setPopSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupAnimation);

        // 设置可以获取焦点
        setFocusable(true);
        // 设置点击外部消失
        touchOutSideDismiss(true);
        setContentView(mView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each preset sets the start to its own StringUtil value and the end to
            // getYMDString(); the two date fields stay editable afterwards through the pickers.
            case R.id.rb_month: {
                mRTStartTime.setText(StringUtil.getThisMonthFistYMDString());
                mRTEndTime.setText(StringUtil.getYMDString());
                break;
            }
            case R.id.rb_recent_3: {
                mRTStartTime.setText(StringUtil.get3MonthFistYMDString());
                mRTEndTime.setText(StringUtil.getYMDString());
                break;
            }
            case R.id.rb_recent_6: {
                mRTStartTime.setText(StringUtil.get6MonthFistYMDString());
                mRTEndTime.setText(StringUtil.getYMDString());
                break;
            }
            case R.id.rt_choose_start_time: {
                chooseStartTime();
                break;
            }
            case R.id.rt_choose_end_time: {
                chooseEndTime();
                break;
            }
            case R.id.rt_sure: {
                // Both fields are checked after trim, so whitespace-only text counts as empty and
                // shows a toast instead of confirming.
                if (TextUtils.isEmpty(mRTStartTime.getText().toString().trim())) {
                    ToastUtils.showShort("开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mRTEndTime.getText().toString().trim())) {
                    ToastUtils.showShort("结束时间不能为空");
                    return;
                }
                // The listener gets the untrimmed text, then the popup closes; on a failed check
                // the popup stays open.
                mOnRtSureClick.onRtSureClick(mRTStartTime.getText().toString(), mRTEndTime.getText().toString());
                dismiss();
                break;
            }
        }
    }

    private void chooseStartTime() {
        // The picker writes the chosen date into the start field in the StringUtil YMD format, the
        // same format the presets use.
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mRTStartTime.setText(TimeUtils.date2String(date, StringUtil.getYMDFormat()));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDecorView(mView.findViewById(R.id.rl_root))
                .build()
                .show(getContentView());
    }

    /**
     * Same as chooseStartTime but for the end field; no ordering between start and end is
     * enforced.
     */
    private void chooseEndTime() {
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mRTEndTime.setText(TimeUtils.date2String(date, StringUtil.getYMDFormat()));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDecorView(mView.findViewById(R.id.rl_root))
                .build()
                .show();
    }

    public void setOnSureClickListener(OnRtSureClick onRtSureClick) {
        mOnRtSureClick = onRtSureClick;
    }

    public interface OnRtSureClick {
        void onRtSureClick(String startTime, String endTime);
    }

}
