/*
 * Declares a paged list request over a date range using page and pageSize. It has the same shape
 * as getListFinance and its callback in IFinanceDetailPresenter.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

public interface IWithdrawListPresenter extends IBasePresenter {

    void getListFinance(String startDate, String endDate, int page, int pageSize);

    interface IWithdrawListView extends IBaseView {

        void onGetListFinance(BaseBean baseBean);
    }

}
