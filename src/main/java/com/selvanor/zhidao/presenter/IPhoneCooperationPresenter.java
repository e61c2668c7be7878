/*
 * Declares sending a validation code to a phone, then checking that phone with the entered code.
 * The send callback is named onGetSendValidCode.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

public interface IPhoneCooperationPresenter extends IBasePresenter {

    void sendValidCode(String phone);

    void checkValidCode(String phone, String code);

    interface IPhoneCooperationView extends IBaseView {

        void onGetSendValidCode(BaseBean baseBean);

        void onCheckValidCode(BaseBean baseBean);
    }

}
