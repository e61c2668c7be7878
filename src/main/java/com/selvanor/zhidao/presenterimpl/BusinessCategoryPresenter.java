/*
 * Loads the full list of industry types for the business-category view. getAllType shows progress
 * and calls the list-all-type endpoint through HttpUtil. On CODE 0 it converts MSG into a List of
 * IndustryTypeBean for onGetAllType. Other codes and transport errors reach showError, and
 * progress is cleared in onError or onComplete.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.IndustryTypeBean;
import com.selvanor.zhidao.presenter.IBusinessCategoryPresenter;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.List;

/**
 * des:从事行业
 */
public class BusinessCategoryPresenter extends BasePresenter<IBusinessCategoryPresenter.IBusinessCategoryView> implements IBusinessCategoryPresenter {

    public BusinessCategoryPresenter(IBusinessCategoryView mvpView) {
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
    public void getAllType() {
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).getListAllType(), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {

                if (o.getCODE() == 0) {
                    // An anonymous TypeToken subclass captures the full generic type
                    // List<IndustryTypeBean>, which a plain class literal cannot express because
                    // of erasure; without it Gson would not know the element type.
                    Type type = new TypeToken<List<IndustryTypeBean>>() {
                    }.getType();
                    // MSG is re-serialized to JSON so Gson can parse it against that list type.
                    List<IndustryTypeBean> industryTypeBeans = GsonUtils.fromJson(GsonUtils.toJson(o.getMSG()), type);
                    mvpView.onGetAllType(industryTypeBeans);
                } else {
                    // A non-zero CODE shows MSG as text and delivers no list to the view.
                    mvpView.showError(String.valueOf(o.getMSG()));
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
}
