package com.selvanor.zhidao.bean;

/**
 * One row of a detail list: a label and its value.
 */
public class StringKeyValue {

    private String key;
    private String value;

    public StringKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
