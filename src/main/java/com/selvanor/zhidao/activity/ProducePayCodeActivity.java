/*
 * Turns an amount passed by the caller into a payment QR code. initData normalises the MONEY_NUM
 * string to two decimals, shows it and asks the presenter for a receipt code. The presenter
 * answers through onGetReceiptCode, which builds a QR image holding a pay link with that code and
 * the app logo, and through the progress and error callbacks. A static flag tells other code
 * whether this screen is resumed.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.GlideUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.common.util.scan.util.CodeUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.ReceiptCodeBean;
import com.selvanor.zhidao.presenter.IReceiptSettingCodePresenter;
import com.selvanor.zhidao.presenterimpl.ReceiptSettingCodePresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 生成收款二维码
 */
@Route(path = "/app/route/main/receipt/product/code")
public class ProducePayCodeActivity extends BaseActivity<ReceiptSettingCodePresenter> implements IReceiptSettingCodePresenter.IReceiptSettingCodeView {

    public static final String MONEY_NUM = "MONEY_NUM";
    //是否处于前台
    public static boolean isForeground = false;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_receipt_code;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void loadData() {

    }

    @Override
    protected ReceiptSettingCodePresenter createPresenter() {
        return new ReceiptSettingCodePresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String money = intent.getStringExtra(MONEY_NUM);
        DecimalFormat df = new DecimalFormat("0.00");
        // The extra must be a decimal string, since BigDecimal rejects null or non-numeric text.
        // For example, "7" becomes "7.00" and "12.5" becomes "12.50", and that formatted value is
        // both displayed and sent.
        money = df.format(new BigDecimal(money));
        tvMoney.setText(money);
        // Uses presenter and tvMoney, so both must be ready by the time initData runs.
        presenter.getReceiptCode(money);
    }


    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onGetReceiptCode(ReceiptCodeBean bean) {
        // A null result leaves the code image empty.
        if (bean == null) {
            return;
        }
        // The code's side is 662 design pixels converted to points, and the logo is decoded
        // through the adapted getResources below.
        Bitmap bitmap = CodeUtils.createImage("https://small.shop.example/topay/" + bean.getData() + "?type=test", AdaptScreenUtils.px2Pt(662.0F), AdaptScreenUtils.px2Pt(662.0F), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_small_logo));
        // Nothing is loaded when image creation yields null.
        if (bitmap != null) {
            GlideUtils.loadImageView(this, bitmap, ivCode);
        }
    }

    //适配
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    /**
     * The presenter drives this callback, hideProgress and showError around the receipt-code
     * request.
     */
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
