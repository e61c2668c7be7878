package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.ReceiptCodeBean;

/**
 * Loads the receipt code; only a latitude is passed.
 */
public interface IReceiptSettingCodePresenter extends IBasePresenter {

    void getReceiptCode(String latitude);

    interface IReceiptSettingCodeView extends IBaseView {

        /**
         * The parameter is named receiptCode but holds a ReceiptCodeBean.
         */
        void onGetReceiptCode(ReceiptCodeBean receiptCode);

    }

}
