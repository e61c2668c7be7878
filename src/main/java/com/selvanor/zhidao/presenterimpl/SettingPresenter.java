/*
 * Runs the settings screen's two server calls, sign-out and update check, and relays their results
 * to an ISettingView. Each call shows progress first and hides it in whichever terminal callback,
 * onComplete or onError, ends the request. A zero CODE counts as success; any other code shows MSG
 * as an error string.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.UpdateBean;
import com.selvanor.zhidao.presenter.ISettingPresenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public class SettingPresenter extends BasePresenter<ISettingPresenter.ISettingView> implements ISettingPresenter {
    public SettingPresenter(ISettingView mvpView) {
        super(mvpView);
    }

    @Override
    public void loginOut() {
        // Progress is raised before subscribing, and the non-zero-code branch in onNext does not
        // lower it, so it stays up until onComplete runs.
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).loginOut(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // The raw BaseBean goes to the view; no payload is parsed for sign-out.
                    mvpView.onLoginOut(baseBean);
                } else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Progress must be hidden here too, because a stream that ends in onError never
                // reaches onComplete.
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
        // The fixed argument 3 is passed to getUpdate unchanged.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getUpdate(3), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // MSG is round-tripped through JSON so its untyped content is mapped onto
                    // UpdateBean fields.
                    UpdateBean updateBean = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), UpdateBean.class);
                    mvpView.onGetUpdate(updateBean);
                } else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
