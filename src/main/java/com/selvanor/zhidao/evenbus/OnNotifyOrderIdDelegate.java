/*
 * Carries an order id and a refresh flag as an event object.
 */
package com.selvanor.zhidao.evenbus;

public class OnNotifyOrderIdDelegate {

    private String orderId;
    /**
     * Both values are fixed at construction; the object has no setters.
     */
    private boolean isRefresh;

    public OnNotifyOrderIdDelegate(int type, String orderId, boolean isRefresh) {
        this.orderId = orderId;
        this.isRefresh = isRefresh;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
