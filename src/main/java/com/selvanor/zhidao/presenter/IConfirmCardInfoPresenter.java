package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

/**
 * Binds a first card or replaces an existing one.
 */
public interface IConfirmCardInfoPresenter extends IBasePresenter {

    /**
     * Only this variant takes bankPhone; all arguments are positional Strings.
     */
    void changeCard(String holder, String cardCode, String bankName, String bankPhone, String mVerifyCode);

    /**
     * Unlike changeCard, no bank phone is passed.
     */
    void addFirstCard(String holder, String cardCode, String bankName, String mVerifyCode);

    interface IConfirmCardInfoView extends IBaseView {

        void onChangeCard(BaseBean baseBean);

        void onAddFirstCard(BaseBean baseBean);
    }

}
