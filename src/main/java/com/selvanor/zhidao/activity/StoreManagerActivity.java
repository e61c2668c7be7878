/*
 * Shows and edits the current merchant's store profile. Each onResume asks the presenter for
 * merchant info. onGetMerchantInfo fills the labels, keeps the bean in mMerchantInfoBean, and when
 * the status is not 0 asks for the edit status, whose callback enables or locks the edit and
 * close-store controls. Clicks open a dialog or a route for a new store image, hours, phone or a
 * full edit, and their results come back through onActivityResult. A picked or captured image is
 * cropped, uploaded and then set as the store image through two further presenter callbacks. An
 * EventBus subscription, registered in onCreate and removed in onDestroy, re-queries the edit
 * status on demand.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.base.util.utilcode.util.EventBusUtils;
import com.base.util.utilcode.util.FileUtils;
import com.base.util.utilcode.util.GlideUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.EditStatusBean;
import com.selvanor.zhidao.bean.MerchantInfoBean;
import com.selvanor.zhidao.bean.UploadImageBean;
import com.selvanor.zhidao.evenbus.OnNotifyMerchantInfoDelegate;
import com.selvanor.zhidao.presenter.IStoreManagerPresenter;
import com.selvanor.zhidao.presenterimpl.StoreManagerPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.CommodityOperateDialogFragment;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/route/main/shop")
public class StoreManagerActivity extends BaseActivity<StoreManagerPresenter> implements IStoreManagerPresenter.IStoreManagerView {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.linear_change_head)
    LinearLayout linearChangeHead;
    @BindView(R.id.rt_time)
    RTextView rtTime;
    @BindView(R.id.linear_open_close_time)
    LinearLayout linearOpenCloseTime;
    @BindView(R.id.rt_phone)
    RTextView rtPhone;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_recommend_num)
    TextView tvRecommendNum;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rt_logout)
    RTextView rtLogout;
    /**
     * Last merchant info delivered by onGetMerchantInfo; it stays null until the first valid
     * response, which is why the tv_edit click checks it before routing.
     */
    private MerchantInfoBean mMerchantInfoBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so onNotifyMerchantInfo receives events
        // only while the activity exists.
        EventBusUtils.register(this);
    }

    @Override
    protected StoreManagerPresenter createPresenter() {
        return new StoreManagerPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, not just once, so the profile is reloaded after returning
        // from any screen opened by onViewClicked.
        presenter.getMerchantInfo();
    }

    /**
     * 详情状态
     * 详情状态(0:审核中)
     */
    @Override
    public void onGetEditStatus(EditStatusBean editStatusBean) {
        if (editStatusBean != null) {
            // Status 0 locks both the edit link and the close-store button and greys the button; 1
            // and 2 restore them; any other value leaves the controls as they were.
            switch (editStatusBean.getStatus()) {
                //审核中
                case 0:
                    tvEdit.setText("审核中");
                    tvEdit.setTextColor(getResources().getColor(R.color.color_ff9c00));
                    tvEdit.setClickable(false);
                    tvEdit.setEnabled(false);
                    rtLogout.setClickable(false);
                    rtLogout.setEnabled(false);
                    rtLogout.setBackgroundColorNormal(getResources().getColor(R.color.color_bebebe));
                    rtLogout.setText("审核中");
                    rtLogout.setTextColor(getResources().getColor(R.color.color_ffffff));
                    break;
                case 1:
                case 2:
                    tvEdit.setText("编辑");
                    tvEdit.setTextColor(getResources().getColor(R.color.color_d80c18));
                    tvEdit.setClickable(true);
                    tvEdit.setEnabled(true);
                    rtLogout.setClickable(true);
                    rtLogout.setEnabled(true);
                    rtLogout.setBackgroundColorNormal(getResources().getColor(R.color.color_ffffff));
                    rtLogout.setText("注销店铺");
                    rtLogout.setTextColor(getResources().getColor(R.color.color_333333));
                    break;
            }
        }
    }

    @Override
    public void onGetMerchantInfo(MerchantInfoBean merchantInfoBean) {
        // Nothing is rendered, and mMerchantInfoBean is not updated, unless both the bean and its
        // nested merchant are present.
        if (merchantInfoBean != null && merchantInfoBean.getMerchant() != null) {
            // Status 0 locks the controls directly. Otherwise only the close-store button is
            // re-enabled here, and the edit link's state is left to onGetEditStatus, which the
            // getEditStatus call below triggers.
            if (merchantInfoBean.getStatus() == 0) {
                tvEdit.setText("审核中");
                tvEdit.setTextColor(getResources().getColor(R.color.color_ff9c00));
                tvEdit.setClickable(false);
                tvEdit.setEnabled(false);
                rtLogout.setClickable(false);
                rtLogout.setEnabled(false);
                rtLogout.setBackgroundColorNormal(getResources().getColor(R.color.color_bebebe));
                rtLogout.setText("审核中");
                rtLogout.setTextColor(getResources().getColor(R.color.color_ffffff));
            }else {
                rtLogout.setClickable(true);
                rtLogout.setEnabled(true);
                rtLogout.setBackgroundColorNormal(getResources().getColor(R.color.color_ffffff));
                rtLogout.setText("注销店铺");
                rtLogout.setTextColor(getResources().getColor(R.color.color_333333));
                presenter.getEditStatus();
            }
            // Replaced on each valid response, so a tv_edit click forwards the bean from the most
            // recent load.
            mMerchantInfoBean = merchantInfoBean;
            //店铺图片
            GlideUtils.loadImageRound(this, merchantInfoBean.getMerchant().getImgsJson(), ivHead);
            String openTime = merchantInfoBean.getMerchant().getOpenTime();
            String closeTime = merchantInfoBean.getMerchant().getCloseTime();
            //营业时间
            if (!TextUtils.isEmpty(openTime) && !TextUtils.isEmpty(closeTime)) {
                rtTime.setText(String.format("%s-%s", openTime, closeTime));
            }
            //店铺联系方式
            String phone = merchantInfoBean.getMerchant().getPhone();
            // Empty phone, name, address and type values leave the existing label text in place
            // rather than blanking it.
            if (!TextUtils.isEmpty(phone)) {
                rtPhone.setText(phone);
            }
            //店铺名称
            String name = merchantInfoBean.getMerchant().getName();
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
            //店铺推荐指数
            double shareIndex = merchantInfoBean.getMerchant().getShareIndex();
            // The double is shown the way Java prints it, so 4.5 appears as 4.5 and 5 as 5.0.
            tvRecommendNum.setText(String.valueOf(shareIndex));
            //店铺地址
            String address = merchantInfoBean.getMerchant().getAddress();
            if (!TextUtils.isEmpty(address)) {
                String[] splitATString = StringUtil.getSplitATString(address);
                // The address is shown only when it splits into exactly two parts, joined with no
                // separator; for example, parts X and Y give XY. Any other count leaves tvPlace
                // unchanged.
                if (splitATString.length == 2) {
                    tvPlace.setText(String.format("%s%s", splitATString[0], splitATString[1]));
                }
            }
            //店铺分类
            String typeName = merchantInfoBean.getMerchant().getTypeName();
            if (!TextUtils.isEmpty(typeName)) {
                tvType.setText(typeName);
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
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_store_manager;
    }

    /**
     * Single handler for the five clickable views wired by the generated binding. Each branch only
     * opens a dialog or a route; data changes arrive later through onActivityResult or the
     * presenter callbacks.
     */
    @OnClick({R.id.linear_change_head, R.id.linear_open_close_time, R.id.linear_phone, R.id.tv_edit, R.id.rt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // onActivityResult treats request codes 3 and 0 as the camera and album returns, per
            // its comments, and both lead to cropping and upload.
            case R.id.linear_change_head:
                //修改头像
                new CameraOrChooseDialog(this, 1)
                        .show(getSupportFragmentManager(), "");
                break;
            // The current hours text is passed as TIME, and the result comes back under
            // OperateTimeActivity.CHANGE_TIME.
            case R.id.linear_open_close_time:
                //修改开关店时间
                ARouter.getInstance()
                        .build("/app/route/main/operate/time")
                        .withString("TIME", rtTime.getText().toString().trim())
                        .navigation(this, OperateTimeActivity.CHANGE_TIME);
                break;
            // Uses request code 203, which onActivityResult matches in order to read the new PHONE
            // extra.
            case R.id.linear_phone:
                //更改联系方式
                ARouter.getInstance().build("/app/route/main/merchant/change/phone")
                        .withString("PHONE", rtPhone.getText().toString().trim())
                        .navigation(this, 203);
                break;
            case R.id.tv_edit:
                // Merchant info arrives asynchronously after onResume, so a click before the first
                // valid response does nothing.
                if (mMerchantInfoBean == null || mMerchantInfoBean.getMerchant() == null) {
                    return;
                }
                // Started without a request code, so changes made there show up through the
                // onResume reload rather than through onActivityResult.
                ARouter.getInstance()
                        .build("/app/route/main/merchant/change")
                        .withSerializable("Merchant_Info", mMerchantInfoBean)
                        .navigation();
                break;
            case R.id.rt_logout:
                // Closing the store needs confirmation. The cancel button has no listener, and
                // only the confirm button calls the presenter.
                CommodityOperateDialogFragment logoutDialog = new CommodityOperateDialogFragment();
                logoutDialog
                        .setContent("确认现在注销店铺吗？")
                        .setCancelClick("取消", null)
                        .setConfirmClick("确定", new OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(View v, String content) {
                                //注销店铺
                                presenter.cancelMerchant();
                            }
                        });
                logoutDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onCancelMerchant(BaseBean baseBean) {
        // Routes to the logout screen whenever the presenter delivers this callback, without
        // reading the returned bean.
        ARouter.getInstance()
                .build("/app/route/main/merchant/logout")
                .navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case 3:
                    ARouter.getInstance()
                            .build("/baseutil/router/clip/image")
                            .withString("EXTRA_CLIP_IMAGE", CameraUtil.getImageFile(CameraUtil.mImageCacheName).getAbsolutePath())
                            .navigation(this, 100);
                    break;
                // 相册选择返回
                case 0:
                    // Each selected Uri is resolved to a file path, and the first path is sent to
                    // cropping under request code 100.
                    List<Uri> uris = Matisse.obtainResult(data);
                    List<String> paths = new ArrayList<>();
                    for (Uri uri : uris) {
                        paths.add(FileUtils.getRealPath(uri));
                    }
                    ARouter.getInstance()
                            .build("/baseutil/router/clip/image")
                            .withString("EXTRA_CLIP_IMAGE", paths.get(0))
                            .navigation(this, 100);
                    break;
                // 裁剪返回
                case 100:
                    // The cropped file is uploaded here. onUploadImage then passes the returned
                    // path to changeMerchantImg, and onChangeMerchantImg finally shows it in
                    // ivHead.
                    presenter.uploadImage(data.getStringExtra("IMAGE_PATH"), 1);
                    break;
                // Hours and phone results only update the labels; this activity sends nothing to
                // the presenter for them.
                case OperateTimeActivity.CHANGE_TIME:
                    String startTime = data.getStringExtra("START_TIME");
                    String endTime = data.getStringExtra("END_TIME");
                    rtTime.setText(String.format("%s-%s", startTime, endTime));
                    break;
                case 203:
                    String phone = data.getStringExtra("PHONE");
                    rtPhone.setText(phone);
                    break;
            }

        }
    }

    @Override
    public void onUploadImage(UploadImageBean pathBean) {
        // Second step of the image chain: the path returned by the upload becomes the store image.
        presenter.changeMerchantImg(pathBean.getPath());
    }

    @Override
    public void onChangeMerchantImg(BaseBean baseBean, String path) {
        // Shows the new path right away instead of waiting for the next getMerchantInfo reload.
        GlideUtils.loadImageViewCacheAndDiskRound(StoreManagerActivity.this, path, ivHead);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyMerchantInfo(OnNotifyMerchantInfoDelegate delegate){
        // Only the edit status is re-queried, not the full merchant info; an event whose flag is
        // false is ignored.
        if (delegate.isNotifyMerchantInfo()){
            presenter.getEditStatus();
        }
    }
    @Override
    public Resources getResources() {
        // Every resource lookup in this class, including the getColor calls above, goes through
        // this width adaptation with a design width of 1080.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
