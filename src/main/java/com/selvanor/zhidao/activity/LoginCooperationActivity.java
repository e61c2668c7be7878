/*
 * Start screen that offers two choices, log in or apply for cooperation, each sent by ARouter to
 * its own route. It has no presenter and loads no data. Resources are rescaled to a design 1080
 * units wide. The back key follows a two-press rule that finishes every activity and then ends the
 * process.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.MyApplication;
import com.selvanor.zhidao.R;

/**
 * 启动页：登录或申请合作；退出登录和离开申请记录后也回到这里
 */
@Route(path = "/app/route/login/cooperation")
public class LoginCooperationActivity extends BaseActivity {
    @BindView(R.id.rt_login)
    RTextView rtLogin;
    @BindView(R.id.rt_apply)
    RTextView rtApply;

    @Override
    protected BasePresenter createPresenter() {
        // The screen only navigates, so the base class is given no presenter.
        return null;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login_cooperation;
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

    @OnClick({R.id.rt_login, R.id.rt_apply})
    public void onViewClicked(View view) {
        // Both buttons share this handler and the view id picks the route; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.rt_login:
                ARouter.getInstance().build("/app/route/login/name").navigation();
                break;
            case R.id.rt_apply:
                ARouter.getInstance().build("/app/route/apply/cooperation").navigation();
                break;
        }
    }

    @Override
    public Resources getResources() {
        // Dimensions are adapted so a layout designed 1080 units wide fills the real screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    /**
     * Time of the last back press that showed the exit hint. At 0 the first press is always far
     * enough from it to get the hint.
     */
    private long firstTime = 0;

    /**
     * 监听返回按钮事件：2 秒内按两次退出程序，同首页
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at t=5000 shows the hint and stores 5000. A press at 6500 is 1500
            // ms later, not over 2000, so the app exits. A press at 7500 would instead show the
            // hint again and start a new window.
            if (secondTime - firstTime > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                // Activities are finished before System.exit so none are left on the stack.
                // Because exit does not return, this branch never reaches the super call.
                MyApplication.application.finishAllActivities();
                System.exit(0);
            }
        }
        // Keys other than back keep their default handling.
        return super.onKeyUp(keyCode, event);
    }
}
