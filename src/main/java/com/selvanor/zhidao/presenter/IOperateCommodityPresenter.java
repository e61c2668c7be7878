package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.UploadImageBean;

/**
 * Image upload and goods create or edit.
 */
public interface IOperateCommodityPresenter extends IBasePresenter {

    /**
     * position and errorResult are boxed Integers and may be null.
     */
    void uploadImage(String imagePath, Integer position, Integer errorResult);

    /**
     * Needs goodsId to edit an existing item; submitGoodInfo creates one without it.
     */
    void editGoodInfo(String goodsId, String price, String image, String language, String textEditStatus);

    void submitGoodInfo(String price, String image, String language, String textEditStatus);

    interface IOperateCommodityView extends IBaseView {

        void onSubmitGoodInfo(BaseBean baseBean);

        /**
         * errorResult is echoed back here but position is not.
         */
        void onUploadImage(UploadImageBean uploadImageBean, Integer errorResult);

    }

}
