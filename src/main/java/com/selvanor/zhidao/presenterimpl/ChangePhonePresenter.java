/*
 * Runs the phone-change flow for the change-phone view as four separate requests: sending a code
 * with no arguments, checking a code, sending a code to a given mobile, and submitting the code,
 * mobile and sign. Every request goes through the shared HttpUtil client. Each passes the whole
 * BaseBean to a view callback when CODE is 0 and shows MSG otherwise, while transport errors
 * become an ExceptionHandler message. None of them shows a progress indicator. The presenter keeps
 * no state between calls, so the view must carry the codes and the mobile from one step to the
 * next.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IChangePhonePresenter;

import io.reactivex.observers.DisposableObserver;

public class ChangePhonePresenter extends BasePresenter<IChangePhonePresenter.IChangePhoneView> implements IChangePhonePresenter {

    public ChangePhonePresenter(IChangePhoneView mvpView) {
        super(mvpView);
    }


    @Override
    public void onError(String message) {

    }

    @Override
    public void destroy() {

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
    public void changePhonePwdSendValidCode() {
        // The no-argument send uses the change-phone verify-code endpoint and takes no mobile from
        // the caller.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changePhoneSendVerifyCode(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    mvpView.onChangePhonePwdSendValidCode(o);
                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));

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
    public void changePhonePwdCheckValidCode(String validateCode) {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changePhoneCheckValidCode(validateCode), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    // Success only reaches the view; the checked code is not stored, so the later
                    // reset call needs it passed in again.
                    mvpView.onChangePhonePwdCheckValidCode(o);
                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));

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
    public void changePhonePwdSendValidCode(String mobile) {
        // This overload calls a different endpoint with the mobile but reports success through the
        // same onChangePhonePwdSendValidCode callback as the no-argument version, so the view
        // cannot tell them apart by callback.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changePhoneSendValidCode(mobile), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    mvpView.onChangePhonePwdSendValidCode(o);
                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));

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
    public void changePhoneRestPass(String validateCode, String mobile, String sign) {
        // Submits the new mobile with the validation code and the sign, passed in that order.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changePhoneRestPass(validateCode, mobile, sign), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    // The whole BaseBean goes to onChangePhoneRestPass, and the view does any
                    // further reading of the result.
                    mvpView.onChangePhoneRestPass(o);
                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));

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
