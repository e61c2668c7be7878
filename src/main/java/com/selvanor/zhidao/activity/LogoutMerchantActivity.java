/*
 * Screen shown when the shop has been closed; its one confirm button and the back key both log the
 * user out. Logout finishes all activities, clears the saved token, and sends a push alias action
 * through TagAliasOperatorHelper. It then routes to the login/cooperation start screen.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.TokenSp;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.other.TagAliasOperatorHelper;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.selvanor.zhidao.MyApplication;
import com.selvanor.zhidao.R;

/**
 * 店铺已注销；确定或返回键都结束登录，回到登录页
 */
@Route(path = "/app/route/main/merchant/logout")
public class LogoutMerchantActivity extends BaseActivity {
    @BindView(R.id.rt_sure)
    RTextView rtSure;

    @Override
    protected BasePresenter createPresenter() {
        // The screen only acts on taps, so it has no presenter.
        return null;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_logout_merchant;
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

    /**
     * 同设置页的退出登录
     */
    @OnClick(R.id.rt_sure)
    public void onViewClicked() {
        //关闭所有界面
        MyApplication.application.finishAllActivities();
        //清除token
        TokenSp.setSpToken("");
        //处理推送别名
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean(3, null, null, true);
        // The bean carries no tags and no alias, only the action code and a true flag. The same
        // code 3 is passed again as the action here.
        TagAliasOperatorHelper.getInstance().handleAction(this, 3, tagAliasBean);
        //跳转到登录页
        ARouter.getInstance().build("/app/route/login/cooperation").navigation();
    }

    /**
     * 返回键同“确定”：不再回到已注销店铺的页面
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true stops the default back handling, which would otherwise just finish
            // this one activity.
            onViewClicked();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public Resources getResources() {
        // Dimensions are scaled to a design 1080 units wide, as on the other screens.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
