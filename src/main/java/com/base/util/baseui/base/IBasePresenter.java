/*
 * Lifecycle and error callbacks that every presenter implements. BaseActivity and BaseFragment
 * call destroy.
 */
package com.base.util.baseui.base;

/**
 * 所有 Presenter 的公共接口。
 */
public interface IBasePresenter {

    void onError(String message);

    void pause();

    void resume();

    void stop();

    void destroy();
}
