/*
 * Shows the user's orders as four swipeable tabs, each an OrderFragment for one status. initData
 * builds a title list and a fragment list, and initView hands both to a pager adapter and links
 * the tab strip to the pager. Both lists must be filled before initView reads them.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.adapter.MyFragmentPagerAdapter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

@Route(path = "/app/route/main/order")
public class OrderActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    /**
     * Titles and fragments are matched by index, so this list and mFragmentList must keep the same
     * length and order.
     */
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("待领取");
        mTitleList.add("已领取");
        mTitleList.add("已失效");

        mFragmentList = new ArrayList<>();
        // The number passed to getInstance is a status code, not the tab position: the second tab
        // passes 2 and the third passes 1, so move a title and its code together.
        mFragmentList.add(OrderFragment.getInstance(0));//全部
        mFragmentList.add(OrderFragment.getInstance(2));//待领取
        mFragmentList.add(OrderFragment.getInstance(1));//已领取
        mFragmentList.add(OrderFragment.getInstance(3));//已过期
    }

    @Override
    protected void initView() {
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        // With only four pages, a limit of 4 keeps all three hidden pages alive, so none is
        // recreated while swiping.
        viewPager.setOffscreenPageLimit(4);
        // Creates one tab per adapter page and keeps the selected tab and the pager position in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void loadData() {

    }

    //适配
    @Override
    public Resources getResources() {
        // Resource lookups, layout inflation included, go through this, so sizes are scaled as if
        // the screen were 1080 units wide.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
