package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.ReceiptCodeBean;

/**
 * Loads the receipt code for an amount, or the store's fixed code when null.
 */
public interface IReceiptSettingCodePresenter extends IBasePresenter {

    void getReceiptCode(String money);

    interface IReceiptSettingCodeView extends IBaseView {

        void onGetReceiptCode(ReceiptCodeBean receiptCodeBean);

    }

}
