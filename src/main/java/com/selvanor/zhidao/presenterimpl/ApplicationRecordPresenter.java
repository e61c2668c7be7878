/*
 * Fetches a merchant's login info for the application-record view. getMerchantInfo sends the
 * mobile and sign to the merchant-login-info endpoint through the shared HttpUtil client, then
 * routes the reply to the view that BasePresenter holds as mvpView. A CODE of 0 produces a
 * LoginInfoBean for onGetMerchantInfo. Any other code, or a transport error, becomes a showError
 * message. No progress indicator is shown for this request.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.LoginInfoBean;
import com.selvanor.zhidao.presenter.IApplicationRecordPresenter;

import io.reactivex.observers.DisposableObserver;

/**
 * des:申请记录实现
 */
public class ApplicationRecordPresenter extends BasePresenter<IApplicationRecordPresenter.IApplicationRecordView> implements IApplicationRecordPresenter {

    public ApplicationRecordPresenter(IApplicationRecordView mvpView) {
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
    public void getMerchantInfo(String mobile, String sign) {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getMerchantLoginInfo(mobile, sign), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    // MSG arrives untyped, so it is serialized back to JSON and parsed again as
                    // LoginInfoBean to get the typed bean.
                    LoginInfoBean loginInfoBean = GsonUtils.fromJson(GsonUtils.toJson(o.getMSG()), LoginInfoBean.class);
                    mvpView.onGetMerchantInfo(loginInfoBean);
                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // ExceptionHandler turns the Throwable into a displayable message; onComplete does
                // nothing.
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
