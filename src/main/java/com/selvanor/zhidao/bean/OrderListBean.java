/*
 * Holds one order as read-only data: the good's image, name and count, the buyer's nickname, an
 * int status, and expiry and finish times kept as strings.
 */
package com.selvanor.zhidao.bean;

/**
 * An order: status 0, 1, 2 waiting for pickup, 3 collected, 6 expired.
 */
public class OrderListBean {

    private String id;
    private String goodsImg;
    private String goodsName;
    private int goodsCount;
    private String nickName;
    /**
     * Statuses 0, 1 and 2 share one meaning and 6 has another, so checks should test the listed
     * values rather than ranges.
     */
    private int status;
    /**
     * Both times are raw strings, and either may be empty depending on the status.
     */
    private String expireTime;
    private String finishTime;

    public String getId() {
        return id;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStatus() {
        return status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFinishTime() {
        return finishTime;
    }
}
