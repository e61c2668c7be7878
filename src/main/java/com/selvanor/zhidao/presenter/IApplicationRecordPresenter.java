/*
 * Declares a contract that requests merchant info from a mobile number and a sign value, with a
 * matching view callback taking a LoginInfoBean.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.LoginInfoBean;

public interface IApplicationRecordPresenter extends IBasePresenter {

    void getMerchantInfo(String mobile, String sign);

    interface IApplicationRecordView extends IBaseView {

        void onGetMerchantInfo(LoginInfoBean loginInfoBean);
    }

}
