/*
 * Shows a fixed notice that a scanned QR code has expired, and is reached through its route path.
 * It has no presenter and no data. Its only behaviour is the close icon, which finishes the
 * activity, plus scaling of resources to a 1080-wide design.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.selvanor.zhidao.R;

/**
 * 二维码已失效
 */

@Route(path = "/app/route/main/scan/code/expired")
public class ScanCodeExpiredActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_scan_code_expired;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    //适配
    @Override
    public Resources getResources() {
        // Uses the same scaling as the other screens, so layout sizes are given for a design 1080
        // units wide.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
