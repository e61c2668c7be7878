/*
 * Declares three card requests with matching view callbacks: loading the card list, sending a
 * verify code for a card change, and submitting that code.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.BandCardListInfo;

public interface IBandCardStagePresenter extends IBasePresenter {

    void getCardListInfo();

    void changeCardSendVerifyCode();

    /**
     * Takes the code as its only argument, with no card number or phone passed alongside it.
     */
    void changeCardVerifyCode(String code);

    interface IBandCardStageView extends IBaseView {

        void onGetCardListInfo(BandCardListInfo bandCardListInfo);

        void onChangeCardSendVerifyCode(BaseBean baseBean);

        void onChangeCardVerifyCode(BaseBean baseBean);
    }

}
