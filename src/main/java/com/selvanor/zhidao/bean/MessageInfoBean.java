package com.selvanor.zhidao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A message: type 0 notice, 1 withdrawal, 2 receipt (for 1 and 2 msg holds the detail as JSON);
 * status 0 is unread.
 */
public class MessageInfoBean implements MultiItemEntity {

    private String id;
    private int type;
    private String title;
    private String msg;
    private String sendTime;
    private int status;

    @Override
    public int getItemType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
