package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.BandCardInfoBean;

/**
 * Looks up card details from a card number entered by the user.
 */
public interface IBandCardNumPresenter extends IBasePresenter {

    void getBandCardInfo(String cardNum);

    interface IBandCardNumView extends IBaseView {

        /**
         * Receives the lookup result for the most recent getBandCardInfo call.
         */
        void onGetBandCardInfo(BandCardInfoBean bandCardInfoBean);
    }

}
