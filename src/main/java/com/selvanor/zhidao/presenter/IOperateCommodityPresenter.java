/*
 * Declares uploading an image tagged with a type and viewId, and submitting or editing a goods
 * entry from String name, image and prices.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.UploadImageBean;

public interface IOperateCommodityPresenter extends IBasePresenter {

    /**
     * viewId comes back with the result.
     */
    void uploadImage(String imagePath, Integer type, Integer viewId);

    /**
     * Takes the same name, image and price fields as submitGoodInfo, in the same order, preceded
     * by the goodsId of the item to change.
     */
    void editGoodInfo(String goodsId, String name, String goodsImg, String priceCost, String priceStore);

    void submitGoodInfo(String name, String goodsImg, String priceCost, String priceStore);

    interface IOperateCommodityView extends IBaseView {

        void onSubmitGoodInfo(BaseBean baseBean);

        /**
         * viewId is echoed back here.
         */
        void onUploadImage(UploadImageBean uploadImageBean, Integer viewId);

    }

}
