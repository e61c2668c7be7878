/*
 * Declares a forgotten-password flow of three requests: send a code to a phone, check that phone
 * with the code, then reset with mobile, new password and code.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

public interface IForgetPassPresenter extends IBasePresenter {

    void forgetPwdSendValidCode(String phone);

    void forgetPwdCheckValidCode(String phone, String code);

    void forgetRestPass(String mobile, String password, String validCode);

    interface IForgetPassView extends IBaseView {

        void onForgetPwdSendValidCode(BaseBean baseBean);

        void onForgetPwdCheckValidCode(BaseBean baseBean);

        void onForgetRestPass(BaseBean baseBean);
    }

}
