/*
 * Edits the store contact phone. It fills in the number passed to it, checks the input, sends it
 * through the presenter, and on success hands the number back as the activity result.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.RegexUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.presenter.IChangeMerchantPhonePresenter;
import com.selvanor.zhidao.presenterimpl.ChangeMerchantPhonePresenter;
import com.selvanor.zhidao.view.ClearEditView;

/**
 * 修改门店联系电话，结果（PHONE）返回店铺管理页
 */
@Route(path = "/app/route/main/merchant/change/phone")
public class ChangeMerchantPhoneActivity extends BaseActivity<ChangeMerchantPhonePresenter>
        implements IChangeMerchantPhonePresenter.IChangeMerchantPhoneView {
    /**
     * The same key names both the incoming extra and the returned one.
     */
    public static final String PHONE = "PHONE";
    @BindView(R.id.clear_edit_view)
    ClearEditView clearEditView;
    @BindView(R.id.rt_save)
    RTextView rtSave;
    /**
     * Kept from the click so that onChangePhone returns the number that was sent, not whatever the
     * field holds by then.
     */
    private String mPhone;

    @Override
    protected ChangeMerchantPhonePresenter createPresenter() {
        return new ChangeMerchantPhonePresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_merchant_change_phone;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String phone = intent.getStringExtra(PHONE);
        // An empty or missing extra leaves the field blank.
        if (!TextUtils.isEmpty(phone)) {
            clearEditView.setString(phone);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.rt_save)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(this);
        String phone = clearEditView.getString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        // Empty input is caught first, so the user sees the more specific message.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        mPhone = phone;
        presenter.changePhone(phone);
    }

    @Override
    public void onChangePhone(BaseBean baseBean) {
        // String.valueOf shows a null MSG as the text null instead of throwing.
        ToastUtils.showShort(String.valueOf(baseBean.getMSG()));
        Intent intent = new Intent();
        intent.putExtra(PHONE, mPhone);
        // RESULT_OK and the PHONE extra are set before finish, so the result reaches the caller.
        setResult(RESULT_OK, intent);
        finish();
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
        // Scales resources so that layout sizes follow a 1080-unit design width on any screen.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
