// Stand-in for the app's server (which can't be had): its in-memory state, loaded from the seed
// file /server-seed.json on the class path (times in the seed are day offsets from today).
package com.selvanor.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Data {

    /** The seed file and, after loading, the whole state. */
    double minShareIndex;
    Map<String, Update> update;
    List<Category> categories;
    List<Bin> cardBins;
    List<Merchant> merchants = new ArrayList<>();

    static class Update {
        String version;
        String downloadUrl;
    }

    static class Category {
        String id;
        String name;
        List<Category> children;
    }

    static class Bin {
        String bin;
        String bank;
        String cardType;
    }

    static class Merchant {
        String id;
        String phone;
        String passwordHash;
        /** 0 申请审核中，1 正常，2 申请驳回，3 未提交申请 */
        int status = 3;
        String reason;
        long createTime;
        boolean closed;
        Info info = new Info();
        /** 资料修改：0 审核中，1 通过，2 驳回 */
        int editStatus = 1;
        Info pendingInfo;
        /** 银行卡：0 首次绑定审核中，1 正常，2 首次绑定驳回，3 未绑定，4 换绑审核中，5 换绑驳回 */
        int cardStatus = 3;
        String cardReason;
        Card card;
        Card pendingCard;
        String receiptCode;
        long oldPhoneCheckedAt;
        List<Goods> goods = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Record> records = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        int createDay;
    }

    static class Info {
        String name, phone, openTime, closeTime, address, connectPerson, typeId;
        String imgsJson, busImg, busIdFront, busIdBack, province, city, district;
        double lat, lon, shareIndex;

        Info copy() {
            return GSON.fromJson(GSON.toJson(this), Info.class);
        }
    }

    static class Card {
        String holderName, bankNo, bankName, bankCode;
    }

    /** 惊喜商品：0 审核中，1 在售，2 已下架，3 审核通过未上架，4 审核不通过（advice） */
    static class Goods {
        String id, name, goodsImg, priceCost, priceStore, advice;
        int status, soldTotal;
    }

    /** 订单：0/1/2 待领取，3 已领取；待领取的过了有效期即为 6 已失效 */
    static class Order {
        String id, code, goodsName, goodsImg, nickName, payUser, money;
        int goodsCount, status;
        boolean deleted;
        long time, expireTime, finishTime;
        int day, expireDay, finishDay;
        String at, finishAt;

        int state(long now) {
            return status < 3 && now > expireTime ? 6 : status;
        }
    }

    /** 账单：type 0 二维码收款，1 惊喜商品，2 自动提现（orderStatus 0 审核中，5 已到账） */
    static class Record {
        int type, payWay, orderStatus;
        String orderCode, money, payMoney, payUname, toType, remark;
        long time;
        int day;
        String at;

        BigDecimal signed() {
            BigDecimal m = new BigDecimal(money);
            return type == 2 ? m.negate() : m;
        }
    }

    /** 消息：type 0 通知，1 提现，2 收款；status 0 未读。type 1/2 的 msg 由 ref（账单单号）生成 */
    static class Message {
        String id, title, msg, ref;
        int type, status;
        long sendTime;
        int day;
        String at;
    }

    static class Sms {
        String phone, code, purpose;
        long time;
        boolean used;
    }

    static final Gson GSON = new Gson();

    static Data load() {
        InputStream in = Data.class.getResourceAsStream("/server-seed.json");
        if (in == null) {
            throw new IllegalStateException("server-seed.json is not on the class path");
        }
        Data data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        for (Merchant m : data.merchants) {
            m.createTime = at(m.createDay, "10:00");
            for (Order o : m.orders) {
                o.time = at(o.day, o.at);
                o.expireTime = at(o.expireDay, "23:59:59");
                if (o.finishAt != null) {
                    o.finishTime = at(o.finishDay, o.finishAt);
                }
            }
            for (Record r : m.records) {
                r.time = at(r.day, r.at);
            }
            for (Message msg : m.messages) {
                msg.sendTime = at(msg.day, msg.at);
            }
        }
        return data;
    }

    static long at(int dayOffset, String time) {
        return LocalDate.now().plusDays(dayOffset).atTime(LocalTime.parse(time))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String fmt(long time) {
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String payWayName(int payWay) {
        switch (payWay) {
            case 0:
                return "微信支付";
            case 1:
                return "支付宝支付";
            case 2:
                return "余额支付";
            default:
                return "其他支付方式";
        }
    }

    String typeName(String typeId) {
        for (Category c : categories) {
            if (c.id.equals(typeId)) {
                return c.name;
            }
            if (c.children != null) {
                for (Category child : c.children) {
                    if (child.id.equals(typeId)) {
                        return child.name;
                    }
                }
            }
        }
        return null;
    }

    Merchant byPhone(String phone) {
        for (Merchant m : merchants) {
            if (m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }
}
