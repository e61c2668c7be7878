/*
 * Hosts two receiving pages, amount entry and QR code, in a pager with a radio-button bar below
 * it. initView creates both fragments and keeps three things in step: checking a radio button
 * moves the pager, and selecting a page checks the matching button and changes the header title. A
 * static flag reports whether this screen is resumed, and getResources rescales to a 1080-wide
 * design.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.adapter.MyFragmentPagerAdapter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.baseui.widget.view.CustomViewPager;
import com.base.util.baseui.widget.view.HeadView;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.fragment.ReceiptSettingCodeFragment;
import com.selvanor.zhidao.fragment.ReceiptSettingMoneyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款界面
 */

@Route(path = "/app/route/main/receipt")
public class ReceiptActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.rg_bottom)
    RadioGroup rgBottom;

    /**
     * This flag is shared by every instance, set in onResume and cleared in onPause.
     */
    public static boolean isForeground = false;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_receipt;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }


    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Page order matters: index 0 is the amount page and index 1 the code page, matching both
        // switch statements below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ReceiptSettingMoneyFragment.getInstance());
        fragments.add(ReceiptSettingCodeFragment.getInstance());
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_code:
                        // Moving the pager fires onPageSelected, which checks this same button
                        // again. RadioGroup ignores checking an id that is already checked, so the
                        // two listeners do not call each other endlessly.
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_money:
                        viewPager.setCurrentItem(0);
                        break;
                    default:
                        break;
                }
            }
        });
        // ViewPager does not call this listener for the page already showing, so the header title
        // and the checked button keep their layout values until the first page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // This keeps the bottom bar correct when the page changes by swiping. It
                        // also sets the header title to 设置金额 (set amount) here or to 收款二维码
                        // (receipt QR code) for page 1.
                        rgBottom.check(R.id.rb_money);
                        mHeadView.setMiddleString("设置金额");
                        break;
                    case 1:
                        rgBottom.check(R.id.rb_code);
                        mHeadView.setMiddleString("收款二维码");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    //适配
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
