/*
 * Declares a minimum share index lookup and a merchant detail update, each paired with a view
 * callback taking a BaseBean.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

public interface IChangeMerchantPresenter extends IBasePresenter {

    void getMinShareIndex();

    /**
     * All nine arguments are positional Strings, including lon, lat and shareIndex, so swapping
     * two of them still compiles.
     */
    void changeMerchantInfo(String name,String typeId,  String province,String city, String district, String address, String lon, String lat,String shareIndex);

    interface IChangeMerchantView extends IBaseView {

        void onGetMinShareIndex(BaseBean baseBean);

        void onChangeMerchantInfo(BaseBean baseBean);
    }

}
