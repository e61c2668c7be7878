/*
 * Backs the store-management screen: it reads the edit status and merchant info, cancels the
 * merchant, changes the shop image and uploads one image, and passes each result to an
 * IStoreManagerView. Every method builds a ServiceApi call, subscribes a DisposableObserver
 * through HttpUtil, treats CODE 0 as success and otherwise shows MSG as an error. The two read
 * calls run without a progress indicator, while the three write calls show progress first and hide
 * it in onComplete or onError. Typed payloads are produced by serializing MSG to JSON and parsing
 * it into the target bean.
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
import com.selvanor.zhidao.bean.EditStatusBean;
import com.selvanor.zhidao.bean.MerchantInfoBean;
import com.selvanor.zhidao.bean.UploadImageBean;
import com.selvanor.zhidao.presenter.IStoreManagerPresenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class StoreManagerPresenter extends BasePresenter<IStoreManagerPresenter.IStoreManagerView> implements IStoreManagerPresenter {
    public StoreManagerPresenter(IStoreManagerView mvpView) {
        super(mvpView);
    }

    @Override
    public void getEditStatus() {
        // This read query calls no showProgress, so the view gets no loading state for it.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getEditStatus(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // The JSON round-trip maps the untyped MSG onto EditStatusBean.
                    EditStatusBean editStatusBean = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), EditStatusBean.class);
                    mvpView.onGetEditStatus(editStatusBean);
                } else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getMerchantInfo() {
        // Merchant info comes from the getBusInfo endpoint and is parsed into MerchantInfoBean in
        // onNext.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getBusInfo(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    MerchantInfoBean merchantInfoBean = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), MerchantInfoBean.class);
                    mvpView.onGetMerchantInfo(merchantInfoBean);
                } else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mvpView.showError(ExceptionHandler.parseError(e).parseErrorMsg());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void cancelMerchant() {
        // Progress is raised before the request and lowered by whichever terminal callback runs.
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).setCancellation(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // The view receives the raw BaseBean; nothing is parsed for a cancellation.
                    mvpView.onCancelMerchant(baseBean);
                } else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // hideProgress is needed here because a failed stream never reaches onComplete.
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
    public void changeMerchantImg(String shopImage) {
        mvpView.showProgress();
        // shopImage is sent as the image list payload for changeImgsJson.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).changeImgsJson(shopImage), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // shopImage is passed back to the view with the response, so the view knows
                    // which value was accepted.
                    mvpView.onChangeMerchantImg(baseBean, shopImage);
                } else {
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
    public void uploadImage(String filePath, Integer type) {
        mvpView.showProgress();
        // RetrofitUtil wraps the file at filePath as an upload part named "file", and type is sent
        // alongside it unchanged.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).uploadOneImage(RetrofitUtil.getUploadSingleImage("file", filePath), type), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // MSG holds a list, so a TypeToken supplies the generic List<UploadImageBean>
                    // type that a plain class literal cannot express after erasure.
                    List<UploadImageBean> uploadImageBeans = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), new TypeToken<List<UploadImageBean>>() {
                    }.getType());
                    // Only the first entry is forwarded; an empty list makes get(0) throw
                    // IndexOutOfBoundsException before the view is called.
                    mvpView.onUploadImage(uploadImageBeans.get(0));
                } else {
                    // A non-zero code leaves progress showing until onComplete hides it.
                    mvpView.showError(String.valueOf(baseBean.getMSG()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
    public void onError(String message) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
