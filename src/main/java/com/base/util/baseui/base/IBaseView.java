/*
 * The progress and error display that presenters call on their view.
 */
package com.base.util.baseui.base;

/**
 * 所有 MVP 视图的公共接口：进度与错误提示。
 */
public interface IBaseView {

    void showProgress();

    void hideProgress();

    void showError(String message);
}
