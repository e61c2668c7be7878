/*
 * Declares goods management requests with matching view callbacks: loading goods status info, then
 * taking goods off sale, putting them on sale, or deleting them by goodsId.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.GoodsStatusInfoBean;

import java.util.List;

public interface ICommodityManagerPresenter extends IBasePresenter {

    void getGoodsStatusInfo();

    void offGoods(String goodsId);

    void saleGoods(String goodsId);

    void deleteGoods(String goodsId);

    interface ICommodityManagerView extends IBaseView {

        void onGetGoodsStatusInfo(List<GoodsStatusInfoBean> goodsStatusInfoBeans);

        /**
         * All three goods actions share the BaseBean result type, and their callbacks carry no
         * goodsId to tell which item changed.
         */
        void onOffGoods(BaseBean baseBean);

        void onSaleGoods(BaseBean baseBean);

        void onDeleteGoods(BaseBean baseBean);
    }

}
