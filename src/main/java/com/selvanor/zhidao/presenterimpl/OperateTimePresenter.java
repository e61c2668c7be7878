/*
 * Sends a start and end time to the server and reports the result to the view. changeTime shows
 * progress and submits the request through HttpUtil. A CODE 0 response goes to onChangeTime, any
 * other CODE shows MSG, and a network failure is turned into a message by ExceptionHandler.
 * Progress is hidden in onError or onComplete, and the lifecycle hooks have empty bodies.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IOperateTimePresenter;

import io.reactivex.observers.DisposableObserver;

public class OperateTimePresenter extends BasePresenter<IOperateTimePresenter.IOperateTimeView> implements IOperateTimePresenter {
    public OperateTimePresenter(IOperateTimePresenter.IOperateTimeView view) {
        super(view);
    }

    @Override
    public void changeTime(String start, String end) {
        mvpView.showProgress();
        // start and end are forwarded exactly as given, since no format or ordering check is done
        // here.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                changeTime(start,end), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onChangeTime(baseBean);
                }else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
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
