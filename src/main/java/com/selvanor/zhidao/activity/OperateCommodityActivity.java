/*
 * Screen for adding a new goods item or editing an existing one; the mode depends on whether the
 * launching intent carries a GoodsStatusInfoBean. In edit mode, initData fills the picture, name
 * and both price fields from that bean. Every text change then runs comValue, which keeps the
 * submit button disabled while the form still matches the bean and no new image has been uploaded.
 * A picked or captured photo goes through onActivityResult to a clipping route, and the clipped
 * file is uploaded by the presenter, with the result arriving in onUploadImage. Submit validates
 * the inputs and calls either submitGoodInfo or editGoodInfo depending on mGoodsId.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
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
import com.base.util.baseui.dialog.CameraOrChooseDialog;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.base.util.baseui.widget.album.CameraUtil;
import com.base.util.baseui.widget.view.HeadView;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.FileUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.GoodsStatusInfoBean;
import com.selvanor.zhidao.bean.UploadImageBean;
import com.selvanor.zhidao.presenter.IOperateCommodityPresenter;
import com.selvanor.zhidao.presenterimpl.OperateCommodityPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.ChoosePictureView;
import com.selvanor.zhidao.view.TipsDialogFragment;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 新增或者编辑商品
 */

@Route(path = "/app/route/main/commodity/add")
public class OperateCommodityActivity extends BaseActivity<OperateCommodityPresenter> implements IOperateCommodityPresenter.IOperateCommodityView {


    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.pv_shop)
    ChoosePictureView pvShop;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_real_price)
    EditText etRealPrice;
    @BindView(R.id.et_cost_price)
    EditText etCostPrice;
    @BindView(R.id.rt_submit)
    RTextView rtSubmit;

    /**
     * Intent extra key for the GoodsStatusInfoBean being edited; when the extra is absent the
     * screen works in add mode.
     */
    public static final String GOODS_INFO = "GOODS_INFO";
    /**
     * Null means add mode, and comValue then leaves the submit button state alone; non-null is the
     * unchanged original that the form is compared against.
     */
    private GoodsStatusInfoBean goodsStatusInfoBean;
    /**
     * Taken from the bean's id; onViewClicked edits when it is non-empty and creates a new item
     * otherwise.
     */
    private String mGoodsId;
    /**
     * Set once an upload succeeds and never reset, so from then on comValue always keeps the
     * submit button enabled.
     */
    private boolean imageChanged = false;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_operate_commodity;
    }

    @Override
    protected OperateCommodityPresenter createPresenter() {
        return new OperateCommodityPresenter(this);
    }

    @Override
    protected void initData() {
        // With no intent, the method returns before enabling the button, so the button keeps
        // whatever state the layout gives it.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        goodsStatusInfoBean = (GoodsStatusInfoBean) intent.getSerializableExtra(GOODS_INFO);
        if (goodsStatusInfoBean == null) {
            // Add mode enables submission straight away, because comValue returns early for a null
            // bean and would never enable it.
            changeButtonState(true);
            return;
        }
        headView.setMiddleString("修改惊喜商品");
        mGoodsId = goodsStatusInfoBean.getId();
        pvShop.setImagePath(goodsStatusInfoBean.getGoodsImg());
        // The existing server path counts as the upload URL, so an edit can be submitted without
        // picking a new picture.
        pvShop.setUploadUrl(goodsStatusInfoBean.getGoodsImg());
        etName.setText(goodsStatusInfoBean.getName());
        etCostPrice.setText(StringUtil.getTwoZeroString(goodsStatusInfoBean.getPriceCost()));
        etRealPrice.setText(StringUtil.getTwoZeroString(goodsStatusInfoBean.getPriceStore()));
    }

    @Override
    protected void initView() {

        etCostPrice.addTextChangedListener(new TextWatcher() {

            // Computed in onTextChanged and read in afterTextChanged; it is only reassigned while
            // the text contains a dot.
            boolean deleteLastCharCost;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    // Flags a third digit after the last dot. Example: "12.345" has length 6 and
                    // its dot at index 2, so 6 - 2 = 4 sets the flag, while "12.34" gives 3 and
                    // leaves it clear.
                    deleteLastCharCost = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                comValue();
                if (s == null) {
                    return;
                }
                if (deleteLastCharCost) {
                    // Dropping the last character calls setText, which re-enters this watcher; the
                    // flag is then recomputed from "12.34" as false, so the trimming stops at two
                    // decimals.
                    etCostPrice.setText(s.toString().substring(0, s.toString().length() - 1));
                    // setText puts the cursor at the start, so it is moved back to the end to let
                    // typing continue naturally.
                    etCostPrice.setSelection(etCostPrice.getText().length());
                }

                if (s.toString().startsWith(".")) {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5".
                    etCostPrice.setText("0" + s);
                    etCostPrice.setSelection(etCostPrice.getText().length());
                }
            }
        });
        etRealPrice.addTextChangedListener(new TextWatcher() {

            // Same two-decimal rule as the cost field, kept separately for the store price field.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                comValue();
                if (s == null) {
                    return;
                }
                if (deleteLastChar) {
                    etRealPrice.setText(s.toString().substring(0, s.toString().length() - 1));
                    etRealPrice.setSelection(etRealPrice.getText().length());
                }

                if (s.toString().startsWith(".")) {
                    etRealPrice.setText("0" + s);
                    etRealPrice.setSelection(etRealPrice.getText().length());
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name field has no format rule; it only triggers the change check.
                comValue();
            }
        });
    }

    private void comValue() {
        if (goodsStatusInfoBean == null) {//如果是新增商品，那么只要输入了内容就可以直接提交
            return;
        }
        if (imageChanged) {
            changeButtonState(true);
            return;
        }
        // Prices on both sides go through the same StringUtil.getTwoZeroString call, so the form
        // and the bean are compared in one format rather than as raw input text.
        String name = etName.getText().toString().trim();
        String costPrice = StringUtil.getTwoZeroString(etCostPrice.getText().toString().trim());
        String storePrice = StringUtil.getTwoZeroString(etRealPrice.getText().toString().trim());
        if (costPrice.equals(StringUtil.getTwoZeroString(goodsStatusInfoBean.getPriceCost())) && storePrice.equals(StringUtil.getTwoZeroString(goodsStatusInfoBean.getPriceStore())) && name.equals(goodsStatusInfoBean.getName())) {
            // Nothing differs from the original item, so submission is blocked.
            changeButtonState(false);
        } else {
            changeButtonState(true);
        }
    }

    /**
     * Setting both clickable and enabled stops taps, and the 0.4 alpha shows the disabled look.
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

    @Override
    protected void loadData() {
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
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }


    @OnClick({R.id.pv_shop, R.id.rt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pv_shop:
                // The keyboard is hidden before the picture dialog opens or the submit toasts
                // appear.
                KeyboardUtils.hideSoftInput(this);
                new CameraOrChooseDialog(this, 1).show(getSupportFragmentManager(), "");
                break;
            case R.id.rt_submit:
                KeyboardUtils.hideSoftInput(this);
                String name = etName.getText().toString().trim();
                // The checks run in order: name, image, store price, cost price. Only the first
                // empty one is reported, and the request is not sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("商品名称不能为空");
                    return;
                }

                // The upload URL is either the bean's existing path or the path returned by the
                // latest upload.
                String imageUrl = pvShop.getUploadUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtils.showShort("商品图片不能为空");
                    return;
                }

                String storePrice = etRealPrice.getText().toString().trim();
                if (TextUtils.isEmpty(storePrice)) {
                    ToastUtils.showShort("门店价格不能为空");
                    return;
                }

                String costPrice = etCostPrice.getText().toString().trim();
                if (TextUtils.isEmpty(costPrice)) {
                    ToastUtils.showShort("成本价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mGoodsId)) {
                    presenter.submitGoodInfo(name, imageUrl, costPrice, storePrice);
                }else {
                    presenter.editGoodInfo(mGoodsId,name, imageUrl, costPrice, storePrice);
                }
                break;
        }
    }

    @Override
    public void onSubmitGoodInfo(BaseBean bean) {
        TipsDialogFragment tipsDialogFragment = new TipsDialogFragment();
        tipsDialogFragment.setTitle("提交成功");
        tipsDialogFragment.setContent("我们的工作人员会在1-2个工作日与您取得联系，请保持手机畅通哦...");
        // The dialog is not cancelable, so this confirm button is the only way out, and it closes
        // the screen.
        tipsDialogFragment.setConfirmClick("知道了", new OnPositiveClickListener() {
            @Override
            public void onPositiveClick(View view, String reason) {
                finish();
            }
        });
        tipsDialogFragment.setCancelable(false);
        tipsDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled album, camera or clipping screen leaves the current picture unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 0:    // 相册选择返回

                List<String> imagePathList = new ArrayList<>();
                // The returned Uris are turned into file paths, and only the first path is sent on
                // to the clipping route.
                List<Uri> photoUriList = Matisse.obtainResult(data);
                for (Uri uri : photoUriList) {
                    imagePathList.add(FileUtils.getRealPath(uri));
                }
                ARouter.getInstance().build("/baseutil/router/clip/image")
                        .withString("EXTRA_CLIP_IMAGE", imagePathList.get(0))
                        .navigation(this, 100);
                break;
            case 3:    // 拍照返回
                ARouter.getInstance().build("/baseutil/router/clip/image")
                        .withString("EXTRA_CLIP_IMAGE", CameraUtil.getImageFile(CameraUtil.mImageCacheName).getAbsolutePath())
                        .navigation(this, 100);
                break;
            case 100:    // 裁剪后返回结果

                String clipImagePath = data.getStringExtra("IMAGE_PATH");
                // The clipped file is uploaded with index 0 and the picture view's id; the
                // presenter reports back through onUploadImage.
                presenter.uploadImage(clipImagePath,0,pvShop.getId());
                break;
        }
    }

    @Override
    public void onUploadImage(UploadImageBean bean, Integer index) {
        // The returned path is used both as the preview and as the URL sent on submit.
        pvShop.setImagePath(bean.getPath());
        pvShop.setUploadUrl(bean.getPath());
        imageChanged = true;
        changeButtonState(true);

    }

    @Override
    public Resources getResources() {
        // Resources are scaled with AdaptScreenUtils.adaptWidth using 1080 as the design width, so
        // layout sizes follow the screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
