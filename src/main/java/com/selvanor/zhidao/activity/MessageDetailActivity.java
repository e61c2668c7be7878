/*
 * Shows the detail of one message chosen by the caller. loadData reads a type, a message id and a
 * Serializable record from the launching Intent, fills a title, an amount and a list of
 * label/value rows, and asks the presenter to mark the message read. initView must run before
 * loadData, because it creates mList, the adapter and the view references that loadData writes to.
 * The rows live in mList, which the adapter was built over, so each branch rebuilds that list and
 * then calls notifyDataSetChanged.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.HeadView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.StringKeyValue;
import com.selvanor.zhidao.bean.sub.MessageReceiveBean;
import com.selvanor.zhidao.bean.sub.MessageWithdrawBean;
import com.selvanor.zhidao.presenter.IMessageDetailPresenter;
import com.selvanor.zhidao.presenterimpl.MessageDetailPresenter;
import com.selvanor.zhidao.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:消息详情页
 */
@Route(path = "/app/route/main/message/detail")
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements IMessageDetailPresenter.IMessageDetailView {

    /**
     * Intent extra keys. MESSAGE_DETAIL carries a MessageWithdrawBean for type 1 or a
     * MessageReceiveBean for type 2. MESSAGE_MSG_ID carries the id passed to settingMessageRead.
     * MESSAGE_DETAIL_TYPE carries the int that picks the branch in loadData.
     */
    public static final String MESSAGE_DETAIL = "MESSAGE_DETAIL";

    public static final String MESSAGE_MSG_ID = "MESSAGE_MSG_ID";

    public static final String MESSAGE_DETAIL_TYPE = "MESSAGE_DETAIL_TYPE";

    private HeadView mHeadView;

    private TextView mTitle;

    private TextView mMoney;

    /**
     * Row data shared with mAdapter; every filling branch of loadData replaces its whole contents.
     */
    private List<StringKeyValue> mList;

    private RecyclerView mRv;

    private BaseQuickAdapter mAdapter;

    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter(this);
    }

    @Override
    protected void initView() {
        mHeadView = findViewById(R.id.head_view);
        mTitle = findViewById(R.id.tv_title);
        mMoney = findViewById(R.id.tv_money);
        mList = new ArrayList<>();
        mRv = findViewById(R.id.recycler_view);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list does not handle nested scroll gestures itself and
        // leaves scrolling to its parents.
        mRv.setFocusable(true);
        mRv.setNestedScrollingEnabled(false);
        // Each row puts the key into tv_name and the value into tv_num of
        // item_view_message_detail.
        mAdapter = new BaseQuickAdapter<StringKeyValue, BaseViewHolder>(R.layout.item_view_message_detail, mList) {
            @Override
            protected void convert(BaseViewHolder helper, StringKeyValue item) {
                helper.setText(R.id.tv_name, item.getKey())
                        .setText(R.id.tv_num, item.getValue());
            }
        };
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing type defaults to -1. Like 0 and any value other than 1 or 2, it matches no
        // filling case, so the header, title and list keep what the layout defines.
        int type = intent.getIntExtra(MESSAGE_DETAIL_TYPE, -1);
        switch (type) {
            case 0:
                break;
            case 1:
                //自动提现
                String withdrawMsgId = intent.getStringExtra(MESSAGE_MSG_ID);
                // The cast expects a MessageWithdrawBean under MESSAGE_DETAIL for type 1; any
                // other Serializable type throws ClassCastException here. A null record returns
                // before the message is marked read.
                MessageWithdrawBean messageWithdrawBean = (MessageWithdrawBean) intent.getSerializableExtra(MESSAGE_DETAIL);
                if (messageWithdrawBean == null) {
                    return;
                }
                // The id may be null if the extra was absent; it is passed on as it is, and
                // onSettingMessageRead ignores the reply.
                presenter.settingMessageRead(withdrawMsgId);
                mHeadView.setMiddleString("自动提现详情");
                mTitle.setText(String.format("自动提现- 到%s", messageWithdrawBean.getBackName()));
                mMoney.setText(String.format("¥%s", messageWithdrawBean.getMoney()));
                // Clearing first means a repeated loadData replaces the rows instead of appending
                // duplicates.
                mList.clear();
                // Status 0 shows the arrived text; any other value, for example 1 or -1, shows the
                // failure text.
                mList.add(new StringKeyValue("当前状态", messageWithdrawBean.getStatus() == 0 ? "自动提现已经到账" : "自动提现到账失败"));
                mList.add(new StringKeyValue("提现金额", "¥" + messageWithdrawBean.getMoney()));
                mList.add(new StringKeyValue("自动提现申请时间", messageWithdrawBean.getCreateTime()));
                mList.add(new StringKeyValue("自动提现到账时间", messageWithdrawBean.getFinishTime()));
                mList.add(new StringKeyValue("自动提现银行", messageWithdrawBean.getBackName()));
                mList.add(new StringKeyValue("自动提现单号", messageWithdrawBean.getId()));
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                //收款
                String receiveMsgId = intent.getStringExtra(MESSAGE_MSG_ID);
                MessageReceiveBean messageReceiveBean = (MessageReceiveBean) intent.getSerializableExtra(MESSAGE_DETAIL);
                if (messageReceiveBean == null) {
                    return;
                }
                presenter.settingMessageRead(receiveMsgId);
                // orderType 0 heads the page with the payer and the pay amount. orderType 1 uses a
                // fixed payer text, heads with the settled money, and adds remark and
                // goods-collection rows. Any other orderType has already been marked read but
                // leaves the page unfilled.
                switch (messageReceiveBean.getOrderType()) {
                    case 0:
                        mHeadView.setMiddleString("账单详情");
                        mTitle.setText(String.format("二维码收款- 来自%s", messageReceiveBean.getPayUser()));
                        mMoney.setText(String.format("¥%s", messageReceiveBean.getPayMoney()));

                        mList.clear();
                        mList.add(new StringKeyValue("交易结算收入", "¥"+messageReceiveBean.getMoney()));
                        mList.add(new StringKeyValue("支付方式", StringUtil.getPayWayString(messageReceiveBean.getPayWay())));
                        mList.add(new StringKeyValue("当前状态", messageReceiveBean.isSuccess()?"交易成功":"交易失败"));
                        mList.add(new StringKeyValue("付款方", messageReceiveBean.getPayUser()));
                        mList.add(new StringKeyValue("付款金额", "¥"+messageReceiveBean.getPayMoney()));
                        mList.add(new StringKeyValue("交易时间", messageReceiveBean.getOrderTime()));
                        mList.add(new StringKeyValue("交易单号", messageReceiveBean.getOrderId()));
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        mHeadView.setMiddleString("账单详情");
                        mTitle.setText("二维码收款- 来自吱到APP");
                        // For order type 1 the headline amount comes from getMoney, not
                        // getPayMoney as in type 0.
                        mMoney.setText(String.format("¥%s", messageReceiveBean.getMoney()));

                        mList.clear();
                        mList.add(new StringKeyValue("交易结算收入", "¥"+messageReceiveBean.getMoney()));
                        mList.add(new StringKeyValue("支付方式", "招商银行(0805)"));
                        mList.add(new StringKeyValue("当前状态", messageReceiveBean.isSuccess()?"交易成功":"交易失败"));
                        mList.add(new StringKeyValue("付款方", "吱到APP"));
                        mList.add(new StringKeyValue("付款方备注", messageReceiveBean.getPayRemark()));
                        mList.add(new StringKeyValue("商品领取", messageReceiveBean.getPayUser()));
                        mList.add(new StringKeyValue("交易时间", messageReceiveBean.getOrderTime()));
                        mList.add(new StringKeyValue("交易单号", messageReceiveBean.getOrderId()));
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * The presenter's progress and error callbacks do nothing on this page.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public Resources getResources() {
        // Rescales the display metrics so that the screen width counts as 1080 design units. Every
        // resource lookup made by this activity goes through this scaling.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    public void onSettingMessageRead(BaseBean baseBean) {

    }
}
