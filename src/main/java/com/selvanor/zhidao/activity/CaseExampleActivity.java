/*
 * Static screen that shows an example page chosen by the CASE_TYPE int extra. It has no presenter
 * and loads no data; its only logic is picking the layout.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.selvanor.zhidao.R;

/**
 * 案例实例页面
 */

@Route(path = "/app/route/case/example")
public class CaseExampleActivity extends BaseActivity {
    /**
     * Intent extra key; callers pass one of the three constants below.
     */
    public static final String CASE_TYPE = "CASE_TYPE";
    public static final int CASE_SHOP = 1;
    public static final int CASE_LICENSE = 2;
    public static final int CASE_CARD_ID = 3;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayoutId() {
        // A missing extra is read as 0, which, like any value other than 1, 2 or 3, falls through
        // to the default branch that returns 0.
        int type = getIntent().getIntExtra(CASE_TYPE, 0);
        switch (type) {
            case CASE_SHOP:
                return R.layout.activity_shop_case;
            case CASE_LICENSE:
                return R.layout.activity_license_case;
            case CASE_CARD_ID:
                return R.layout.activity_card_id_case;
            default:
                return 0;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public Resources getResources() {
        // Scales resources to a 1080-unit design width, in the same way as the other activities.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
