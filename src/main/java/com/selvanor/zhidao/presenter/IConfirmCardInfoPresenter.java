package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

/**
 * Binds a first card or replaces an existing one.
 */
public interface IConfirmCardInfoPresenter extends IBasePresenter {

    /**
     * Only this variant takes the verified code; all arguments are positional Strings.
     */
    void changeCard(String validCode, String holderName, String bankNo, String bankName, String bankCode);

    /**
     * Unlike changeCard, no verify code is passed.
     */
    void addFirstCard(String holderName, String bankNo, String bankName, String bankCode);

    interface IConfirmCardInfoView extends IBaseView {

        void onChangeCard(BaseBean baseBean);

        void onAddFirstCard(BaseBean baseBean);
    }

}
