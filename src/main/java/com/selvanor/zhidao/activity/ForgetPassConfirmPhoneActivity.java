/*
 * Runs the first forgot-password step on the confirm-phone layout through ForgetPassPresenter. A
 * valid number can request a verification code, and a non-empty number and code can be sent for
 * checking. The presenter answers through IForgetPassView: a sent code starts the countdown, and a
 * passed check opens the change-password route with the number and code as extras. Unlike
 * ChangePhoneResetActivity, no value is kept in a field between request and reply.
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
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.CountDownTextView;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.RegexUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.presenter.IForgetPassPresenter;
import com.selvanor.zhidao.presenterimpl.ForgetPassPresenter;

/**
 * 忘记密码：验证手机号，再去设置新密码
 */
@Route(path = "/app/route/forget/pass/confirm/phone")
public class ForgetPassConfirmPhoneActivity extends BaseActivity<ForgetPassPresenter> implements IForgetPassPresenter.IForgetPassView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.count_down_text)
    CountDownTextView countDownText;
    @BindView(R.id.rt_next)
    RTextView rtNext;

    @Override
    protected ForgetPassPresenter createPresenter() {
        return new ForgetPassPresenter(this);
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
                // The code request needs a number passing isMobileExact; an empty or malformed one
                // only shows a toast.
                if (RegexUtils.isMobileExact(phone)) {
                    presenter.forgetPwdSendValidCode(phone);
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.rt_next:
                KeyboardUtils.hideSoftInput(this);
                String sPhone = etPhone.getText().toString().trim();
                String sCode = etCode.getText().toString().trim();
                // The check request tests only for emptiness, phone first, so a number of any
                // format can be sent here.
                if (TextUtils.isEmpty(sPhone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                presenter.forgetPwdCheckValidCode(sPhone, sCode);
                break;
        }
    }

    @Override
    public void onForgetPwdSendValidCode(BaseBean baseBean) {
        ToastUtils.showShort((String) baseBean.getMSG());
        // Started only once the presenter reports the code as sent, not on the tap itself.
        countDownText.onClickStart();
    }

    @Override
    public void onForgetPwdCheckValidCode(BaseBean baseBean) {
        // Both extras are reread from the inputs when the reply arrives, so they hold the current
        // text, not the values that were checked if the user edited in between; the keys PHONE_NUM
        // and PHONE_CODE must match what the receiving route reads.
        ARouter.getInstance()
                .build("/app/route/forget/pass/change/pass")
                .withString("PHONE_NUM", etPhone.getText().toString().trim())
                .withString("PHONE_CODE", etCode.getText().toString().trim())
                .navigation();
    }

    @Override
    public void onForgetRestPass(BaseBean baseBean) {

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

    @Override
    public Resources getResources() {
        // Scales the metrics so layout sizes are laid out against a screen width of 1080 units.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
