/*
 * First step of the cooperation application: verifying a phone number by SMS code. Tapping the
 * countdown view sends a code if the number matches the exact mobile pattern. Tapping next checks
 * that both fields are non-empty and asks the presenter to verify them. The presenter reports back
 * through onGetSendValidCode, which toasts the server message and starts the countdown, and
 * through onCheckValidCode, which opens the password-setting screen with the phone and code.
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
import com.selvanor.zhidao.presenter.IPhoneCooperationPresenter;
import com.selvanor.zhidao.presenterimpl.PhoneCooperationPresenter;

@Route(path = "/app/route/apply/cooperation")
public class ApplyCooperationActivity extends BaseActivity<PhoneCooperationPresenter>
        implements IPhoneCooperationPresenter.IPhoneCooperationView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.count_down_text)
    CountDownTextView countDownText;
    @BindView(R.id.rt_next)
    RTextView rtNext;

    @Override
    protected PhoneCooperationPresenter createPresenter() {
        return new PhoneCooperationPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_cooperation;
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
                // A malformed number never reaches the presenter; the user only sees a toast.
                if (RegexUtils.isMobileExact(phone)) {
                    presenter.sendValidCode(phone);
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }

                break;
            case R.id.rt_next:
                KeyboardUtils.hideSoftInput(this);
                String sPhone = etPhone.getText().toString().trim();
                String sCode = etCode.getText().toString().trim();
                // The next step checks only for emptiness and does not apply the mobile-number
                // pattern.
                if (TextUtils.isEmpty(sPhone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }

                // The server decides whether the code is valid; success arrives in
                // onCheckValidCode.
                presenter.checkValidCode(sPhone, sCode);
                break;
        }
    }

    @Override
    public void onGetSendValidCode(BaseBean result) {
        ToastUtils.showShort((String) result.getMSG());
        // 开始倒计时
        countDownText.onClickStart();
    }

    @Override
    public void onCheckValidCode(BaseBean result) {
        // Phone and code are read from the fields again when the response arrives, so the text
        // currently in the fields is what gets passed on.
        ARouter.getInstance()
                .build("/app/route/setting/password")
                .withString("PHONE_NUM", etPhone.getText().toString().trim())
                .withString("PHONE_CODE", etCode.getText().toString().trim())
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
    public void showError(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public Resources getResources() {
        // Rescales resources so that the screen width counts as 1080 design units.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
