package com.selvanor.zhidao.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Header row of a bill record. The record's type (0 QR payment, 1 surprise goods, 2 withdrawal)
 * picks the header layout (type + 10); its child row is the same record read as
 * ListFinanceChildBean.
 */
public class ListFinanceBean extends AbstractExpandableItem<ListFinanceChildBean> implements MultiItemEntity {

    private int type;
    private String time;
    private String money;
    private String payWay;
    private int orderStatus;
    private String payUname;
    private String toType;

    @Override
    public int getItemType() {
        return type + 10;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getPayWay() {
        return payWay;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayUname() {
        return payUname;
    }

    public String getToType() {
        return toType;
    }
}
