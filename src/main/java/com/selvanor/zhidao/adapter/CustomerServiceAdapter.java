/*
 * Shows customer-service entries as an expandable list of header rows (type 1) and content rows
 * (type 2). Each header shows its key and an arrow for its state, and a tap on it expands or
 * collapses the content rows beneath it. Content rows show only their value text.
 */
package com.selvanor.zhidao.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.customer.CustomerServiceContentBean;
import com.selvanor.zhidao.bean.customer.CustomerServiceHeaderBean;

import java.util.List;

public class CustomerServiceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
  public static final int CUSTOMER_SERVICE_HEADER = 1;
  public static final int CUSTOMER_SERVICE_CONTENT = 2;

  public CustomerServiceAdapter(List<MultiItemEntity> data) {
    super(data);
    addItemType(CUSTOMER_SERVICE_HEADER, R.layout.item_customer_header);
    addItemType(CUSTOMER_SERVICE_CONTENT, R.layout.item_customer_content);
  }

  @Override protected void convert(BaseViewHolder holder, MultiItemEntity item) {
    switch (holder.getItemViewType()) {
      case CUSTOMER_SERVICE_HEADER:
        // The cast depends on every type-1 item being a CustomerServiceHeaderBean.
        CustomerServiceHeaderBean header = (CustomerServiceHeaderBean) item;
        holder.setText(R.id.tv_header_text, header.getKey())
            .setImageResource(R.id.iv_expand, header.isExpanded() ? R.mipmap.ic_arrow_top : R.mipmap.ic_arrow_bottom);
        holder.itemView.setOnClickListener(v -> {
          // The position is read at click time because expanding other headers moves this row
          // after it was bound.
          int pos = holder.getAdapterPosition();
          if (header.isExpanded()) {
            collapse(pos, false);
          } else {
            expand(pos, false);
          }
        });
        break;
      case CUSTOMER_SERVICE_CONTENT:
        CustomerServiceContentBean content = (CustomerServiceContentBean) item;
        holder.setText(R.id.tv_content_text, content.getValue());
        break;
      default:
        break;
    }
  }
}
