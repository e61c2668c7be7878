/*
 * Manages a merchant's goods on one screen with two sections, online and offline, each a
 * RecyclerView with a BaseQuickAdapter over its own backing list. onResume asks the presenter for
 * the goods, and onGetGoodsStatusInfo puts the whole reply into one section and enables or
 * disables the add button. Row buttons either open confirm dialogs that call offGoods, saleGoods
 * or deleteGoods with the row's id, or route to the add screen. The onOffGoods, onSaleGoods and
 * onDeleteGoods callbacks empty both sections and request a reload. Every callback uses the lists
 * and adapters created by initView, so it depends on initView having run first.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.base.util.baseui.widget.recycleview.SpacesItemDecoration;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.BarUtils;
import com.base.util.utilcode.util.GlideUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.GoodsStatusInfoBean;
import com.selvanor.zhidao.presenter.ICommodityManagerPresenter;
import com.selvanor.zhidao.presenterimpl.CommodityManagerPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.CommodityOperateDialogFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/route/main/commodity")
public class CommodityManagerActivity extends BaseActivity<CommodityManagerPresenter> implements ICommodityManagerPresenter.ICommodityManagerView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_online)
    RecyclerView rvOnline;
    @BindView(R.id.rv_outline)
    RecyclerView rvOutline;
    @BindView(R.id.rt_add_commodity)
    RTextView rtAddCommodity;

    /**
     * Each adapter keeps a reference to its list (mOnlineList or mOutlineList), so the lists are
     * changed in place with clear and addAll and are never reassigned. A new list object would not
     * be seen by the adapter.
     */
    private BaseQuickAdapter mOnlineAdapter;
    private BaseQuickAdapter mOutlineAdapter;

    private List<GoodsStatusInfoBean> mOnlineList;
    private List<GoodsStatusInfoBean> mOutlineList;

    /**
     * Makes the status bar transparent and pushes top_view down by the status bar's height, so the
     * header is not drawn beneath the bar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.top_view));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_commodity_manager;
    }

    @Override
    protected CommodityManagerPresenter createPresenter() {
        return new CommodityManagerPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initOnline();
        initOutline();
    }

    @Override
    protected void loadData() {

    }

    private void initOnline() {
        //已上线
        mOnlineList = new ArrayList<>();
        // Nested scrolling is turned off, which leaves scrolling to whatever contains the list.
        rvOnline.setNestedScrollingEnabled(false);
        rvOnline.setFocusable(true);
        rvOnline.setLayoutManager(new LinearLayoutManager(this));
        // Each online row shows the name, the sold count and both prices formatted by
        // StringUtil.getTwoZeroString. The shelf button is always shown and labelled for taking
        // the goods off sale.
        mOnlineAdapter = new BaseQuickAdapter<GoodsStatusInfoBean, BaseViewHolder>(R.layout.item_commodity, mOnlineList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsStatusInfoBean item) {
                // addOnClickListener registers rt_shelf, so that a tap on it reaches the
                // item-child listener below and not a whole-row click.
                helper.setText(R.id.rt_shelf, "下架")
                        .setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_sell_num, "已抢" + item.getSoldTotal() + "件")
                        .setText(R.id.tv_cost_price, "成本价：¥" + StringUtil.getTwoZeroString(item.getPriceCost()))
                        .setText(R.id.tv_real_price, "门店价：¥" + StringUtil.getTwoZeroString(item.getPriceStore()))
                        .addOnClickListener(R.id.rt_shelf)
                        .setVisible(R.id.rt_shelf, true);

                // View holders are reused, so each bind loads the image for the current item into
                // iv_left with rounded corners.
                GlideUtils.loadImageRoundCorner(CommodityManagerActivity.this, item.getGoodsImg(),
                        helper.getView(R.id.iv_left), 14);
            }
        };
        rvOnline.setAdapter(mOnlineAdapter);
        // The empty view is inflated against the RecyclerView's parent. The adapter shows it
        // whenever mOnlineList has no items.
        mOnlineAdapter.setEmptyView(R.layout.view_no_goods_text, (ViewGroup) rvOnline.getParent());
        mOnlineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rt_shelf:
                        // Confirming calls presenter.offGoods with the id that mOnlineList holds
                        // at the tapped adapter position. Cancel is given no listener.
                        CommodityOperateDialogFragment shelfDialogFragment = new CommodityOperateDialogFragment();
                        shelfDialogFragment.setContent("下架后用户将无法找到惊喜商品，\n确定要下架吗？")
                                .setCancelClick("取消", null)
                                .setConfirmClick("确定", new OnPositiveClickListener() {
                                    @Override
                                    public void onPositiveClick(View dialogView, String contentText) {
                                        presenter.offGoods(mOnlineList.get(position).getId());
                                    }
                                });
                        shelfDialogFragment.show(getSupportFragmentManager(), "");
                        break;
                }
            }
        });
    }

    private void initOutline() {
        //已下线
        mOutlineList = new ArrayList<>();
        rvOutline.setNestedScrollingEnabled(false);
        rvOutline.setFocusable(true);
        rvOutline.setLayoutManager(new LinearLayoutManager(this));
        // Adds spacing between offline rows. Only the last of the four SpacesItemDecoration
        // arguments is non-zero.
        rvOutline.addItemDecoration(new SpacesItemDecoration(0, 0, 0, 20));
        mOutlineAdapter = new BaseQuickAdapter<GoodsStatusInfoBean, BaseViewHolder>(R.layout.item_commodity, mOutlineList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsStatusInfoBean item) {
                // Rows are recycled, so every status-specific button and the left badge are hidden
                // first and then shown again per status. Without this reset, a reused row could
                // keep the buttons of the item it showed before.
                helper.setVisible(R.id.rt_shelf, false)
                        .setVisible(R.id.rt_change, false)
                        .setVisible(R.id.rt_delete, false)
                        .setVisible(R.id.rt_on_review, false)
                        .setVisible(R.id.rt_on_fail, false)
                        .setVisible(R.id.iv_left_font, false)
                        .setText(R.id.tv_name,item.getName())
                        .setText(R.id.tv_cost_price, "成本价：¥" + StringUtil.getTwoZeroString(item.getPriceCost()))
                        .setText(R.id.tv_real_price, "门店价：¥" + StringUtil.getTwoZeroString(item.getPriceStore()));

                GlideUtils.loadImageRoundCorner(CommodityManagerActivity.this, item.getGoodsImg(),
                        helper.getView(R.id.iv_left), 14);
                // Status 0 shows the review message, the review badge and rt_on_review. Statuses 2
                // and 3 show the sold count with the shelf, change and delete buttons. Status 4
                // shows item.getAdvice() in color_d80c18 with the fail badge and rt_on_fail. For
                // any other status, only the shared fields set above are bound.
                switch (item.getStatus()) {
                    case 0:
                        helper.setText(R.id.tv_sell_num, "您的惊喜商品正在审核中...")
                                .setTextColor(R.id.tv_sell_num, getResources().getColor(R.color.color_ff9c00))
                                .setVisible(R.id.iv_left_font, true)
                                .setImageResource(R.id.iv_left_font, R.mipmap.ic_good_review)
                                .setVisible(R.id.rt_on_review, true);
                        break;
                    case 2:
                    case 3:
                        helper.setText(R.id.tv_sell_num, "已抢" + item.getSoldTotal() + "件")
                                .setTextColor(R.id.tv_sell_num, getResources().getColor(R.color.color_6d6d6d))
                                .setVisible(R.id.rt_shelf, true)
                                .setVisible(R.id.rt_change, true)
                                .setVisible(R.id.rt_delete, true)
                                .addOnClickListener(R.id.rt_shelf)
                                .addOnClickListener(R.id.rt_change)
                                .addOnClickListener(R.id.rt_delete);
                        break;
                    case 4:
                        // rt_on_fail is registered so that its tap reaches the listener below,
                        // which sends it to the edit route in the same way as rt_change.
                        helper.setText(R.id.tv_sell_num, item.getAdvice())
                                .setTextColor(R.id.tv_sell_num, getResources().getColor(R.color.color_d80c18))
                                .setVisible(R.id.iv_left_font, true)
                                .setImageResource(R.id.iv_left_font, R.mipmap.ic_good_fail)
                                .setVisible(R.id.rt_on_fail, true)
                                .addOnClickListener(R.id.rt_on_fail);
                        break;
                }
            }
        };
        rvOutline.setAdapter(mOutlineAdapter);
        mOutlineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // In the offline section, rt_shelf puts the goods on sale through saleGoods.
                    // Like delete, it first asks for confirmation and then reads the row from
                    // mOutlineList at the tapped position.
                    case R.id.rt_shelf:
                        CommodityOperateDialogFragment outDialogFragment = new CommodityOperateDialogFragment();
                        outDialogFragment.setContent("上架后用户可以找到该惊喜商品，\n确定现在上架吗？")
                                .setCancelClick("取消", null)
                                .setConfirmClick("确定", new OnPositiveClickListener() {
                                    @Override
                                    public void onPositiveClick(View dialogView, String contentText) {
                                        presenter.saleGoods(mOutlineList.get(position).getId());
                                    }
                                });
                        outDialogFragment.show(getSupportFragmentManager(), "");
                        break;
                    case R.id.rt_change:
                    case R.id.rt_on_fail:
                        // Editing and the fail button both open the add screen with the row passed
                        // as GOODS_INFO.
                        ARouter.getInstance().build("/app/route/main/commodity/add")
                                .withSerializable("GOODS_INFO", mOutlineList.get(position))
                                .navigation();
                        break;
                    case R.id.rt_delete:
                        CommodityOperateDialogFragment deleteDialogFragment = new CommodityOperateDialogFragment();
                        deleteDialogFragment.setContent("删除后将无法找回，\n确定要删除吗？")
                                .setCancelClick("取消", null)
                                .setConfirmClick("确定", new OnPositiveClickListener() {
                                    @Override
                                    public void onPositiveClick(View dialogView, String contentText) {
                                        presenter.deleteGoods(mOutlineList.get(position).getId());
                                    }
                                });
                        deleteDialogFragment.show(getSupportFragmentManager(), "");
                        break;
                }
            }
        });
        // The offline section uses a different empty layout from the online one.
        mOutlineAdapter.setEmptyView(R.layout.view_no_goods, (ViewGroup) rvOutline.getParent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first one. This means that coming back from the
        // add or edit screen shows the current goods.
        presenter.getGoodsStatusInfo();
    }

    @Override
    public void onGetGoodsStatusInfo(List<GoodsStatusInfoBean> list) {
        // With no goods the add button is enabled and given its active colour, and both lists are
        // cleared.
        if(list==null || list.size()==0){
            rtAddCommodity.setEnabled(true);
            rtAddCommodity.setClickable(true);
            rtAddCommodity.setBackgroundColorNormal(getResources().getColor(R.color.color_d80c18));

            mOnlineList.clear();
            mOnlineAdapter.notifyDataSetChanged();
            mOutlineList.clear();
            mOutlineAdapter.notifyDataSetChanged();

            return;
        }

        // If there is at least one goods item, the add button is disabled and greyed. A new item
        // can therefore only be added when the reply is empty.
        rtAddCommodity.setEnabled(false);
        rtAddCommodity.setClickable(false);
        rtAddCommodity.setBackgroundColorNormal(getResources().getColor(R.color.color_bebebe));

        // The first item's status decides the section for the whole list, and the other section is
        // emptied. 1 fills the online list, and 0, 2, 3 and 4 fill the offline list. Any other value
        // leaves both lists as they were.
        switch (list.get(0).getStatus()){
            case 0:
            case 2:
            case 3:
            case 4:
                // Example: if the first item has status 2, every item moves into mOutlineList
                // whatever its own status is, and the online section shows its empty view.
                mOnlineList.clear();
                mOnlineAdapter.notifyDataSetChanged();
                mOutlineList.clear();
                mOutlineList.addAll(list);
                mOutlineAdapter.notifyDataSetChanged();
                break;
            case 1:
                mOutlineList.clear();
                mOutlineAdapter.notifyDataSetChanged();
                mOnlineList.clear();
                mOnlineList.addAll(list);
                mOnlineAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void onOffGoods(BaseBean baseBean) {
        // Shows the server message, then empties both sections so that the reload alone decides
        // where the goods appear.
        ToastUtils.showShort(String.valueOf(baseBean.getMSG()));

        // Both sections are emptied at once, as the item moves between them; the reload then
        // fills the section that the goods belong to.
        mOnlineList.clear();
        mOnlineAdapter.notifyDataSetChanged();

        mOutlineList.clear();
        mOutlineAdapter.notifyDataSetChanged();
        // The reply arrives in onGetGoodsStatusInfo, which refills one section and sets the add
        // button state again.
        presenter.getGoodsStatusInfo();
    }

    @Override
    public void onSaleGoods(BaseBean baseBean) {
        // Follows the same steps as onOffGoods: toast, empty both sections, reload.
        ToastUtils.showShort(String.valueOf(baseBean.getMSG()));

        mOnlineList.clear();
        mOnlineAdapter.notifyDataSetChanged();

        mOutlineList.clear();
        mOutlineAdapter.notifyDataSetChanged();
        presenter.getGoodsStatusInfo();
    }

    @Override
    public void onDeleteGoods(BaseBean baseBean) {
        // Deleting also refreshes the screen through a full reload.
        ToastUtils.showShort(String.valueOf(baseBean.getMSG()));

        mOnlineList.clear();
        mOnlineAdapter.notifyDataSetChanged();

        mOutlineList.clear();
        mOutlineAdapter.notifyDataSetChanged();
        presenter.getGoodsStatusInfo();
    }

    /**
     * Loading indicator and errors go through the base class dialog and short toasts.
     */
    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @OnClick({R.id.iv_back, R.id.rt_add_commodity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the add screen without GOODS_INFO, unlike the edit route. This click only does
            // anything while the button is enabled, that is, while there are no goods.
            case R.id.rt_add_commodity:
                ARouter.getInstance().build("/app/route/main/commodity/add").navigation();

                break;
        }
    }

    /**
     * Every resource lookup, including getColor in the row binders, goes through
     * AdaptScreenUtils.adaptWidth with a width of 1080.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
