/*
 * Handles a cooperation application form and the single-image uploads used with it. uploadImage
 * posts one file, reads the first returned UploadImageBean and gives it to the view together with
 * the viewId the caller passed in. applySubmitCooperate posts every form field, image references
 * included as plain strings, in one request. Only uploadImage shows a progress indicator. Both
 * calls treat CODE 0 as success and show MSG as an error otherwise.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.base.util.utilcode.util.RetrofitUtil;
import com.google.gson.reflect.TypeToken;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.UploadImageBean;
import com.selvanor.zhidao.presenter.ICooperationPresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class CooperationPresenter extends BasePresenter<ICooperationPresenter.ICooperationView> implements ICooperationPresenter {

	public CooperationPresenter(ICooperationView view) {
		super(view);
	}

	@Override
	public void applySubmitCooperate(String name, String phone, String openTime, String closeTime, String address, String connectPerson, String typeId, String imgsJson, String busImg, String busIdFront, String busIdBack, String province, String city, String district, String lat, String lon) {
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.applySubmitCooperate(name, phone, openTime, closeTime, address, connectPerson, typeId, imgsJson, busImg, busIdFront, busIdBack, province, city, district, lat, lon), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					mvpView.onApplySubmitCooperate(baseBean);
				} else {
					mvpView.showError(String.valueOf(baseBean.getMSG()));
				}
			}

			@Override
			public void onError(Throwable e) {
				// No progress indicator was shown for this request, so a failure only reports the
				// message.
				mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	public void uploadImage(String imagePath, Integer type, final Integer viewId) {
		mvpView.showProgress();
		// The image goes as a single multipart part named "file", with type sent alongside
		// it.
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.uploadOneImage(RetrofitUtil.getUploadSingleImage("file", imagePath), type), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					// MSG is written back to JSON and read again as a List of UploadImageBean.
					// Only element 0 is used, so the reply must hold at least one entry.
					List<UploadImageBean> uploadImageBeans = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), new TypeToken<List<UploadImageBean>>() {
					}.getType());
					// viewId comes back unchanged, which lets the view tell which image slot this
					// upload belongs to when several are in flight.
					mvpView.onUploadImage(uploadImageBeans.get(0), viewId);
				} else {
					mvpView.showError(String.valueOf(baseBean.getMSG()));
				}
			}

			@Override
			public void onError(Throwable e) {
				mvpView.hideProgress();
				mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
			}

			@Override
			public void onComplete() {
				mvpView.hideProgress();
			}
		});
	}

	/**
	 * The lifecycle hooks do nothing; the presenter keeps no state of its own.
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
