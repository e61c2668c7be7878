/*
 * Drives the card-binding stage screen with three independent requests: loading the bound-card
 * list, asking the server to send a verification code for changing the card, and submitting that
 * code. Each call builds a ServiceApi from the shared HttpUtil client and receives a BaseBean.
 * CODE 0 goes to the matching view callback, and anything else goes to showError with MSG as text.
 * The list load and the code check show a progress indicator that onError or onComplete clears;
 * sending the code shows none. Nothing here enforces that the send request comes before the verify
 * request.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.BandCardListInfo;
import com.selvanor.zhidao.presenter.IBandCardStagePresenter;

import io.reactivex.observers.DisposableObserver;

/**
 * des:绑定卡阶段
 */
public class BandCardStagePresenter extends BasePresenter<IBandCardStagePresenter.IBandCardStageView> implements IBandCardStagePresenter {

    public BandCardStagePresenter(IBandCardStageView mvpView) {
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
    public void getCardListInfo() {
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getListCard(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    // The untyped MSG is turned back into JSON and parsed as BandCardListInfo, and
                    // the view receives the parsed object.
                    BandCardListInfo bandCardListInfo = GsonUtils.fromJson(GsonUtils.toJson(o.getMSG()), BandCardListInfo.class);
                    mvpView.onGetCardListInfo(bandCardListInfo);
                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));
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
    public void changeCardSendVerifyCode() {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changeCardSendVerifyCode(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    // The whole BaseBean is passed on, so the view reads anything beyond the
                    // success code itself.
                    mvpView.onChangeCardSendVerifyCode(o);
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
    public void changeCardVerifyCode(String verificationCode) {
        // Unlike the send request above, this one shows progress, which onError or onComplete
        // later hides.
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changeCardVerifyCode(verificationCode), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    mvpView.onChangeCardVerifyCode(o);
                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mvpView.hideProgress();
                // Transport errors are shown as the ExceptionHandler message rather than MSG,
                // because no BaseBean exists on this path.
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());

            }

            @Override
            public void onComplete() {
                mvpView.hideProgress();
            }
        });
    }
}
