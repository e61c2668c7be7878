/*
 * Declares setting a password from mobile, password and validCode. Unlike forgetRestPass with the
 * same arguments, its callback takes a LoginInfoBean.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.LoginInfoBean;

public interface ISettingPassPresenter extends IBasePresenter {

    void settingPass(String mobile, String password, String validCode);

    interface ISettingPassView extends IBaseView {

        void onSettingPass(LoginInfoBean loginInfoBean);
    }

}
