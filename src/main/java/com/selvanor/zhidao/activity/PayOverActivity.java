/*
 * Shows a payment-success receipt with the amount, pay method and payer taken from a
 * JpushInfoBean. The bean arrives in the launching intent under KEY_MESSAGE. initView finds the
 * three text views and wires the close button to finish, and loadData fills those views, so the
 * views must be found before loadData runs. A static flag reports whether this screen is currently
 * resumed.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.JpushInfoBean;

/**
 * 付款成功
 */

public class PayOverActivity extends BaseActivity {

    /**
     * This flag is shared by all instances and is true only between onResume and onPause.
     */
    public static boolean isForeground = false;
    public static final String KEY_MESSAGE = "message";

    private TextView mTvMoney, mTvPayWay, mTvPayUser;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_receipt_pay_over;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void initView() {
        findViewById(R.id.rt_over).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvMoney = findViewById(R.id.tv_money);
        mTvPayWay = findViewById(R.id.tv_payway);
        mTvPayUser = findViewById(R.id.tv_pay_user);
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        // A missing extra leaves the labels as the layout sets them, and an extra of another type
        // fails the cast.
        JpushInfoBean bean = (JpushInfoBean) intent.getSerializableExtra(KEY_MESSAGE);
        if (bean != null)
            setJpushInfo(bean);
    }


    //适配
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    private void setJpushInfo(JpushInfoBean bean) {
        // The amount only gets a ¥ prefix and no decimal formatting, so a money value of 12.5
        // shows as ¥12.5.
        mTvMoney.setText(String.format("¥%s", bean.getMoney()));
        mTvPayWay.setText(bean.getPayWay());
        mTvPayUser.setText(bean.getPayUser());
    }
}
