/*
 * Shows a static customer-service FAQ: initData builds question header beans, each with one answer
 * as a sub-item, and initRV puts the headers into a RecyclerView through CustomerServiceAdapter.
 * initRV reads the list that initData fills, so initData must run before initView. Tapping the
 * contact row routes to a separate page. getResources is overridden so every resource this
 * activity loads is scaled to a 1080-wide design.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.baseui.widget.recycleview.CommonItemDecoration;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.adapter.CustomerServiceAdapter;
import com.selvanor.zhidao.bean.customer.CustomerServiceContentBean;
import com.selvanor.zhidao.bean.customer.CustomerServiceHeaderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:在线客服
 */

@Route(path = "/app/route/customer/service")
public class CustomerServiceActivity extends BaseActivity {

    private RecyclerView mRv;
    private LinearLayout mLinearCustomer;
    /**
     * Filled in initData with nine question headers; each header carries its answer as its only
     * sub-item.
     */
    private List<CustomerServiceHeaderBean> mCustomerServiceHeaderBeanList;
    /**
     * Adapter data typed as MultiItemEntity so header and answer rows can share one list; it
     * starts out holding only the headers.
     */
    private List<MultiItemEntity> mItemEntityList;
    private CustomerServiceAdapter mAdapter;


    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this page has no data source or business logic to delegate.
        return null;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initData() {
        // A new list is made on each call, so calling this again replaces the entries instead of
        // adding duplicates.
        mCustomerServiceHeaderBeanList = new ArrayList<>();
        CustomerServiceHeaderBean bean = new CustomerServiceHeaderBean("如何使用吱到进行收款？");
        bean.addSubItem(new CustomerServiceContentBean("1）在首页--“收款”中，由商家输入收款金额，用户使用微信或支付宝扫描生成的二维码进行付款。\n" +
                "2）由用户直接扫描商家吱到二维码，输入付款金额，进行付款。收款明细可在首页--“财务账单”里查看详情。"));

        CustomerServiceHeaderBean bean1 = new CustomerServiceHeaderBean("用户付款成功会有提示吗？");
        bean1.addSubItem(new CustomerServiceContentBean("用户付款成功后，商家端会出现“交易成功”的页面，同时商家端也会有“吱到买单XX元”的语音提醒。"));


        CustomerServiceHeaderBean bean2 = new CustomerServiceHeaderBean("用户支付后需要退款如何操作？");
        bean2.addSubItem(new CustomerServiceContentBean("“吱到”是通过共享利润实现为你买单的平台，无法操作线上退款。如用户在支付后需要退款的，商家可与用户直接协商处理。"));


        CustomerServiceHeaderBean bean3 = new CustomerServiceHeaderBean("如何进行提现？");
        bean3.addSubItem(new CustomerServiceContentBean("成为吱到合作商家后，需要先绑定银行卡。在工作时间（8:30-17:30）内会从账户余额自动提现到您的银行卡，如遇法定节假日顺延，具体以银行到账时间为准。"));

        CustomerServiceHeaderBean bean4 = new CustomerServiceHeaderBean("怎样查看每笔自动提现的详情？");
        bean4.addSubItem(new CustomerServiceContentBean("点击首页“财务账单”--查看全部，可进入“财务账单明细”，在里面点击“自动提现总支出”，可以查看每笔自动提现的金额和时间。"));

        CustomerServiceHeaderBean bean5 = new CustomerServiceHeaderBean("如何上架和下架惊喜商品？");
        bean5.addSubItem(new CustomerServiceContentBean("上架：您可以在首页点击“商品管理--添加惊喜商品”，按照APP提示填写商品信息，提交后工作人员会尽快与您取得联系，" +
                "确认后即可上架。\n" +
                "下架：您可以在首页点击“商品管理--发布中惊喜商品--下架”，下架后可再选择其他商品上架。只能同时上架一款惊喜商品。"));

        CustomerServiceHeaderBean bean6 = new CustomerServiceHeaderBean("在哪里可查看发布的惊喜商品领取情况？");
        bean6.addSubItem(new CustomerServiceContentBean("通过首页--“订单”，可进入“惊喜商品订单”详情，在这个页面可以查看待领取，已领取和已失效的惊喜商品订单详情。" +
                "其中已领取和已失效的订单，可左划删除，待领取订单不可删除。"));

        CustomerServiceHeaderBean bean7 = new CustomerServiceHeaderBean("核销惊喜商品时，显示“二维码已过期”是怎么回事？");
        bean7.addSubItem(new CustomerServiceContentBean("惊喜商品领取二维码是30秒自动刷新一次，如果出现“二维码已过期”的页面提示，" +
                "可能用户出示的是之前保留的二维码截图，请用户当场打开领取二维码进行扫描即可。"));

        CustomerServiceHeaderBean bean8 = new CustomerServiceHeaderBean("其他问题");
        bean8.addSubItem(new CustomerServiceContentBean("如上述常见问题，无法帮您解惑。您可点击下方“联系客服”，扫描二维码进入“吱到”微信小程序，" +
                "与“在线客服”进行对话，也可在8:30-17:30的工作时间，拨打客服电话 400-0000-000。"));


        // The order of these adds is the order the questions appear on screen; the catch-all
        // question is added last so it sits at the bottom.
        mCustomerServiceHeaderBeanList.add(bean);
        mCustomerServiceHeaderBeanList.add(bean1);
        mCustomerServiceHeaderBeanList.add(bean2);
        mCustomerServiceHeaderBeanList.add(bean3);
        mCustomerServiceHeaderBeanList.add(bean4);
        mCustomerServiceHeaderBeanList.add(bean5);
        mCustomerServiceHeaderBeanList.add(bean6);
        mCustomerServiceHeaderBeanList.add(bean7);
        mCustomerServiceHeaderBeanList.add(bean8);
    }

    @Override
    protected void initView() {
        mLinearCustomer = findViewById(R.id.linear_contract_customer);
        // Only routes to the path; no data is passed to the target page.
        mLinearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              ARouter.getInstance().build("/app/route/customer/service/small/code").navigation();
            }
        });
        mRv = findViewById(R.id.rv_customer_service);
        initRV();

    }

    /**
     * Expects initData to have run first; if the header list is still null, addAll throws a
     * NullPointerException.
     */
    private void initRV() {
        mItemEntityList = new ArrayList<>();
        // Only the headers are copied in; answers are reached through each header's sub-items, not
        // as top-level entries.
        mItemEntityList.addAll(mCustomerServiceHeaderBeanList);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        mRv.addItemDecoration(new CommonItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divider_gray_1_margin_45)));
        mAdapter = new CustomerServiceAdapter(mItemEntityList);
        mRv.setAdapter(mAdapter);
        // A blank footer 200 pixels high leaves empty space after the last question.
        TextView view = new TextView(this);
        view.setHeight(200);
        mAdapter.addFooterView(view);

    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity, including the divider drawable above, goes
        // through this, so sizes written for a 1080-wide design scale to the real screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
