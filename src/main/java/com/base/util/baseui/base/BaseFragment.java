/*
 * Base fragment for MVP screens. It stores the host activity on attach and creates the presenter
 * in onCreate, before any view exists. Once the subclass's onCreateView has returned, it calls
 * findViews with that view. The loading dialog and the teardown work as in the activity base, but
 * the dialog is built on the stored activity.
 */
package com.base.util.baseui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.base.util.net.retrofit.HttpUtil;

/**
 * Fragment 基类：子类自己创建视图，在 findViews(View) 中查找控件。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected Activity activity;
    protected P presenter;
    private ProgressDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没有 Presenter 的页面返回 null
        presenter = createPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews runs after the subclass's onCreateView, so it receives the view that method
        // returned.
        findViews(view);
    }

    protected abstract P createPresenter();

    protected abstract void findViews(View view);

    /**
     * 显示加载框；已显示时不再重复显示。
     */
    public void showLoadingDialog() {
        // activity is null before onAttach, so an early call shows nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // The dialog is built on the activity's context, not the fragment's.
            mLoadingDialog = new ProgressDialog(activity);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏加载框；没有显示时什么也不做。
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // This runs in onDestroy, not onDestroyView, so the presenter and its requests outlive a
        // view that is torn down and rebuilt.
        hideLoadingDialog();
        if (presenter != null) {
            // 页面已关闭：它的请求不再回调
            HttpUtil.cancel(presenter);
            presenter.destroy();
        }
        super.onDestroy();
    }
}
