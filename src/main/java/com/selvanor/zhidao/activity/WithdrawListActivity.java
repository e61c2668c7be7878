/*
 * Shows a paged, pull-to-refresh list of finance records for the time range passed in the starting
 * intent. loadData, refresh and load-more all request pages of 10 through the presenter.
 * onGetListFinance parses each response's MSG payload twice, into parent and child beans, and
 * attaches child i to parent i. It then appends the parents to mListFinanceBeans and copies that
 * list into mInfoList, which the expandable adapter holds. mIndexPage advances on every successful
 * response, refresh resets it to 1, and an empty page turns load-more off.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.GsonUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.adapter.BillExpandableItemAdapter;
import com.selvanor.zhidao.bean.ListFinanceBean;
import com.selvanor.zhidao.bean.ListFinanceChildBean;
import com.selvanor.zhidao.presenter.IWithdrawListPresenter;
import com.selvanor.zhidao.presenterimpl.WithdrawListPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/route/withdraw/list")
public class WithdrawListActivity extends BaseActivity<WithdrawListPresenter> implements IWithdrawListPresenter.IWithdrawListView {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * The adapter's own backing list. It is cleared and refilled, never replaced, so the adapter
     * created in initBill keeps seeing the data.
     */
    private List<MultiItemEntity> mInfoList;
    /**
     * All parent rows received since the last refresh; mInfoList is rebuilt from this list after
     * each page.
     */
    private List<ListFinanceBean> mListFinanceBeans;
    /**
     * Next page to request, starting at 1. For example, the first load asks for page 1 and leaves
     * 2, and a following load-more asks for 2 and leaves 3.
     */
    private int mIndexPage = 1;
    private String mStartTime;
    private String mEndTime;
    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    @Override
    protected WithdrawListPresenter createPresenter() {
        return new WithdrawListPresenter(this);
    }
    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdraw_list;
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent, both times stay null and are still passed to the presenter.
        if(intent == null){
            return;
        }
        mStartTime = intent.getStringExtra(START_TIME);
        mEndTime = intent.getStringExtra(END_TIME);
    }
    @Override
    protected void initView() {
        // Creates the lists and adapter that the refresh listener below clears, so it has to run
        // before any refresh can fire.
        initBill();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page, the accumulated rows and the adapter list are reset before the request.
                mIndexPage = 1;
                mListFinanceBeans.clear();
                mInfoList.clear();
                // Notifying after the clear keeps the adapter in step with its now empty list
                // while the new page-1 request is pending.
                mAdapter.notifyDataSetChanged();
                presenter.getListFinance(mStartTime,mEndTime,mIndexPage,10);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getListFinance(mStartTime,mEndTime,mIndexPage,10);
            }
        });
    }
    /**
     *初始化账单数据
     */
    private void initBill() {
        mListFinanceBeans = new ArrayList<>();
        mInfoList = new ArrayList<>();
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillExpandableItemAdapter(mInfoList);
        rvMessage.setAdapter(mAdapter);
        // Attached to the RecyclerView's parent and shown by the adapter while mInfoList has no
        // rows.
        mAdapter.setEmptyView(R.layout.view_no_bill, (ViewGroup) rvMessage.getParent());
    }
    @Override
    protected void loadData() {
        presenter.getListFinance(mStartTime,mEndTime,mIndexPage,10);
    }
    /**
     * 获取账单信息
     */
    @Override
    public void onGetListFinance(BaseBean baseBean) {
        // Advanced before parsing, so even an empty page moves the counter. showError does not
        // advance it, so a failed load-more retries the same page.
        mIndexPage++;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // The same MSG payload goes through JSON into both a parent list and a child list, which
        // gives one child per parent at the same index.
        List<ListFinanceBean> financeBeans= GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), new TypeToken<List<ListFinanceBean>>() {}.getType());
        List<ListFinanceChildBean> billListBeans= GsonUtils.fromJson(GsonUtils.toJson(baseBean.getMSG()), new TypeToken<List<ListFinanceChildBean>>() {}.getType());
        // A null or empty page disables load-more and leaves the current rows as they are; the
        // next non-empty page, for example after a refresh, turns it back on.
        if (financeBeans == null || financeBeans.size() == 0) {
            mSmartRefreshLayout.setEnableLoadMore(false);
            return;
        }
        mSmartRefreshLayout.setEnableLoadMore(true);
        mListFinanceBeans.addAll(addSubItem(financeBeans,billListBeans));
        mInfoList.clear();
        mInfoList.addAll(mListFinanceBeans);
        mAdapter.notifyDataSetChanged();
    }
    private List<ListFinanceBean> addSubItem(List<ListFinanceBean> financeBeans, List<ListFinanceChildBean> billListBeans) {
        if(financeBeans==null){
            return null;
        }
        for (int i = 0; i < financeBeans.size(); i++) {
            // Pairs the lists by index: parent i receives child i, and both lists come from the
            // same JSON array, so they have the same length.
            financeBeans.get(i).addSubItem(billListBeans.get(i));
        }
        return financeBeans;
    }
    @Override
    public void showProgress() {
        showLoadingDialog();
    }
    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }
    @Override
    public void showError(String errorMsg) {
        // Both indicators are stopped on failure too, otherwise the refresh or load-more spinner
        // would stay visible.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMsg);
    }
    @Override
    public Resources getResources() {
        // Resource lookups go through AdaptScreenUtils.adaptWidth with a design width of 1080, the
        // same as in StoreManagerActivity.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
