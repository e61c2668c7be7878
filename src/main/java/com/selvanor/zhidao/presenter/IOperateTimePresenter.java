/*
 * Declares a request that changes a time range given as begin and end Strings, paired with a
 * BaseBean view callback.
 */
package com.selvanor.zhidao.presenter;

import com.base.util.baseui.base.IBasePresenter;
import com.base.util.baseui.base.IBaseView;
import com.base.util.bean.BaseBean;

public interface IOperateTimePresenter extends IBasePresenter {

    void changeTime(String beginTime, String endTime);

    interface IOperateTimeView extends IBaseView {

        void onChangeTime(BaseBean baseBean);
    }

}
