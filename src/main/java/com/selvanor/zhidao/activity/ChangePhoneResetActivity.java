/*
 * Drives the second phone-change step on the confirm-phone layout through ChangePhonePresenter.
 * The user first requests a verification code for the new number, then submits the number and code
 * together with the saved login sign. The presenter answers through the IChangePhoneView
 * callbacks. A code-sent reply starts the countdown, and a successful change stores the new
 * number, replaces the token and opens the login route. mNewPhone carries the submitted number
 * from the click to that success callback.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.TokenSp;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.CountDownTextView;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.RegexUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.MyApplication;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.SpUserInfo;
import com.selvanor.zhidao.presenter.IChangePhonePresenter;
import com.selvanor.zhidao.presenterimpl.ChangePhonePresenter;

/**
 * 更换手机号第二步：验证新手机号并提交，之后重新登录
 */
@Route(path = "/app/route/change/phone/change/phone")
public class ChangePhoneResetActivity extends BaseActivity<ChangePhonePresenter> implements IChangePhonePresenter.IChangePhoneView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.count_down_text)
    CountDownTextView countDownText;
    @BindView(R.id.rt_next)
    RTextView rtNext;
    /**
     * Set only when a submit passes validation and read in onChangePhoneRestPass; the input is not
     * reread there, so edits made while the request runs are not saved.
     */
    private String mNewPhone;

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_confirm_phone;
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

    @OnClick({R.id.count_down_text, R.id.rt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.count_down_text:
                KeyboardUtils.hideSoftInput(this);
                String phone = etPhone.getText().toString().trim();
                // Only a number passing isMobileExact reaches the presenter; an empty or malformed
                // one just shows a toast.
                if (RegexUtils.isMobileExact(phone)) {
                    presenter.changePhonePwdSendValidCode(phone);
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.rt_next:
                KeyboardUtils.hideSoftInput(this);
                String sPhone = etPhone.getText().toString().trim();
                String sCode = etCode.getText().toString().trim();
                // The phone is checked before the code, so with both empty only the phone message
                // shows; the number's format is not rechecked on submit.
                if (TextUtils.isEmpty(sPhone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                // The sign comes from SpUserInfo, which LoginActivity.onLogin fills with the
                // 16-character password slice it logged in with.
                mNewPhone = sPhone;
                //sign：保存的登录密码（已加密），同申请记录页的 getMerchantInfo
                presenter.changePhoneRestPass(sCode, sPhone, SpUserInfo.getSpUserPass());
                break;
        }
    }

    @Override
    public void onChangePhonePwdSendValidCode(BaseBean baseBean) {
        ToastUtils.showShort((String) baseBean.getMSG());
        // Runs only when the presenter reports the code as sent; the tap alone does not start the
        // countdown.
        countDownText.onClickStart();
    }

    @Override
    public void onChangePhonePwdCheckValidCode(BaseBean baseBean) {

    }

    /**
     * 手机号已更换：保存新手机号，清除 token，关闭所有界面后用新手机号重新登录
     */
    @Override
    public void onChangePhoneRestPass(BaseBean baseBean) {
        ToastUtils.showShort(String.valueOf(baseBean.getMSG()));
        // The login route opened below is the one LoginActivity declares, so the user signs in
        // again with this saved number.
        SpUserInfo.setSpUserPhone(mNewPhone);
        TokenSp.setSpToken("");
        MyApplication.application.finishAllActivities();
        ARouter.getInstance().build("/app/route/login/name").navigation();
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
        // Scales the metrics so layout sizes are laid out against a screen width of 1080 units.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
