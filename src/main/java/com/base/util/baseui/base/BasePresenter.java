/*
 * Base presenter that holds the view it drives. The lifecycle methods of IBasePresenter are left
 * to subclasses.
 */
package com.base.util.baseui.base;

/**
 * Presenter 基类，持有它所服务的视图。
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    protected V mvpView;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }
}
