/*
 * Shows the bank card details passed in by the caller (holder name, number and bank name) so the
 * user can confirm them, then submits them through the presenter. A non-empty CHANGE_CARD_CODE
 * extra switches the submission from addFirstCard to changeCard. Both success callbacks show the
 * same dialog, which cannot be cancelled and whose button routes to the main screen. To edit the
 * details, the user closes this screen.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.presenter.IConfirmCardInfoPresenter;
import com.selvanor.zhidao.presenterimpl.ConfirmCardInfoPresenter;
import com.selvanor.zhidao.view.TipsDialogFragment;

@Route(path = "/app/route/main/card/confirm/info")
public class ConfirmBandCardInfoActivity extends BaseActivity<ConfirmCardInfoPresenter> implements IConfirmCardInfoPresenter.IConfirmCardInfoView {

    /**
     * Extra keys that the caller fills in. BANK_CODE and CHANGE_CARD_CODE are kept in fields; the
     * other three only prefill views.
     */
    public static final String CARD_NAME = "CARD_NAME";
    public static final String CARD_NUM = "CARD_NUM";
    public static final String CARD_BANK_NAME = "CARD_BANK_NAME";
    public static final String CHANGE_CARD_CODE = "CHANGE_CARD_CODE";
    public static final String BANK_CODE = "BANK_CODE";

    @BindView(R.id.et_card_num)
    TextView etCardNum;
    @BindView(R.id.rt_choose_card_type)
    RTextView rtChooseCardType;
    @BindView(R.id.rt_change)
    RTextView rtChange;
    @BindView(R.id.rt_sure)
    RTextView rtSure;
    @BindView(R.id.tv_name)
    TextView tvName;

    private String mChangeCardCode;
    private String mBankCode;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_confirm_card_info;
    }

    @Override
    protected ConfirmCardInfoPresenter createPresenter() {
        return new ConfirmCardInfoPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent nothing is filled and both codes stay null, so confirming then calls
        // addFirstCard with the layout's default texts and a null bank code.
        if (intent == null) return;

        String cardName = intent.getStringExtra(CARD_NAME);
        String cardNum = intent.getStringExtra(CARD_NUM);
        String cardBankName = intent.getStringExtra(CARD_BANK_NAME);
        mChangeCardCode = intent.getStringExtra(CHANGE_CARD_CODE);
        mBankCode = intent.getStringExtra(BANK_CODE);

        // A missing or empty extra leaves the layout's own text in place, and that text is what
        // gets submitted.
        if (!TextUtils.isEmpty(cardName)) {
            tvName.setText(cardName);
        }
        if (!TextUtils.isEmpty(cardNum)) {
            etCardNum.setText(cardNum);
        }
        if (!TextUtils.isEmpty(cardBankName)) {
            rtChooseCardType.setText(cardBankName);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.rt_change, R.id.rt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns to the screen that opened this one, where the details can be changed.
            case R.id.rt_change:
                finish();
                break;
            case R.id.rt_sure:
                KeyboardUtils.hideSoftInput(this);

                // Example: if CHANGE_CARD_CODE is absent or empty, addFirstCard receives the
                // trimmed name, number and bank name plus mBankCode; any other value is passed
                // first to changeCard with the same four values.
                if (TextUtils.isEmpty(mChangeCardCode)) {
                    presenter.addFirstCard(tvName.getText().toString().trim(),
                            etCardNum.getText().toString().trim(),
                            rtChooseCardType.getText().toString().trim(),
                            mBankCode);
                } else {
                    presenter.changeCard(mChangeCardCode, tvName.getText().toString().trim(),
                            etCardNum.getText().toString().trim(),
                            rtChooseCardType.getText().toString().trim(),
                            mBankCode);
                }
                break;
        }

    }


    @Override
    public void onAddFirstCard(BaseBean baseBean) {
        // baseBean is not read; only reaching this callback triggers the dialog.
        TipsDialogFragment dialogFragment = new TipsDialogFragment();
        dialogFragment.setTitle("提交成功")
                .setContent("我们的工作人员会在1个工作日内完成换绑银行卡信息的审核。")
                .setConfirmClick("知道了", new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(View dialogView, String contentText) {
                        ARouter.getInstance().build("/app/route/main").navigation();
                    }
                });
        // The dialog cannot be cancelled, so back presses and outside taps do not close it. The
        // only way on is the button, which routes to /app/route/main.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onChangeCard(BaseBean baseBean) {
        // Shows the same title, message and route as onAddFirstCard.
        TipsDialogFragment dialogFragment = new TipsDialogFragment();
        dialogFragment.setTitle("提交成功")
                .setContent("我们的工作人员会在1个工作日内完成换绑银行卡信息的审核。")
                .setConfirmClick("知道了", new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(View dialogView, String contentText) {
                        ARouter.getInstance().build("/app/route/main").navigation();
                    }
                });
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "");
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
    public void showError(String message) {
        // Presenter errors appear as short toasts, and the screen stays open for another try.
        ToastUtils.showShort(message);
    }

    /**
     * Resources are scaled with AdaptScreenUtils.adaptWidth and a width of 1080, as in the goods
     * screen.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
