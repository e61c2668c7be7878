/*
 * Drives the password-recovery screen with three server requests: one asks for a verification code
 * for a mobile number, one checks a code, and one sets a new password using the mobile and code.
 * Each call builds the ServiceApi client through the HttpUtil singleton, subscribes a fresh
 * observer and reports back to the view held in mvpView. The presenter keeps no state between
 * calls and does not enforce their order, so the view decides when each step runs.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IForgetPassPresenter;

import io.reactivex.observers.DisposableObserver;

public class ForgetPassPresenter extends BasePresenter<IForgetPassPresenter.IForgetPassView> implements IForgetPassPresenter {

    public ForgetPassPresenter(IForgetPassPresenter.IForgetPassView mvpView) {
        super(mvpView);
    }

    /**
     * This hook and the lifecycle hooks below are empty, since the presenter holds no fields of
     * its own to pause or release.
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
    public void forgetPwdSendValidCode(String mobile) {

        // A response with CODE 0 counts as success and is passed whole to the view. Any other CODE
        // shows MSG as an error. A transport or parsing failure goes through ExceptionHandler
        // instead.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).forgetPwdSendValidCode(mobile),new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onForgetPwdSendValidCode(baseBean);
                } else {
                    // Appending an empty string gives showError a String whatever type MSG holds,
                    // and a null MSG becomes the text null.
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

    @Override
    public void forgetPwdCheckValidCode(String mobile, String validCode) {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).forgetPwdCheckValidCode(mobile,validCode),new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onForgetPwdCheckValidCode(baseBean);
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

    @Override
    public void forgetRestPass(String mobile, String password, String validCode) {
        // The validation code is sent again alongside the new password, and none of the three
        // values is checked locally before the request.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).forgetRestPass(mobile, password, validCode),new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onForgetRestPass(baseBean);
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
