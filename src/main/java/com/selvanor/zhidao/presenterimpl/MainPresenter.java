/*
 * Backs the main screen with five independent server requests: finance figures for a date range, a
 * scanned code, the home notice, bank card status and an update check. Each builds ServiceApi
 * through HttpUtil, subscribes a new DisposableObserver and, on success, converts the MSG payload
 * of the BaseBean into the bean the view expects. Card status and the update check also show a
 * progress indicator, which is hidden when the stream completes or fails.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.BankStatusBean;
import com.selvanor.zhidao.bean.FinanceAboutBean;
import com.selvanor.zhidao.bean.JpushInfoBean;
import com.selvanor.zhidao.bean.UpdateBean;
import com.selvanor.zhidao.presenter.IMainPresenter;

import io.reactivex.observers.DisposableObserver;

public class MainPresenter extends BasePresenter<IMainPresenter.IMainView> implements IMainPresenter {
    public MainPresenter(IMainPresenter.IMainView mvpView) {
        super(mvpView);
    }

    @Override
    public void getFinance(String startDate,String endDate) {
        // On CODE 0, MSG is serialized back to JSON and read as FinanceAboutBean. The same round
        // trip is used below for JpushInfoBean, BankStatusBean and UpdateBean.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getFinance(startDate, endDate), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onGetFinance(GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), FinanceAboutBean.class));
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
    public void scanCode(String code) {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).scanCode(code), new DisposableObserver<BaseBean>() {

            @Override
            public void onNext(BaseBean baseBean) {
                // CODE 2001 is accepted alongside 0, and in both cases the raw BaseBean goes to
                // onScanCode, so the view has to read CODE to tell them apart.
                if (baseBean.getCODE() == 0||baseBean.getCODE() == 2001) {
                    mvpView.onScanCode(baseBean);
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
    public void mainNoticeInfo() {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getMainNoticeInfo(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // Notice info uses the same success rule and JSON round trip but shows no
                    // progress indicator, so a failure surfaces only through showError.
                    mvpView.onMainNoticeInfo(GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), JpushInfoBean.class));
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
    public void getCardStatus() {
        // The indicator is shown before subscribing so a quick reply cannot hide it before it
        // appears.
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getCardStatus(), new DisposableObserver<BaseBean>() {

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onGetCardStatus(GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), BankStatusBean.class));
                } else {
                    // A non-zero CODE shows the error but leaves hiding the indicator to
                    // onComplete.
                    mvpView.showError(baseBean.getMSG() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava delivers either onError or onComplete but never both, so each terminal
                // path hides the indicator once.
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
    public void getUpdate() {
        mvpView.showProgress();
        // getUpdate is called with the fixed argument 3, and a successful reply is reparsed into
        // UpdateBean before it reaches onGetUpdate.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getUpdate( 3), new DisposableObserver<BaseBean>() {

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    UpdateBean data = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), UpdateBean.class);
                    mvpView.onGetUpdate(data);
                } else {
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

    /**
     * These hooks are empty because the presenter keeps no fields of its own; the progress
     * indicator is handled only inside the request observers above.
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

}
