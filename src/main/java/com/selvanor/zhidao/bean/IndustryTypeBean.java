package com.selvanor.zhidao.bean;

import java.util.List;

/**
 * A business category; the first level holds its sub categories in children.
 */
public class IndustryTypeBean extends BaseChooseBean {

    private String id;
    private String name;
    private List<IndustryTypeBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<IndustryTypeBean> getChildren() {
        return children;
    }
}
