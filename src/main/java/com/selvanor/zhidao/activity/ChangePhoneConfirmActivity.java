/*
 * First screen of changing the login phone. It shows the saved phone masked, asks the presenter to
 * send a code, then checks the code the user types and, on success, opens the next step with that
 * code. The real number comes from SpUserInfo in both branches, never from the disabled field.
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
import com.selvanor.zhidao.presenter.IChangePhonePresenter;
import com.selvanor.zhidao.presenterimpl.ChangePhonePresenter;
import com.selvanor.zhidao.util.StringUtil;

/**
 * 更换手机号第一步：验证当前手机号
 */
@Route(path = "/app/route/change/phone/confirm/phone")
public class ChangePhoneConfirmActivity extends BaseActivity<ChangePhonePresenter> implements IChangePhonePresenter.IChangePhoneView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.count_down_text)
    CountDownTextView countDownText;
    @BindView(R.id.rt_next)
    RTextView rtNext;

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
        // The field is for display only, because it holds the masked number.
        etPhone.setClickable(false);
        etPhone.setEnabled(false);
        String spUserPhone = SpUserInfo.getSpUserPhone();
        // With no saved phone the field stays empty.
        if (!TextUtils.isEmpty(spUserPhone)) {
            etPhone.setText(StringUtil.hidePhoneNum(spUserPhone));
        }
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
                // Reads the saved phone because the field holds only its masked form; the send
                // call itself takes no number.
                String phone = SpUserInfo.getSpUserPhone();
                if (RegexUtils.isMobileExact(phone)) {
                    presenter.changePhonePwdSendValidCode();
                } else {
                    // Also shown when nothing is saved, since an empty string fails the mobile
                    // check.
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.rt_next:
                KeyboardUtils.hideSoftInput(this);
                String userPhone = SpUserInfo.getSpUserPhone();
                String code = etCode.getText().toString().trim();
                // Only emptiness is checked here, while the send branch also checks the format.
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                // Only the code is passed; once the check succeeds, the next screen gets it again
                // from the field.
                presenter.changePhonePwdCheckValidCode(code);
                break;
        }
    }

    @Override
    public void onChangePhonePwdSendValidCode(BaseBean baseBean) {
        ToastUtils.showShort((String) baseBean.getMSG());
        // The countdown starts only after the server accepts the send, so a failed request leaves
        // the button usable.
        countDownText.onClickStart();
    }

    @Override
    public void onChangePhonePwdCheckValidCode(BaseBean baseBean) {
        // Passes the code as PHONE_CODE; this screen is not finished, so back returns here.
        ARouter.getInstance()
                .build("/app/route/change/phone/change/phone")
                .withString("PHONE_CODE", etCode.getText().toString().trim())
                .navigation();
    }

    @Override
    public void onChangePhoneRestPass(BaseBean baseBean) {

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
        // The same 1080-unit width scaling as the other screens.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
