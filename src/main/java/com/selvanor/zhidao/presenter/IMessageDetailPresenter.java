/*
 * Declares marking one message read by messageId, with a BaseBean view callback. IMessagePresenter
 * declares the same request.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

public interface IMessageDetailPresenter extends IBasePresenter {

    void settingMessageRead(String messageId);

    interface IMessageDetailView extends IBaseView {

        void onSettingMessageRead(BaseBean baseBean);
    }

}
