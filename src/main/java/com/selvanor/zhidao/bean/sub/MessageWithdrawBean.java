package com.selvanor.zhidao.bean.sub;

import java.io.Serializable;

/**
 * Detail of a withdrawal message (the JSON in its msg): status 0 arrived; backName is the bank.
 */
public class MessageWithdrawBean implements Serializable {

    private String id;
    private String money;
    private String backName;
    private int status;
    private String createTime;
    private String finishTime;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getBackName() {
        return backName;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }
}
