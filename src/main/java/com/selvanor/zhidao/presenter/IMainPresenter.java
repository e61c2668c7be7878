/*
 * Declares five requests for the main screen: update check, notice info, card status, finance for
 * a time range, and a scanned code, each with an on-prefixed view callback.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.BankStatusBean;
import com.selvanor.zhidao.bean.FinanceAboutBean;
import com.selvanor.zhidao.bean.JpushInfoBean;
import com.selvanor.zhidao.bean.UpdateBean;

public interface IMainPresenter extends IBasePresenter {

    void getUpdate();

    void mainNoticeInfo();

    void getCardStatus();

    /**
     * IFinanceDetailPresenter declares a getFinance with the same two String arguments and the
     * same FinanceAboutBean callback type.
     */
    void getFinance(String startTime, String endTime);

    void scanCode(String scanCode);

    interface IMainView extends IBaseView {

        void onGetUpdate(UpdateBean updateBean);

        void onMainNoticeInfo(JpushInfoBean jpushInfoBean);

        void onGetCardStatus(BankStatusBean bankStatusBean);

        void onGetFinance(FinanceAboutBean financeAboutBean);

        void onScanCode(BaseBean baseBean);
    }

}
