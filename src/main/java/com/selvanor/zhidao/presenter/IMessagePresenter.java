/*
 * Declares paged loading of messages by page and size, plus marking one message read, each paired
 * with a view callback.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.MessageInfoBean;

import java.util.List;

public interface IMessagePresenter extends IBasePresenter {

    void getMessageList(int page,int size);

    void settingMessageRead(String messageId);

    interface IMessageView extends IBaseView {

        void onGetMessageList(List<MessageInfoBean> messageInfoBeans);

        /**
         * Takes only a BaseBean and no messageId, so matching the result to a message is left to
         * the view.
         */
        void onSettingMessageRead(BaseBean baseBean);

    }

}
