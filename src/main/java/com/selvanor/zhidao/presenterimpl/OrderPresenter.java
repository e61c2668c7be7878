/*
 * Loads a page of orders and deletes single orders for an order list view. Both methods show
 * progress and call ServiceApi through HttpUtil. A CODE 0 response is routed to the view, any
 * other CODE shows MSG as an error, and a failure shows a parsed exception message. The list
 * response's MSG is converted into OrderListBean objects before it reaches the view, while the
 * delete response is passed on whole along with the row position and id.
 */
package com.selvanor.zhidao.presenterimpl;

import com.base.util.baseui.base.BasePresenter;
import com.base.util.bean.BaseBean;
import com.base.util.net.exception.ExceptionHandler;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.selvanor.zhidao.ServiceApi;
import com.selvanor.zhidao.bean.OrderListBean;
import com.selvanor.zhidao.presenter.IOrderPresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class OrderPresenter extends BasePresenter<IOrderPresenter.IOrderView> implements IOrderPresenter {
    public OrderPresenter(IOrderPresenter.IOrderView view) {
        super(view);
    }

    @Override
    public void getOrderList(int state, int page, int limit) {
        mvpView.showProgress();
        // The ints are sent as strings in the order page, limit, state, which differs from this
        // method's parameter order; for example, getOrderList(2, 1, 10) sends "1", "10", "2".
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                getListOrder(String.valueOf(page),String.valueOf(limit),String.valueOf(state)), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // The untyped MSG payload is re-serialized and parsed with a TypeToken to
                    // produce a typed list of orders.
                    List<OrderListBean>list = GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), new TypeToken<List<OrderListBean>>() {
                    }.getType());
                    mvpView.onGetOrderList(list);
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
    public void deleteOrderId(String orderId, int position) {
        mvpView.showProgress();
        HttpUtil.getInstance().subscribeApi(HttpUtil.getInstance().createService(ServiceApi.class).
                deleteOrderId(orderId), new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCODE() == 0) {
                    // position and orderId are not part of the response; they come from the
                    // original call and are passed back so the view can remove the matching row.
                    mvpView.onDeleteOrderId(baseBean,position,orderId);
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
