package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.UploadImageBean;

/**
 * Submits the merchant's cooperation application and uploads its images.
 */
public interface ICooperationPresenter extends IBasePresenter {

    /**
     * address is "place&detail"; the four images are the uploaded paths.
     */
    void applySubmitCooperate(String name, String phone, String openTime, String closeTime, String address,
                              String connectPerson, String typeId, String imgsJson, String busImg, String busIdFront,
                              String busIdBack, String province, String city, String district, String lat, String lon);

    /**
     * type is the upload type (1 shop, 2 ID card, 3 licence); viewId comes back with the result.
     */
    void uploadImage(String imagePath, Integer type, Integer viewId);

    interface ICooperationView extends IBaseView {

        void onApplySubmitCooperate(BaseBean baseBean);

        void onUploadImage(UploadImageBean uploadImageBean, Integer viewId);
    }

}
