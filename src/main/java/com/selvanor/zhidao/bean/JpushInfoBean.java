/*
 * Carries one push payload or home notice. The int type picks how the rest is read, and the money
 * and time stay as text.
 */
package com.selvanor.zhidao.bean;

import java.io.Serializable;

/**
 * Push payload and home notice: type 1 settlement notice, type 2 payment (spoken).
 */
public class JpushInfoBean implements Serializable {

    private int type;
    /**
     * An int count, so an absent value reads as 0.
     */
    private int unReadCount;
    private String time;
    /**
     * Money is a string here and is passed on exactly as received, with no numeric parsing.
     */
    private String money;
    private String msg;
    private String payWay;
    private String payUser;

    public int getType() {
        return type;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPayUser() {
        return payUser;
    }
}
