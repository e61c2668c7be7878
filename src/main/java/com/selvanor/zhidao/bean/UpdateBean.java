package com.selvanor.zhidao.bean;

/**
 * The newest app version and where to download it.
 */
public class UpdateBean {

    private String version;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
