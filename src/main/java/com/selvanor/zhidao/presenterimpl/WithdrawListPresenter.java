/*
 * Loads one page of withdrawal records between two dates and passes the server response to an
 * IWithdrawListView. Progress is shown before the request and hidden on completion or error, and a
 * non-zero CODE turns MSG into an error message.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IWithdrawListPresenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public class WithdrawListPresenter extends BasePresenter<IWithdrawListPresenter.IWithdrawListView> implements IWithdrawListPresenter {
    public WithdrawListPresenter(IWithdrawListView mvpView) {
        super(mvpView);
    }

    @Override
    public void getListFinance(String startDate, String endDate, int pageNum, int pageSize) {
        mvpView.showProgress();
        // Paging values are sent as strings, so pageNum 2 and pageSize 20 become "2" and "20".
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getWithdraw(startDate, endDate, String.valueOf(pageNum), String.valueOf(pageSize)), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // The whole BaseBean is forwarded unparsed, so the view gets the records still
                    // inside MSG.
                    mvpView.onGetListFinance(baseBean);
                } else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Progress is hidden here because an errored stream gets onError instead of
                // onComplete.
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
    public void onError(String message) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
