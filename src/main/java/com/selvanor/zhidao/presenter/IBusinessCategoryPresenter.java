/*
 * Declares an argument-free request for all industry types, whose matching view callback takes the
 * types as a List of IndustryTypeBean.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.selvanor.zhidao.bean.IndustryTypeBean;

import java.util.List;

public interface IBusinessCategoryPresenter extends IBasePresenter {

    void getAllType();

    interface IBusinessCategoryView extends IBaseView {

        void onGetAllType(List<IndustryTypeBean> industryTypeBeans);
    }

}
