/*
 * Static helpers for date strings, delimiter splitting, masking of phone, ID and card numbers,
 * money formatting, and mapping codes to labels and bank icons. The date helpers read the current
 * time from Calendar.getInstance() and format it with fresh SimpleDateFormat instances. Masking
 * helpers throw on null input, while the split helpers return null for it.
 */
package com.selvanor.zhidao.util;

import android.text.TextUtils;

import com.base.util.utilcode.util.TimeUtils;
import com.selvanor.zhidao.R;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StringUtil {


    /**
     * 获取时间区间
     */
    public static List<String> getMonthBetween(String startTime, String endTime) throws ParseException {
        // Returns every month from startTime to endTime inclusive as "yyyy-MM"; equal months give
        // one entry, and an end before the start gives an empty list.
        ArrayList<String> result = new ArrayList<String>();

        // No Locale is given here, so the default locale applies; a string not in "yyyy-MM" form
        // throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar min = Calendar.getInstance();//起始时间
        Calendar max = Calendar.getInstance();//结束时间

        min.setTime(sdf.parse(startTime));
        // min is pinned to day 1 of the start month.
        min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

        max.setTime(sdf.parse(endTime));
        // max is day 2 of the end month, so day 1 of the end month is still before it; the loop
        // therefore includes the end month and stops after it.
        max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

        Calendar curr = min;
        while (curr.before(max)) {
            result.add(sdf.format(curr.getTime()));
            curr.add(Calendar.MONTH, 1);
        }
        return result;

    }

    /**
     * Each call returns a new formatter; SimpleDateFormat is not thread-safe, so callers never
     * share one.
     */
    public static SimpleDateFormat getHHMMFormat() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public static SimpleDateFormat getYMDFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static SimpleDateFormat getYMDHMFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }

    public static String getYesterdayYMDString() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return TimeUtils.date2String(calendar.getTime(), getYMDFormat());
    }


    public static String getYMDString() {
        return TimeUtils.getNowString(getYMDFormat());
    }


    public static String getTomorrowYMDString() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return TimeUtils.date2String(calendar.getTime(), getYMDFormat());
    }

    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Setting DAY_OF_YEAR below 1 is allowed because Calendar is lenient by default; it rolls
        // into the previous year. Day 2 with past = 3 gives day -1, which becomes the
        // second-to-last day of last year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date pastDate = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(pastDate);
    }

    public static String getThisWeekFistYMDString() {
        return TimeUtils.date2String(getBeginDayOfWeek(), getYMDFormat());
    }

    public static String getThisMonthFistYMDString() {
        Calendar calendar = Calendar.getInstance();// 获取当前日期
        calendar.add(Calendar.MONTH, 0);
        // Keeps year and month and moves to day 1.
        calendar.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号,当前日期既为本月第一天
        return TimeUtils.date2String(calendar.getTime(), getYMDFormat());
    }

    public static String get3MonthFistYMDString() {
        Calendar calendar = Calendar.getInstance();// 获取当前日期
        // Going back two months and then setting day 1 gives the start of a three-month window
        // that includes the current month.
        calendar.add(Calendar.MONTH, -2);
        calendar.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号
        return TimeUtils.date2String(calendar.getTime(), getYMDFormat());
    }

    public static String get6MonthFistYMDString() {
        Calendar calendar = Calendar.getInstance();// 获取当前日期
        // The same pattern with -5 gives the start of a six-month window that includes the current
        // month.
        calendar.add(Calendar.MONTH, -5);
        calendar.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号
        return TimeUtils.date2String(calendar.getTime(), getYMDFormat());
    }


    public static Date getBeginDayOfWeek() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers Sunday as 1 and Monday as 2. Sunday is moved to 8 so that it belongs to
        // the week that began the previous Monday.
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayofweek == Calendar.SUNDAY) {
            dayofweek += 7;
        }
        // The offset is MONDAY minus the adjusted day. Wednesday (4) gives -2 and Sunday (8) gives
        // -6, both landing on this week's Monday.
        cal.add(Calendar.DATE, Calendar.MONDAY - dayofweek);
        return getDayStartTime(cal.getTime());
    }

    public static Timestamp getDayStartTime(Date value) {
        Calendar c = Calendar.getInstance();
        // A null value means today.
        if (null != value)
            c.setTime(value);

        // Zeroes the hour, minute and second in the default time zone; milliseconds need their own
        // set call because this overload leaves them untouched.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new Timestamp(c.getTimeInMillis());
    }


    public static String[] getSplitString(String value) {
        if (value == null) {
            return null;
        }
        // String.split takes a regex; "," is literal there. Trailing empty fields are dropped, so
        // "a,b," gives two elements.
        return value.split(",");
    }

    public static String[] getSplitATString(String value) {
        if (value == null) {
            return null;
        }
        return value.split("&");
    }

    public static String[] getSplitLangString(String value) {
        if (value == null) {
            return null;
        }
        return value.split("~");
    }


    public static String[] getSplitChaString(String value, String cha) {
        if (value == null) {
            return null;
        }
        // cha is a regex, so characters such as "." or "|" must be escaped by the caller.
        return value.split(cha);
    }

    public static String getTwoZeroString(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // BigDecimal throws NumberFormatException for non-numeric text. DecimalFormat rounds
        // HALF_EVEN by default, so "3.5" gives "3.50" and "1.005" gives "1.00".
        return df.format(new BigDecimal(number));
    }


    /**
     * 隐藏手机号
     */
    public static String hidePhoneNum(String tel) {
        // Masks digits 4 to 7 of every run of 11 digits, so "12345678901" becomes "123****8901";
        // text with no such run comes back unchanged.
        return tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    public static String hideId(String id) {

        StringBuilder newId = new StringBuilder(id);
        // Keeps indexes 0–3 and everything from 14 on. An 18-character ID keeps 4 characters at
        // each end. For lengths 4 to 14 the replace end is clamped to the length, and a length
        // under 4 throws StringIndexOutOfBoundsException.
        newId.replace(4, 14, "****");
        return newId.toString();
    }

    /**
     * 只显示最后4位
     */
    public static String hideCardNo(String cardNo) {
        int len = cardNo.length();
        StringBuffer sbr = new StringBuffer();
        // Every character except the last four becomes "*". A 16-character number gives 12 stars
        // plus 4 digits, and input of 4 or fewer characters is returned unmasked.
        for (int i = 0; i < len; i++) {
            //只显示最后4位
            if (i >= len - 4) {
                sbr.append(cardNo.charAt(i));
            } else {
                sbr.append("*");
            }
        }
        return sbr.toString();
    }

    /**
     * 删除前后字符
     */
    public static String deleteString(String s) {
        String from = "data=";
        String to = "&type=3";
        // Removes every occurrence of both substrings anywhere in s, not just at the ends.
        return s.replace(from, "").replace(to, "");
    }


    public static int getBankRes(String bankCode) {
        // Returns 0 for an empty code or any code not listed; several codes share the same icon,
        // for example ICBC and GDB.
        if (TextUtils.isEmpty(bankCode)) return 0;
        int imageRes = 0;
        switch (bankCode) {
            case "ICBC":
            case "GDB":
                imageRes = R.mipmap.ic_gsyh_card;
                break;
            case "ABC":
                imageRes = R.mipmap.ic_nyyh_card;
                break;
            case "BOC":
                imageRes = R.mipmap.ic_zgyh_card;
                break;
            case "CCB":
            case "JSBANK":
                imageRes = R.mipmap.ic_jsyh_card;
                break;
            case "COMM":
                imageRes = R.mipmap.ic_jtyh_card;
                break;
            case "PSBC":
                imageRes = R.mipmap.ic_yzyh_card;
                break;
            case "HXBANK":
                imageRes = R.mipmap.ic_hxyh_card;
                break;
            case "CMBC":
                imageRes = R.mipmap.ic_msyh_card;
                break;
            case "CZBANK":
            case "CMB":
                imageRes = R.mipmap.ic_zsyh_card;
                break;
            case "CEB":
                imageRes = R.mipmap.ic_gdyh_card;
                break;
            case "CIB":
                imageRes = R.mipmap.ic_xyyh_card;
                break;
            case "SHBANK":
                imageRes = R.mipmap.ic_shyh_card;
                break;
            case "BOHAIB":
                imageRes = R.mipmap.ic_bhyh_card;
                break;
            case "SPDB":
                imageRes = R.mipmap.ic_pdfzyh_card;
                break;
            case "SPABANK":
                imageRes = R.mipmap.ic_payh_card;
                break;
            case "CITIC":
                imageRes = R.mipmap.ic_zxyh_card;
                break;
            case "HZCB":
                imageRes = R.mipmap.ic_hzyh_card;
                break;
            case "JSRCU":
                imageRes = R.mipmap.ic_ncxys_card;
                break;
            case "BJBANK":
                imageRes = R.mipmap.ic_bjyh_card;
                break;
            case "NJCB":
                imageRes = R.mipmap.ic_njyh_card;
                break;
        }
        return imageRes;
    }


    public static String getYMDHm(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)){
            return "";
        }
        // The string is converted to millis by TimeUtils.string2Millis and then formatted as
        // "yyyy-MM-dd HH:mm".
        return TimeUtils.millis2String(TimeUtils.string2Millis(timeStamp),getYMDHMFormat());
    }

    public static String getVersionString(String version) {
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        String[] split = version.split("\\.");
        if (split.length == 3) {
            return split[0];
        } else {
            return "";
        }
    }


    public static int getCardImage(String bankCode) {
        return 0;
    }

    public static String getPayWayString(int payWay) {
        String result = "";
        // Codes 0–3 map to labels; any other value gives "".
        switch (payWay) {
            case 0:
                result = "微信支付";
                break;
            case 1:
                result = "支付宝支付";
                break;
            case 2:
                result = "余额支付";
                break;
            case 3:
                result = "其他支付方式";
                break;
        }
        return result;
    }

    public static String getBusinessStatusString(int incomeStatus, boolean isMerchantOrder) {
        String result = "";
        // For merchant orders only statuses 0 and 5 have labels and any other status gives "".
        // Non-merchant orders always show the success text, whatever the status.
        if (isMerchantOrder) {
            switch (incomeStatus) {
                case 0:
                    result = "自动提现审核中";
                    break;
                case 5:
                    result = "自动提现已到账";
                    break;
            }
        } else {
            result = "交易成功";
        }
        return result;
    }

}
