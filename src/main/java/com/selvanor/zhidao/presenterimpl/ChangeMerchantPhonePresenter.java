/*
 * Submits a new mobile number for the merchant and reports the outcome to the change-phone view.
 * changePhone shows progress and sends the number to the change-phone endpoint through HttpUtil.
 * When CODE is 0 it passes the whole BaseBean to onChangePhone; otherwise it shows MSG as an
 * error. Progress is hidden in onError or onComplete.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IChangeMerchantPhonePresenter;

import io.reactivex.observers.DisposableObserver;

public class ChangeMerchantPhonePresenter extends BasePresenter<IChangeMerchantPhonePresenter.IChangeMerchantPhoneView> implements IChangeMerchantPhonePresenter {

    public ChangeMerchantPhonePresenter(IChangeMerchantPhoneView mvpView) {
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
    public void changePhone(String mobile) {
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changePhone(mobile), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    mvpView.onChangePhone(o);

                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is hidden first, then ExceptionHandler turns the failure into a
                // displayable message.
                mvpView.hideProgress();
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
            }

            @Override
            public void onComplete() {
                mvpView.hideProgress();
            }
        });
    }
}
