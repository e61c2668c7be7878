/*
 * Loads a page of messages and marks single messages as read. getMessageList shows a progress
 * indicator and sends the page number and size as strings. On success it reparses MSG into a list
 * of MessageInfoBean for the view, and the indicator is hidden on completion or failure.
 * settingMessageRead mirrors MessagePresenter's sibling MessageDetailPresenter and runs without an
 * indicator.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.MessageInfoBean;
import com.selvanor.zhidao.presenter.IMessagePresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class MessagePresenter extends BasePresenter<IMessagePresenter.IMessageView> implements IMessagePresenter {

    public MessagePresenter(IMessageView mvpView) {
        super(mvpView);
    }

    /**
     * These hooks are empty and no paging state is kept here, so the caller tracks currentPage.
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
    public void getMessageList(int currentPage, int pageSize) {
        mvpView.showProgress();
        // Page and size are sent as decimal strings, so currentPage 2 and pageSize 20 become "2"
        // and "20". No range check is made, so zero or negative values go to the server unchanged.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getMessageList(String.valueOf(currentPage), String.valueOf(pageSize)), new DisposableObserver<BaseBean>() {

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // The anonymous TypeToken subclass keeps the List<MessageInfoBean> element
                    // type that erasure would drop, so Gson builds MessageInfoBean items rather
                    // than generic maps.
                    List<MessageInfoBean> messageInfo = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), new TypeToken<List<MessageInfoBean>>() {
                    }.getType());
                    mvpView.onGetMessageList(messageInfo);
                } else {
                    // A non-zero CODE never calls onGetMessageList, and onComplete still hides the
                    // indicator.
                    mvpView.showError(baseBean.getMSG() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                mvpView.hideProgress();
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
            }

            @Override
            public void onComplete() {
                mvpView.hideProgress();
            }
        });
    }

    @Override
    public void settingMessageRead(String messageId) {

        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).settingMsgRead(messageId), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onSettingMessageRead(baseBean);
                } else {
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
