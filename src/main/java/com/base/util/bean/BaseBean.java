package com.base.util.bean;

/**
 * 服务器的统一返回：CODE 为 0 表示成功，MSG 为数据；否则 MSG 为错误信息。
 */
public class BaseBean {

    private int CODE;
    private Object MSG;

    public int getCODE() {
        return CODE;
    }

    public Object getMSG() {
        return MSG;
    }
}
