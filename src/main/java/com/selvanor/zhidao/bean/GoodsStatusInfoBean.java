/*
 * Holds one good of the store as read-only data: its id and name, a sold count, two prices, an
 * image reference, a numeric status and an advice text. It has only getters, so every value comes
 * from whatever fills the fields. Being Serializable lets a whole good be put into an Intent or
 * Bundle.
 */
package com.selvanor.zhidao.bean;

import java.io.Serializable;

/**
 * A good of the store. Status: 0 under review, 1 online, 2 and 3 offline, 4 rejected (advice).
 */
public class GoodsStatusInfoBean implements Serializable {

    private String id;
    private String name;
    private int soldTotal;
    /**
     * Both prices are kept as strings, so any arithmetic or comparison on them needs parsing
     * first.
     */
    private String priceCost;
    private String priceStore;
    private String goodsImg;
    private int status;
    /**
     * Nothing here ties advice to the rejected status; an empty or null advice is passed through
     * as it is.
     */
    private String advice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSoldTotal() {
        return soldTotal;
    }

    public String getPriceCost() {
        return priceCost;
    }

    public String getPriceStore() {
        return priceStore;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public int getStatus() {
        return status;
    }

    public String getAdvice() {
        return advice;
    }
}
