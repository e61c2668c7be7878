/*
 * Sends a password-setting request built from a mobile number, password and validation code, and
 * reports the outcome to an ISettingPassView. On a zero CODE the payload becomes a LoginInfoBean,
 * its token is saved and the bean goes to the view. Any other code, or a failed request, becomes a
 * showError message, and no progress indicator is shown.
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
import com.selvanor.zhidao.presenter.ISettingPassPresenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public class SettingPassPresenter extends BasePresenter<ISettingPassPresenter.ISettingPassView> implements ISettingPassPresenter {
    public SettingPassPresenter(ISettingPassPresenter.ISettingPassView mvpView) {
        super(mvpView);
    }

    @Override
    public void settingPass(String mobile, String password, String validCode) {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).settingPass(mobile, password, validCode), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // getMSG is serialized back to JSON and parsed again, so whatever untyped
                    // structure it holds is mapped onto LoginInfoBean fields.
                    LoginInfoBean loginInfoBean = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), LoginInfoBean.class);
                    // The token is stored before the view is told, so code run from onSettingPass
                    // already sees the new token.
                    TokenSp.setSpToken(loginInfoBean.getToken());
                    mvpView.onSettingPass(loginInfoBean);
                } else {
                    // On failure MSG carries the error text, and String.valueOf turns a null MSG
                    // into "null" instead of throwing.
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network and parsing errors are reduced by ExceptionHandler to a display message
                // before they reach the view.
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
            }

            @Override
            public void onComplete() {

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
