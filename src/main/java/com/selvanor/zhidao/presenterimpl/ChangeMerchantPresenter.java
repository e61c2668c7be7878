/*
 * Edits a merchant's basic profile and fetches the minimum share index for the change-merchant
 * view. changeMerchantInfo forwards all nine fields unchanged, in the same order, to the
 * change-basic-info endpoint and shows progress around the call. getMinShareIndex makes its
 * request with no indicator. Both report CODE 0 through their own view callback with the whole
 * BaseBean, and show MSG otherwise.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.presenter.IChangeMerchantPresenter;

import io.reactivex.observers.DisposableObserver;

public class ChangeMerchantPresenter extends BasePresenter<IChangeMerchantPresenter.IChangeMerchantView> implements IChangeMerchantPresenter {
    public ChangeMerchantPresenter(IChangeMerchantView mvpView) {
        super(mvpView);
    }


    @Override
    public void onError(String message) {

    }

    @Override
    public void destroy() {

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
    public void changeMerchantInfo(String name, String typeId, String province, String city, String district, String address, String lon, String lat, String shareIndex) {
        mvpView.showProgress();
        // Location goes out as lon then lat strings, followed by shareIndex; nothing is validated
        // or formatted here, so the values must already be in the form the server expects.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changeBasicInfo(name, typeId, province, city, district, address, lon, lat, shareIndex), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onChangeMerchantInfo(baseBean);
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
    public void getMinShareIndex() {
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getMinShareIndex(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                if (o.getCODE() == 0) {
                    // The view receives the raw BaseBean and reads the minimum value from it; this
                    // presenter does not parse MSG.
                    mvpView.onGetMinShareIndex(o);

                } else {
                    mvpView.showError(String.valueOf(o.getMSG()));

                }
            }

            @Override
            public void onError(Throwable e) {
                // With no progress shown for this request, an error needs only the message.
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
