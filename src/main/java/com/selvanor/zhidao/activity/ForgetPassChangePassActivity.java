/*
 * Last step of a password reset: it receives a phone number and a verification code through the
 * launch intent and collects a new password twice. After local checks, a hash of the password goes
 * to the presenter with the phone and code. A successful reply shows the server's message and
 * routes to the login screen. Failures arrive as a toast through showError.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.Md5Util;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.presenter.IForgetPassPresenter;
import com.selvanor.zhidao.presenterimpl.ForgetPassPresenter;

@Route(path = "/app/route/forget/pass/change/pass")
public class ForgetPassChangePassActivity extends BaseActivity<ForgetPassPresenter> implements IForgetPassPresenter.IForgetPassView {

    /**
     * Intent extra keys the caller must use to pass the phone number and code.
     */
    public static final String PHONE_NUM = "PHONE_NUM";
    public static final String PHONE_CODE = "PHONE_CODE";
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass_again)
    EditText etPassAgain;
    @BindView(R.id.rt_sure)
    RTextView rtSure;
    private String mPhoneNum;
    private String mPhoneCode;

    @Override
    protected ForgetPassPresenter createPresenter() {
        return new ForgetPassPresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        // Without an intent both values stay null and are sent as null on submit.
        if (intent == null) {
            return;
        }
        mPhoneNum = intent.getStringExtra(PHONE_NUM);
        mPhoneCode = intent.getStringExtra(PHONE_CODE);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.rt_sure)
    public void onViewClicked() {
        // Hides the keyboard first so it is dismissed whether or not validation passes.
        KeyboardUtils.hideSoftInput(this);
        final String pass = etPass.getText().toString().trim();
        final String passAgain = etPassAgain.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showShort("新密码不能为空");
            return;
        }
        // Length is checked after trimming: 7 characters is rejected, 8 through 14 pass.
        if (pass.length() < 8 || pass.length() > 14) {
            ToastUtils.showShort("请输入8-14位密码");
            return;
        }
        if (TextUtils.isEmpty(passAgain)) {
            ToastUtils.showShort("确认密码不能为空");
            return;
        }
        // Only the first entry is checked for emptiness and length; the second just has to match
        // it exactly.
        if (!pass.equals(passAgain)) {
            ToastUtils.showShort("两次输入密码不同");
            return;
        }
        // The server expects the middle 16 characters of the upper-case MD5
        final String newPass = Md5Util.getInstance().md5_32(pass).toUpperCase().substring(8, 24);
        presenter.forgetRestPass(mPhoneNum, newPass, mPhoneCode);
    }

    /**
     * Required by the view interface; this screen takes no action on it.
     */
    @Override
    public void onForgetPwdSendValidCode(BaseBean baseBean) {

    }

    @Override
    public void onForgetPwdCheckValidCode(BaseBean baseBean) {

    }

    @Override
    public void onForgetRestPass(BaseBean baseBean) {
        // Assumes MSG is a String; any other payload type would throw a ClassCastException here.
        ToastUtils.showShort((String) baseBean.getMSG());
        ARouter.getInstance().build("/app/route/login/name")
                .navigation();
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
    public void showError(final String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Resources getResources() {
        // Scales resources to a 1080-unit design width, the same as the other screens.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
