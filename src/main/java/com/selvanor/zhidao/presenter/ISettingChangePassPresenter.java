/*
 * Declares a three-step password change: send a code with no phone argument, check the code, then
 * reset with the new password and code.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

public interface ISettingChangePassPresenter extends IBasePresenter {

    void settingPwdSendValidCode();

    void settingPwdCheckValidCode(String code);

    void settingRestPass(String password, String validCode);

    interface ISettingChangePassView extends IBaseView {

        void onSettingPwdSendValidCode(BaseBean baseBean);

        void onSettingPwdCheckValidCode(BaseBean baseBean);

        void onSettingRestPass(BaseBean baseBean);
    }

}
