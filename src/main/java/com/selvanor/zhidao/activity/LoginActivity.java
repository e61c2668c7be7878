/*
 * Signs a user in with phone number and password. The inputs are checked, and the password is
 * reduced to a 16-character slice of the upper-cased md5_32 result; both then go to
 * LoginStagePresenter. On success, onLogin saves the submitted phone and password slice, sets the
 * phone as the push alias and routes by merchant status. The saved slice is later sent as the sign
 * by ChangePhoneResetActivity.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.other.TagAliasOperatorHelper;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.Md5Util;
import com.base.util.utilcode.util.RegexUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.SpUserInfo;
import com.selvanor.zhidao.bean.LoginInfoBean;
import com.selvanor.zhidao.presenter.ILoginStagePresenter;
import com.selvanor.zhidao.presenterimpl.LoginStagePresenter;

/**
 * 手机号密码登录
 */
@Route(path = "/app/route/login/name")
public class LoginActivity extends BaseActivity<LoginStagePresenter> implements ILoginStagePresenter.ILoginStageView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.rt_login)
    RTextView rtLogin;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;
    /**
     * 登录时提交的手机号和密码（已加密），登录成功后保存
     */
    private String mPhone, mPass;

    @Override
    protected LoginStagePresenter createPresenter() {
        return new LoginStagePresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login;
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

    @OnClick({R.id.rt_login, R.id.tv_forget_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rt_login:
                KeyboardUtils.hideSoftInput(this);
                String phone = etPhone.getText().toString().trim();
                String pass = etPass.getText().toString().trim();
                // The checks run in order: empty phone, then phone format, then empty password.
                // The first to fail shows a toast and returns, so no request is made.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                // Kept in fields so onLogin saves exactly what was sent, not whatever the inputs
                // hold when the reply arrives.
                mPhone = phone;
                // substring(8, 24) keeps the 16 characters at indices 8 through 23, so for a
                // 32-character result the first 8 and last 8 are dropped; a result shorter than 24
                // characters throws.
                mPass = Md5Util.getInstance().md5_32(pass).toUpperCase().substring(8, 24);
                presenter.login(mPhone, mPass);
                break;
            case R.id.tv_forget_pass:
                // Opens the route that ForgetPassConfirmPhoneActivity declares; no input is passed
                // along.
                ARouter.getInstance().build("/app/route/forget/pass/confirm/phone").navigation();
                break;
        }
    }

    @Override
    public void onLogin(LoginInfoBean loginInfoBean) {
        // ChangePhoneResetActivity later saves a new number over this phone and sends this pass as
        // its sign.
        SpUserInfo.setSpUserPhone(mPhone);
        SpUserInfo.setSpUserPass(mPass);
        //设置推送别名
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean(2, null, mPhone, true);
        TagAliasOperatorHelper.getInstance().handleAction(this, 2, tagAliasBean);
        //按商户状态跳转，同首页
        switch (loginInfoBean.getMerchantStatus()) {
            // Statuses 0 and 2 share the application-record route; a status outside 0 to 3 matches
            // no case, so no screen opens and the login screen stays.
            case 0:
            case 2:
                ARouter.getInstance().build("/app/route/application/record").navigation();
                break;
            case 1:
                ARouter.getInstance().build("/app/route/main").navigation();
                break;
            case 3:
                ARouter.getInstance().build("/app/route/notice/provision").navigation();
                break;
        }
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
    public Resources getResources() {
        // Lays out sizes against a screen width of 1080 units.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
