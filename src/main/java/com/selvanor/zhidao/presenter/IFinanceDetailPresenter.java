package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.FinanceAboutBean;

/**
 * Paged finance records plus a summary filtered by a date range.
 */
public interface IFinanceDetailPresenter extends IBasePresenter {

    /**
     * page and pageSize control paging.
     */
    void getListFinance(String startDate,String endDate,int page,int pageSize);

    void getFinance(String startDate,String endDate);

    interface IFinanceDetailView extends IBaseView {

        /**
         * The list result is delivered as an untyped BaseBean.
         */
        void onGetListFinance(BaseBean baseBean);

        void onGetFinance(FinanceAboutBean financeAboutBean);
    }

}
