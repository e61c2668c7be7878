/*
 * Collects a cardholder name and card number, looks up the card's bank through the presenter, and
 * then routes to the card confirmation screen. A tap on the bank field calls
 * presenter.getBandCardInfo, and the answer comes back in onGetBandCardInfo. That method fills the
 * bank field and mBankCode only for a debit card ("DC") whose bank appears in Const.bankNames.
 * Editing the card number empties the bank field, so a new lookup is needed before the next button
 * will pass its checks.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.HeadView;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.Const;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.BandCardInfoBean;
import com.selvanor.zhidao.presenter.IBandCardNumPresenter;
import com.selvanor.zhidao.presenterimpl.BandCardNumPresenter;

/**
 * 银行卡绑定（更换银行卡）
 *
 */
@Route(path = "/app/route/main/card/change/band/card")
public class ChangeBandCardActivity extends BaseActivity<BandCardNumPresenter> implements IBandCardNumPresenter.IBandCardNumView {
	
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_card_num)
	EditText etCardNum;
	@BindView(R.id.rt_choose_card_type)
	RTextView rtChooseCardType;
	@BindView(R.id.rt_next)
	RTextView rtNext;
	@BindView(R.id.head_view)
	HeadView headView;
	
	//上个界面帮的银行卡code
	private String mChangeCardCode;
	
	/**
	 * Intent extra keys read in initData; CHANGE_CARD_CODE is also reused as the route key when
	 * the code is passed on to the confirmation screen.
	 */
	public static final String BAND_CARD_TIME = "BAND_CARD_TIME";
	public static final String CHANGE_CARD_CODE = "CHANGE_CARD_CODE";
	/**
	 * Set only in onGetBandCardInfo, at the same time as the bank field text, so a non-empty bank
	 * field implies this has been set by some lookup.
	 */
	private String mBankCode;   //银行code
	
	@Override
	protected BandCardNumPresenter createPresenter() {
		return new BandCardNumPresenter(this);
	}
	
	@Override
	protected void loadData() {
	
	}
	
	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		
		// Missing extra defaults to -1; only the value 0 switches the title to the binding
		// wording, and every other value keeps the layout's title.
		int time = intent.getIntExtra(BAND_CARD_TIME, -1);
		if (time == 0) {
			headView.setMiddleString("绑定银行卡");
		}
		
		// May be null when the extra is absent; it is forwarded unchanged to the next screen.
		mChangeCardCode = intent.getStringExtra(CHANGE_CARD_CODE);
	}
	
	@Override
	protected void initView() {
		etCardNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Any edit to the number empties the bank field, so a bank found for an earlier
				// number cannot be submitted with a new one; rt_next rejects the empty field.
				rtChooseCardType.setText("");
			}
		});
	}
	
	@Override
	protected int initLayoutId() {
		return R.layout.activity_change_band_card;
	}
	
	@OnClick({R.id.rt_choose_card_type, R.id.rt_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rt_choose_card_type:
				//选择银行
				String num = etCardNum.getText().toString().trim();
				if (TextUtils.isEmpty(num)) {
					ToastUtils.showShort("请输入银行卡号");
					return;
				}
				//输入银行卡号 获取银行卡信息
				presenter.getBandCardInfo(num);
				break;
			case R.id.rt_next:
				KeyboardUtils.hideSoftInput(this);
				String name = etName.getText().toString().trim();
				if (TextUtils.isEmpty(name)) {
					ToastUtils.showShort("请输入持卡人姓名或公司名");
					return;
				}
				
				String cardNum = etCardNum.getText().toString().trim();
				if (TextUtils.isEmpty(cardNum)) {
					ToastUtils.showShort("请输入银行卡号");
					return;
				}
				
				String chooseCard = rtChooseCardType.getText().toString().trim();
				if (TextUtils.isEmpty(chooseCard)) {
					ToastUtils.showShort("请选择开户行");
					return;
				}
				
				// Values are re-read from the views at navigation time, so they match what passed
				// the checks above.
				ARouter.getInstance().build("/app/route/main/card/confirm/info")
						.withString("CARD_NAME", etName.getText().toString().trim())
						.withString("CARD_NUM", etCardNum.getText().toString().trim())
						.withString("CARD_BANK_NAME", rtChooseCardType.getText().toString().trim())
						.withString(CHANGE_CARD_CODE, mChangeCardCode)
						.withString("BANK_CODE", mBankCode)
						.navigation();
				break;
		}
	}
	
	@Override
	public void onGetBandCardInfo(BandCardInfoBean bean) {
		if (bean == null) {
			return;
		}
		
		String cardType = bean.getCardType();
		// Any card type other than "DC" shows a toast and leaves the bank field and mBankCode as
		// they were.
		if (!cardType.equals("DC")) {
			ToastUtils.showShort("请使用储蓄卡");
			return;
		}
		
		String bank = bean.getBank();
		// Banks not listed in Const.bankNames are ignored without a message, and the bank field
		// keeps its earlier value.
		if (Const.bankNames.containsKey(bank)) {
			String bankName = Const.bankNames.get(bank);
			mBankCode = bank;
			rtChooseCardType.setText(bankName);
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
		// Scales resources so layout dimensions follow a design width of 1080.
		return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
	}
}
