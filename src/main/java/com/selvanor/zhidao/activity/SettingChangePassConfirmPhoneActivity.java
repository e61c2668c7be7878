/*
 * Second step of a password change: it shows the stored user phone masked and read-only, asks the
 * server to send a verification code, and then has that code checked before it routes to the
 * change-password page with the code. Clicks reach onViewClicked through the generated binding,
 * and that method calls the presenter. The presenter answers through the ISettingChangePassView
 * callbacks below, so a send must succeed before the countdown starts, and a check must succeed
 * before navigation. The phone number always comes from SpUserInfo and never from the field.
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
import com.selvanor.zhidao.SpUserInfo;
import com.selvanor.zhidao.presenter.ISettingChangePassPresenter;
import com.selvanor.zhidao.presenterimpl.SettingChangePassPresenter;
import com.selvanor.zhidao.util.StringUtil;

@Route(path = "/app/route/setting/confirm/phone")
public class SettingChangePassConfirmPhoneActivity extends BaseActivity<SettingChangePassPresenter>
        implements ISettingChangePassPresenter.ISettingChangePassView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.count_down_text)
    CountDownTextView countDownText;
    @BindView(R.id.rt_next)
    RTextView rtNext;
    @Override
    protected SettingChangePassPresenter createPresenter() {
        return new SettingChangePassPresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_confirm_phone;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The field only displays the masked number, so it is made non-interactive; if no phone is
        // stored it stays empty.
        etPhone.setClickable(false);
        etPhone.setEnabled(false);
        String spUserPhone = SpUserInfo.getSpUserPhone();
        if (!TextUtils.isEmpty(spUserPhone)) {
            etPhone.setText(StringUtil.hidePhoneNum(spUserPhone));
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.count_down_text, R.id.rt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.count_down_text:
                //获取验证码
                KeyboardUtils.hideSoftInput(this);
                // The number validated is the stored one, not etPhone, which holds only a masked
                // copy; the presenter call itself takes no phone argument.
                String phone = SpUserInfo.getSpUserPhone();
                //验证手机号是否正确
                if (RegexUtils.isMobileExact(phone)) {
                    presenter.settingPwdSendValidCode();
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.rt_next:
                //校验验证码
                KeyboardUtils.hideSoftInput(this);
                String userPhone = SpUserInfo.getSpUserPhone();
                String code = etCode.getText().toString().trim();
                // Only emptiness is checked for both values here; the code's format is not checked
                // on this screen.
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                presenter.settingPwdCheckValidCode(code);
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
    public void onSettingRestPass(BaseBean bean) {

    }

    @Override
    public void onSettingPwdSendValidCode(BaseBean bean) {
        // MSG is cast to String, so a message of any other type would throw ClassCastException;
        // the countdown starts only once the send has succeeded.
        ToastUtils.showShort((String) bean.getMSG());
        countDownText.onClickStart();
    }

    @Override
    public void onSettingPwdCheckValidCode(BaseBean bean) {
        // The code is read from etCode again at callback time, not taken from the value that was
        // checked, and it is passed under the PHONE_CODE extra key.
        ARouter.getInstance()
                .build("/app/route/setting/change/pass")
                .withString("PHONE_CODE", etCode.getText().toString().trim())
                .navigation();
    }

    //按1080宽度适配屏幕
    @Override
    public Resources getResources() {
        // Every resource lookup for this activity passes through here, so dimensions are scaled
        // against a 1080-pixel-wide design whatever the device width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
