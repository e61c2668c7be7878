/*
 * Final step of setting a password: it takes the phone number and verification code from the
 * launching intent, validates the two typed passwords, hashes the password and sends all three
 * values through the presenter. When the presenter reports success through onSettingPass, the
 * phone and the hashed password are saved to SpUserInfo, and merchant status 3 routes to the
 * provision notice page.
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
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.Md5Util;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.SpUserInfo;
import com.selvanor.zhidao.bean.LoginInfoBean;
import com.selvanor.zhidao.presenter.ISettingPassPresenter;
import com.selvanor.zhidao.presenterimpl.SettingPassPresenter;

@Route(path = "/app/route/setting/password")
public class SettingPassActivity extends BaseActivity<SettingPassPresenter>
        implements ISettingPassPresenter.ISettingPassView {
    /**
     * Intent extra keys read in initData; a caller that leaves one out leaves the matching field
     * null.
     */
    public static final String PHONE_NUM = "PHONE_NUM";
    public static final String PHONE_CODE = "PHONE_CODE";
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass_again)
    EditText etPassAgain;
    @BindView(R.id.rt_sure)
    RTextView rtSure;
    private String mPhoneNum, mPhoneCode;
    //提交的密码（已加密），设置成功后同手机号一起保存，供申请记录页重新读取登录信息
    private String mPass;

    @Override
    protected SettingPassPresenter createPresenter() {
        return new SettingPassPresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent both fields stay null and are later passed to settingPass as null.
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
        KeyboardUtils.hideSoftInput(this);
        String pass = etPass.getText().toString().trim();
        String passAgain = etPassAgain.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        // Length is measured after trim, so leading and trailing spaces don't count: "  abcdefgh
        // " passes as 8 characters, while 7 or 15 characters are rejected.
        if (pass.length() < 8 || pass.length() > 14) {
            ToastUtils.showShort("请输入8-14位密码");
            return;
        }
        if (TextUtils.isEmpty(passAgain)) {
            ToastUtils.showShort("确认密码不能为空");
            return;
        }
        if (!pass.equals(passAgain)) {
            ToastUtils.showShort("两次输入密码不同");
            return;
        }
        //设置密码
        mPass = Md5Util.getInstance().md5_32(pass).toUpperCase().substring(8, 24);
        // mPass holds the uppercase MD5 hex cut to characters 8 through 23, 16 in all; for a
        // 32-character digest, substring(8, 24) drops the first 8 and the last 8 characters.
        presenter.settingPass(mPhoneNum, mPass, mPhoneCode);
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
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onSettingPass(LoginInfoBean bean) {
        // Both values are saved before the status check, so they are stored whatever the merchant
        // status is; any status other than 3 leaves the user on this page.
        SpUserInfo.setSpUserPhone(mPhoneNum);
        SpUserInfo.setSpUserPass(mPass);
        switch (bean.getMerchantStatus()) {
            case 3:
                //商户状态为3时跳转至条款页面
                ARouter.getInstance().build("/app/route/notice/provision").navigation();
                break;
            default:
                break;
        }
    }

    //按1080宽度适配屏幕
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
