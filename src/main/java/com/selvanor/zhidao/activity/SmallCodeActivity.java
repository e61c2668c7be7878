/*
 * Static screen reached through its route: it only inflates its layout, has no presenter, and
 * scales its resources to a 1080-pixel-wide design.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.selvanor.zhidao.R;

@Route(path = "/app/route/customer/service/small/code")
public class SmallCodeActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        // Returns null; this screen has no presenter logic.
        return null;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_small_code;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public Resources getResources() {
        // Uses the same 1080-width scaling as the settings screens.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
