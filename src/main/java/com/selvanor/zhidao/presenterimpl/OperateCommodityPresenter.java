/*
 * Sends commodity requests to the server: one uploads a single image file, and the other two
 * create or update a product record. Each method shows the view's progress indicator, builds the
 * request from the ServiceApi service created by HttpUtil, and passes it to subscribeApi with an
 * observer that reports back to mvpView. A response with CODE 0 goes to the view's success
 * callback, any other CODE shows MSG as text, and a transport failure shows the message that
 * ExceptionHandler parses from the exception. The lifecycle hooks and onError(String) have empty
 * bodies.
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
import com.selvanor.zhidao.presenter.IOperateCommodityPresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class OperateCommodityPresenter extends BasePresenter<IOperateCommodityPresenter.IOperateCommodityView> implements IOperateCommodityPresenter {
    public OperateCommodityPresenter(IOperateCommodityPresenter.IOperateCommodityView view) {
        super(view);
    }

    @Override
    public void uploadImage(String imagePath, Integer type, Integer viewId) {
        // Progress is hidden only in onError and onComplete, so both the success path and the
        // nonzero-CODE path rely on onComplete arriving after onNext to dismiss it.
        mvpView.showProgress();
        // The file at imagePath is wrapped as a multipart part named "file" and sent with type,
        // while viewId stays local and never reaches the server.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                uploadOneImage(RetrofitUtil.getUploadSingleImage("file", imagePath), type), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // MSG arrives untyped, so it is serialized back to JSON and parsed again with
                    // a TypeToken to get a typed List<UploadImageBean>.
                    List<UploadImageBean> list = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), new TypeToken<List<UploadImageBean>>() {
                    }.getType());
                    // Only the first uploaded image is used, so the list must hold at least one
                    // element; viewId is passed back unchanged so the view knows which slot the
                    // image belongs to.
                    mvpView.onUploadImage(list.get(0),viewId);
                }else {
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
    public void submitGoodInfo(String name, String goodsImg, String priceCost, String priceStore) {
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                submitGoodInfo(name,goodsImg,priceCost,priceStore), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    mvpView.onSubmitGoodInfo(baseBean);
                }else {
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
    public void editGoodInfo(String goodsId, String name, String goodsImg, String priceCost, String priceStore) {
        mvpView.showProgress();
        // goodsId selects the product to update, and the remaining four fields are the same ones
        // that submitGoodInfo sends.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                editGoodInfo(goodsId,name,goodsImg,priceCost,priceStore), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // An edit reports success through onSubmitGoodInfo, the same callback used
                    // when a product is created, so the view handles both results in one place.
                    mvpView.onSubmitGoodInfo(baseBean);
                }else {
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
