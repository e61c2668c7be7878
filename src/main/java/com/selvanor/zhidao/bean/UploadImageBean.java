package com.selvanor.zhidao.bean;

/**
 * An uploaded image: the path the server stored it under.
 */
public class UploadImageBean {

    private String path;

    public String getPath() {
        return path;
    }
}
