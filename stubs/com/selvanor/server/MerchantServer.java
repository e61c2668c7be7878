// Stand-in for the app's server (which can't be had): answers every ServiceApi call with real
// behaviour on in-memory state seeded from /server-seed.json. Replies are {"CODE":0,"MSG":...};
// another CODE with a message in MSG on failure (2001: expired pickup code, 1001: not logged in).
// Calls of a logged-in merchant need the header "token" from login or registration.
// Stand-in actions (reviews, a customer's payment, SMS outbox) are methods here and paths standin/...
package com.selvanor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MerchantServer {

    public static final int CODE_EXPIRED = 2001;
    public static final int CODE_NOT_LOGGED_IN = 1001;
    private static final long CODE_VALID_MS = 10 * 60 * 1000L;

    private interface Api {
        Object call(Http h, Data.Merchant m) throws IOException;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final int port;
    private final String baseUrl;
    private final Data data;
    private final Lookups lookups;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Api> open = new HashMap<>();
    private final Map<String, Api> merchant = new HashMap<>();
    private final Map<String, Api> raw = new HashMap<>();
    private final Map<String, Data.Merchant> tokens = new HashMap<>();
    private final Map<String, String[]> receiptCodes = new HashMap<>();
    private final List<Data.Sms> outbox = new ArrayList<>();
    private final Path fileDir;
    private HttpServer server;
    private int seq = 1000;

    public MerchantServer(int port) {
        this.port = port;
        baseUrl = "http://127.0.0.1:" + port + "/";
        data = Data.load();
        lookups = new Lookups(data.cardBins);
        try {
            fileDir = Files.createTempDirectory("merchant-server-files");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Data.Merchant m : data.merchants) {
            m.info.imgsJson = absolute(m.info.imgsJson);
            m.info.busImg = absolute(m.info.busImg);
            m.info.busIdFront = absolute(m.info.busIdFront);
            m.info.busIdBack = absolute(m.info.busIdBack);
            for (Data.Goods g : m.goods) {
                g.goodsImg = absolute(g.goodsImg);
            }
            for (Data.Order o : m.orders) {
                o.goodsImg = absolute(o.goodsImg);
            }
            if (m.receiptCode != null) {
                receiptCodes.put(m.receiptCode, new String[]{m.id, null});
            }
            for (Data.Message msg : m.messages) {
                if (msg.ref != null) {
                    msg.msg = messageDetail(m, record(m, msg.ref));
                }
            }
        }
        accountRoutes();
        storeRoutes();
        moneyRoutes();
        goodsAndOrderRoutes();
        standInRoutes();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8080"));
        new MerchantServer(port).start();
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(new Http(exchange));
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("[server] stand-in for the app's server on " + baseUrl);
    }

    /** Not synchronized: stopping waits for a request in progress, which needs the lock. */
    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    // 进程内的替身操作（同样在 standin/... 下）

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phone.equals(phone)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    /** Every SMS sent so far, one "phone code purpose" line each. */
    public synchronized List<String> outbox() {
        List<String> lines = new ArrayList<>();
        for (Data.Sms s : outbox) {
            lines.add(s.phone + " " + s.code + " " + s.purpose);
        }
        return lines;
    }

    /** Review of a merchant's application: approved (status 1) or rejected with a reason (status 2). */
    public synchronized void reviewMerchant(String phone, boolean approve, String reason) {
        Data.Merchant m = merchantByPhone(phone);
        check(m.status == 0, "该商家没有待审核的申请");
        m.status = approve ? 1 : 2;
        m.reason = approve ? null : reason;
        log("review merchant " + phone + (approve ? " approved" : " rejected: " + reason));
    }

    /** Review of a new or edited good: online (or approved but offline while another is online) or rejected with advice. */
    public synchronized void reviewGoods(String goodsId, boolean approve, String advice) {
        for (Data.Merchant m : data.merchants) {
            for (Data.Goods g : m.goods) {
                if (g.id.equals(goodsId)) {
                    check(g.status == 0, "该商品不在审核中");
                    g.status = !approve ? 4 : online(m) == null ? 1 : 3;
                    g.advice = approve ? null : advice;
                    log("review goods " + goodsId + (approve ? " approved" : " rejected: " + advice));
                    return;
                }
            }
        }
        throw new Fail(1, "商品不存在");
    }

    /** Review of the merchant's info change: applied (1) or dropped (2). */
    public synchronized void reviewEdit(String phone, boolean approve) {
        Data.Merchant m = merchantByPhone(phone);
        check(m.editStatus == 0, "该商家没有待审核的资料修改");
        if (approve) {
            m.info = m.pendingInfo;
        }
        m.pendingInfo = null;
        m.editStatus = approve ? 1 : 2;
        log("review info change of " + phone + (approve ? " approved" : " rejected"));
    }

    /** Review of a bank card binding or change; a rejection keeps the reason. */
    public synchronized void reviewCard(String phone, boolean approve, String reason) {
        Data.Merchant m = merchantByPhone(phone);
        check(m.cardStatus == 0 || m.cardStatus == 4, "该商家没有待审核的银行卡");
        if (m.cardStatus == 4 && approve) {
            m.card = m.pendingCard;
        }
        if (m.cardStatus == 0 && !approve) {
            m.card = null;
        }
        m.pendingCard = null;
        m.cardStatus = approve ? 1 : m.cardStatus == 0 ? 2 : 5;
        m.cardReason = approve ? null : reason;
        log("review card of " + phone + (approve ? " approved" : " rejected: " + reason));
    }

    /**
     * A customer pays through a receipt code (ReceiptCodeBean.data): the income and a receipt message
     * are recorded. Returns the push message JSON (JpushInfoBean) that the push service would deliver
     * as a custom message; as a notification its EXTRA is {"extJson": <this JSON as a string>}.
     */
    public synchronized String customerPay(String receiptCode, String money, int payWay, String payUser) {
        String[] entry = receiptCodes.get(receiptCode);
        check(entry != null, "收款码无效");
        String amount = amount(entry[1] != null ? entry[1] : money, "金额不正确");
        Data.Merchant m = null;
        for (Data.Merchant each : data.merchants) {
            if (each.id.equals(entry[0])) {
                m = each;
            }
        }
        Data.Record r = new Data.Record();
        r.type = 0;
        r.time = System.currentTimeMillis();
        r.orderCode = "Q" + r.time;
        r.money = r.payMoney = amount;
        r.payWay = payWay;
        r.payUname = payUser == null ? "顾客" : payUser;
        m.records.add(r);
        Data.Message msg = new Data.Message();
        msg.id = "N" + (++seq);
        msg.type = 2;
        msg.title = "收款到账";
        msg.sendTime = r.time;
        msg.msg = messageDetail(m, r);
        m.messages.add(msg);
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("type", 2);
        push.put("unReadCount", unread(m));
        push.put("time", Data.fmt(r.time));
        push.put("money", r.money);
        push.put("msg", "收款" + r.money + "元");
        push.put("payWay", Data.payWayName(payWay));
        push.put("payUser", r.payUname);
        // This JSON is only returned and logged; nothing is pushed to a device, so the caller has
        // to deliver it to the app itself.
        String json = gson.toJson(push);
        log("customer paid " + r.money + " to " + m.phone + "; push message: " + json);
        return json;
    }

    /** The lowest share index (买单指数) that a merchant may set. */
    public synchronized void setMinShareIndex(double index) {
        data.minShareIndex = index;
    }

    /** The update info getUpdate(type) answers. */
    public synchronized void setUpdate(int type, String version, String downloadUrl) {
        Data.Update u = new Data.Update();
        u.version = version;
        u.downloadUrl = downloadUrl;
        data.update.put(String.valueOf(type), u);
        log("update info for type " + type + ": " + version + " " + downloadUrl);
    }

    private synchronized void handle(Http h) throws IOException {
        if (h.path.startsWith("files/") && h.exchange.getRequestMethod().equals("GET")) {
            Path file = fileDir.resolve(h.path.substring(6)).normalize();
            String type = URLConnection.guessContentTypeFromName(file.toString());
            type = type == null ? "application/octet-stream" : type;
            if (file.startsWith(fileDir) && Files.isRegularFile(file)) {
                h.send(200, type, Files.readAllBytes(file));
                return;
            }
            // Uploads are kept in the temporary folder; the seed's pictures ship with the stand-in (stubs/files/).
            try (InputStream seed = MerchantServer.class.getResourceAsStream("/" + h.path)) {
                if (seed != null) {
                    h.send(200, type, seed.readAllBytes());
                } else {
                    h.send(404, "text/plain", new byte[0]);
                }
            }
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Object result;
            if (raw.containsKey(h.path)) {
                result = raw.get(h.path).call(h, null);
                h.send(200, "application/json;charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (open.containsKey(h.path)) {
                result = open.get(h.path).call(h, null);
            } else if (merchant.containsKey(h.path)) {
                Data.Merchant m = tokens.get(h.header("token"));
                if (m == null) {
                    throw new Fail(CODE_NOT_LOGGED_IN, "登录已失效，请重新登录");
                }
                result = merchant.get(h.path).call(h, m);
            } else {
                h.send(404, "text/plain", new byte[0]);
                return;
            }
            reply.put("CODE", 0);
            reply.put("MSG", result);
        } catch (Fail f) {
            reply.put("CODE", f.code);
            reply.put("MSG", f.getMessage());
        }
        System.out.println("[server] " + h.path + " -> " + reply.get("CODE"));
        h.send(200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    // 账号
    private void accountRoutes() {
        open.put("account/login", (h, x) -> {
            Data.Merchant m = signIn(h.get("mobile"), h.get("password"));
            return loginInfo(m, newToken(m));
        });
        open.put("account/getMerchantLoginInfo", (h, x) -> {
            Data.Merchant m = signIn(h.get("mobile"), h.get("sign"));
            String token = h.header("token");
            return loginInfo(m, tokens.get(token) == m ? token : newToken(m));
        });
        open.put("account/sendValidCode", (h, x) -> {
            check(data.byPhone(phone(h.get("mobile"))) == null, "该手机号已注册");
            return sendCode(h.get("mobile"), "register");
        });
        open.put("account/checkValidCode", (h, x) -> {
            checkCode(h.get("mobile"), "register", h.get("validCode"), false);
            return "验证成功";
        });
        open.put("account/settingPass", (h, x) -> {
            check(data.byPhone(phone(h.get("mobile"))) == null, "该手机号已注册");
            checkCode(h.get("mobile"), "register", h.get("validCode"), true);
            Data.Merchant m = new Data.Merchant();
            m.id = "M" + (++seq);
            m.phone = h.get("mobile");
            m.passwordHash = need(h, "password");
            data.merchants.add(m);
            log("registered merchant " + m.phone);
            return loginInfo(m, newToken(m));
        });
        open.put("account/forgetPwdSendValidCode", (h, x) -> {
            check(data.byPhone(phone(h.get("mobile"))) != null, "该手机号未注册");
            return sendCode(h.get("mobile"), "forget");
        });
        open.put("account/forgetPwdCheckValidCode", (h, x) -> {
            checkCode(h.get("mobile"), "forget", h.get("validCode"), false);
            return "验证成功";
        });
        open.put("account/forgetRestPass", (h, x) -> {
            Data.Merchant m = data.byPhone(phone(h.get("mobile")));
            check(m != null, "该手机号未注册");
            String password = need(h, "password");
            checkCode(m.phone, "forget", h.get("validCode"), true);
            m.passwordHash = password;
            return "密码重置成功，请重新登录";
        });
        merchant.put("account/settingSendVerifyCode", (h, m) -> sendCode(m.phone, "setting"));
        merchant.put("account/settingCheckValidCode", (h, m) -> {
            checkCode(m.phone, "setting", h.get("validCode"), false);
            return "验证成功";
        });
        merchant.put("account/settingRestPass", (h, m) -> {
            String password = need(h, "password");
            checkCode(m.phone, "setting", h.get("validCode"), true);
            m.passwordHash = password;
            return "密码修改成功，请重新登录";
        });
        merchant.put("account/changePhoneSendVerifyCode", (h, m) -> sendCode(m.phone, "changePhoneOld"));
        merchant.put("account/changePhoneCheckValidCode", (h, m) -> {
            checkCode(m.phone, "changePhoneOld", h.get("validCode"), true);
            m.oldPhoneCheckedAt = System.currentTimeMillis();
            return "验证成功";
        });
        merchant.put("account/changePhoneSendValidCode", (h, m) -> {
            check(data.byPhone(phone(h.get("mobile"))) == null, "该手机号已注册");
            return sendCode(h.get("mobile"), "changePhoneNew");
        });
        merchant.put("account/changePhoneRestPass", (h, m) -> {
            check(System.currentTimeMillis() - m.oldPhoneCheckedAt < CODE_VALID_MS * 3, "请先验证原手机号");
            check(m.passwordHash.equalsIgnoreCase(String.valueOf(h.get("sign"))), "密码错误");
            check(data.byPhone(phone(h.get("mobile"))) == null, "该手机号已注册");
            checkCode(h.get("mobile"), "changePhoneNew", h.get("validCode"), true);
            m.phone = h.get("mobile");
            m.oldPhoneCheckedAt = 0;
            tokens.values().removeIf(t -> t == m);
            return "手机号修改成功，请重新登录";
        });
        merchant.put("account/loginOut", (h, m) -> {
            tokens.remove(h.header("token"));
            return "退出成功";
        });
    }

    private Data.Merchant signIn(String mobile, String hash) {
        Data.Merchant m = data.byPhone(phone(mobile));
        check(m != null && hash != null && m.passwordHash.equalsIgnoreCase(hash), "手机号或密码错误");
        check(!m.closed, "该店铺已注销");
        return m;
    }

    private String newToken(Data.Merchant m) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, m);
        return token;
    }

    private Map<String, Object> loginInfo(Data.Merchant m, String token) {
        Data.Info i = m.info;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", i.name);
        info.put("phone", i.phone);
        info.put("openTime", i.openTime);
        info.put("closeTime", i.closeTime);
        info.put("address", i.address);
        info.put("connectPerson", i.connectPerson);
        info.put("phoneConnect", m.phone);
        info.put("createTime", m.status == 3 ? "" : Data.fmt(m.createTime));
        info.put("merchantType", data.typeName(i.typeId));
        info.put("typeId", i.typeId);
        info.put("imgsJson", i.imgsJson);
        info.put("busImg", i.busImg);
        info.put("busIdFront", i.busIdFront);
        info.put("busIdBack", i.busIdBack);
        info.put("province", i.province);
        info.put("city", i.city);
        info.put("district", i.district);
        info.put("lat", i.lat);
        info.put("lon", i.lon);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", token);
        bean.put("merchantStatus", m.status);
        bean.put("reason", m.reason);
        bean.put("merchantInfo", info);
        return bean;
    }

    private String sendCode(String phone, String purpose) {
        Data.Sms s = new Data.Sms();
        s.phone = phone(phone);
        s.code = String.format("%06d", random.nextInt(1000000));
        s.purpose = purpose;
        s.time = System.currentTimeMillis();
        // No SMS is sent here: the code is only kept in the outbox and written to the log, and
        // lastCode or standin/outbox read it back.
        outbox.add(s);
        log("SMS to " + s.phone + ": 验证码 " + s.code + " (" + purpose + ")");
        return "验证码已发送";
    }

    private void checkCode(String phone, String purpose, String code, boolean use) {
        check(code != null, "验证码不能为空");
        Data.Sms last = null;
        for (Data.Sms s : outbox) {
            if (s.phone.equals(phone) && s.purpose.equals(purpose)) {
                last = s;
            }
        }
        check(last != null && !last.used && last.code.equals(code), "验证码错误");
        check(System.currentTimeMillis() - last.time < CODE_VALID_MS, "验证码已过期，请重新获取");
        last.used = use;
    }

    // 入驻与店铺
    private void storeRoutes() {
        merchant.put("store/applySubmitCooperate", (h, m) -> {
            check(m.status != 1, "店铺已入驻");
            check(m.status != 0, "申请正在审核中，请耐心等待");
            Data.Info i = new Data.Info();
            i.name = need(h, "name");
            i.phone = need(h, "phone");
            i.openTime = time(need(h, "openTime"));
            i.closeTime = time(need(h, "closeTime"));
            i.address = need(h, "address");
            i.connectPerson = need(h, "connectPerson");
            i.typeId = typeId(need(h, "typeId"));
            i.imgsJson = need(h, "imgsJson");
            i.busImg = need(h, "busImg");
            i.busIdFront = need(h, "busIdFront");
            i.busIdBack = need(h, "busIdBack");
            i.province = h.get("province");
            i.city = h.get("city");
            i.district = h.get("district");
            i.lat = number(h, "lat");
            i.lon = number(h, "lon");
            i.shareIndex = data.minShareIndex;
            m.info = i;
            m.status = 0;
            m.reason = null;
            m.createTime = System.currentTimeMillis();
            log("application of " + m.phone + " waits for review");
            return "提交成功";
        });
        merchant.put("store/uploadOneImage", (h, m) -> {
            byte[] file = h.files.get("file");
            check(file != null && file.length > 0, "请选择图片");
            String name = h.fileNames.get("file");
            String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String stored = "img" + (++seq) + "_" + h.get("type") + ext;
            Files.write(fileDir.resolve(stored), file);
            return Collections.singletonList(Collections.singletonMap("path", baseUrl + "files/" + stored));
        });
        open.put("store/getListAllType", (h, m) -> data.categories);
        merchant.put("store/getBusInfo", (h, m) -> {
            Map<String, Object> merchantBean = gson.fromJson(gson.toJson(m.info), Map.class);
            merchantBean.put("typeName", data.typeName(m.info.typeId));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("status", m.editStatus);
            bean.put("merchant", merchantBean);
            return bean;
        });
        merchant.put("store/getEditStatus", (h, m) -> Collections.singletonMap("status", m.editStatus));
        merchant.put("store/setCancellation", (h, m) -> {
            check(m.status == 1, "店铺未入驻");
            check(m.editStatus != 0, "资料审核中，暂不能注销");
            m.closed = true;
            tokens.values().removeIf(t -> t == m);
            log("shop of " + m.phone + " closed");
            return "店铺已注销";
        });
        merchant.put("store/changeImgsJson", (h, m) -> {
            m.info.imgsJson = need(h, "imgsJson");
            return "修改成功";
        });
        merchant.put("store/changeTime", (h, m) -> {
            m.info.openTime = time(need(h, "openTime"));
            m.info.closeTime = time(need(h, "closeTime"));
            return "营业时间修改成功";
        });
        merchant.put("store/changeBasicInfo", (h, m) -> {
            check(m.status == 1, "店铺未入驻");
            check(m.editStatus != 0, "资料审核中，请耐心等待");
            Data.Info i = m.info.copy();
            i.name = need(h, "name");
            check(i.name.length() >= 2 && i.name.length() <= 24, "商家名称应为2-24位");
            i.typeId = typeId(need(h, "typeId"));
            i.province = h.get("province");
            i.city = h.get("city");
            i.district = h.get("district");
            i.address = need(h, "address");
            i.lon = number(h, "lon");
            i.lat = number(h, "lat");
            i.shareIndex = number(h, "shareIndex");
            check(i.shareIndex >= data.minShareIndex && i.shareIndex <= 5, "买单指数应在" + data.minShareIndex + "到5之间");
            m.pendingInfo = i;
            m.editStatus = 0;
            log("info change of " + m.phone + " waits for review");
            return "提交成功";
        });
        merchant.put("store/getMinShareIndex", (h, m) -> data.minShareIndex);
        merchant.put("store/changePhone", (h, m) -> {
            String phone = need(h, "phone");
            check(phone.matches("[0-9-]{7,20}"), "请输入正确的电话号码");
            m.info.phone = phone;
            return "修改成功";
        });
    }

    // 首页、银行卡、收款、账单、消息
    private void moneyRoutes() {
        merchant.put("home/getCardStatus", (h, m) -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("merchantName", m.info.name);
            bean.put("bankStatus", m.cardStatus);
            bean.put("merchantStatus", m.status);
            return bean;
        });
        merchant.put("home/getMainNoticeInfo", (h, m) -> {
            Data.Record last = null;
            for (Data.Record r : m.records) {
                if (r.type == 2 && r.orderStatus == 5 && (last == null || r.time > last.time)) {
                    last = r;
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("type", last == null ? 0 : 1);
            bean.put("unReadCount", unread(m));
            bean.put("time", last == null ? null : Data.fmt(last.time));
            bean.put("money", last == null ? null : last.money);
            return bean;
        });
        merchant.put("home/getFinance", (h, m) -> {
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, balance = BigDecimal.ZERO;
            int inCount = 0, outCount = 0;
            for (Data.Record r : inRange(m, h, false)) {
                if (r.type == 2) {
                    out = out.add(r.signed());
                    outCount++;
                } else {
                    in = in.add(r.signed());
                    inCount++;
                }
            }
            for (Data.Record r : m.records) {
                balance = balance.add(r.signed());
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("inMoney", Data.money(in));
            bean.put("inCount", String.valueOf(inCount));
            bean.put("cashbackMoney", Data.money(out));
            bean.put("cashbackCount", String.valueOf(outCount));
            bean.put("balance", Data.money(balance));
            return bean;
        });
        open.put("home/getUpdate", (h, m) -> {
            Data.Update u = data.update.get(String.valueOf(h.get("type")));
            check(u != null, "没有该平台的版本信息");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("version", u.version);
            bean.put("downloadUrl", absolute(u.downloadUrl));
            return bean;
        });
        merchant.put("home/scanCode", (h, m) -> {
            String code = need(h, "code");
            Data.Order o = null;
            for (Data.Order each : m.orders) {
                if (each.code.equals(code)) {
                    o = each;
                }
            }
            check(o != null, "无效的取货码");
            int state = o.state(System.currentTimeMillis());
            check(state != 3, "该商品已领取");
            if (state == 6) {
                throw new Fail(CODE_EXPIRED, "二维码已过期");
            }
            o.status = 3;
            o.finishTime = System.currentTimeMillis();
            log("pickup " + o.id + " collected");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("goodsMoney", o.money);
            bean.put("goodsName", o.goodsName);
            bean.put("payUser", o.payUser);
            bean.put("userName", o.nickName);
            bean.put("orderId", o.id);
            return bean;
        });
        merchant.put("card/getListCard", (h, m) -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("status", m.cardStatus);
            bean.put("reason", m.cardReason);
            bean.put("cardInfo", m.card);
            return bean;
        });
        merchant.put("card/changeCardSendVerifyCode", (h, m) -> sendCode(m.phone, "changeCard"));
        merchant.put("card/changeCardVerifyCode", (h, m) -> {
            checkCode(m.phone, "changeCard", h.get("validCode"), false);
            return "验证成功";
        });
        merchant.put("card/addFirstCard", (h, m) -> {
            check(m.cardStatus == 3 || m.cardStatus == 2, m.cardStatus == 0 ? "银行卡审核中" : "已绑定银行卡");
            m.card = card(h);
            m.cardStatus = 0;
            m.cardReason = null;
            log("card of " + m.phone + " waits for review");
            return "提交成功";
        });
        merchant.put("card/changeCard", (h, m) -> {
            check(m.cardStatus == 1 || m.cardStatus == 5, m.cardStatus == 4 ? "换绑审核中" : "请先绑定银行卡");
            Data.Card card = card(h);
            checkCode(m.phone, "changeCard", h.get("validCode"), true);
            m.pendingCard = card;
            m.cardStatus = 4;
            m.cardReason = null;
            log("card change of " + m.phone + " waits for review");
            return "提交成功";
        });
        // These three paths answer the way the public card BIN lookup and AMap geocoding services
        // do, so the reply is sent as bare JSON without the CODE/MSG wrapper, but the answers come
        // from the local Lookups data rather than from those services.
        raw.put("cardbin/validateAndCacheCardInfo.json", (h, m) -> lookups.cardInfo(h.get("cardNo")));
        raw.put("amap/v3/geocode/geo", (h, m) -> lookups.geocode(h.get("key"), h.get("address")));
        raw.put("amap/v3/geocode/regeo", (h, m) -> lookups.regeo(h.get("key"), h.get("location")));
        merchant.put("receipt/getReceiveCode", (h, m) -> {
            String money = h.get("money");
            String code;
            if (money == null) {
                if (m.receiptCode == null) {
                    m.receiptCode = Long.toHexString(random.nextLong());
                    receiptCodes.put(m.receiptCode, new String[]{m.id, null});
                }
                code = m.receiptCode;
            } else {
                code = Long.toHexString(random.nextLong());
                receiptCodes.put(code, new String[]{m.id, amount(money, "金额不正确")});
            }
            return Collections.singletonMap("data", code);
        });
        merchant.put("finance/getListFinance", (h, m) -> page(h, "pageSize", records(m, inRange(m, h, false))));
        merchant.put("finance/getWithdraw", (h, m) -> page(h, "pageSize", records(m, inRange(m, h, true))));
        merchant.put("message/getMessageList", (h, m) -> {
            List<Object> list = new ArrayList<>();
            List<Data.Message> messages = new ArrayList<>(m.messages);
            messages.sort(Comparator.comparingLong((Data.Message msg) -> msg.sendTime).reversed());
            for (Data.Message msg : messages) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", msg.id);
                bean.put("type", msg.type);
                bean.put("title", msg.title);
                bean.put("msg", msg.msg);
                bean.put("sendTime", Data.fmt(msg.sendTime));
                bean.put("status", msg.status);
                list.add(bean);
            }
            return page(h, "pageSize", list);
        });
        merchant.put("message/settingMsgRead", (h, m) -> {
            for (Data.Message msg : m.messages) {
                if (msg.id.equals(h.get("id"))) {
                    msg.status = 1;
                    return "已读";
                }
            }
            throw new Fail(1, "消息不存在");
        });
    }

    private Data.Card card(Http h) {
        Data.Card card = new Data.Card();
        card.holderName = need(h, "holderName");
        card.bankNo = need(h, "bankNo").replaceAll("\\s", "");
        Map<String, Object> info = lookups.cardInfo(card.bankNo);
        check(Boolean.TRUE.equals(info.get("validated")), "银行卡号不正确");
        check("DC".equals(info.get("cardType")), "请使用储蓄卡");
        card.bankCode = (String) info.get("bank");
        card.bankName = h.get("bankName");
        return card;
    }

    /** Records of the date range (yyyy-MM-dd, both days included; no range means all), newest first. */
    private List<Data.Record> inRange(Data.Merchant m, Http h, boolean withdrawalsOnly) {
        long from = h.get("startDate") == null ? Long.MIN_VALUE : day(h.get("startDate"), 0);
        long to = h.get("endDate") == null ? Long.MAX_VALUE : day(h.get("endDate"), 1);
        List<Data.Record> list = new ArrayList<>();
        for (Data.Record r : m.records) {
            if (r.time >= from && r.time < to && (!withdrawalsOnly || r.type == 2)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingLong((Data.Record r) -> r.time).reversed());
        return list;
    }

    private List<Object> records(Data.Merchant m, List<Data.Record> list) {
        List<Data.Record> all = new ArrayList<>(m.records);
        all.sort(Comparator.comparingLong(r -> r.time));
        Map<Data.Record, BigDecimal> balance = new HashMap<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Record r : all) {
            sum = sum.add(r.signed());
            balance.put(r, sum);
        }
        List<Object> out = new ArrayList<>();
        for (Data.Record r : list) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("type", r.type);
            bean.put("time", Data.fmt(r.time));
            bean.put("money", r.money);
            bean.put("payMoney", r.payMoney == null ? r.money : r.payMoney);
            bean.put("payWay", r.type == 0 ? Data.payWayName(r.payWay) : null);
            bean.put("orderStatus", r.orderStatus);
            bean.put("payUname", r.payUname);
            bean.put("toType", r.toType);
            bean.put("orderCode", r.orderCode);
            bean.put("balance", Data.money(balance.get(r)));
            out.add(bean);
        }
        return out;
    }

    private Data.Record record(Data.Merchant m, String orderCode) {
        for (Data.Record r : m.records) {
            if (r.orderCode.equals(orderCode)) {
                return r;
            }
        }
        throw new IllegalStateException("seed message refers to no record " + orderCode);
    }

    /** The msg JSON of a withdrawal (type 1) or receipt (type 2) message. */
    private String messageDetail(Data.Merchant m, Data.Record r) {
        Map<String, Object> bean = new LinkedHashMap<>();
        if (r.type == 2) {
            bean.put("id", r.orderCode);
            bean.put("money", r.money);
            bean.put("backName", m.card == null ? r.toType : m.card.bankName);
            bean.put("status", r.orderStatus == 5 ? 0 : 1);
            bean.put("createTime", Data.fmt(r.time));
            bean.put("finishTime", r.orderStatus == 5 ? Data.fmt(r.time + 2 * 3600 * 1000L) : "");
        } else {
            bean.put("orderType", r.type);
            bean.put("payMoney", r.payMoney == null ? r.money : r.payMoney);
            bean.put("money", r.money);
            bean.put("payUser", r.payUname);
            bean.put("payWay", r.payWay);
            bean.put("success", true);
            bean.put("orderTime", Data.fmt(r.time));
            bean.put("orderId", r.orderCode);
            bean.put("payRemark", r.remark == null ? "" : r.remark);
        }
        return gson.toJson(bean);
    }

    private int unread(Data.Merchant m) {
        int count = 0;
        for (Data.Message msg : m.messages) {
            count += msg.status == 0 ? 1 : 0;
        }
        return count;
    }

    // 惊喜商品、订单
    private void goodsAndOrderRoutes() {
        merchant.put("goods/getGoodsStatusInfo", (h, m) -> {
            // 有在售的只回在售的，否则回其余全部：页面按第一条的状态决定放在哪个列表
            Data.Goods online = online(m);
            return online != null ? Collections.singletonList(online) : m.goods;
        });
        merchant.put("goods/offGoods", (h, m) -> {
            Data.Goods g = goods(m, h);
            check(g.status == 1, "该商品未上架");
            g.status = 2;
            return "下架成功";
        });
        merchant.put("goods/saleGoods", (h, m) -> {
            Data.Goods g = goods(m, h);
            check(g.status == 2 || g.status == 3, "该商品不能上架");
            check(online(m) == null, "只能同时上架一款惊喜商品");
            g.status = 1;
            return "上架成功";
        });
        merchant.put("goods/deleteGoods", (h, m) -> {
            Data.Goods g = goods(m, h);
            check(g.status >= 2, g.status == 1 ? "请先下架该商品" : "商品审核中，不能删除");
            m.goods.remove(g);
            return "删除成功";
        });
        merchant.put("goods/submitGoodInfo", (h, m) -> {
            Data.Goods g = new Data.Goods();
            g.id = "G" + (++seq);
            fillGoods(g, h);
            m.goods.add(g);
            log("goods " + g.id + " of " + m.phone + " waits for review");
            return "提交成功";
        });
        merchant.put("goods/editGoodInfo", (h, m) -> {
            Data.Goods g = goods(m, h);
            check(g.status >= 2, g.status == 1 ? "请先下架该商品" : "商品审核中，不能修改");
            fillGoods(g, h);
            log("goods " + g.id + " of " + m.phone + " waits for review");
            return "提交成功";
        });
        merchant.put("order/getListOrder", (h, m) -> {
            // state：0 全部，1 已领取，2 待领取，3 已失效
            String state = h.get("state") == null ? "0" : h.get("state");
            long now = System.currentTimeMillis();
            List<Data.Order> orders = new ArrayList<>();
            for (Data.Order o : m.orders) {
                int s = o.state(now);
                boolean match = state.equals("1") ? s == 3 : state.equals("2") ? s < 3 : !state.equals("3") || s == 6;
                if (!o.deleted && match) {
                    orders.add(o);
                }
            }
            orders.sort(Comparator.comparingLong((Data.Order o) -> o.time).reversed());
            List<Object> list = new ArrayList<>();
            for (Data.Order o : orders) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", o.id);
                bean.put("goodsImg", o.goodsImg);
                bean.put("goodsName", o.goodsName);
                bean.put("goodsCount", o.goodsCount);
                bean.put("nickName", o.nickName);
                bean.put("status", o.state(now));
                bean.put("expireTime", Data.fmt(o.expireTime));
                bean.put("finishTime", Data.fmt(o.finishTime));
                list.add(bean);
            }
            return page(h, "limit", list);
        });
        merchant.put("order/deleteOrderId", (h, m) -> {
            for (Data.Order o : m.orders) {
                if (o.id.equals(h.get("id")) && !o.deleted) {
                    check(o.state(System.currentTimeMillis()) >= 3, "待领取的订单不能删除");
                    o.deleted = true;
                    return "删除成功";
                }
            }
            throw new Fail(1, "订单不存在");
        });
    }

    private void fillGoods(Data.Goods g, Http h) {
        g.name = need(h, "name");
        g.goodsImg = need(h, "goodsImg");
        g.priceCost = amount(need(h, "priceCost"), "价格不正确");
        g.priceStore = amount(need(h, "priceStore"), "价格不正确");
        g.status = 0;
        g.advice = null;
    }

    private Data.Goods goods(Data.Merchant m, Http h) {
        for (Data.Goods g : m.goods) {
            if (g.id.equals(h.get("id"))) {
                return g;
            }
        }
        throw new Fail(1, "商品不存在");
    }

    private Data.Goods online(Data.Merchant m) {
        for (Data.Goods g : m.goods) {
            if (g.status == 1) {
                return g;
            }
        }
        return null;
    }

    private void standInRoutes() {
        open.put("standin/outbox", (h, m) -> h.get("phone") == null ? outbox() : lastCode(h.get("phone")));
        open.put("standin/reviewMerchant", (h, m) -> {
            reviewMerchant(h.get("phone"), "1".equals(h.get("approve")), h.get("reason"));
            return "ok";
        });
        open.put("standin/reviewGoods", (h, m) -> {
            reviewGoods(h.get("id"), "1".equals(h.get("approve")), h.get("advice"));
            return "ok";
        });
        open.put("standin/reviewEdit", (h, m) -> {
            reviewEdit(h.get("phone"), "1".equals(h.get("approve")));
            return "ok";
        });
        open.put("standin/reviewCard", (h, m) -> {
            reviewCard(h.get("phone"), "1".equals(h.get("approve")), h.get("reason"));
            return "ok";
        });
        open.put("standin/pay", (h, m) -> {
            String message = customerPay(h.get("code"), h.get("money"), (int) number(h, "payWay"), h.get("payUser"));
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("message", message);
            push.put("extra", gson.toJson(Collections.singletonMap("extJson", message)));
            return push;
        });
        open.put("standin/update", (h, m) -> {
            setUpdate(h.get("type") == null ? 3 : (int) number(h, "type"), need(h, "version"), need(h, "downloadUrl"));
            return "ok";
        });
    }

    // 小工具
    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new Fail(1, message);
        }
    }

    private static String need(Http h, String name) {
        String value = h.get(name);
        check(value != null, "缺少参数" + name);
        return value;
    }

    private static double number(Http h, String name) {
        try {
            return h.get(name) == null ? 0 : Double.parseDouble(h.get(name));
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数" + name + "不正确");
        }
    }

    /** A positive amount with at most two decimals, as "0.00"; otherwise the call fails with the message. */
    private static String amount(String value, String message) {
        check(value != null && value.matches("\\d+(\\.\\d{1,2})?") && new BigDecimal(value).signum() > 0, message);
        return Data.money(new BigDecimal(value));
    }

    private static String time(String value) {
        check(value.matches("([01]\\d|2[0-3]):[0-5]\\d"), "时间格式不正确");
        return value;
    }

    private static String phone(String mobile) {
        check(mobile != null && mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        return mobile;
    }

    private String typeId(String typeId) {
        check(data.typeName(typeId) != null, "行业分类不存在");
        return typeId;
    }

    private static long day(String date, int plusDays) {
        try {
            return LocalDate.parse(date).plusDays(plusDays).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new Fail(1, "日期格式不正确");
        }
    }

    private static List<Object> page(Http h, String sizeName, List<?> list) {
        int page = Math.max(1, (int) number(h, "page"));
        int size = h.get(sizeName) == null ? 10 : Math.max(1, (int) number(h, sizeName));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private Data.Merchant merchantByPhone(String phone) {
        Data.Merchant m = phone == null ? null : data.byPhone(phone);
        check(m != null, "该手机号未注册");
        return m;
    }

    private String absolute(String path) {
        return path != null && path.startsWith("files/") ? baseUrl + path : path;
    }

    private static void log(String line) {
        System.out.println("[server] " + line);
    }
}
