package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.FinanceAboutBean;

/**
 * Paged finance records plus a summary filtered by time and type.
 */
public interface IFinanceDetailPresenter extends IBasePresenter {

    /**
     * pageNo and pageSize control paging; statusList is sent as a single String.
     */
    void getListFinance(String statusList,String createdTime,int pageNo,int pageSize);

    void getFinance(String createdTime,String type);

    interface IFinanceDetailView extends IBaseView {

        /**
         * The list result is delivered as an untyped BaseBean.
         */
        void onGetListFinance(BaseBean baseBean);

        void onGetFinance(FinanceAboutBean financeAboutBean);
    }

}
