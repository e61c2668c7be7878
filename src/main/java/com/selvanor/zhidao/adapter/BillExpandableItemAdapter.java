/*
 * Shows finance records as a two-level expandable list: each ListFinanceBean row is a header of
 * type 10, 11 or 12, and each ListFinanceChildBean row is a child of type 0, 1 or 2.
 * BaseMultiItemQuickAdapter picks the layout registered for each item's view type, then calls
 * convert, which casts the item to the bean that matches its type and fills the row. Tapping a
 * header toggles it through the library's expand and collapse, which add or remove that header's
 * child rows in the shared data list. Money fields are shown as "¥" plus
 * StringUtil.getTwoZeroString of the value.
 */
package com.selvanor.zhidao.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.ListFinanceBean;
import com.selvanor.zhidao.bean.ListFinanceChildBean;
import com.selvanor.zhidao.util.StringUtil;

import java.util.List;

public class BillExpandableItemAdapter
    extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  /**
   * Header types start at 10 so they never overlap the child types 0 to 2; both levels share one
   * view-type space.
   */
  public static final int OrderType_0_header = 10;
  public static final int OrderType_1_header = 11;
  public static final int OrderType_2_header = 12;

  public BillExpandableItemAdapter(List<MultiItemEntity> data) {
    super(data);
    addItemType(OrderType_0_header, R.layout.item_expand_header_type_0);
    addItemType(OrderType_1_header, R.layout.item_expand_header_type_1);
    addItemType(OrderType_2_header, R.layout.item_expand_header_type_2);
    // Each child type is bound in convert by the case with the same number, so a new child type
    // needs a layout here and a case there.
    addItemType(0, R.layout.item_expand_child0);
    addItemType(1, R.layout.item_expand_child1);
    addItemType(2, R.layout.item_expand_child2);
  }

  @Override
  protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
    switch (holder.getItemViewType()) {
      case 0:
        // The cast holds only if every item reporting type 0, 1 or 2 is a ListFinanceChildBean;
        // any other class throws ClassCastException.
        ListFinanceChildBean checkItem = (ListFinanceChildBean) multiItemEntity;
        holder.setText(R.id.tv_pay_money, "¥" + StringUtil.getTwoZeroString(checkItem.getPayMoney()))
              .setText(R.id.tv_pay_time, checkItem.getTime())
              .setText(R.id.tv_pay_num, checkItem.getOrderCode());
        break;
      case 1:
        checkItem = (ListFinanceChildBean) multiItemEntity;
        // This child layout shows a fixed remark literal rather than a bean field, next to the
        // payer name, time and order code.
        holder.setText(R.id.tv_payer_remark, "惊喜商品")
            .setText(R.id.tv_receiver, checkItem.getPayUname())
            .setText(R.id.tv_pay_time, checkItem.getTime())
            .setText(R.id.tv_pay_num, checkItem.getOrderCode());
        break;
      case 2:
        checkItem = (ListFinanceChildBean) multiItemEntity;
        // This child shows the balance, not the pay money, and puts the order code in the bill
        // field.
        holder.setText(R.id.tv_list_money,
            "¥" + StringUtil.getTwoZeroString(checkItem.getBalance()))
            .setText(R.id.tv_bill, checkItem.getOrderCode());
        break;

      case OrderType_0_header: {
        ListFinanceBean listFinanceBean = (ListFinanceBean) multiItemEntity;
        holder.setText(R.id.tv_expand_header, listFinanceBean.getTime())
            .setText(R.id.tv_money, "¥" + StringUtil.getTwoZeroString(listFinanceBean.getMoney()))
            .setText(R.id.tv_pay_way, listFinanceBean.getPayWay())
            .setText(R.id.tv_current_state,
                StringUtil.getBusinessStatusString(listFinanceBean.getOrderStatus(), false))
            .setText(R.id.tv_payer, listFinanceBean.getPayUname());
        // The arrow is set again on every bind, so it follows the expanded flag after the row is
        // redrawn.
        holder.setImageResource(R.id.iv_expand, listFinanceBean.isExpanded()
            ? R.mipmap.ic_arrow_top
            : R.mipmap.ic_arrow_bottom);
        holder.itemView.setOnClickListener(view -> {
          // The position is read when the click happens, not at bind time, because expanding or
          // collapsing other headers shifts rows after this one was bound.
          int pos = holder.getAdapterPosition();
          if (listFinanceBean.isExpanded()) {
            // The second argument false asks the library to expand or collapse without animation.
            collapse(pos, false);
          } else {
            expand(pos, false);
          }
        });
        break;
      }

      case OrderType_1_header: {
        ListFinanceBean listFinanceBean = (ListFinanceBean) multiItemEntity;
        // Unlike type 10, this header shows fixed literals for the pay way and the payer; only the
        // time, money and status come from the bean.
        holder.setText(R.id.tv_expand_header, listFinanceBean.getTime())
            .setText(R.id.tv_money, "¥" + StringUtil.getTwoZeroString(listFinanceBean.getMoney()))
            .setText(R.id.tv_pay_way, "招商银行(0805)")
            .setText(R.id.tv_current_state,
                StringUtil.getBusinessStatusString(listFinanceBean.getOrderStatus(), false))
            .setText(R.id.tv_payer, "吱到APP");
        holder.setImageResource(R.id.iv_expand, listFinanceBean.isExpanded()
            ? R.mipmap.ic_arrow_top
            : R.mipmap.ic_arrow_bottom);
        holder.itemView.setOnClickListener(view -> {
          int pos = holder.getAdapterPosition();
          if (listFinanceBean.isExpanded()) {
            collapse(pos, false);
          } else {
            expand(pos, false);
          }
        });
        break;
      }

      case OrderType_2_header: {
        ListFinanceBean listFinanceBean = (ListFinanceBean) multiItemEntity;
        // Order status 0 colours the amount with color_ff9c00 and every other status with
        // color_09bb07; the text itself is set just after.
        if (listFinanceBean.getOrderStatus() == 0) {
          holder.setTextColor(R.id.tv_withdraw_money,
              mContext.getResources().getColor(R.color.color_ff9c00));
        } else {
          holder.setTextColor(R.id.tv_withdraw_money,
              mContext.getResources().getColor(R.color.color_09bb07));
        }
        // The time appears both as the header text and in tv_time, and the status string is
        // requested with true, unlike the other two header types.
        holder.setText(R.id.tv_expand_header, listFinanceBean.getTime())
            .setText(R.id.tv_withdraw_money,
                "¥" + StringUtil.getTwoZeroString(listFinanceBean.getMoney()))
            .setText(R.id.tv_receiver_type, listFinanceBean.getToType())
            .setText(R.id.tv_time, listFinanceBean.getTime())
            .setText(R.id.tv_current_state,
                StringUtil.getBusinessStatusString(listFinanceBean.getOrderStatus(), true));
        holder.setImageResource(R.id.iv_expand, listFinanceBean.isExpanded()
            ? R.mipmap.ic_arrow_top
            : R.mipmap.ic_arrow_bottom);
        holder.itemView.setOnClickListener(view -> {
          int pos = holder.getAdapterPosition();
          if (listFinanceBean.isExpanded()) {
            collapse(pos, false);
          } else {
            expand(pos, false);
          }
        });
        break;
      }

      default:
        break;
    }
  }
}
