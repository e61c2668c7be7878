/*
 * Declares a weather lookup by city name, whose matching view callback takes a WeatherBean from
 * the shared base library package.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.WeatherBean;

public interface IGetWeatherPresenter extends IBasePresenter {

    void getWeatherInfo(String city);

    interface IGetWeatherView extends IBaseView {

        void onGetWeatherInfo(WeatherBean weatherBean);
    }



}
