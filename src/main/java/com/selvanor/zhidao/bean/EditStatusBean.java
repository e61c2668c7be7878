package com.selvanor.zhidao.bean;

/**
 * Whether the store info may be edited: 0 under review, 1 and 2 editable.
 */
public class EditStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
