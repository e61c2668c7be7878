/*
 * Wraps the answer text of one help question as a child row for the customer service list.
 */
package com.selvanor.zhidao.bean.customer;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanor.zhidao.adapter.CustomerServiceAdapter;

/**
 * The answer to a help question.
 */
public class CustomerServiceContentBean implements MultiItemEntity {

    private String value;

    public CustomerServiceContentBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        // The row type is the adapter's shared constant, so the adapter must register a layout
        // under CUSTOMER_SERVICE_CONTENT for these rows to show.
        return CustomerServiceAdapter.CUSTOMER_SERVICE_CONTENT;
    }
}
