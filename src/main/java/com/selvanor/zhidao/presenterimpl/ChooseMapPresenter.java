/*
 * Geocodes for a map-picking screen. One call turns an address text into a location, and the other
 * turns a latitude and longitude into city details. Each call builds the ServiceApi Retrofit
 * interface through the shared HttpUtil and receives the reply on a DisposableObserver. Its onNext
 * checks the status string, then hands either the bean or the reply's info text to the view held
 * in mvpView. Neither call shows or hides a progress indicator, and the two requests do not depend
 * on each other, so they may be made in any order.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.CityInfoBean;
import com.selvanor.zhidao.bean.CityLocationBean;
import com.selvanor.zhidao.bean.MapLocationBean;
import com.selvanor.zhidao.presenter.IChooseMapPresenter;

import io.reactivex.observers.DisposableObserver;

public class ChooseMapPresenter extends BasePresenter<IChooseMapPresenter.IChooseMapView> implements IChooseMapPresenter {

	public ChooseMapPresenter(IChooseMapView view) {
		super(view);
	}

	@Override
	public void getCityLocation(String address) {
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.getCityLocation("YOUR_AMAP_API_KEY", address), new DisposableObserver<CityLocationBean>() {
			@Override
			public void onNext(CityLocationBean cityLocationBean) {
				// Only the exact string "1" counts as success. Any other status, for instance "0",
				// sends the reply's info text to showError instead of onGetCityLocation.
				if (cityLocationBean.getStatus().equals("1")) {
					mvpView.onGetCityLocation(cityLocationBean);
				} else {
					mvpView.showError(cityLocationBean.getInfo());
				}
			}

			@Override
			public void onError(Throwable e) {
				// ExceptionHandler turns network and parsing failures into a readable message, so
				// the view only ever receives text through showError.
				mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	public void getCityInfoByLocation(final double latitude, final double longitude, final MapLocationBean currentBean) {
		// The location is sent longitude first, so latitude 30.5 and longitude 114.3 become
		// "114.3,30.5".
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.getCityInfoByLocation("YOUR_AMAP_API_KEY", longitude + "," + latitude), new DisposableObserver<CityInfoBean>() {
			@Override
			public void onNext(CityInfoBean cityInfoBean) {
				// The same "1" status rule applies here. A failed lookup reports the info text,
				// and the coordinates and currentBean are not passed on.
				if (cityInfoBean.getStatus().equals("1")) {
					// latitude, longitude and currentBean are handed back unchanged so the view can
					// match the reply to the point it asked about.
					mvpView.onGetCityInfoByLocation(cityInfoBean, currentBean, latitude, longitude);
				} else {
					mvpView.showError(cityInfoBean.getInfo());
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

	/**
	 * The lifecycle hooks below do nothing, since the presenter declares no fields of its own to
	 * pause or release.
	 */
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
