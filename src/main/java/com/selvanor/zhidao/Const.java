/*
 * Holds app-wide lookup data: a fixed table from bank codes to display names, and the address tree
 * filled in once at startup.
 */
package com.selvanor.zhidao;

import com.selvanor.zhidao.view.address.AddressBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static members; the map and the list are shared, mutable and unsynchronized.
 */
public class Const {

    /**
     * Bank code of the card-number check → the bank's name.
     */
    public static final Map<String, String> bankNames = new HashMap<>();

    static {
        // The map is filled once when the class loads; a code missing from it gives null from get,
        // so callers need a fallback name.
        bankNames.put("ICBC", "中国工商银行");
        bankNames.put("GDB", "广发银行");
        bankNames.put("ABC", "中国农业银行");
        bankNames.put("BOC", "中国银行");
        bankNames.put("CCB", "中国建设银行");
        bankNames.put("JSBANK", "江苏银行");
        bankNames.put("COMM", "交通银行");
        bankNames.put("PSBC", "中国邮政储蓄银行");
        bankNames.put("HXBANK", "华夏银行");
        bankNames.put("CMBC", "中国民生银行");
        bankNames.put("CZBANK", "浙商银行");
        bankNames.put("CMB", "招商银行");
        bankNames.put("CEB", "中国光大银行");
        bankNames.put("CIB", "兴业银行");
        bankNames.put("SHBANK", "上海银行");
        bankNames.put("BOHAIB", "渤海银行");
        bankNames.put("SPDB", "上海浦东发展银行");
        bankNames.put("SPABANK", "平安银行");
        bankNames.put("CITIC", "中信银行");
        bankNames.put("HZCB", "杭州银行");
        bankNames.put("JSRCU", "江苏省农村信用社联合社");
        bankNames.put("BJBANK", "北京银行");
        bankNames.put("NJCB", "南京银行");
    }

    /**
     * Province → city → district, with area codes; read from assets/address.json at start
     * (MyApplication).
     */
    public static List<AddressBean> addressBeans;
}
