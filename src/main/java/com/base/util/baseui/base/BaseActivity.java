/*
 * Base activity for MVP screens. onCreate runs a fixed sequence: layout, ButterKnife binding,
 * presenter creation, then initData, initView and loadData in that order. onDestroy hides the
 * dialog, cancels the presenter's requests, destroys the presenter and unbinds the views.
 * showLoadingDialog and hideLoadingDialog share one progress dialog that is created on first use.
 */
package com.base.util.baseui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.base.util.net.retrofit.HttpUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：设置布局、绑定 ButterKnife、创建 Presenter，然后依次调用
 * initData()、initView()、loadData()。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = initLayoutId();
        // A layout id of 0 skips setContentView, so a subclass can set its content in another way.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding comes before createPresenter and the hooks, so injected views are ready in
        // initData and initView.
        mUnbinder = ButterKnife.bind(this);
        // 没有 Presenter 的页面返回 null
        presenter = createPresenter();
        initData();
        initView();
        loadData();
    }

    protected abstract P createPresenter();

    protected abstract int initLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void loadData();

    /**
     * 显示加载框；已显示时不再重复显示。
     */
    public void showLoadingDialog() {
        // A dialog is not shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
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
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not outlive the window it
        // belongs to.
        hideLoadingDialog();
        if (presenter != null) {
            // 页面已关闭：它的请求不再回调
            HttpUtil.cancel(presenter);
            // Requests are cancelled first, so no response reaches a presenter that has already
            // been torn down.
            presenter.destroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
