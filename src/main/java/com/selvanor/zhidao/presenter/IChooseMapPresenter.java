/*
 * Declares a lookup from coordinates to city info and a lookup from a city name to its location,
 * each paired with a view callback.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.CityInfoBean;
import com.selvanor.zhidao.bean.CityLocationBean;
import com.selvanor.zhidao.bean.MapLocationBean;

public interface IChooseMapPresenter extends IBasePresenter {

    void getCityInfoByLocation(double latitude, double longitude, MapLocationBean mapLocationBean);

    void getCityLocation(String cityName);

    interface IChooseMapView extends IBaseView {

        /**
         * Repeats the parameters of getCityInfoByLocation, but with the MapLocationBean placed
         * before latitude and longitude.
         */
        void onGetCityInfoByLocation(CityInfoBean cityInfoBean, MapLocationBean mapLocationBean, double latitude, double longitude);

        void onGetCityLocation(CityLocationBean cityLocationBean);
    }

}
