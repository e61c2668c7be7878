/*
 * Submits bank card details, either as the first card or as a replacement for an existing one.
 * Both calls show the view's progress indicator and send the fields through HttpUtil to
 * ServiceApi. They answer through mvpView, where CODE 0 means success and any other code shows MSG
 * as an error. Progress is hidden in onComplete or onError, whichever ends the stream.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IConfirmCardInfoPresenter;

import io.reactivex.observers.DisposableObserver;

public class ConfirmCardInfoPresenter extends BasePresenter<IConfirmCardInfoPresenter.IConfirmCardInfoView> implements IConfirmCardInfoPresenter {

	public ConfirmCardInfoPresenter(IConfirmCardInfoView view) {
		super(view);
	}

	@Override
	public void addFirstCard(String holderName, String bankNo, String bankName, String bankCode) {
		mvpView.showProgress();
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.addFirstCard(holderName,bankNo,bankName,bankCode), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					mvpView.onAddFirstCard(baseBean);
				} else {
					// The rejection text comes from MSG, and onAddFirstCard is not called.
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


	@Override
	public void changeCard(String validCode, String holderName, String bankNo, String bankName, String bankCode) {
		mvpView.showProgress();
		// Changing a card, unlike adding the first one, needs the verified code alongside the new
		// card details.
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.changeCard(validCode,holderName,bankNo,bankName,bankCode), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					mvpView.onChangeCard(baseBean);
				} else {
					mvpView.showError(String.valueOf(baseBean.getMSG()));
				}
			}

			@Override
			public void onError(Throwable e) {
				// An error skips onComplete, so the indicator is hidden here before the message is
				// shown.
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
	 * The lifecycle hooks do nothing, as no request handle or other state is kept on the
	 * presenter.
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
