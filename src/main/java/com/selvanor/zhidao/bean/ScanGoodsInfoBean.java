/*
 * Holds what a scanned pickup code resolves to: the good's name and money, the payer and user
 * names, and the order id.
 */
package com.selvanor.zhidao.bean;

import java.io.Serializable;

/**
 * The goods of a scanned pickup code.
 */
public class ScanGoodsInfoBean implements Serializable {

    private String goodsMoney;
    private String goodsName;
    private String payUser;
    private String userName;
    /**
     * The order id is kept as text and passed on unchanged to whatever handles the order.
     */
    private String orderId;

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPayUser() {
        return payUser;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrderId() {
        return orderId;
    }
}
