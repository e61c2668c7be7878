/*
 * Marks one message as read on the server by its id and tells the view the outcome. On CODE 0 the
 * view gets the whole BaseBean; otherwise it gets the server's MSG, or ExceptionHandler's text
 * when the request itself fails. MessagePresenter sends the same settingMsgRead request with the
 * same handling.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IMessageDetailPresenter;

import io.reactivex.observers.DisposableObserver;

public class MessageDetailPresenter extends BasePresenter<IMessageDetailPresenter.IMessageDetailView> implements IMessageDetailPresenter {

    public MessageDetailPresenter(IMessageDetailView mvpView) {
        super(mvpView);
    }

    /**
     * These hooks are empty because the presenter holds no fields of its own.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void settingMessageRead(String messageId) {
        // No progress indicator is shown or hidden around this request.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).settingMsgRead(messageId), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onSettingMessageRead(baseBean);
                } else {
                    // Appending an empty string gives showError a String whatever MSG holds, and a
                    // null MSG becomes the text null.
                    mvpView.showError(baseBean.getMSG() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
