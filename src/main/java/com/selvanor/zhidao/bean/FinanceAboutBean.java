/*
 * Serializable holder for cashback, balance and income figures, all kept as strings. Only the two
 * income getters replace null or empty with "0". The cashback and balance getters return the
 * stored value as is, which is null if it was never set.
 */
package com.selvanor.zhidao.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class FinanceAboutBean implements Serializable {

    private String cashbackMoney;
    private String cashbackCount;

    public String getCashbackCount() {
        return cashbackCount;
    }

    public void setCashbackCount(String cashbackCount) {
        this.cashbackCount = cashbackCount;
    }

    public String getCashbackMoney() {
        return cashbackMoney;
    }

    public void setCashbackMoney(String cashbackMoney) {
        this.cashbackMoney = cashbackMoney;
    }

    private String balance;

    private String inCount;
    private String inMoney;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Returns "0" when the count is unset or empty, so display code shows zero rather than a blank
     * or null. The same rule applies to getInMoney.
     */
    public String getInCount() {
        if (TextUtils.isEmpty(inCount))
            return "0";
        return inCount;
    }

    public void setInCount(String inCount) {
        this.inCount = inCount;
    }

    public String getInMoney() {
        if (TextUtils.isEmpty(inMoney))
            return "0";
        return inMoney;
    }

    public void setInMoney(String inMoney) {
        this.inMoney = inMoney;
    }
}
