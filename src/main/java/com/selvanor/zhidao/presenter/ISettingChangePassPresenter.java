package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

/**
 * Password change from settings: send code, check code, then reset.
 */
public interface ISettingChangePassPresenter extends IBasePresenter {

    /**
     * No phone argument is passed for this send step.
     */
    void settingPwdSendValidCode();

    void settingPwdCheckValidCode(String code);

    /**
     * Two same-typed password strings; order matters.
     */
    void settingRestPass(String password, String newPassword);

    interface ISettingChangePassView extends IBaseView {

        void onSettingPwdSendValidCode(BaseBean baseBean);

        void onSettingPwdCheckValidCode(BaseBean baseBean);

        void onSettingRestPass(BaseBean baseBean);
    }

}
