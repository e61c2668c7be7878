/*
 * Declares a single phone-change request that takes only the new phone string, paired with a view
 * callback taking a BaseBean.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

public interface IChangeMerchantPhonePresenter extends IBasePresenter {

    void changePhone(String phone);

    interface IChangeMerchantPhoneView extends IBaseView {

        void onChangePhone(BaseBean baseBean);
    }

}
