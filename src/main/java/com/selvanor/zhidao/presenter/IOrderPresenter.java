/*
 * Declares paged order loading filtered by an int state, and deletion of one order.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.OrderListBean;

import java.util.List;

public interface IOrderPresenter extends IBasePresenter {

    void getOrderList(int state,int page,int size);

    void deleteOrderId(String orderId, int position);

    interface IOrderView extends IBaseView {

        void onGetOrderList(List<OrderListBean> orderListBeans);

        /**
         * Its position and orderId parameters mirror those of deleteOrderId in reverse order, so
         * the view can find the affected list entry.
         */
        void onDeleteOrderId(BaseBean baseBean, int position, String orderId);
    }

}
