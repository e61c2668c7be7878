/*
 * Edits a merchant's name, share index, address and category, starting from a MerchantInfoBean
 * passed in the intent. Each text change runs comValue, which compares the fields against that
 * bean and dims the submit button when nothing differs. Tapping the share index asks the presenter
 * for the minimum index, and onGetMinShareIndex builds the picker's three levels of values from
 * it. The map and category screens report back through onActivityResult, which updates both the
 * views and the bean's location and type. Submitting checks the fields and sends them to the
 * presenter, and on success a dialog posts a refresh event and finishes the activity.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.base.util.utilcode.util.EventBusUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.IndustryTypeBean;
import com.selvanor.zhidao.bean.MapLocationBean;
import com.selvanor.zhidao.bean.MerchantInfoBean;
import com.selvanor.zhidao.evenbus.OnNotifyMerchantInfoDelegate;
import com.selvanor.zhidao.presenter.IChangeMerchantPresenter;
import com.selvanor.zhidao.presenterimpl.ChangeMerchantPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.TipsDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家信息
 *
 */
@Route(path = "/app/route/main/merchant/change")
public class ChangeMerchantActivity extends BaseActivity<ChangeMerchantPresenter> implements IChangeMerchantPresenter.IChangeMerchantView, TextWatcher {
	
	@BindView(R.id.iv_delete)
	ImageView ivDelete;
	
	@BindView(R.id.edit_name)
	EditText editName;
	@BindView(R.id.linear_buy_num)
	LinearLayout linearBuyNum;
	@BindView(R.id.rt_buy_num)
	RTextView rtBuyNum;
	@BindView(R.id.linear_place)
	LinearLayout linearPlace;
	@BindView(R.id.rt_place)
	RTextView rtPlace;
	@BindView(R.id.et_path)
	EditText etPath;
	@BindView(R.id.linear_type)
	LinearLayout linearType;
	@BindView(R.id.rt_type)
	RTextView rtType;
	@BindView(R.id.rt_change)
	RTextView rtChange;
	
	//一级
	private List<String> mFirstItem;
	//二级
	private List<List<String>> mSecondItem;
	//三级
	private List<List<List<String>>> mThirdItem;
	
	/**
	 * Built once in initPayBillDialog; onGetMinShareIndex gives it fresh data each time before
	 * showing it.
	 */
	private OptionsPickerView mOptionsPickerView;
	
	/**
	 * Stays null when the intent carries no merchant, and comValue then does nothing, so the
	 * button stays enabled.
	 */
	private MerchantInfoBean.MerchantBean mMerchantBean;
	
	public static final String Merchant_Info = "Merchant_Info";
	
	@Override
	protected ChangeMerchantPresenter createPresenter() {
		return new ChangeMerchantPresenter(this);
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
		//获取商家信息
		MerchantInfoBean bean = (MerchantInfoBean) intent.getSerializableExtra(Merchant_Info);
		if (bean == null || bean.getMerchant() == null) {
			// With no existing merchant there is nothing to compare against, so submitting is
			// allowed straight away.
			changeButtonState(true);
			return;
		}
		mMerchantBean = bean.getMerchant();
		
		String name = mMerchantBean.getName();
		if (!TextUtils.isEmpty(name)) {
			editName.setText(name);
		}
		
		//买单指数
		double shareIndex = mMerchantBean.getShareIndex();
		// Uses the same String.valueOf formatting as comValue, so an untouched field compares
		// equal (3.0 shows as "3.0").
		rtBuyNum.setText(String.valueOf(shareIndex));
		
		//地址
		String address = mMerchantBean.getAddress();
		// Only a split into exactly two parts fills place and detail; submit later joins them
		// again with "&".
		String[] place = StringUtil.getSplitATString(address);
		if (place.length == 2) {
			rtPlace.setText(place[0]);
			etPath.setText(place[1]);
		}
		
		//类型
		String type = mMerchantBean.getTypeName();
		if (!TextUtils.isEmpty(type)) {
			rtType.setText(type);
		}
	}
	
	@Override
	protected void initView() {
		editName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The delete icon shows only while the name is non-empty.
				if (!TextUtils.isEmpty(s.toString())) {
					ivDelete.setVisibility(View.VISIBLE);
				} else {
					ivDelete.setVisibility(View.GONE);
				}
				comValue();
			}
		});
		// The activity itself watches the other four fields, so any edit to them also reruns
		// comValue.
		rtBuyNum.addTextChangedListener(this);
		rtPlace.addTextChangedListener(this);
		etPath.addTextChangedListener(this);
		rtType.addTextChangedListener(this);
		
		//初始化买单指数对话框
		initPayBillDialog();
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	@Override
	public void afterTextChanged(Editable s) {
		comValue();
	}
	
	/**
	 * Disables the submit button only when all five values match the bean; if the stored address
	 * does not split into two parts, the button always stays enabled.
	 */
	private void comValue() {
		if (mMerchantBean == null) {
			return;
		}
		String name = editName.getText().toString().trim();
		String shareIndex = rtBuyNum.getText().toString().trim();
		String[] oldAddress = StringUtil.getSplitATString(mMerchantBean.getAddress());
		String place = rtPlace.getText().toString().trim();
		String path = etPath.getText().toString().trim();
		String type = rtType.getText().toString().trim();
		
		if (mMerchantBean.getName().equals(name)
				&& String.valueOf(mMerchantBean.getShareIndex()).equals(shareIndex)
				&& oldAddress.length == 2 && oldAddress[0].equals(place)
				&& oldAddress[1].equals(path)
				&& mMerchantBean.getTypeName().equals(type)){
			changeButtonState(false);
		} else {
			changeButtonState(true);
		}
	}
	
	/**
	 * 更改修改资料按钮的状态
	 *
	 */
	private void changeButtonState(boolean enable) {
		if (enable) {
			rtChange.setClickable(true);
			rtChange.setEnabled(true);
			rtChange.setAlpha(1.0f);
		} else {
			rtChange.setClickable(false);
			rtChange.setEnabled(false);
			rtChange.setAlpha(0.4f);
		}
	}
	
	@Override
	protected int initLayoutId() {
		return R.layout.activity_merchant_change;
	}
	
	/**
	 * 初始化买单指数选择框
	 *
	 */
	private void initPayBillDialog() {
		// Second level always has a single dot entry, so options2 is 0. For example, options1 = 1
		// over ["1","2",...] with the digit "4" writes "2.4", and that text change reruns
		// comValue.
		mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				String integerPart = mFirstItem.get(options1);
				String decimalDigit = mThirdItem.get(options1).get(options2).get(options3);
				
				rtBuyNum.setText(String.format("%s.%s", integerPart, decimalDigit));
				
			}
		}).setLayoutRes(R.layout.view_pay_bill_num, new CustomListener() {
			@Override
			public void customLayout(View v) {
				TextView cancel = v.findViewById(R.id.tv_cancel);
				TextView sure = v.findViewById(R.id.tv_sure);
				
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOptionsPickerView.dismiss();
					}
				});
				
				sure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// returnData fires onOptionsSelect with the current wheel positions, so it
						// must come before dismiss.
						mOptionsPickerView.returnData();
						mOptionsPickerView.dismiss();
					}
				});
			}
		}).setOutSideCancelable(true)
				.build();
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
	
	@OnClick({R.id.iv_delete, R.id.linear_buy_num, R.id.linear_place, R.id.linear_type, R.id.rt_change})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_delete:
				//删除商户名称
				editName.setText("");
				break;
			case R.id.linear_buy_num:
				//买单时如果有软件盘先进行隐藏再调起对话框
				KeyboardUtils.hideSoftInput(this);
				//选择买单指数  先获取接口中的最小指数并计算出3级数据
				presenter.getMinShareIndex();
				break;
			case R.id.linear_place:
				KeyboardUtils.hideSoftInput(this);
				// FINAL_PLACE_CODE is read in onActivityResult as the map result; CHOOSE_TYPE_CODE below
				// is the category result.
				ARouter.getInstance().build("/app/route/main/choose/map").navigation(this, ChooseMapActivity.FINAL_PLACE_CODE);
				break;
			case R.id.linear_type:
				KeyboardUtils.hideSoftInput(this);
				ARouter.getInstance().build("/app/route/business/category").navigation(this, BusinessCategoryActivity.CHOOSE_TYPE_CODE);
				break;
			case R.id.rt_change:
				KeyboardUtils.hideSoftInput(this);
				
				String name = editName.getText().toString().trim();
				if (TextUtils.isEmpty(name)) {
					ToastUtils.showShort("商家名称不能为空");
					return;
				}
				// Names must be 2 to 24 characters after trimming, both ends inclusive.
				if (name.length() < 2) {
					ToastUtils.showShort("商家名称不能少于2位");
					return;
				}
				if (name.length() > 24) {
					ToastUtils.showShort("商家名称不能大于24位");
					return;
				}
				
				String shareIndex = rtBuyNum.getText().toString().trim();
				if (TextUtils.isEmpty(shareIndex)) {
					ToastUtils.showShort("买单指数不能为空");
					return;
				}
				
				String place = rtPlace.getText().toString().trim();
				if (TextUtils.isEmpty(place)) {
					ToastUtils.showShort("地址不能为空");
					return;
				}
				
				String path = etPath.getText().toString().trim();
				if (TextUtils.isEmpty(path)) {
					ToastUtils.showShort("详细地址不能为空");
					return;
				}
				
				// Type id, region and coordinates come from mMerchantBean, which onActivityResult
				// updates; the address goes out as place + "&" + path.
				presenter.changeMerchantInfo(name, mMerchantBean.getTypeId(), mMerchantBean.getProvince(), mMerchantBean.getCity(),
						mMerchantBean.getDistrict(), place + "&" + path, String.valueOf(mMerchantBean.getLon()), String.valueOf(mMerchantBean.getLat()), shareIndex);

				break;
		}
	}
	
	@Override
	public void onGetMinShareIndex(BaseBean minNum) {
		if (minNum == null) {
			return;
		}
		double index = (double) minNum.getMSG();
		// Negative values are ignored and no picker is shown.
		if (index < 0) {
			return;
		}
		
		int integerPart; //整数部分
		int fractionalPart; //小数部分
		
		integerPart = (int) index;
		String num = String.valueOf(index);
		// For example, 2.3 gives integerPart 2 and fraction "3".
		String fraction = num.substring(num.indexOf(".") + 1, num.length()); //截取小数点后的数字
		
		// Range 0 to under 5: integers run from the minimum's integer part up to 5. For example,
		// 1.6 gives ["1","2","3","4","5"].
		if (index >= 0 && index < 5) {
			mFirstItem = new ArrayList<>();
			for (int i = integerPart; i < 6; i++) {
				mFirstItem.add(String.valueOf(i));
			}
			
			//二级数据
			mSecondItem = new ArrayList<>();
			// Each integer gets one dot entry, so the middle wheel only shows the decimal point.
			for (int i = 0; i < mFirstItem.size(); i++) {
				List<String> dots = new ArrayList<>();
				dots.add("•");
				mSecondItem.add(dots);
			}
			
			//三级数据
			mThirdItem = new ArrayList<>();
			// Starts every integer with digits 0 to 9; the first and last entries are replaced
			// below.
			for (int i = 0; i < mFirstItem.size(); i++) {
				List<List<String>> digitLists = new ArrayList<>();
				for (int q = 0; q < mSecondItem.size(); q++) {
					List<String> digits = new ArrayList<>();
					for (int w = 0; w < 10; w++) {
						digits.add(String.valueOf(w));
					}
					digitLists.add(digits);
				}
				mThirdItem.add(digitLists);
			}
			
			//处理本来接口给的具体数字
			mThirdItem.remove(0);
			List<List<String>> firstDigitLists = new ArrayList<>();
			List<String> firstDigits = new ArrayList<>();
			fractionalPart = Integer.valueOf(fraction);
			for (int q = fractionalPart; q < 10; q++) {
				firstDigits.add(String.valueOf(q));
			}
			firstDigitLists.add(firstDigits);
			mThirdItem.add(0, firstDigitLists);
			
			//最高为5.0，最后一项的小数只能为0
			mThirdItem.remove(mThirdItem.size() - 1);
			List<List<String>> lastDigitLists = new ArrayList<>();
			List<String> lastDigits = new ArrayList<>();
			lastDigits.add(String.valueOf(0));
			lastDigitLists.add(lastDigits);
			mThirdItem.add(lastDigitLists);
		} else if (index == 5) {
			//一级数据处理
			mFirstItem = new ArrayList<>();
			mFirstItem.add(String.valueOf(5));
			
			//二级数据处理
			mSecondItem = new ArrayList<>();
			List<String> dots = new ArrayList<>();
			dots.add("•");
			mSecondItem.add(dots);
			
			//三级数据处理
			mThirdItem = new ArrayList<>();
			List<List<String>> digitLists = new ArrayList<>();
			List<String> digits = new ArrayList<>();
			digits.add(String.valueOf(0));
			digitLists.add(digits);
			mThirdItem.add(digitLists);
		} else if (index > 5) {
			ToastUtils.showShort("买单指数不能超过5");
			return;
		}
		
		mOptionsPickerView.setPicker(mFirstItem, mSecondItem, mThirdItem);
		mOptionsPickerView.show();
	}
	
	@Override
	public void onChangeMerchantInfo(BaseBean bean) {
		// The dialog cannot be cancelled; only its confirm button closes it, and that also posts
		// the refresh event and finishes the activity.
		TipsDialogFragment tipsDialogFragment = new TipsDialogFragment();
		tipsDialogFragment.setTitle("提交成功").setContent("我们的工作人员会在1个工作日内完成提交信息的审核。")
				.setConfirmClick("知道了", new OnPositiveClickListener() {
					@Override
					public void onPositiveClick(View v, String content) {
						EventBusUtils.post(new OnNotifyMerchantInfoDelegate(true));
						finish();
					}
				});
		tipsDialogFragment.setCancelable(false);
		tipsDialogFragment.show(getSupportFragmentManager(), "");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Cancelled results are ignored, so the views and the bean stay as they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case ChooseMapActivity.FINAL_PLACE_CODE:
					//地图选择地点后
					MapLocationBean mapLocationBean = (MapLocationBean) data.getSerializableExtra("FINAL_PLACE");
					// An empty place name changes nothing, including the coordinates.
					if (!TextUtils.isEmpty(mapLocationBean.getName())) {
						rtPlace.setText(mapLocationBean.getName());
						
						// The bean's location is updated so submit sends the new place; its
						// address string is left alone, so comValue still sees the change.
						mMerchantBean.setLat(mapLocationBean.getLat());
						mMerchantBean.setLon(mapLocationBean.getLon());
						mMerchantBean.setProvince(mapLocationBean.getProvince());
						mMerchantBean.setCity(mapLocationBean.getCity());
						mMerchantBean.setDistrict(mapLocationBean.getDistrict());
					}
					break;
				case BusinessCategoryActivity.CHOOSE_TYPE_CODE:
					//选择商家属性
					IndustryTypeBean typeBean = (IndustryTypeBean) data.getSerializableExtra("CHOOSE_TYPE_INFO");
					rtType.setText(typeBean.getName());
					// Only the type id is stored on the bean; typeName keeps the original, so
					// comValue treats a new category as a change.
					mMerchantBean.setTypeId(typeBean.getId());
					break;
			}
		}
	}
	
	@Override
	public Resources getResources() {
		// Same screen-width scaling as the bank card screen, with a 1080 design width.
		return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
	}
}
