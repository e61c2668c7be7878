/*
 * Requests a receipt code from the presenter once the view exists and builds a payment URL from
 * the returned data. That URL is rendered with the small logo into a code bitmap and shown. The
 * bitmap is kept in mBitmap so the save button can compress it to PNG bytes and route them to the
 * save-image screen, but only after storage permission is granted. Saving does nothing until a
 * non-empty code has arrived.
 */
package com.selvanor.zhidao.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseFragment;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.GlideUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.common.util.scan.util.CodeUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.ReceiptCodeBean;
import com.selvanor.zhidao.presenter.IReceiptSettingCodePresenter;
import com.selvanor.zhidao.presenterimpl.ReceiptSettingCodePresenter;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayOutputStream;

public class ReceiptSettingCodeFragment extends BaseFragment<ReceiptSettingCodePresenter> implements IReceiptSettingCodePresenter.IReceiptSettingCodeView {

    private ImageView mIvCode;
    /**
     * Set only in onGetReceiptCode; stays null until a non-empty code arrives, which is what
     * bitmapToByteArray checks.
     */
    private Bitmap mBitmap;

    public static ReceiptSettingCodeFragment getInstance() {
        return new ReceiptSettingCodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_code, container, false);
    }

    @Override
    protected void findViews(View view) {
        mIvCode = view.findViewById(R.id.iv_code);
        View rtSaveCode = view.findViewById(R.id.rt_save_code);
        rtSaveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read and write storage permissions are requested on every tap. Saving runs only
                // in the granted callback; a denial just shows a toast.
                AndPermission.with(activity)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(data -> {
                            bitmapToByteArray();
                        })
                        .onDenied(permissions -> {
                            ToastUtils.showShort("请确定打开存储权限！");
                        })
                        .start();

            }
        });
    }

    final void bitmapToByteArray() {
        // nothing to save until the code image has been created
        if (mBitmap == null)
            return;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the result. The full image
        // travels as a byte array extra under the key IMAGE_BITMAP.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] photo = baos.toByteArray();
        ARouter.getInstance().build("/app/route/save/image/code").withByteArray("IMAGE_BITMAP", photo).navigation();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the code with a null argument; the result arrives in onGetReceiptCode.
        presenter.getReceiptCode(null);
    }

    @Override
    protected ReceiptSettingCodePresenter createPresenter() {
        return new ReceiptSettingCodePresenter(this);
    }


    @Override
    public void onGetReceiptCode(ReceiptCodeBean receiptCodeBean) {
        // A null bean or empty data returns early, leaving the current image and mBitmap
        // unchanged.
        if (receiptCodeBean == null || TextUtils.isEmpty(receiptCodeBean.getData()))
            return;
        // The data is placed between a fixed path prefix and a query suffix; for example, data abc
        // gives a URL ending in /topay/abc?type=test.
        String content = "https://pay-host.example/topay/" + receiptCodeBean.getData() + "?type=test";
        // Width and height come from the same 662 px to pt conversion, so the image is square.
        mBitmap = CodeUtils.createImage(content, AdaptScreenUtils.px2Pt(662.0F), AdaptScreenUtils.px2Pt(662.0F),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_small_logo));
        GlideUtils.loadImageView(activity, mBitmap, mIvCode);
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



}
