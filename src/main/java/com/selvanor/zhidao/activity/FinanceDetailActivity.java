/*
 * Shows an income and withdrawal summary and a paged, expandable bill list for a "start ~ end"
 * date range held as the text of tvTime. Quick-pick buttons, the popup's confirm action and the
 * initial setup all write that text. A TextWatcher on it then asks the presenter for the summary
 * and page 1 of the list. Pull-to-refresh and load-more read the same text back, so the visible
 * range is the single source of the query dates. Presenter results come back through onGetFinance
 * and onGetListFinance, which fill the summary views and append parent rows, each with one child,
 * to the adapter's backing list.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.BarUtils;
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
import com.selvanor.zhidao.bean.FinanceAboutBean;
import com.selvanor.zhidao.bean.ListFinanceBean;
import com.selvanor.zhidao.bean.ListFinanceChildBean;
import com.selvanor.zhidao.presenter.IFinanceDetailPresenter;
import com.selvanor.zhidao.presenterimpl.FinanceDetailPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.BillPopupWindow;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/route/finance/detail")
public class FinanceDetailActivity extends BaseActivity<FinanceDetailPresenter> implements IFinanceDetailPresenter.IFinanceDetailView {


    /**
     * Fields below are filled from the layout by FinanceDetailActivity_ViewBinding before initView
     * runs; the ones used in code must not be touched after unbinding.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_over_money)
    TextView tvOverMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_times)
    TextView tvTotalTimes;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_withdraw_times)
    TextView tvWithdrawTimes;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_yesterday)
    RadioButton rbYesterday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_more)
    RadioButton rbMore;
    @BindView(R.id.linear_card)
    LinearLayout linearCard;
    @BindView(R.id.linear_withdraw)
    LinearLayout linearWithdraw;

    /**
     * Range picker popup; it is created in initView, so a tap on rb_more before that would hit
     * null.
     */
    private BillPopupWindow mBillPopupWindow;
    /**
     * Adapter over mInfoList; it keeps that list instance, so the list is only ever cleared and
     * refilled, never reassigned.
     */
    private BaseQuickAdapter mAdapterBill;
    /**
     * Backing list shown by the adapter, rebuilt from mListFinanceBeans after every page.
     */
    private List<MultiItemEntity> mInfoList;
    /**
     * One-based number of the next page to request (page size 10); reset to 1 on a new range or a
     * refresh and incremented on every list response.
     */
    private int mIndexPage = 1;
    /**
     * All parent rows received so far for the current range, across pages.
     */
    private List<ListFinanceBean> mListFinanceBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar plus a top margin on top_view equal to the bar height keeps the
        // header out from under the status bar.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.top_view));
    }

    @Override
    protected FinanceDetailPresenter createPresenter() {
        return new FinanceDetailPresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_finance_detail;
    }


    @OnClick({R.id.iv_back, R.id.linear_withdraw, R.id.rb_more, R.id.rb_today, R.id.rb_week, R.id.rb_yesterday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.linear_withdraw:
                // The shown range is parsed back into its start and end dates; if it does not
                // split into exactly two parts, the withdrawal list opens without a range.
                String time = tvTime.getText().toString().trim();
                final String[] splitLangString = StringUtil.getSplitLangString(time);
                if (splitLangString.length == 2) {
                    ARouter.getInstance().build("/app/route/withdraw/list")
                            .withString("START_TIME", splitLangString[0].trim())
                            .withString("END_TIME", splitLangString[1].trim())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/route/withdraw/list").navigation();
                }
                break;
            case R.id.rb_today:
                // Setting the text fires the TextWatcher in initView, which does the reload; e.g.
                // today gives "d ~ d" with the same date twice.
                tvTime.setText(String.format("%s ~ %s", StringUtil.getYMDString(), StringUtil.getYMDString()));
                break;
            case R.id.rb_yesterday:
                tvTime.setText(String.format("%s ~ %s", StringUtil.getYesterdayYMDString(), StringUtil.getYesterdayYMDString()));
                break;
            case R.id.rb_week:
                // From the first day of this week to today.
                tvTime.setText(String.format("%s ~ %s", StringUtil.getThisWeekFistYMDString(), StringUtil.getYMDString()));
                break;
            case R.id.rb_more:
                // The popup reports its chosen range through the listener set in initView.
                mBillPopupWindow.showAsDropDownNew(findViewById(R.id.rl_head), 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * No work here; the first requests come from the range text set at the end of initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onGetFinance(FinanceAboutBean bean) {
        // A null result leaves the previous summary on screen.
        if (bean == null) {
            return;
        }
        tvTotalMoney.setText(String.format("¥%s", StringUtil.getTwoZeroString(bean.getInMoney())));
        tvTotalTimes.setText(String.format("(%s笔)", bean.getInCount()));
        // Any minus sign in the formatted withdrawal amount is removed, so withdrawals show as a
        // positive figure.
        tvWithdrawMoney.setText(String.format("¥%s", StringUtil.getTwoZeroString(bean.getCashbackMoney()).replace("-", "")));
        tvWithdrawTimes.setText(String.format("(%s笔)", bean.getCashbackCount()));
        tvOverMoney.setText(String.format("账户余额：¥%s", StringUtil.getTwoZeroString(bean.getBalance())));
    }

    @Override
    protected void initView() {
        // initBill must run first: the TextWatcher and the final setText below clear mInfoList and
        // mListFinanceBeans, which it creates.
        initBill();
        mBillPopupWindow = new BillPopupWindow(this);
        mBillPopupWindow.setOnSureClickListener(new BillPopupWindow.OnRtSureClick() {
            @Override
            public void onRtSureClick(String startTime, String endTime) {
                // This setText also fires the TextWatcher, which reloads the list for the new
                // range.
                tvTime.setText(String.format("%s ~ %s", startTime, endTime));
                presenter.getFinance(startTime, endTime);
            }
        });

        // Any change of the "start ~ end" range reloads the summary and the first page of the list
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text means no range to query, so nothing is reloaded.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                final String[] splitLangString = StringUtil.getSplitLangString(s.toString());
                if (splitLangString.length == 2) {
                    presenter.getFinance(splitLangString[0].trim(), splitLangString[1].trim());
                    // Paging state and both lists are reset, and the adapter notified, before page
                    // 1 is requested, so rows from the old range never mix with new ones.
                    mIndexPage = 1;
                    mInfoList.clear();
                    mListFinanceBeans.clear();
                    mAdapterBill.notifyDataSetChanged();
                    presenter.getListFinance(splitLangString[0].trim(), splitLangString[1].trim(), mIndexPage, 10);
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh repeats the current range from page 1, reloading both the summary and
                // the list.
                final String[] splitLangString = StringUtil.getSplitLangString(tvTime.getText().toString().trim());
                if (splitLangString.length == 2) {
                    mIndexPage = 1;
                    mInfoList.clear();
                    mListFinanceBeans.clear();
                    mAdapterBill.notifyDataSetChanged();
                    presenter.getFinance(splitLangString[0].trim(), splitLangString[1].trim());
                    presenter.getListFinance(splitLangString[0].trim(), splitLangString[1].trim(), mIndexPage, 10);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                final String[] splitLangString = StringUtil.getSplitLangString(tvTime.getText().toString().trim());
                if (splitLangString.length == 2) {
                    // Load-more requests the page mIndexPage already points at; it is advanced
                    // when the response arrives.
                    presenter.getListFinance(splitLangString[0].trim(), splitLangString[1].trim(), mIndexPage, 10);
                }
            }
        });
        // Set last, after every listener is attached, so the TextWatcher sees it and issues the
        // first requests for today's range.
        tvTime.setText(String.format("%s ~ %s", StringUtil.getYMDString(), StringUtil.getYMDString()));
    }

    @Override
    public void onGetListFinance(BaseBean baseBean) {
        // Advanced on every response, including an empty one.
        mIndexPage++;
        // Both are finished because the response may answer either a refresh or a load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // The MSG payload is turned back into JSON and parsed twice, once as parent rows and once
        // as child rows, so element i supplies both parent i and its child.
        String json = GsonUtils.toJson(baseBean.getMSG());
        final List<ListFinanceBean> listFinanceBeans = GsonUtils.fromJson(json, new TypeToken<List<ListFinanceBean>>() {
        }.getType());
        final List<ListFinanceChildBean> listFinanceChildBeans = GsonUtils.fromJson(json, new TypeToken<List<ListFinanceChildBean>>() {
        }.getType());
        if (listFinanceBeans == null || listFinanceBeans.size() == 0) {
            // An empty or missing page ends paging: load-more stays off until a later non-empty
            // page turns it back on.
            mSmartRefreshLayout.setEnableLoadMore(false);
            return;
        }
        mSmartRefreshLayout.setEnableLoadMore(true);
        // New rows are appended to the accumulated list, and the adapter list is replaced
        // wholesale from it; e.g. two pages of 10 leave 20 parents.
        mListFinanceBeans.addAll(addSubItem(listFinanceBeans, listFinanceChildBeans));
        mInfoList.clear();
        mInfoList.addAll(mListFinanceBeans);
        mAdapterBill.notifyDataSetChanged();
    }

    private void initBill() {
        mListFinanceBeans = new ArrayList<>();
        mInfoList = new ArrayList<>();
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        mAdapterBill = new BillExpandableItemAdapter(mInfoList);
        rvBill.setAdapter(mAdapterBill);
        // The no-bill layout is shown inside the RecyclerView's parent while the list is empty.
        mAdapterBill.setEmptyView(R.layout.view_no_bill, (ViewGroup) rvBill.getParent());

    }

    /**
     * Pairs each parent with the child at the same index, changing the given parent objects in
     * place; a null parent list returns null.
     */
    private List<ListFinanceBean> addSubItem(List<ListFinanceBean> financeBeans, final List<ListFinanceChildBean> subItems) {
        if (financeBeans == null) {
            return null;
        }
        for (int i = 0; i < financeBeans.size(); i++) {
            financeBeans.get(i).addSubItem(subItems.get(i));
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
    public void showError(final String msg) {
        // Stops any refresh or load-more spinner so a failed request does not leave it running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtils.showShort(msg);
    }

    @Override
    public Resources getResources() {
        // Resources are scaled so that layouts designed for a 1080-unit width fill the device
        // width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    protected void initData() {

    }
}
