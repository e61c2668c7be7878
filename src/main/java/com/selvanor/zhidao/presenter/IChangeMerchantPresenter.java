package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

/**
 * Edits merchant profile fields and fetches a minimum share index.
 */
public interface IChangeMerchantPresenter extends IBasePresenter {

    void getMinShareIndex();

    /**
     * All nine parameters are Strings and positional, so swapping two still compiles; keep the
     * caller's argument order in step with this list.
     */
    void changeMerchantInfo(String stage,String btcStage,  String shopImage,String associatedCode, String businessCategory, String image, String longitude, String latitude,String perCapita);

    interface IChangeMerchantView extends IBaseView {

        void onGetMinShareIndex(BaseBean baseBean);

        void onChangeMerchantInfo(BaseBean baseBean);
    }

}
