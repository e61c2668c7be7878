/*
 * Fetches weather for a city name through ExampleServiceApi and passes the result to the view.
 * Unlike the BaseBean presenters, it judges success by a status of 1000 rather than a CODE of 0.
 * Only network or parsing failures reach showError.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.WeatherBean;
import com.base.util.net.ExampleServiceApi;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.presenter.IGetWeatherPresenter;

import io.reactivex.observers.DisposableObserver;

public class GetWeatherInfoPresenter extends BasePresenter<IGetWeatherPresenter.IGetWeatherView> implements IGetWeatherPresenter {

    public GetWeatherInfoPresenter(IGetWeatherView mvpView) {
        super(mvpView);
    }

    /**
     * This hook and the lifecycle hooks below are no-ops.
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

    @Override
    public void getWeatherInfo(String name) {

        // The response is already typed as WeatherBean, so unlike the BaseBean calls it needs no
        // re-parsing of a MSG payload before reaching the view.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ExampleServiceApi.class).getWeatherByCityName(name), new DisposableObserver<WeatherBean>() {

            @Override
            public void onNext(WeatherBean weatherBean) {
                // Any other status is silently ignored
                if (weatherBean.getStatus() == 1000) {
                    mvpView.onGetWeatherInfo(weatherBean);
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
