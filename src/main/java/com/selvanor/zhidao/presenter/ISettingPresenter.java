/*
 * Declares an update check and a logout request, each paired with a view callback. getUpdate and
 * its UpdateBean callback match those of IMainPresenter.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.UpdateBean;

public interface ISettingPresenter extends IBasePresenter {

    void getUpdate();

    void loginOut();

    interface ISettingView extends IBaseView {

        void onGetUpdate(UpdateBean updateBean);

        void onLoginOut(BaseBean baseBean);
    }

}
