/*
 * Asks the server to send a verification code to a phone number and checks a code the user enters.
 * Each method calls ServiceApi through HttpUtil and reports a CODE 0 response to its own view
 * callback. Any other CODE shows MSG, and a failure shows the message from ExceptionHandler.
 * Neither method touches the progress indicator, so onComplete has nothing to do.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IPhoneCooperationPresenter;

import io.reactivex.observers.DisposableObserver;

public class PhoneCooperationPresenter extends BasePresenter<IPhoneCooperationPresenter.IPhoneCooperationView> implements IPhoneCooperationPresenter {
    public PhoneCooperationPresenter(IPhoneCooperationPresenter.IPhoneCooperationView view) {
        super(view);
    }

    @Override
    public void sendValidCode(String phone) {
        // Nothing here tracks a request already in flight, so each call starts a separate request.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                sendValidCode(phone), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onGetSendValidCode(baseBean);
                }else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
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

    @Override
    public void checkValidCode(String phone, String code) {
        // phone and code are sent together and the server decides whether they match; the result
        // arrives through onCheckValidCode or showError.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                checkValidCode(phone,code), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onCheckValidCode(baseBean);
                }else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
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

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(String message) {

    }
}
