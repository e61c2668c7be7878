/*
 * Shows the details of a scanned goods order as a list of label and value rows. initView sets up
 * the RecyclerView with a row adapter backed by mList. loadData reads the ScanGoodsInfoBean passed
 * under SCAN_CODE_INFO, rebuilds mList from it and refreshes the adapter. loadData depends on
 * initView having created mList and mAdapter.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.ScanGoodsInfoBean;
import com.selvanor.zhidao.bean.StringKeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 */

@Route(path = "/app/route/main/scan/receive/detail")
public class ReceiveDetailActivity extends BaseActivity {

    public static final String SCAN_CODE_INFO = "SCAN_CODE_INFO";

    /**
     * The adapter holds this same list, so rows change by editing it in place and calling
     * notifyDataSetChanged, not by replacing it.
     */
    private List<StringKeyValue> mList;
    private RecyclerView mRv;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_receive_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.rt_over).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList = new ArrayList<>();
        mRv = findViewById(R.id.recycler_view);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setFocusable(true);
        // Turns off nested scrolling so the list does not pass its scroll events to a scrolling
        // parent.
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<StringKeyValue, BaseViewHolder>(R.layout.item_view_message_detail, mList) {
            @Override
            protected void convert(BaseViewHolder helper, StringKeyValue stringKeyValue) {
                // Each row shows the key as its label and the value in the number text.
                helper.setText(R.id.tv_name, stringKeyValue.getKey()).setText(R.id.tv_num, stringKeyValue.getValue());
            }
        };
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        // The caller must supply this extra as a ScanGoodsInfoBean, because its getters are called
        // directly below.
        ScanGoodsInfoBean bean = (ScanGoodsInfoBean) intent.getSerializableExtra(SCAN_CODE_INFO);
        // Clearing first means a repeated loadData replaces the five rows instead of appending
        // five more.
        mList.clear();
        // The labels are order amount, goods name, payer, user name and order number. Only the
        // amount gets a ¥ prefix, so an amount of 20 shows as ¥20.
        mList.add(new StringKeyValue("订单金额", "¥" + bean.getGoodsMoney()));
        mList.add(new StringKeyValue("商品名称", bean.getGoodsName()));
        mList.add(new StringKeyValue("付款方", bean.getPayUser()));
        mList.add(new StringKeyValue("用户名", bean.getUserName()));
        mList.add(new StringKeyValue("订单号", bean.getOrderId()));
        mAdapter.notifyDataSetChanged();
    }

    //适配
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
