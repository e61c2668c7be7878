/*
 * Looks up bank card details for a card number and hands them to the bind-card view.
 * getBandCardInfo shows progress, then calls the card-info endpoint with a fixed "utf-8" argument,
 * the number and true. The reply arrives as a BandCardInfoBean directly rather than inside a
 * BaseBean wrapper.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.BandCardInfoBean;
import com.selvanor.zhidao.presenter.IBandCardNumPresenter;

import io.reactivex.observers.DisposableObserver;

/**
 * des:绑定卡号
 */
public class BandCardNumPresenter extends BasePresenter<IBandCardNumPresenter.IBandCardNumView> implements IBandCardNumPresenter {

    public BandCardNumPresenter(IBandCardNumView mvpView) {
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
    public void getBandCardInfo(String cardNum) {
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getBandCardInfo("utf-8", cardNum, true), new DisposableObserver<BandCardInfoBean>() {
            @Override
            public void onNext(BandCardInfoBean o) {
                // Validity comes from the bean's own flag rather than a CODE; an invalid card
                // shows a fixed message saying the entered card number is incorrect.
                if (o.isValidated()) {
                    mvpView.onGetBandCardInfo(o);
                } else {
                    mvpView.showError("您输入的卡号不正确");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden here and in onComplete, not in onNext, so it stays up until
                // the stream ends either way.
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
