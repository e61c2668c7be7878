/*
 * Signs a user in with mobile and password. On success it turns the response payload into a
 * LoginInfoBean, saves its token through TokenSp and hands the bean to the view. A server
 * rejection shows the server's MSG, and a transport failure shows the text that ExceptionHandler
 * derives.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.TokenSp;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.LoginInfoBean;
import com.selvanor.zhidao.presenter.ILoginStagePresenter;

import io.reactivex.observers.DisposableObserver;

/**
 * @description: 登录
 */
public class LoginStagePresenter extends BasePresenter<ILoginStagePresenter.ILoginStageView> implements ILoginStagePresenter {

    public LoginStagePresenter(ILoginStageView mvpView) {
        super(mvpView);
    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void login(String mobile, String password) {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).login(mobile, password), new DisposableObserver<BaseBean>() {

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // MSG is written back to JSON and read again as LoginInfoBean, which turns
                    // whatever object Gson built for it into the typed bean.
                    LoginInfoBean bean = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), LoginInfoBean.class);
                    // Saving the token before onLogin means any code the view runs in response can
                    // already read it.
                    TokenSp.setSpToken(bean.getToken());
                    mvpView.onLogin(bean);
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
