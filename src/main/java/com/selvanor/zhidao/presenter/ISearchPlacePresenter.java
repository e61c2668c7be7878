/*
 * Declares a lookup from a city name to its location. IChooseMapPresenter declares the same
 * request and CityLocationBean callback.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.CityLocationBean;

public interface ISearchPlacePresenter extends IBasePresenter {

    void getCityLocation(String cityName);

    interface ISearchPlaceView extends IBaseView {

        void onGetCityLocation(CityLocationBean cityLocationBean);
    }

}
