/*
 * Looks up location data for a city name through getCityLocation and passes the result to the
 * view. The response is read directly as a CityLocationBean rather than a BaseBean, so success is
 * judged by its status field instead of CODE. No progress indicator is shown, and onComplete and
 * the lifecycle hooks are empty.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.CityLocationBean;
import com.selvanor.zhidao.presenter.ISearchPlacePresenter;

import io.reactivex.observers.DisposableObserver;

public class SearchPlacePresenter extends BasePresenter<ISearchPlacePresenter.ISearchPlaceView> implements ISearchPlacePresenter {
    public SearchPlacePresenter(ISearchPlacePresenter.ISearchPlaceView view) {
        super(view);
    }

    @Override
    public void getCityLocation(String cityName) {
        // The first argument is a fixed string literal, and cityName is forwarded unchanged.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                getCityLocation("YOUR_MAP_API_KEY",cityName), new DisposableObserver<CityLocationBean>() {
            @Override
            public void onNext(CityLocationBean cityLocationBean) {
                    // status is compared as the string "1"; any other value, such as "0", shows
                    // the bean's info text instead of delivering the result.
                    if (cityLocationBean.getStatus().equals("1")) {
                        mvpView.onGetCityLocation(cityLocationBean);
                    }else {
                        mvpView.showError(cityLocationBean.getInfo());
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
