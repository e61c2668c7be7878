/*
 * Declares store management requests with matching view callbacks: loading merchant info and edit
 * status, cancelling the merchant, uploading an image, and changing the shop image.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.EditStatusBean;
import com.selvanor.zhidao.bean.MerchantInfoBean;
import com.selvanor.zhidao.bean.UploadImageBean;

public interface IStoreManagerPresenter extends IBasePresenter {

    void getMerchantInfo();

    void cancelMerchant();

    void getEditStatus();

    /**
     * Takes no viewId, unlike uploadImage in IOperateCommodityPresenter, so the upload carries
     * only the file path and an Integer type.
     */
    void uploadImage(String imagePath, Integer type);

    void changeMerchantImg(String shopImage);

    interface IStoreManagerView extends IBaseView {

        void onGetMerchantInfo(MerchantInfoBean merchantInfoBean);

        void onCancelMerchant(BaseBean baseBean);

        void onGetEditStatus(EditStatusBean editStatusBean);

        /**
         * Unlike IOperateCommodityView, no viewId is passed back here.
         */
        void onUploadImage(UploadImageBean uploadImageBean);

        /**
         * Carries the shopImage String alongside the result, matching the argument of
         * changeMerchantImg.
         */
        void onChangeMerchantImg(BaseBean baseBean, String shopImage);
    }

}
