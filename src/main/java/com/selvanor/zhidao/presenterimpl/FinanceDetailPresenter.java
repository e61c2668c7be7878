/*
 * Loads finance figures for a date range: getFinance fetches one summary, and getListFinance
 * fetches one page of entries. Both pass the start and end dates through unchanged as strings to
 * ServiceApi via HttpUtil. Both treat CODE 0 as success and show MSG as an error otherwise. The
 * summary is converted to a FinanceAboutBean here, whereas the page goes to the view as the raw
 * BaseBean, leaving its parsing to the view.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.FinanceAboutBean;
import com.selvanor.zhidao.presenter.IFinanceDetailPresenter;

import io.reactivex.observers.DisposableObserver;

public class FinanceDetailPresenter extends BasePresenter<IFinanceDetailPresenter.IFinanceDetailView> implements IFinanceDetailPresenter {

	public FinanceDetailPresenter(IFinanceDetailView view) {
		super(view);
	}

	@Override
	public void getFinance(String startDate, String endDate) {
		// Loads the totals for the date range. MSG is re-serialized and read as one
		// FinanceAboutBean, and no progress indicator is shown.
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.getFinance(startDate, endDate), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					FinanceAboutBean financeAboutBean = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), FinanceAboutBean.class);
					mvpView.onGetFinance(financeAboutBean);
				} else {
					mvpView.showError(String.valueOf(baseBean.getMSG()));
				}
			}

			@Override
			public void onError(Throwable e) {
				// This call never shows progress, so a failure only reports the message.
				mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	public void getListFinance(String startDate, String endDate,int page,int pageSize) {
		mvpView.showProgress();
		// page and pageSize are sent as decimal strings, so page 2 with a pageSize of 20 goes out
		// as "2" and "20".
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.getListFinance(startDate,endDate,String.valueOf(page),String.valueOf(pageSize)), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					mvpView.onGetListFinance(baseBean);
				} else {
					mvpView.showError(String.valueOf(baseBean.getMSG()));
				}
			}

			// An error ends the stream without onComplete, so progress is hidden here too.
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
	 * The lifecycle hooks do nothing; no paging position or other state is stored on the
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
