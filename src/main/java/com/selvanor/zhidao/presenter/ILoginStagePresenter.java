/*
 * Declares a login request with phone and password, paired with a view callback that takes a
 * LoginInfoBean.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.LoginInfoBean;

public interface ILoginStagePresenter extends IBasePresenter {

    void login(String phone, String password);

    interface ILoginStageView extends IBaseView {

        void onLogin(LoginInfoBean loginInfoBean);

    }



}
