package com.selvanor.zhidao;

import com.selvanor.zhidao.view.address.AddressBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Const {

    /**
     * Bank code of the card-number check → the bank's name.
     */
    public static final Map<String, String> bankBean = new HashMap<>();

    static {
        bankBean.put("ICBC", "中国工商银行");
        bankBean.put("GDB", "广发银行");
        bankBean.put("ABC", "中国农业银行");
        bankBean.put("BOC", "中国银行");
        bankBean.put("CCB", "中国建设银行");
        bankBean.put("JSBANK", "江苏银行");
        bankBean.put("COMM", "交通银行");
        bankBean.put("PSBC", "中国邮政储蓄银行");
        bankBean.put("HXBANK", "华夏银行");
        bankBean.put("CMBC", "中国民生银行");
        bankBean.put("CZBANK", "浙商银行");
        bankBean.put("CMB", "招商银行");
        bankBean.put("CEB", "中国光大银行");
        bankBean.put("CIB", "兴业银行");
        bankBean.put("SHBANK", "上海银行");
        bankBean.put("BOHAIB", "渤海银行");
        bankBean.put("SPDB", "上海浦东发展银行");
        bankBean.put("SPABANK", "平安银行");
        bankBean.put("CITIC", "中信银行");
        bankBean.put("HZCB", "杭州银行");
        bankBean.put("JSRCU", "江苏省农村信用社联合社");
        bankBean.put("BJBANK", "北京银行");
        bankBean.put("NJCB", "南京银行");
    }

    /**
     * Province → city → district, with area codes; read from assets/address.json at start
     * (MyApplication).
     */
    public static List<AddressBean> addressBeans;
}
