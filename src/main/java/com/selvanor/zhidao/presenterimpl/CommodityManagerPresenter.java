/*
 * Backs a goods management screen: it loads the list of goods statuses and can take an item off
 * sale, put it on sale or delete it. Each call shows the view's progress indicator, then
 * subscribes a DisposableObserver to the ServiceApi request through HttpUtil. Results go back
 * through mvpView, where a CODE of 0 means success and any other code shows MSG as an error.
 * Progress is hidden in onComplete or onError, whichever ends the stream, so the non-zero branch
 * of onNext leaves hiding the indicator to onComplete.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.GoodsStatusInfoBean;
import com.selvanor.zhidao.presenter.ICommodityManagerPresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class CommodityManagerPresenter extends BasePresenter<ICommodityManagerPresenter.ICommodityManagerView> implements ICommodityManagerPresenter {

	public CommodityManagerPresenter(ICommodityManagerView view) {
		super(view);
	}

	@Override
	public void getGoodsStatusInfo() {
		mvpView.showProgress();
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.getGoodsStatusInfo(), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					// MSG is written back to JSON and parsed again with a TypeToken. This turns
					// whatever generic form it was first read into into a typed List of
					// GoodsStatusInfoBean.
					List<GoodsStatusInfoBean> goodsStatusInfoBeans = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), new TypeToken<List<GoodsStatusInfoBean>>() {
					}.getType());
					mvpView.onGetGoodsStatusInfo(goodsStatusInfoBeans);
				} else {
					// On failure MSG carries the server's text. String.valueOf makes it printable
					// even when it is not a String, and a null MSG is shown as "null".
					mvpView.showError(String.valueOf(baseBean.getMSG()));
				}
			}

			// An error ends the stream without onComplete, so the indicator must be hidden here as
			// well.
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
	public void offGoods(String goodsId) {
		mvpView.showProgress();
		// The three goods actions share this shape and differ only in endpoint and callback. Each
		// sends just the goodsId and passes the whole BaseBean back to the view unparsed.
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.offGoods(goodsId), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					mvpView.onOffGoods(baseBean);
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

	@Override
	public void saleGoods(String goodsId) {
		mvpView.showProgress();
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.saleGoods(goodsId), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					mvpView.onSaleGoods(baseBean);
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
	 * Deleting uses the same success rule as the sale actions. A non-zero CODE reports MSG and
	 * never calls onDeleteGoods.
	 */
	@Override
	public void deleteGoods(String goodsId) {
		mvpView.showProgress();
		HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class)
				.deleteGoods(goodsId), new DisposableObserver<BaseBean>() {
			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCODE() == 0) {
					mvpView.onDeleteGoods(baseBean);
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
	 * These lifecycle hooks do nothing; the presenter holds no state of its own between calls.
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
