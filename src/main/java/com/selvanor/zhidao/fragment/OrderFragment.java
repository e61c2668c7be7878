/*
 * Shows orders of one type as a paged list, requesting pages of ten from the presenter on first
 * display, on pull-to-refresh and on load-more. The type comes from the arguments bundle built by
 * getInstance. mIndexPage holds the next page to request and rises each time a page arrives. Each
 * row's view type is its order status, which the swipe menu uses to decide whether to offer
 * delete. A delete confirmed in a dialog goes to the presenter. The success callback removes the
 * row and posts an OnNotifyOrderIdDelegate, which onNotifyOrderIdInfo handles by dropping rows
 * with that id when the event asks for a refresh.
 */
package com.selvanor.zhidao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.baseui.base.BaseFragment;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.base.util.baseui.widget.recycleview.CommonItemDecoration;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.EventBusUtils;
import com.base.util.utilcode.util.GlideUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.OrderListBean;
import com.selvanor.zhidao.evenbus.OnNotifyOrderIdDelegate;
import com.selvanor.zhidao.presenter.IOrderPresenter;
import com.selvanor.zhidao.presenterimpl.OrderPresenter;
import com.selvanor.zhidao.view.CommodityOperateDialogFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<OrderPresenter> implements IOrderPresenter.IOrderView {

    /**
     * Bundle key under which getInstance stores the order type that initData reads back.
     */
    public static final String OrderClass         = "OrderClass";

    private View                 mViewOrderEmpty;
    private SmartRefreshLayout   mSmartRefreshLayout;
    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Order type sent with every list request. It is 0 unless the arguments supply one.
     */
    private int mType;
    /**
     * Next page number to request, starting at 1. onGetOrderList increments it after each page, so
     * load-more asks for the page after the last one received.
     */
    private int mIndexPage = 1;
    /**
     * Backing list shared with the adapter. It is created in initRV and changed in place, so the
     * adapter must be notified after each change.
     */
    private List<OrderListBean> mList;


    /**
     * Use this factory rather than the constructor so the type is stored in the arguments bundle,
     * which Android keeps when it recreates the fragment.
     */
    public static OrderFragment getInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(OrderClass, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription spans the whole fragment
        // lifetime, not just the view's.
        EventBusUtils.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycle_view, container, false);
    }

    @Override
    protected void findViews(View view) {
        mViewOrderEmpty = view.findViewById(R.id.view_order);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mSwipeMenuRecyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData sets mType, then initRV creates mList and the adapter, and only
        // then does loadData issue the first request, whose result writes into them.
        initData();
        initRV();
        loadData();
    }

    private void initRV() {
        mList = new ArrayList<>();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and clears the rows before requesting. Without the
                // clear, onGetOrderList would append the new first page after the old rows.
                mIndexPage = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                presenter.getOrderList(mType, mIndexPage, 10);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: mIndexPage already points at the page after the last one
                // received.
                presenter.getOrderList(mType, mIndexPage, 10);
            }
        });

        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeMenuRecyclerView.addItemDecoration(new CommonItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                getResources().getDrawable(R.drawable.divider_gray_1_margin_45)));
        // Adapter bound directly to mList. Because getItemViewType is overridden to return the
        // status, rows of different statuses never share a recycled holder.
        mAdapter = new BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order, mList) {

            @Override
            protected void convert(BaseViewHolder helper, OrderListBean item) {
                GlideUtils.loadImageRoundCorner(getContext(), item.getGoodsImg(), helper.getView(R.id.iv_left), 14);
                helper.setText(R.id.tv_name, item.getGoodsName())
                        .setText(R.id.tv_sell_bill, "订单号：" + item.getId())
                        .setText(R.id.tv_sell_num, "数量：" + item.getGoodsCount()+"件")
                        .setText(R.id.tv_user_name, "用户名：" + item.getNickName());
                // Statuses 0, 1 and 2 share the pending label with the expiry date. Status 3 shows
                // the received label with the finish time, and 6 the expired label with the expiry
                // date. Any other status blanks both texts, so a recycled row never keeps stale
                // text.
                switch (item.getStatus()) {
                    case 1:
                    case 2:
                    case 0:
                        helper.setText(R.id.tv_type, "待领取")
                                .setText(R.id.tv_data, "有效期至：" + item.getExpireTime())
                                .setTextColor(R.id.tv_type, getResources().getColor(R.color.color_d80c18));

                        break;
                    case 3:
                        helper.setText(R.id.tv_type, "已领取")
                                .setText(R.id.tv_data, "领取时间：" + item.getFinishTime())
                                .setTextColor(R.id.tv_type, getResources().getColor(R.color.color_09bb07));
                        break;
                    case 6:
                        helper.setText(R.id.tv_type, "已失效")
                                .setText(R.id.tv_data, "有效期至：" + item.getExpireTime())
                                .setTextColor(R.id.tv_type, getResources().getColor(R.color.color_ff6d58));
                        break;
                    default:
                        helper.setText(R.id.tv_type, "").setText(R.id.tv_data, "");
                        break;
                }

            }

            @Override
            public int getItemViewType(int position) {
                // The raw status doubles as view type so swipeMenuCreator, which only receives the
                // view type, can tell statuses apart.
                return mList.get(position).getStatus();
            }
        };
        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mSwipeMenuRecyclerView.setAdapter(mAdapter);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Only statuses 3 and 6 get a delete item. Rows in statuses 0 to 2 have no swipe menu,
            // so pending orders cannot be deleted this way.
            if (viewType == 3 || viewType == 6) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackgroundColor(getResources().getColor(R.color.color_ff1744))
                        .setText("删除")
                        .setTextColor(getResources().getColor(R.color.color_ffffff))
                        .setTextSize(16)
                        .setWidth((int) getResources().getDimension(R.dimen.x200))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };


    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mType stays 0.
            mType = bundle.getInt(OrderClass);
        }
    }

    private void loadData() {
        presenter.getOrderList(mType, mIndexPage, 10);
    }


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Each menu tap opens a confirmation dialog; the delete request is only sent from its
            // confirm button.
            CommodityOperateDialogFragment fragment = new CommodityOperateDialogFragment();
            fragment.setContent("删除后，该条记录将从列表移除并无法找回")
                    .setCancelClick("取消", null)
                    .setConfirmClick("确定", new OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(View view, String extra) {
                            menuBridge.closeMenu();

                            // The position is read when confirm is pressed and passed along with
                            // the order id. onDeleteOrderId later removes by the position it
                            // receives, so the list must not shift in between.
                            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                            presenter.deleteOrderId(mList.get(adapterPosition).getId(), adapterPosition);
                        }
                    });
            fragment.show(getChildFragmentManager(), "");
        }
    };


    @Override
    public void onGetOrderList(List<OrderListBean> list) {
        // Incremented first, even for an empty page. For example, after pages 1 and 2 arrive, the
        // next load-more asks for page 3.
        mIndexPage += 1;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Appends rather than replaces; refresh relies on mList having been cleared beforehand.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The empty view reflects the whole list, not just the page received.
        if (mList.size() == 0) {
            mViewOrderEmpty.setVisibility(View.VISIBLE);
        } else {
            mViewOrderEmpty.setVisibility(View.GONE);
        }

        // An empty page is treated as the end of data and disables load-more. Any non-empty page,
        // even one shorter than ten, leaves load-more enabled.
        if (list.size() == 0) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void onDeleteOrderId(BaseBean baseBean, int position, String orderId) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        ToastUtils.showShort(baseBean.getMSG() + "");
        // Removes by the position handed in, not by id.
        mList.remove(position);
        mAdapter.notifyDataSetChanged();
        mViewOrderEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        // Broadcasts the deleted id with this fragment's type. This fragment receives the event
        // too, but the row is already gone, so its handler finds no match unless another row
        // shares that id.
        EventBusUtils.post(new OnNotifyOrderIdDelegate(mType, orderId, true));
    }

    /**
     * Delivered on the main thread, so the list and adapter are touched only there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyOrderIdInfo(OnNotifyOrderIdDelegate orderIdDelegate) {
        if (orderIdDelegate.isRefresh()){
            // Removal goes through the iterator because removing from mList during a for-each
            // would throw ConcurrentModificationException. Every row whose id equals the event's
            // id is dropped, not just the first.
            Iterator<OrderListBean> iterator = mList.iterator();
            while(iterator.hasNext()){
                OrderListBean bean = iterator.next();
                if(bean.getId().equals(orderIdDelegate.getOrderId()))
                    iterator.remove();
            }
            mAdapter.notifyDataSetChanged();
            mViewOrderEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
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
    public void showError(String error) {
        // Stops both the refresh and load-more indicators so a failed request does not leave a
        // spinner running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtils.showShort(error);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
