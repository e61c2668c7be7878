/*
 * Lists messages of three view types: 0 is a notice card, 1 a withdrawal message, 2 a receipt
 * message. Types 1 and 2 parse the message's msg text as JSON into a detail bean with GsonUtils. A
 * status of 0 shows the v_read marker. A click sets status to 1 and rebinds the row so the marker
 * disappears. Notices are then passed to the OnNoticeClick listener by id. The other two types
 * open the "/app/route/main/message/detail" route through ARouter.
 */
package com.selvanor.zhidao.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.MessageInfoBean;
import com.selvanor.zhidao.bean.sub.MessageReceiveBean;
import com.selvanor.zhidao.bean.sub.MessageWithdrawBean;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  /**
   * Called without a null check when a notice card is clicked, so setOnNoticeClick must run before
   * the first such click.
   */
  public OnNoticeClick mOnNoticeClick;

  public MessageAdapter(List<MultiItemEntity> data) {
    super(data);
    // The view type is read from each item, so items with type 1 or 2 must hold JSON in msg that
    // matches the detail bean for that type.
    addItemType(0, R.layout.item_message_head);
    addItemType(1, R.layout.item_message_type_withdraw);
    addItemType(2, R.layout.item_message_type_receive);
  }

  @Override protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
    switch (helper.getItemViewType()) {
      case 0:
        final MessageInfoBean messageInfoBeanHead = (MessageInfoBean) item;
        helper.setText(R.id.rt_time, messageInfoBeanHead.getSendTime())
            .setText(R.id.tv_notice_content, messageInfoBeanHead.getMsg())
            .setText(R.id.tv_title, messageInfoBeanHead.getTitle());
        if (messageInfoBeanHead.getStatus() == 0) {
          helper.setVisible(R.id.v_read, true);
        } else {
          helper.setVisible(R.id.v_read, false);
        }

        helper.setOnClickListener(R.id.linear_card, new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The status is changed on the bean, not on the server. notifyItemChanged then calls
            // convert again, and status 1 hides the marker.
            messageInfoBeanHead.setStatus(1);
            notifyItemChanged(helper.getAdapterPosition());
            mOnNoticeClick.onNoticeClick(messageInfoBeanHead.getId());
          }
        });

        break;
      case 1:
        final MessageInfoBean messageInfoBeanTypeWithdraw = (MessageInfoBean) item;
        // The JSON is parsed on every bind, so the bean handed to the detail screen is the one
        // parsed at the row's latest bind.
        final MessageWithdrawBean messageWithdrawBean =
            GsonUtils.fromJson(messageInfoBeanTypeWithdraw.getMsg(), MessageWithdrawBean.class);
        helper.setText(R.id.rt_time, messageInfoBeanTypeWithdraw.getSendTime())
            .setText(R.id.tv_type_title, messageInfoBeanTypeWithdraw.getTitle())
            .setText(R.id.tv_money_num, "¥" + messageWithdrawBean.getMoney());
        if (messageInfoBeanTypeWithdraw.getStatus() == 0) {
          helper.setVisible(R.id.v_read, true);
        } else {
          helper.setVisible(R.id.v_read, false);
        }

        helper.setOnClickListener(R.id.linear_withdraw_detail, new View.OnClickListener() {
          @Override public void onClick(View v) {
            messageInfoBeanTypeWithdraw.setStatus(1);
            notifyItemChanged(helper.getAdapterPosition());
            ARouter.getInstance()
                .build("/app/route/main/message/detail")
                .withInt("MESSAGE_DETAIL_TYPE", helper.getItemViewType())
                .withString("MESSAGE_MSG_ID", messageInfoBeanTypeWithdraw.getId())
                .withSerializable("MESSAGE_DETAIL", messageWithdrawBean)
                .navigation();
          }
        });

        break;
      case 2:
        final MessageInfoBean messageInfoBeanTypeReceive = (MessageInfoBean) item;
        final MessageReceiveBean messageReceiveBean =
            GsonUtils.fromJson(messageInfoBeanTypeReceive.getMsg(), MessageReceiveBean.class);
        helper.setText(R.id.rt_time, messageInfoBeanTypeReceive.getSendTime())
            .setText(R.id.tv_type_title, messageInfoBeanTypeReceive.getTitle())
            .setText(R.id.tv_money_num,
                "¥" + (messageReceiveBean.getOrderType() == 0
                    ? messageReceiveBean.getPayMoney()
                    : messageReceiveBean.getMoney()));
        if (messageInfoBeanTypeReceive.getStatus() == 0) {
          helper.setVisible(R.id.v_read, true);
        } else {
          helper.setVisible(R.id.v_read, false);
        }

        helper.setOnClickListener(R.id.linear_receive_detail, new View.OnClickListener() {
          @Override public void onClick(View v) {
            messageInfoBeanTypeReceive.setStatus(1);
            notifyItemChanged(helper.getAdapterPosition());
            ARouter.getInstance()
                .build("/app/route/main/message/detail")
                .withInt("MESSAGE_DETAIL_TYPE", helper.getItemViewType())
                .withString("MESSAGE_MSG_ID", messageInfoBeanTypeReceive.getId())
                .withSerializable("MESSAGE_DETAIL", messageReceiveBean)
                .navigation();
          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * The adapter keeps only one listener; a later call replaces the earlier one.
   */
  public void setOnNoticeClick(OnNoticeClick onNoticeClick) {
    mOnNoticeClick = onNoticeClick;
  }

  /**
   * 通知卡片点击回调
   */
  public interface OnNoticeClick {
    /**
     * Receives the id of the notice that was clicked, after its status has already been set to 1
     * locally.
     */
    void onNoticeClick(String id);
  }
}
