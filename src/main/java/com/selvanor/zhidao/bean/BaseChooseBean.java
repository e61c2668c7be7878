/*
 * Serializable base holding one selection flag, which starts false.
 */
package com.selvanor.zhidao.bean;

import java.io.Serializable;

public class BaseChooseBean implements Serializable {

    private boolean choosed;

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
