/*
 * Lets the user pick an industry category at two levels and returns the choice to the caller. The
 * presenter's getAllType result fills the left list with top-level types and the right list with
 * the children of the first type. Tapping a left item marks it chosen and swaps the right list to
 * that item's children. Tapping a right item marks it, puts it in the result intent under
 * CHOOSE_TYPE_INFO with RESULT_OK, and closes the screen. Each adapter wraps a list object that
 * the click handlers and onGetAllType change in place, so neither list is reassigned after
 * initView.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.IndustryTypeBean;
import com.selvanor.zhidao.presenter.IBusinessCategoryPresenter;
import com.selvanor.zhidao.presenterimpl.BusinessCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 所属行业类别选择
 */

@Route(path = "/app/route/business/category")
public class BusinessCategoryActivity extends BaseActivity<BusinessCategoryPresenter>
                                implements IBusinessCategoryPresenter.IBusinessCategoryView {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    /**
     * Extra key under which the chosen IndustryTypeBean is returned in the result intent.
     */
    public static final String CHOOSE_TYPE_INFO = "CHOOSE_TYPE_INFO";
    public static final int CHOOSE_TYPE_CODE = 500;

    /**
     * These lists back the adapters; the selection state lives in each bean's choosed flag, not in
     * the adapter.
     */
    private List<IndustryTypeBean> mLeftBean;
    private List<IndustryTypeBean> mRightBean;
    private BaseQuickAdapter mLeftAdapter;
    private BaseQuickAdapter mRightAdapter;

    @Override
    protected BusinessCategoryPresenter createPresenter() {
        return new BusinessCategoryPresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_category;
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates both lists and both adapters. The left click handler uses mRightBean and
     * mRightAdapter, and onGetAllType uses all four, so this must run before any data or click
     * arrives.
     */
    @Override
    protected void initView() {
        initLeft();
        initRight();
    }

    private void initLeft() {
        mLeftBean = new ArrayList<>();
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new BaseQuickAdapter<IndustryTypeBean, BaseViewHolder>(R.layout.item_category_left_text, mLeftBean) {
            @Override
            protected void convert(BaseViewHolder helper, IndustryTypeBean item) {
                // A chosen row gets a white background, a visible red marker and red text; every
                // other row gets a grey background and dark text.
                helper.setBackgroundColor(R.id.linear_bg, item.isChoosed() ? getResources().getColor(R.color.color_ffffff) : getResources().getColor(R.color.color_f3f3f3))
                    .setVisible(R.id.view_red, item.isChoosed())
                    .setTextColor(R.id.tv_text, item.isChoosed() ? getResources().getColor(R.color.color_d80c18) : getResources().getColor(R.color.color_333333))
                    .setText(R.id.tv_text, item.getName());
            }
        };
        rvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Keeps a single selection by clearing every flag before setting the tapped row.
            for (IndustryTypeBean bean : mLeftBean) {
                bean.setChoosed(false);
            }
            mLeftBean.get(position).setChoosed(true);
            mLeftAdapter.notifyDataSetChanged();

            mRightBean.clear();
            // A top-level type with no children leaves the right list empty.
            if (null != mLeftBean.get(position) && null != mLeftBean.get(position).getChildren())
                mRightBean.addAll(mLeftBean.get(position).getChildren());
            // Clears choices left on the children from an earlier visit, so the right list opens
            // with nothing highlighted.
            for (IndustryTypeBean bean : mRightBean) {
                bean.setChoosed(false);
            }
            mRightAdapter.notifyDataSetChanged();
        });
    }

    private void initRight() {
        mRightBean = new ArrayList<>();
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        mRightAdapter = new BaseQuickAdapter<IndustryTypeBean, BaseViewHolder>(R.layout.item_category_right_text, mRightBean) {
            @Override
            protected void convert(BaseViewHolder helper, IndustryTypeBean item) {
                helper.setText(R.id.tv_text, item.getName())
                    .setTextColor(R.id.tv_text, item.isChoosed() ? getResources().getColor(R.color.color_d80c18) : getResources().getColor(R.color.color_333333));
            }
        };
        rvRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (IndustryTypeBean bean : mRightBean) {
                bean.setChoosed(false);
            }
            // The highlight is only briefly visible, because finish follows straight away.
            mRightBean.get(position).setChoosed(true);
            mRightAdapter.notifyDataSetChanged();

            Intent intent = new Intent();
            // This putExtra overload requires IndustryTypeBean to be Serializable or Parcelable;
            // the caller reads the bean back under CHOOSE_TYPE_INFO.
            intent.putExtra(CHOOSE_TYPE_INFO, mRightBean.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void loadData() {
        presenter.getAllType();
    }

    @Override
    public void onGetAllType(List<IndustryTypeBean> allTypes) {
        // A null or empty result leaves both lists as they were, which also avoids calling get(0)
        // on an empty list.
        if (null == allTypes || allTypes.isEmpty())
            return;

        mLeftBean.clear();
        mLeftBean.addAll(allTypes);
        // The first type is preselected and its children are shown; for example, types A, B and C
        // show A highlighted with A's children on the right.
        mLeftBean.get(0).setChoosed(true);

        mRightBean.clear();
        if (null != mLeftBean.get(0) && null != mLeftBean.get(0).getChildren())
            mRightBean.addAll(mLeftBean.get(0).getChildren());

        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.notifyDataSetChanged();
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
        ToastUtils.showShort(errorMsg);
    }

    /**
     * Scales resources to a 1080-unit design width, which also affects the colours looked up in
     * the adapters.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
