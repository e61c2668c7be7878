/*
 * Holds one help question as an expandable header row, whose CustomerServiceContentBean children
 * are the answers.
 */
package com.selvanor.zhidao.bean.customer;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanor.zhidao.adapter.CustomerServiceAdapter;

/**
 * A question of the help list; its answer is the sub item.
 */
public class CustomerServiceHeaderBean extends AbstractExpandableItem<CustomerServiceContentBean> implements MultiItemEntity {

    private String key;

    public CustomerServiceHeaderBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int getItemType() {
        // This uses the adapter's header constant, which must stay different from
        // CUSTOMER_SERVICE_CONTENT so headers and answers get separate layouts.
        return CustomerServiceAdapter.CUSTOMER_SERVICE_HEADER;
    }

    @Override
    public int getLevel() {
        // Level 0 makes every question a top-level row. Only its sub items are shown or hidden
        // when it is expanded.
        return 0;
    }
}
