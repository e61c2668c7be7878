/*
 * Runs a password reset in three requests: asking the server to send a verification code, checking
 * the code the user enters, and submitting a new password together with that code. Each call goes
 * through HttpUtil to ServiceApi and reports a CODE 0 response to its own view callback. Any other
 * CODE shows MSG, and a failure shows a parsed exception message. The class keeps no state between
 * calls and does not enforce their order, so the view decides when to move to the next step, and
 * no progress indicator is shown.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.ISettingChangePassPresenter;

import io.reactivex.observers.DisposableObserver;

public class SettingChangePassPresenter extends BasePresenter<ISettingChangePassPresenter.ISettingChangePassView> implements ISettingChangePassPresenter {
    public SettingChangePassPresenter(ISettingChangePassPresenter.ISettingChangePassView view) {
        super(view);
    }

    @Override
    public void settingPwdSendValidCode() {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                settingSendVerifyCode(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onSettingPwdSendValidCode(baseBean);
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
    public void settingPwdCheckValidCode(String validCode) {
        // Only validCode is sent here, and this class does not keep it, so the caller must pass
        // the same code again to settingRestPass.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                settingCheckValidCode(validCode), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onSettingPwdCheckValidCode(baseBean);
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
    public void settingRestPass(String password,String validCode) {
        // The verification code is sent together with the new password, so the server receives
        // both in a single request.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                settingRestPass(password,validCode), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onSettingRestPass(baseBean);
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
