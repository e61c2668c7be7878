/*
 * Screen for editing a start and end time shown as text views. initData splits a combined TIME
 * extra into the two views, and tapping either row opens an hour-and-minute picker that writes the
 * chosen time back as text. The header's right-side text checks that both values are present and
 * asks the presenter to save them. onChangeTime then returns both strings to the caller as an OK
 * result and closes the screen.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.HeadView;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.TimeUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.presenter.IOperateTimePresenter;
import com.selvanor.zhidao.presenterimpl.OperateTimePresenter;
import com.selvanor.zhidao.util.StringUtil;

import java.util.Date;

/**
 * 功能: 修改时间
 */

@Route(path = "/app/route/main/operate/time")
public class OperateTimeActivity extends BaseActivity<OperateTimePresenter> implements IOperateTimePresenter.IOperateTimeView {


    @BindView(R.id.rt_start_time)
    RTextView rtStartTime;
    @BindView(R.id.rt_end_time)
    RTextView rtEndTime;
    @BindView(R.id.head_view)
    HeadView headView;


    public static final int CHANGE_TIME = 202;
    /**
     * Result extra key holding the end time text returned from onChangeTime.
     */
    public static final String END_TIME = "END_TIME";
    /**
     * Result extra key holding the start time text returned from onChangeTime.
     */
    public static final String START_TIME = "START_TIME";
    /**
     * Input extra key for the combined time string that initData splits on "-".
     */
    public static final String TIME = "TIME";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_operate_time;
    }

    @Override
    protected OperateTimePresenter createPresenter() {
        return new OperateTimePresenter(this);
    }

    @Override
    protected void initData() {
        // Each missing piece of input, whether intent, extra or split parts, just leaves the
        // layout's defaults in place.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String time = intent.getStringExtra(TIME);
        if (TextUtils.isEmpty(time)) {
            return;
        }
        String[] times = StringUtil.getSplitChaString(time, "-");
        // The split must give exactly two parts, start then end; any other count leaves both views
        // unchanged.
        if (times.length != 2) {
            return;
        }
        String startTime = times[0];
        String endTime = times[1];
        // An empty part leaves only that view at its default, so one side can be filled without
        // the other.
        if (!TextUtils.isEmpty(startTime)) {
            rtStartTime.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            rtEndTime.setText(endTime);
        }
    }

    @Override
    protected void initView() {
        headView.setRightTextClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read straight from the text views, so whatever initData or the
                // pickers last wrote is what gets saved.
                String startTime = rtStartTime.getText().toString().trim();
                String endTime = rtEndTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showShort("开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showShort("结束时间不能为空");
                    return;
                }
                // Both times go to the presenter as text; the presenter answers in onChangeTime.
                presenter.changeTime(startTime, endTime);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onChangeTime(BaseBean bean) {
        ToastUtils.showShort(String.valueOf(bean.getMSG()));
        Intent intent = new Intent();
        // The caller gets the same trimmed strings that were sent to the presenter, under
        // START_TIME and END_TIME.
        intent.putExtra(START_TIME, rtStartTime.getText().toString().trim());
        intent.putExtra(END_TIME, rtEndTime.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }


    @OnClick({R.id.linear_end_time, R.id.linear_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_end_time:
                chooseEndTime();
                break;
            case R.id.linear_start_time:
                chooseStartTime();
                break;
        }
    }


    private void chooseStartTime() {
        // A new picker is built on every tap; its callback formats the chosen Date with
        // StringUtil.getHHMMFormat into the start view.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            //内部类 选中时间后回调
            @Override
            public void onTimeSelect(Date date, View v) {
                rtStartTime.setText(TimeUtils.date2String(date, StringUtil.getHHMMFormat()));

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})       // 是否显示年月日时分秒
                .build();
        timePickerView.show();
    }

    private void chooseEndTime() {
        // Same as chooseStartTime, except the formatted value goes into the end view.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            //内部类 选中时间后回调
            @Override
            public void onTimeSelect(Date date, View v) {
                rtEndTime.setText(TimeUtils.date2String(date, StringUtil.getHHMMFormat()));

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})       // 是否显示年月日时分秒
                .build();
        timePickerView.show();

    }


    @Override
    public Resources getResources() {
        // Resources are scaled with AdaptScreenUtils.adaptWidth using 1080 as the design width,
        // matching the other activity.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

}
