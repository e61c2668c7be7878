package com.selvanor.zhidao.bean;

/**
 * The merchant's bank card: its review status (0..5), the reason of a rejection and the card.
 */
public class BandCardListInfo {

    private int status;
    private String reason;
    private CardInfoBean cardInfo;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public CardInfoBean getCardInfo() {
        return cardInfo;
    }

    public static class CardInfoBean {

        private String bankCode;
        private String bankNo;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankNo() {
            return bankNo;
        }
    }
}
