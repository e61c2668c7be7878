/*
 * Merchant settlement application screen: it collects shop name, phone, opening hours, address,
 * contact person, business category and four photos, validates them, and hands them to the
 * presenter for submission. The launching intent decides the mode. With no merchant info the form
 * starts empty; status 0 shows a saved application read-only; status 2 pre-fills an editable copy.
 * In the pre-filled modes the submit button is enabled only while the form differs from the saved
 * record. Photos flow from a click that records mPickerIndex, through onActivityResult (album,
 * camera or clip), to presenter.uploadImage and back through onUploadImage.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.dialog.CameraOrChooseDialog;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.base.util.baseui.widget.album.CameraUtil;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.FileUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.TimeUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.IndustryTypeBean;
import com.selvanor.zhidao.bean.LoginInfoBean;
import com.selvanor.zhidao.bean.MapLocationBean;
import com.selvanor.zhidao.bean.UploadImageBean;
import com.selvanor.zhidao.presenter.ICooperationPresenter;
import com.selvanor.zhidao.presenterimpl.CooperationPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.ChoosePictureView;
import com.selvanor.zhidao.view.TipsDialogFragment;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：入驻申请
 */
@Route(path = "/app/route/want/cooperation")
public class CooperationActivity extends BaseActivity<CooperationPresenter> implements ICooperationPresenter
        .ICooperationView, TextWatcher {

    /**
     * Intent extra key for an int status read in initData: 0 gives a read-only view, 2 gives an
     * editable pre-filled form, and any other value, including the -1 default, fills nothing.
     */
    public static final String MERCHANT_STATUS = "MERCHANT_STATUS";
    /**
     * Intent extra key for the serializable LoginInfoBean.MerchantInfoBean; without it initData
     * returns before the status is read.
     */
    public static final String MERCHANT_STATUS_INFO = "MERCHANT_STATUS_INFO";
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rt_place)
    RTextView rtPlace;
    @BindView(R.id.et_path)
    EditText etPath;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.rt_choose_type)
    RTextView rtChooseType;
    @BindView(R.id.pv_shop)
    ChoosePictureView pvShop;
    @BindView(R.id.pv_operate)
    ChoosePictureView pvOperate;
    @BindView(R.id.pv_id_card_positive)
    ChoosePictureView pvIdCardPositive;
    @BindView(R.id.pv_id_card_negative)
    ChoosePictureView pvIdCardNegative;
    @BindView(R.id.rt_submit)
    RTextView rtSubmit;
    @BindView(R.id.tv_provision_fist)
    TextView tvProvisionFirst;
    @BindView(R.id.tv_provision_second)
    TextView tvProvisionSecond;
    @BindView(R.id.tv_provision_third)
    TextView tvProvisionThird;
    @BindView(R.id.tv_shop_simple)
    TextView tvShopSimple;
    @BindView(R.id.tv_operate_simple)
    TextView tvOperateSimple;
    @BindView(R.id.tv_id_card_simple)
    TextView tvIdCardSimple;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    /**
     * Hidden when status is 0 and shown when status is 2.
     */
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;


    /**
     * The m-prefixed strings are copied from the trimmed inputs by submitInfo as each one passes
     * validation.
     */
    private String mContactName;
    private String mPhone;
    private String mEndTime;
    private String mStartTime;
    private String mName;
    /**
     * Required for submission: submitInfo sends nothing while this is null. It is set by the map
     * picker result or, for status 2, rebuilt from the saved province, city, district and
     * coordinates.
     */
    private MapLocationBean mMapLocationBean;
    /**
     * Area and detail address joined by "&", built in submitInfo.
     */
    private String mFinalPlace;
    /**
     * Category id sent to the server; the visible category text is only the name. It is set from
     * the category picker result or from the saved typeId for status 2.
     */
    private String mType;
    /**
     * Records which photo slot opened the picker so onActivityResult can route the result: 1 shop,
     * 2 business licence, 3 ID card front, 4 ID card back. The default 0 matches no slot.
     */
    private int mPickerIndex = 0;
    /**
     * Set by any successful upload and never cleared, so after it is set comValue treats the form
     * as changed even if every text field matches the saved record.
     */
    private boolean imageChanged = false;
    /**
     * Null for a fresh application; when present, the checkbox and text watchers switch to
     * comparing the form against this record.
     */
    private LoginInfoBean.MerchantInfoBean mMerchantInfoBean;

    @Override
    protected CooperationPresenter createPresenter() {
        // The presenter reports back through the ICooperationView callbacks implemented below.
        return new CooperationPresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_want_cooperation;
    }

    /**
     * Pre-fills the form from the intent extras; it does nothing when the intent or the merchant
     * info is missing.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mMerchantInfoBean = (LoginInfoBean.MerchantInfoBean) intent.getSerializableExtra(MERCHANT_STATUS_INFO);
        if (null == mMerchantInfoBean) {
            return;
        }
        int merchantStatus = intent.getIntExtra(MERCHANT_STATUS, -1);
        switch (merchantStatus) {
            // Read-only view: every input is filled and disabled.
            case 0:
                linearBottom.setVisibility(View.GONE);
                etName.setText(mMerchantInfoBean.getName());
                etName.setEnabled(false);
                etPhone.setText(mMerchantInfoBean.getPhone());
                etPhone.setEnabled(false);
                tvStartTime.setText(mMerchantInfoBean.getOpenTime());
                tvStartTime.setEnabled(false);
                tvEndTime.setText(mMerchantInfoBean.getCloseTime());
                tvEndTime.setEnabled(false);
                // The stored address is split back into area and detail parts; only an exactly
                // two-part result is shown, otherwise both fields stay empty.
                String[] strings = StringUtil.getSplitATString(mMerchantInfoBean.getAddress());
                if (strings.length == 2) {
                    rtPlace.setText(strings[0]);
                    etPath.setText(strings[1]);
                }
                // Disabling the view, turning off clicks and removing its compound drawables keeps
                // the map picker from opening and drops the picker indicator.
                rtPlace.setEnabled(false);
                rtPlace.setClickable(false);
                rtPlace.setCompoundDrawables(null, null, null, null);
                etPath.setEnabled(false);
                etContactName.setText(mMerchantInfoBean.getConnectPerson());
                etContactName.setEnabled(false);
                rtChooseType.setText(mMerchantInfoBean.getMerchantType());
                rtChooseType.setEnabled(false);
                rtChooseType.setClickable(false);
                rtChooseType.setCompoundDrawables(null, null, null, null);
                // Images are shown only. No upload URLs are set, because this mode hides the
                // bottom area.
                pvShop.setImagePath(mMerchantInfoBean.getImgsJson());
                pvShop.setEnabled(false);
                pvOperate.setImagePath(mMerchantInfoBean.getBusImg());
                pvOperate.setEnabled(false);
                pvIdCardPositive.setImagePath(mMerchantInfoBean.getBusIdFront());
                pvIdCardPositive.setEnabled(false);
                pvIdCardNegative.setImagePath(mMerchantInfoBean.getBusIdBack());
                pvIdCardNegative.setEnabled(false);
                break;
            // Editable re-application: fields stay enabled and the saved image URLs are also
            // stored as upload URLs, so submitInfo's photo checks pass without uploading again.
            case 2:
                linearBottom.setVisibility(View.VISIBLE);
                etName.setText(mMerchantInfoBean.getName());
                etPhone.setText(mMerchantInfoBean.getPhone());
                tvStartTime.setText(mMerchantInfoBean.getOpenTime());
                tvEndTime.setText(mMerchantInfoBean.getCloseTime());
                String[] address = StringUtil.getSplitATString(mMerchantInfoBean.getAddress());
                if (address.length == 2) {
                    rtPlace.setText(address[0]);
                    etPath.setText(address[1]);
                }
                etContactName.setText(mMerchantInfoBean.getConnectPerson());
                rtChooseType.setText(mMerchantInfoBean.getMerchantType());
                mType = mMerchantInfoBean.getTypeId();
                pvShop.setImagePath(mMerchantInfoBean.getImgsJson());
                pvShop.setUploadUrl(mMerchantInfoBean.getImgsJson());
                pvOperate.setImagePath(mMerchantInfoBean.getBusImg());
                pvOperate.setUploadUrl(mMerchantInfoBean.getBusImg());
                pvIdCardPositive.setImagePath(mMerchantInfoBean.getBusIdFront());
                pvIdCardPositive.setUploadUrl(mMerchantInfoBean.getBusIdFront());
                pvIdCardNegative.setImagePath(mMerchantInfoBean.getBusIdBack());
                pvIdCardNegative.setUploadUrl(mMerchantInfoBean.getBusIdBack());
                // The first two constructor arguments are left empty; submitInfo reads only the
                // province, city, district and coordinates from this bean.
                mMapLocationBean = new MapLocationBean("", "",
                        mMerchantInfoBean.getProvince(), mMerchantInfoBean.getCity(), mMerchantInfoBean.getDistrict(),
                        mMerchantInfoBean.getLat(), mMerchantInfoBean.getLon());
                break;
        }


    }

    @Override
    protected void loadData() {

    }

    /**
     * Wires the agreement checkbox and text watchers that drive the submit button state.
     */
    @Override
    protected void initView() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For a fresh application, ticking the box is enough to enable submit; for an
                // existing record, comValue decides by comparing fields. Unticking always
                // disables.
                if (isChecked) {
                    if (mMerchantInfoBean == null) {
                        changeButtonState(true);
                    } else {
                        comValue();
                    }
                } else {
                    changeButtonState(false);
                }
            }
        });

        // All eight text inputs, including the picker-filled TextViews, re-run comValue after
        // every change, so text set by a picker result also updates the button.
        etName.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        rtPlace.addTextChangedListener(this);
        etPath.addTextChangedListener(this);
        etContactName.addTextChangedListener(this);
        rtChooseType.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called for every text change, including programmatic setText from pickers and initData.
        comValue();
    }

    /**
     * Enables submit only when the agreement is ticked and the form differs from
     * mMerchantInfoBean. With no record or an unticked box it leaves the button as it is. Example:
     * status 2, the phone is changed from the saved value, so the comparison fails and submit is
     * enabled; typing the saved value back disables it again.
     */
    private void comValue() {
        if (mMerchantInfoBean == null) {
            return;
        }

        if (!checkBox.isChecked()) {
            return;
        }

        // A new upload counts as a change, so the field comparison is skipped.
        if (imageChanged) {
            changeButtonState(true);
            return;
        }

        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        String place = rtPlace.getText().toString().trim();
        String path = etPath.getText().toString().trim();
        String connectPerson = etContactName.getText().toString().trim();
        String type = rtChooseType.getText().toString().trim();
        // If the saved address cannot be split into two parts it cannot be compared, so the form
        // is treated as changed.
        String[] oldAddress = StringUtil.getSplitATString(mMerchantInfoBean.getAddress());
        if (oldAddress.length != 2) {
            changeButtonState(true);
            return;
        }
        // All eight values must match the saved record exactly, after trimming, for the form to
        // count as unchanged.
        if (!(mMerchantInfoBean.getName().equals(name)
                && mMerchantInfoBean.getPhone().equals(phone)
                && mMerchantInfoBean.getOpenTime().equals(startTime)
                && mMerchantInfoBean.getCloseTime().equals(endTime)
                && oldAddress[0].equals(place) && oldAddress[1].equals(path)
                && mMerchantInfoBean.getConnectPerson().equals(connectPerson)
                && mMerchantInfoBean.getMerchantType().equals(type))) {

            changeButtonState(true);
            return;
        }
        changeButtonState(false);
    }

    /**
     * Disabled state also dims the button to 40% opacity as a visual cue.
     */
    private void changeButtonState(boolean enable) {
        if (enable) {
            rtSubmit.setClickable(true);
            rtSubmit.setEnabled(true);
            rtSubmit.setAlpha(1f);
        } else {
            rtSubmit.setClickable(false);
            rtSubmit.setEnabled(false);
            rtSubmit.setAlpha(0.4f);
        }


    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.rt_place, R.id.rt_submit, R.id.pv_shop, R.id.pv_operate,
            R.id.pv_id_card_positive, R.id.pv_id_card_negative, R.id.rt_choose_type, R.id.tv_provision_fist, R.id
            .tv_provision_second, R.id.tv_provision_third,R.id.tv_shop_simple, R.id.tv_operate_simple, R.id
            .tv_id_card_simple})
    public void onViewClicked(View view) {
        // Dispatches every bound click target; the IDs listed in the annotation and these cases
        // must stay in step.
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The keyboard is hidden first so it does not cover the time picker.
                KeyboardUtils.hideSoftInput(this);
                chooseStartTime();
                break;
            case R.id.tv_end_time:
                KeyboardUtils.hideSoftInput(this);
                chooseEndTime();
                break;
            case R.id.rt_place:
                // The result returns as request FINAL_PLACE_CODE with a MapLocationBean under
                // "FINAL_PLACE".
                ARouter.getInstance().build("/app/route/main/choose/map").navigation(this, ChooseMapActivity.FINAL_PLACE_CODE);
                break;
            case R.id.rt_submit:
                KeyboardUtils.hideSoftInput(this);
                // The button is normally disabled while the box is unticked; this check also
                // guards a click that still gets through.
                if (checkBox.isChecked()) {
                    submitInfo();
                } else {
                    ToastUtils.showShort("请先同意条款");
                }

                break;
            case R.id.pv_shop:
                // The slot index is stored so the album or camera result, which arrives later in
                // onActivityResult, knows which photo it belongs to.
                new CameraOrChooseDialog(this, 1).show(getSupportFragmentManager(), "");
                mPickerIndex = 1;
                break;
            case R.id.pv_operate:
                new CameraOrChooseDialog(this, 1).show(getSupportFragmentManager(), "");
                mPickerIndex = 2;
                break;
            case R.id.pv_id_card_positive:
                new CameraOrChooseDialog(this, 1).show(getSupportFragmentManager(), "");
                mPickerIndex = 3;
                break;
            case R.id.pv_id_card_negative:
                new CameraOrChooseDialog(this, 1).show(getSupportFragmentManager(), "");
                mPickerIndex = 4;
                break;
            case R.id.rt_choose_type:
                // The result returns as request CHOOSE_TYPE_CODE with an IndustryTypeBean under
                // "CHOOSE_TYPE_INFO".
                ARouter.getInstance().build("/app/route/business/category").navigation(this, BusinessCategoryActivity.CHOOSE_TYPE_CODE);
                break;
            // The TYPE extra selects which of the three terms texts the description page shows.
            case R.id.tv_provision_fist:
                ARouter.getInstance().build("/app/route/service/description").withInt("TYPE", 0).navigation();
                break;
            case R.id.tv_provision_second:
                ARouter.getInstance().build("/app/route/service/description").withInt("TYPE", 1).navigation();
                break;
            case R.id.tv_provision_third:
                ARouter.getInstance().build("/app/route/service/description").withInt("TYPE", 2).navigation();
                break;
            case R.id.tv_shop_simple:
                // CASE_TYPE picks which sample photo page opens for the matching upload slot.
                ARouter.getInstance().build("/app/route/case/example").withInt("CASE_TYPE", CaseExampleActivity.CASE_SHOP).navigation();
                break;
            case R.id.tv_operate_simple:
                ARouter.getInstance().build("/app/route/case/example").withInt("CASE_TYPE", CaseExampleActivity.CASE_LICENSE).navigation();
                break;
            case R.id.tv_id_card_simple:
                ARouter.getInstance().build("/app/route/case/example").withInt("CASE_TYPE", CaseExampleActivity.CASE_CARD_ID).navigation();
                break;
        }
    }

    /**
     * Validates in form order and stops at the first failure with a toast. The name must be 2 to
     * 24 characters after trimming: "A" fails, as do 25 characters. Photos are checked by upload
     * URL, not display path, so a slot counts only after an upload succeeded or was pre-filled.
     */
    private void submitInfo() {
        //上传数据
        mName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.showShort("商家名称不能为空");
            return;
        }
        if (mName.length() < 2) {
            ToastUtils.showShort("商家名称不能少于2位");
            return;
        }
        if (mName.length() > 24) {
            ToastUtils.showShort("商家名称不能大于24位");
            return;
        }

        mPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("商家电话不能为空");
            return;
        }

        mStartTime = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(mStartTime)) {
            ToastUtils.showShort("营业开始时间不能为空");
            return;
        }

        mEndTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(mEndTime)) {
            ToastUtils.showShort("营业结束时间不能为空");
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
        // Example: area "Central Street" and detail "Room 3" give "Central Street&Room 3".
        mFinalPlace = place + "&" + path;

        mContactName = etContactName.getText().toString().trim();
        if (TextUtils.isEmpty(mContactName)) {
            ToastUtils.showShort("商家联系人不能为空");
            return;
        }

        String merchantCategory = rtChooseType.getText().toString().trim();
        if (TextUtils.isEmpty(merchantCategory)) {
            ToastUtils.showShort("行业分类不能为空");
            return;
        }
        if (TextUtils.isEmpty(pvShop.getUploadUrl())) {
            ToastUtils.showShort("门店照片不能为空");
            return;
        }
        if (TextUtils.isEmpty(pvOperate.getUploadUrl())) {
            ToastUtils.showShort("营业执照不能为空");
            return;
        }
        if (TextUtils.isEmpty(pvIdCardPositive.getUploadUrl())) {
            ToastUtils.showShort("身份证正面照不能为空");
            return;
        }
        if (TextUtils.isEmpty(pvIdCardNegative.getUploadUrl())) {
            ToastUtils.showShort("身份证反面照不能为空");
            return;
        }

        // With no location chosen, this returns without a message.
        if (mMapLocationBean != null) {
            // Coordinates are converted to strings for the presenter call; the result returns
            // through onApplySubmitCooperate or showError.
            presenter.applySubmitCooperate(mName, mPhone, mStartTime, mEndTime, mFinalPlace, mContactName, mType,
                    pvShop.getUploadUrl(),
                    pvOperate.getUploadUrl(), pvIdCardPositive.getUploadUrl(), pvIdCardNegative.getUploadUrl(),
                    mMapLocationBean.getProvince(), mMapLocationBean.getCity(), mMapLocationBean.getDistrict(),
                    String.valueOf(mMapLocationBean.getLat()), String.valueOf(mMapLocationBean.getLon()));
        }
    }

    @Override
    public void onUploadImage(UploadImageBean uploadImageBean, Integer id) {
        // Marking the change before the button check lets a re-application be submitted after only
        // a photo was replaced.
        imageChanged = true;
        if (checkBox.isChecked()) {
            changeButtonState(true);
        }
        switch (id) {
            case R.id.pv_shop:
                // The same returned path is used for display and as the URL that submitInfo checks
                // and sends.
                pvShop.setImagePath(uploadImageBean.getPath());
                pvShop.setUploadUrl(uploadImageBean.getPath());
                break;
            case R.id.pv_operate:
                pvOperate.setImagePath(uploadImageBean.getPath());
                pvOperate.setUploadUrl(uploadImageBean.getPath());
                break;
            case R.id.pv_id_card_positive:
                pvIdCardPositive.setImagePath(uploadImageBean.getPath());
                pvIdCardPositive.setUploadUrl(uploadImageBean.getPath());
                break;
            case R.id.pv_id_card_negative:
                pvIdCardNegative.setImagePath(uploadImageBean.getPath());
                pvIdCardNegative.setUploadUrl(uploadImageBean.getPath());
                break;
        }
    }

    @Override
    public void onApplySubmitCooperate(BaseBean baseBean) {
        TipsDialogFragment tipsDialogFragment = new TipsDialogFragment();
        tipsDialogFragment.setTitle("提交成功").setContent("我们的工作人员会在1-2个工作日与您取得联系，请保持手机畅通哦...")
                .setConfirmClick("知道了", new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(View dialogView, String contentText) {
                        ARouter.getInstance().build("/app/route/application/record").navigation();
                    }
                });
        // Non-cancelable, so the dialog can be left only through its confirm button.
        tipsDialogFragment.setCancelable(false);
        tipsDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picked from the album
                case 0:
                    // Every returned Uri is converted to a file path, but only the first path is
                    // used below.
                    List<Uri> uri = Matisse.obtainResult(data);
                    List<String> pathList = new ArrayList<>();
                    for (Uri item : uri) {
                        pathList.add(FileUtils.getRealPath(item));
                    }
                    // Upload type codes per slot: shop 1 (after clipping), business licence 3,
                    // both ID card sides 2.
                    switch (mPickerIndex) {
                        case 1:
                            // The shop photo goes through the clip page first; its result returns
                            // as request 100 and is uploaded there.
                            ARouter.getInstance().build("/baseutil/router/clip/image")
                                    .withString("EXTRA_CLIP_IMAGE", pathList.get(0)).navigation(this, 100);
                            break;
                        case 2:
                            presenter.uploadImage(pathList.get(0), 3, pvOperate.getId());
                            break;
                        case 3:
                            presenter.uploadImage(pathList.get(0), 2, pvIdCardPositive.getId());
                            break;
                        case 4:
                            presenter.uploadImage(pathList.get(0), 2, pvIdCardNegative.getId());
                            break;
                    }
                    break;
                // taken with the camera
                case 3:
                    // The camera result is read from the cache file named by
                    // CameraUtil.mImageCacheName rather than from the returned intent.
                    String imagePath = CameraUtil.getImageFile(CameraUtil.mImageCacheName).getAbsolutePath();
                    switch (mPickerIndex) {
                        case 1:
                            ARouter.getInstance().build("/baseutil/router/clip/image")
                                    .withString("EXTRA_CLIP_IMAGE", imagePath).navigation(this, 100);
                            break;
                        case 2:
                            presenter.uploadImage(imagePath, 3, pvOperate.getId());
                            break;
                        case 3:
                            presenter.uploadImage(imagePath, 2, pvIdCardPositive.getId());
                            break;
                        case 4:
                            presenter.uploadImage(imagePath, 2, pvIdCardNegative.getId());
                            break;
                    }
                    break;
                // clipped shop image
                case 100:
                    // The clipped file path comes back under "IMAGE_PATH".
                    presenter.uploadImage(data.getStringExtra("IMAGE_PATH"), 1, pvShop.getId());
                    break;
                // chosen map location
                case ChooseMapActivity.FINAL_PLACE_CODE:
                    // The bean is stored even when its name is empty; the area text changes only
                    // for a non-empty name.
                    mMapLocationBean = (MapLocationBean) data.getSerializableExtra("FINAL_PLACE");
                    if (!TextUtils.isEmpty(mMapLocationBean.getName())) {
                        rtPlace.setText(mMapLocationBean.getName());
                    }
                    break;
                // chosen merchant category
                case BusinessCategoryActivity.CHOOSE_TYPE_CODE:
                    IndustryTypeBean industryTypeBean = (IndustryTypeBean) data.getSerializableExtra(
                            "CHOOSE_TYPE_INFO");
                    // Setting the name also triggers comValue through the text watcher; the id
                    // kept in mType is what gets submitted.
                    rtChooseType.setText(industryTypeBean.getName());
                    mType = industryTypeBean.getId();
                    break;

            }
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
    public void showError(String baseError) {
        ToastUtils.showShort(baseError);
    }


    /**
     * Opens a picker with only hour and minute wheels (the setType flags are year, month, day,
     * hour, minute, second) and writes the choice in StringUtil.getHHMMFormat(), which fires the
     * text watcher.
     */
    private void chooseStartTime() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartTime.setText(TimeUtils.date2String(date, StringUtil.getHHMMFormat()));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
        pvTime.show();
    }

    /**
     * Same picker as chooseStartTime, writing into the end-time field; the two times are not
     * compared here.
     */
    private void chooseEndTime() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEndTime.setText(TimeUtils.date2String(date, StringUtil.getHHMMFormat()));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
        pvTime.show();
    }

    /**
     * Every resource lookup in this activity passes through AdaptScreenUtils.adaptWidth with a
     * design width of 1080, so layout dimensions scale to the device's screen width.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

}
