/*
 * Shows the message list in a RecyclerView fed by a MessagePresenter. Pull-to-refresh and
 * load-more both ask the presenter for pages of 10. Replies arrive in onGetMessageList, which
 * replaces the list for page 1, appends for later pages, and advances mIndexPage each time.
 * showError only stops the spinners and shows a toast. Tapping a notice asks the presenter to mark
 * that message read, and the read reply is ignored.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.adapter.MessageAdapter;
import com.selvanor.zhidao.bean.MessageInfoBean;
import com.selvanor.zhidao.presenter.IMessagePresenter;
import com.selvanor.zhidao.presenterimpl.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：下拉刷新、上拉加载，每页 10 条
 */
@Route(path = "/app/route/main/message")
public class MessageActivity extends BaseActivity<MessagePresenter> implements IMessagePresenter.IMessageView {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private MessageAdapter mAdapter;
    /**
     * The adapter is built on this list. Later updates change it in place and call
     * notifyDataSetChanged rather than handing over a new list.
     */
    private List<MultiItemEntity> mInfoList;
    /**
     * 下一次请求的页码，从 1 开始，刷新时回到 1
     */
    private int mIndexPage = 1;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The list must exist before the adapter is built on it.
        mInfoList = new ArrayList<>();
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter(mInfoList);
        //通知卡片点击后设为已读
        mAdapter.setOnNoticeClick(new MessageAdapter.OnNoticeClick() {
            @Override
            public void onNoticeClick(String id) {
                presenter.settingMessageRead(id);
            }
        });
        rvMessage.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which also makes onGetMessageList clear the old
                // items when the reply arrives.
                mIndexPage = 1;
                presenter.getMessageList(mIndexPage, 10);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mIndexPage already points past the last page received, so this asks for the next
                // one.
                presenter.getMessageList(mIndexPage, 10);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load uses page 1, so its reply takes the same replace path as a refresh.
        presenter.getMessageList(mIndexPage, 10);
    }

    @Override
    public void onGetMessageList(List<MessageInfoBean> messageInfoBeans) {
        // 第一页的结果替换原有列表
        if (mIndexPage == 1) {
            mInfoList.clear();
        }
        // The page advances even on an empty reply. Example: a refresh gets 10 items and
        // mIndexPage becomes 2. A load more for page 2 then gets 0 items, mIndexPage becomes 3,
        // and load more is turned off.
        mIndexPage++;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Only a null or empty page turns load more off, and any nonempty page turns it back on. A
        // short last page, say 4 items, keeps it on, and the next request is what returns empty.
        if (messageInfoBeans == null || messageInfoBeans.size() == 0) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
            mInfoList.addAll(messageInfoBeans);
        }
        // The whole list is redrawn because either a clear, an append, or both may have happened.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSettingMessageRead(BaseBean baseBean) {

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
        // Both spinners are stopped because the error may come from either a refresh or a load
        // more. mIndexPage is unchanged, so a later load more asks for the same page again.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public Resources getResources() {
        // Dimensions are scaled to a design 1080 units wide.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
