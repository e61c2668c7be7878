/*
 * Gson fills only status from the weather reply; any other fields in it are dropped.
 */
package com.base.util.bean;

/**
 * 天气接口的返回，status 为 1000 表示成功。
 */
public class WeatherBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
