/*
 * Serializable holder for a merchant name and two integer status codes, read and written through
 * plain getters and setters. Only the name getter adjusts its value.
 */
package com.selvanor.zhidao.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BankStatusBean implements Serializable {

    private String merchantName;
    private int bankStatus;
    private int merchantStatus;

    /**
     * If the name is null or empty, this returns "". Callers can then set or concatenate the text
     * without a null check.
     */
    public String getMerchantName() {
        if (TextUtils.isEmpty(merchantName))
            return "";
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public void setMerchantStatus(int merchantStatus) {
        this.merchantStatus = merchantStatus;
    }
}
