/*
 * Fetches a receipt code for an amount and hands it to the view as a ReceiptCodeBean.
 * getReceiptCode shows progress and passes money to getReceiveCode through HttpUtil. On CODE 0 it
 * converts MSG into the bean, other CODEs show MSG, and failures show the parsed exception
 * message. Progress is hidden in onError or onComplete, not in onNext.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.ReceiptCodeBean;
import com.selvanor.zhidao.presenter.IReceiptSettingCodePresenter;

import io.reactivex.observers.DisposableObserver;

/**
 * Presenter that loads the receipt code for an amount, or the store's fixed code when null.
 */
public class ReceiptSettingCodePresenter extends BasePresenter<IReceiptSettingCodePresenter.IReceiptSettingCodeView> implements IReceiptSettingCodePresenter {
    public ReceiptSettingCodePresenter(IReceiptSettingCodePresenter.IReceiptSettingCodeView view) {
        super(view);
    }

    @Override
    public void getReceiptCode(String money) {
        mvpView.showProgress();
        // money is forwarded exactly as given, including null, because this class neither parses
        // nor validates it.
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                getReceiveCode(money), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // Because BaseBean holds MSG untyped, MSG is serialized back to JSON and
                    // parsed as a single ReceiptCodeBean.
                    ReceiptCodeBean receiptCodeBean = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), ReceiptCodeBean.class);

                    mvpView.onGetReceiptCode(receiptCodeBean);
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
