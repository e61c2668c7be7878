/*
 * Screen where the user confirms the phone number stored on the account with an SMS code before
 * changing the bound bank card. The phone field only shows a masked copy of the stored number.
 * Every check and request uses the stored number from SpUserInfo, never the text in the field.
 * Taps on the countdown view ask the presenter to send a code; on success the presenter calls
 * onChangeCardSendVerifyCode, which starts the countdown. Taps on next send the typed code for
 * checking; on success onChangeCardVerifyCode routes to the new-card screen with that code.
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
import com.selvanor.zhidao.bean.BandCardListInfo;
import com.selvanor.zhidao.presenter.IBandCardStagePresenter;
import com.selvanor.zhidao.presenterimpl.BandCardStagePresenter;
import com.selvanor.zhidao.util.StringUtil;

/**
 * @Package com.selvanor.zhidao.activity
 * @Description: 输入手机号页面
 */
@Route(path = "/app/route/main/card/confirm/phone")
public class ConfirmPhoneNumActivity extends BaseActivity<BandCardStagePresenter> implements IBandCardStagePresenter.IBandCardStageView {
    /**
     * These fields are assigned by ConfirmPhoneNumActivity_ViewBinding and are null after it
     * unbinds.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.count_down_text)
    CountDownTextView countDownText;
    @BindView(R.id.rt_next)
    RTextView rtNext;

    @Override
    protected BandCardStagePresenter createPresenter() {
        return new BandCardStagePresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_confirm_phone;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // The field is read-only because the number cannot be edited on this screen.
        etPhone.setClickable(false);
        etPhone.setEnabled(false);
        String phone = SpUserInfo.getSpUserPhone();
        // If no phone is stored, the field stays blank; the click handlers then reject the action.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(StringUtil.hidePhoneNum(phone));
        }
    }

    /**
     * This screen does not use card lists, so the callback from the shared view interface is left
     * empty.
     */
    @Override
    public void onGetCardListInfo(BandCardListInfo data) {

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
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @OnClick({R.id.count_down_text, R.id.rt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.count_down_text:
                KeyboardUtils.hideSoftInput(this);
                String phone = SpUserInfo.getSpUserPhone();
                // The stored number must be an exact mobile number. If it is not, a toast is shown
                // and no code is requested.
                if (RegexUtils.isMobileExact(phone)) {
                    presenter.changeCardSendVerifyCode();
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.rt_next:
                KeyboardUtils.hideSoftInput(this);
                String userPhone = SpUserInfo.getSpUserPhone();
                String code = etCode.getText().toString().trim();
                // This check uses the stored number, so an empty masked field does not block it;
                // only an empty stored phone or an empty code stops the request.
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                // No navigation happens here; it waits for the presenter's success callback,
                // onChangeCardVerifyCode.
                presenter.changeCardVerifyCode(code); //验证码校验成功会跳转到下一页面
                break;
        }
    }

    @Override
    public void onChangeCardSendVerifyCode(BaseBean baseBean) {
        // Shows the server's MSG value, cast to String, as the toast text.
        ToastUtils.showShort((String) baseBean.getMSG());
        // The countdown starts only after the server confirms the send, so a failed request leaves
        // the view tappable.
        countDownText.onClickStart();
    }

    @Override
    public void onChangeCardVerifyCode(BaseBean baseBean) {
        //跳转下一页 即输入新的银行卡号码
        ARouter.getInstance()
                .build("/app/route/main/card/change/band/card")
                .withString("CHANGE_CARD_CODE",etCode.getText().toString().trim())
                .navigation();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through this override, so layout dimensions are scaled
        // against a design width of 1080 units.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

}
