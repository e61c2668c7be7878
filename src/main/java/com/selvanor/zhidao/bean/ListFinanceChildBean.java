/*
 * Holds the detail row shown under a ListFinanceBean header, with amounts and times kept as
 * strings.
 */
package com.selvanor.zhidao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Detail row of a bill record; its type (0, 1, 2) picks the child layout.
 */
public class ListFinanceChildBean implements MultiItemEntity {

    private int type;
    private String payMoney;
    private String time;
    private String orderCode;
    private String payUname;
    private String balance;

    @Override
    public int getItemType() {
        // This returns the raw type, while the header returns type + 10. So child layouts 0 to 2
        // and header layouts 10 to 12 never share an item type in one adapter.
        return type;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getTime() {
        return time;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPayUname() {
        return payUname;
    }

    public String getBalance() {
        return balance;
    }
}
