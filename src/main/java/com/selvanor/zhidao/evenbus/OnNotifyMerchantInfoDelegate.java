/*
 * Message object carrying one flag that says whether merchant info should be refreshed. The
 * constructor sets the flag, and the setter can change it afterwards.
 */
package com.selvanor.zhidao.evenbus;

public class OnNotifyMerchantInfoDelegate {

    private boolean isNotifyMerchantInfo;

    public OnNotifyMerchantInfoDelegate(boolean isNotifyMerchantInfo) {
        this.isNotifyMerchantInfo = isNotifyMerchantInfo;
    }

    public boolean isNotifyMerchantInfo() {
        return isNotifyMerchantInfo;
    }

    public void setNotifyMerchantInfo(boolean notifyMerchantInfo) {
        isNotifyMerchantInfo = notifyMerchantInfo;
    }
}
