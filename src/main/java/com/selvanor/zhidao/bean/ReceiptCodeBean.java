package com.selvanor.zhidao.bean;

/**
 * The receipt code that goes into the pay QR code's address.
 */
public class ReceiptCodeBean {

    private String data;

    public String getData() {
        return data;
    }
}
