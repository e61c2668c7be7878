package com.selvanor.zhidao.bean;

/**
 * Card-number check reply (not a BaseBean): whether the number is valid, the bank code and
 * the card type ("DC" debit, "CC" credit).
 */
public class BandCardInfoBean {

    private boolean validated;
    private String bank;
    private String cardType;

    public boolean isValidated() {
        return validated;
    }

    public String getBank() {
        return bank;
    }

    public String getCardType() {
        return cardType;
    }
}
