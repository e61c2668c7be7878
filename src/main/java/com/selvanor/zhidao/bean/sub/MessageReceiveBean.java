/*
 * Holds the receipt detail decoded from a message's msg JSON: the order type, two money amounts,
 * the payer, the payment way, a success flag, the time, the order id and a remark.
 */
package com.selvanor.zhidao.bean.sub;

import java.io.Serializable;

/**
 * Detail of a receipt message (the JSON in its msg): orderType 0 QR payment, 1 goods.
 */
public class MessageReceiveBean implements Serializable {

    private int orderType;
    /**
     * payMoney and money are separate strings, and this class never compares or combines them.
     */
    private String payMoney;
    private String money;
    private String payUser;
    /**
     * Here payWay is an int, while JpushInfoBean carries payWay as a String, so the two cannot be
     * compared directly.
     */
    private int payWay;
    /**
     * A primitive boolean, so a detail without the field reads as false.
     */
    private boolean success;
    private String orderTime;
    private String orderId;
    private String payRemark;

    public int getOrderType() {
        return orderType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getPayUser() {
        return payUser;
    }

    public int getPayWay() {
        return payWay;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayRemark() {
        return payRemark;
    }
}
