/*
 * Lets the user set a new password after phone confirmation; the phone code arrives as an intent
 * extra under PHONE_CODE. On tapping the confirm button, both entries are checked in order for
 * emptiness, the allowed length and equality, then hashed and passed with the code to
 * SettingChangePassPresenter.settingRestPass. A successful reset arrives in onSettingRestPass,
 * which shows the server message and opens the name login route.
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
import com.selvanor.zhidao.presenter.ISettingChangePassPresenter;
import com.selvanor.zhidao.presenterimpl.SettingChangePassPresenter;

@Route(path = "/app/route/setting/change/pass")
public class SettingChangePassActivity extends BaseActivity<SettingChangePassPresenter> implements ISettingChangePassPresenter.ISettingChangePassView {

    @BindView(R.id.et_pass)
    EditText    etPass;
    @BindView(R.id.et_pass_again)
    EditText    etPassAgain;
    @BindView(R.id.rt_sure)
    RTextView   rtSure;

    /**
     * Stays null when the starting intent has no PHONE_CODE extra, and is passed to the presenter
     * as it is.
     */
    private String mPhoneCode;

    /**
     * Extra key that callers use to pass the confirmation code into this screen.
     */
    public static final String PHONE_CODE = "PHONE_CODE";

    @Override
    protected SettingChangePassPresenter createPresenter() {
        return new SettingChangePassPresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        if (data == null) {
            return;
        }
        mPhoneCode = data.getStringExtra(PHONE_CODE);
    }

    /**
     * 重置密码完成
     *
     * @param bean
     */
    @Override
    public void onSettingRestPass(BaseBean bean) {
        // Shows the message carried by the response, then opens the login-by-name route.
        ToastUtils.showShort((String) bean.getMSG());
        ARouter.getInstance().build("/app/route/login/name").navigation();
    }

    @OnClick(R.id.rt_sure)
    public void onViewClicked() {
        // The keyboard is hidden before any check, so it closes on every tap whether or not
        // validation passes.
        KeyboardUtils.hideSoftInput(this);
        String password = etPass.getText().toString().trim();
        String passwordAgain = etPassAgain.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("新密码不能为空");
            return;
        }
        // Length is counted after trimming: "abc12345" has 8 characters and passes, while any 7-
        // or 15-character value is rejected.
        if (password.length() < 8 || password.length() > 14) {
            ToastUtils.showShort("请输入8-14位密码");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.showShort("确认密码不能为空");
            return;
        }
        // Both entries are compared after trimming, so trailing spaces in either one do not cause
        // a mismatch.
        if (!password.equals(passwordAgain)) {
            ToastUtils.showShort("两次输入密码不同");
            return;
        }
        // The digest is uppercased and characters 8 through 23 are kept, so the value sent is 16
        // characters long, the middle half of a 32-character hex string.
        String pass = Md5Util.getInstance().md5_32(password).toUpperCase().substring(8,24);
        presenter.settingRestPass(pass, mPhoneCode);

    }

    @Override
    public Resources getResources() {
        //按照宽度根据目标分辨率缩放
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }


    /**
     * Required by the view interface; this screen sends and checks no codes itself, so these
     * callbacks do nothing.
     */
    @Override
    public void onSettingPwdSendValidCode(BaseBean bean) {

    }

    @Override
    public void onSettingPwdCheckValidCode(BaseBean bean) {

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
