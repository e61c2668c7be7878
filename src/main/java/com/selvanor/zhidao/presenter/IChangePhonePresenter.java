package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

/**
 * Phone change runs through three steps: send a code, check it, then submit the new phone.
 */
public interface IChangePhonePresenter extends IBasePresenter {

    /**
     * This overload and the one taking a phone both report through onChangePhonePwdSendValidCode.
     */
    void changePhonePwdSendValidCode();

    void changePhonePwdSendValidCode(String phone);

    void changePhonePwdCheckValidCode(String code);

    void changePhoneRestPass(String validCode, String mobile, String sign);

    interface IChangePhoneView extends IBaseView {

        void onChangePhonePwdSendValidCode(BaseBean baseBean);

        void onChangePhonePwdCheckValidCode(BaseBean baseBean);

        void onChangePhoneRestPass(BaseBean baseBean);
    }

}
