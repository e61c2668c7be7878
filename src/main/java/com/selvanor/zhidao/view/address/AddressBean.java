package com.selvanor.zhidao.view.address;

import java.io.Serializable;
import java.util.List;

/**
 * One place of the province → city → district tree: its name (label), its area code (value)
 * and the places under it.
 */
public class AddressBean implements Serializable {

    private String label;
    private String value;
    private List<AddressBean> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<AddressBean> getChildren() {
        return children;
    }
}
