/*
 * Stand-in for the app's backend (ConstantApi.API_URL_HOST), which cannot be reached here: an in-memory
 * HTTP server on the JDK's com.sun.net.httpserver that answers the ApiService calls the app makes, in the
 * shapes the app's beans parse. Content (home, news, welfare, oil prices, packages, phone plans, FAQs) comes from
 * backend-data.json; SMS codes, users, WeChat openids, fuel cards, coupons and orders are worked out from
 * the requests. Payment never reaches it: an order leaves status 0 only through setOrderStatus (tests).
 */
package com.example.youyoutong.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String OIL = "oil_recharge";

    private final HttpServer http;
    private final JsonObject content;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();     // by mobile
    private final Map<String, String> openids = new HashMap<>(); // WeChat openid -> mobile
    private final List<Order> orders = new ArrayList<>();         // oldest first
    private Map<String, String> lastForm = new HashMap<>();
    private int nextId = 1;

    private interface Route {
        Object answer(Req r) throws Exception;
    }

    /** A non-zero envelope code with its message. */
    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer that is not a JSON envelope (images, web pages). */
    private static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static class User {
        String mobile, token, openCode, nickname;
        final List<Card> cards = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Map<String, Object>> prizes = new ArrayList<>();
    }

    private static class Card {
        int id, type;
        String cardNo, mobile;
    }

    private static class Coupon {
        int id;
        String channel, title, finishedAt;
        BigDecimal amount, min;
        boolean used;
    }

    /** What an order of a package (or a direct top-up) comes to before any coupon. */
    private static class Price {
        String title;
        int months;
        BigDecimal perMonth, amount, due;
    }

    private static class Order {
        int id, status;
        User user;
        String channel, mobile, sn;
        Card card;
        Price price;
        BigDecimal pay;
        Coupon coupon;
        LocalDateTime time;
    }

    private class Req {
        final Map<String, String> form;
        final String token, tail;

        Req(Map<String, String> form, String token, String tail) {
            this.form = form;
            this.token = token;
            this.tail = tail;
        }

        String f(String name) {
            return form.get(name);
        }

        int i(String name) {
            String v = form.get(name);
            return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
        }

        /** The logged-in user of the token header, or code 403. */
        User user() {
            for (User u : users.values()) {
                if (u.token.equals(token)) {
                    return u;
                }
            }
            throw new ApiError(403, "请先登录");
        }
    }

    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String text = new String(readAll(BackendServer.class.getResourceAsStream("/backend-data.json")), StandardCharsets.UTF_8);
        content = new JsonParser().parse(text.replace("${host}", url())).getAsJsonObject();
        defineRoutes();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- test hooks ----

    /** The last SMS code issued for the number (null if none). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Payment never reaches the server: this is the only way an order leaves status 0. */
    public synchronized void setOrderStatus(int orderId, int status) {
        order(orderId, null).status = status;
    }

    /** The form fields (and query) of the last POST request. */
    public synchronized Map<String, String> lastForm() {
        return new HashMap<>(lastForm);
    }

    /** The orders of the user with that number, newest first, as getDetOrder shows them. */
    public synchronized List<Map<String, Object>> orders(String mobile) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).user.mobile.equals(mobile)) {
                out.add(detail(orders.get(i)));
            }
        }
        return out;
    }

    // ---- routes: "METHOD path"; a key ending in "/" takes the last path segment as Req.tail ----

    private void defineRoutes() {
        routes.put("GET img/", r -> new Raw("image/png", png(r.tail)));
        routes.put("GET page/", r -> new Raw("text/html; charset=utf-8",
                ("<html><body><h1>" + r.tail + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));

        routes.put("GET v2/api/home/nav", r -> content.get("home"));
        routes.put("GET v2/api/home/index", r -> content.get("banner"));
        routes.put("POST v2/api/news/list", r -> map("news", content.get("news")));
        routes.put("GET v2/api/activity/all", r -> content.get("fuli"));
        routes.put("POST v2/api/new/oilPrice", r -> {
            JsonElement prices = content.getAsJsonObject("oil_price").get(r.f("province"));
            return prices == null ? new JsonArray() : prices;
        });
        routes.put("GET v2/api/oil/meals", r -> content.get("oil_meals"));
        routes.put("GET v2/api/mobile/meals", r -> content.get("mobile_meals"));
        routes.put("GET v2/api/mobile/meal", r -> content.get("mobile_meal"));
        routes.put("GET v2/api/qa", r -> {
            List<Object> items = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("faq")) {
                JsonObject q = e.getAsJsonObject();
                items.add(map("id", q.get("id"), "title", q.get("title"), "intro", q.get("intro")));
            }
            return map("items", items);
        });
        // questionInfo: the answer of one question, as its only item
        routes.put("GET v2/api/qa/", r -> {
            JsonObject q = find("faq", e -> e.get("id").getAsString().equals(r.tail), "问题不存在");
            return map("items", Arrays.asList(map("id", q.get("id"), "title", q.get("title"), "intro", q.get("answer"))));
        });

        routes.put("POST v2/api/sms/send", r -> {
            String mobile = r.f("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new ApiError(1, "手机号格式不正确");
            }
            String code = String.format("%04d", random.nextInt(10000));
            smsCodes.put(mobile, code);
            System.out.println("[backend stand-in] SMS code for " + mobile + ": " + code);
            return map();
        });
        routes.put("POST v2/api/user/login", r -> userBean(checkCode(r.f("mobile"), r.f("sms_code"))));
        routes.put("POST v2/api/user/wxRegister", r -> {
            String mobile = openids.get(r.f("openid"));
            if (mobile == null) {
                throw new ApiError(8204, "请先绑定手机号");
            }
            return userBean(users.get(mobile));
        });
        routes.put("POST v2/api/user/changeMobile", r -> {
            User u = checkCode(r.f("mobile"), r.f("sms_code"));
            openids.put(r.f("openid"), u.mobile);
            return map("token", u.token);
        });
        routes.put("GET v2/api/user/info", r -> userBean(r.user()));
        routes.put("POST v2/api/qm/prize", r -> r.user().prizes);

        routes.put("POST v2/api/user/oilCard", r -> {
            List<Object> cards = new ArrayList<>();
            for (Card c : r.user().cards) {
                cards.add(map("id", c.id, "type", c.type, "card_no", c.cardNo));
            }
            return cards;
        });
        routes.put("POST v2/api/oil/bindOil", r -> {
            User u = r.user();
            for (Card c : u.cards) {
                if (c.cardNo.equals(r.f("card_no"))) {
                    throw new ApiError(1, "该油卡已绑定");
                }
            }
            Card c = new Card();
            c.id = nextId++;
            c.type = r.i("type");
            c.cardNo = r.f("card_no");
            c.mobile = r.f("mobile");
            u.cards.add(c);
            return map("id", c.id, "type", c.type, "card_no", c.cardNo);
        });
        routes.put("POST v2/api/oil/removeBind", r -> {
            if (!r.user().cards.removeIf(c -> c.id == r.i("old_card_id"))) {
                throw new ApiError(1, "油卡不存在");
            }
            return map();
        });

        routes.put("POST v2/api/oil/detail", r -> {
            Price p = price(r.f("channel"), r.i("recharge_id"), r.f("amount"));
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < p.months; i++) {
                rows.add(map("num", i + 1, "date", LocalDate.now().plusMonths(i).toString(), "amount", money(p.perMonth)));
            }
            return rows;
        });
        routes.put("POST v2/api/oil/usableCoupon", r -> {
            User u = r.user();
            Price p = price(r.f("channel"), r.i("recharge_id"), r.f("amount"));
            List<Object> usable = new ArrayList<>();
            for (Coupon c : u.coupons) {
                if (usable(c, r.f("channel"), p)) {
                    usable.add(coupon(c));
                }
            }
            return map("coupon_num", usable.size(), "coupon_list", usable);
        });
        routes.put("GET v2/api/user/coupon", r -> {
            List<Object> all = new ArrayList<>();
            for (Coupon c : r.user().coupons) {
                all.add(coupon(c));
            }
            return map("data", page(all, r.i("page")));
        });

        routes.put("POST v2/api/oil/oilOrder", r -> {
            Order o = new Order();
            o.user = r.user();
            o.channel = r.f("mobile") == null || r.f("mobile").isEmpty() ? OIL : "mobile_recharge";
            if (o.channel.equals(OIL)) {
                for (Card c : o.user.cards) {
                    if (c.id == r.i("oil_card_id")) {
                        o.card = c;
                    }
                }
                if (o.card == null) {
                    throw new ApiError(1, "请先选择油卡");
                }
                o.mobile = o.card.mobile;
            } else {
                o.mobile = r.f("mobile");
            }
            o.price = price(o.channel, r.i("recharge_id"), r.f("amount"));
            o.pay = o.price.due;
            if (r.i("coupon_id") != 0) {
                for (Coupon c : o.user.coupons) {
                    if (c.id == r.i("coupon_id") && usable(c, o.channel, o.price)) {
                        o.coupon = c;
                    }
                }
                if (o.coupon == null) {
                    throw new ApiError(1, "优惠券不可用");
                }
                o.coupon.used = true;
                o.pay = o.pay.subtract(o.coupon.amount).max(BigDecimal.ZERO);
            }
            o.id = nextId++;
            o.time = LocalDateTime.now();
            o.sn = "YYT" + o.time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", o.id);
            orders.add(o);
            return payBean(o, r.f("pay_type"));
        });
        routes.put("POST v2/api/oil/recharge/pay", r -> {
            Order o = order(r.i("order_id"), r.user());
            if (o.status != 0) {
                throw new ApiError(1, "订单不是待支付状态");
            }
            return payBean(o, r.f("pay_type"));
        });
        routes.put("POST v2/api/recharge/orderList", r -> {
            User u = r.user();
            String status = r.f("status");
            List<Object> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                // the 进行中 tab asks for "1": that covers 1 and 2
                boolean wanted = status.equals("all") || o.status == Integer.parseInt(status)
                        || (status.equals("1") && o.status == 2);
                if (o.user == u && o.channel.equals(r.f("type")) && wanted) {
                    list.add(map("id", o.id, "title", o.price.title, "amount", money(o.price.amount),
                            "order_time", o.time.format(TIME), "status", o.status));
                }
            }
            return map("data", page(list, r.i("page")));
        });
        routes.put("POST v2/api/recharge/orderDetail", r -> detail(order(r.i("order_id"), r.user())));
        routes.put("POST v2/api/recharge/close", r -> {
            Order o = order(r.i("order_id"), r.user());
            if ("close".equals(r.f("type"))) {
                if (o.status != 0) {
                    throw new ApiError(1, "只能取消待支付的订单");
                }
                o.status = -1;
            } else if ("delete".equals(r.f("type"))) {
                if (o.status != -1) {
                    throw new ApiError(1, "只能删除已取消的订单");
                }
                orders.remove(o);
            } else {
                throw new ApiError(1, "参数错误");
            }
            return map();
        });
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(1);
        String tail = path.substring(path.lastIndexOf('/') + 1);
        Route route = routes.get(method + " " + path);
        if (route == null) {
            route = routes.get(method + " " + path.substring(0, path.length() - tail.length()));
        }
        Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
        if (method.equals("POST")) {
            form.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        }
        int status = 200;
        Object answer;
        synchronized (this) {
            if (method.equals("POST")) {
                lastForm = form;
            }
            try {
                if (route == null) {
                    status = 404;
                    answer = envelope(404, "not found", null);
                } else {
                    answer = route.answer(new Req(form, ex.getRequestHeaders().getFirst("token"), tail));
                    if (!(answer instanceof Raw)) {
                        answer = envelope(0, "成功", answer);
                    }
                }
            } catch (ApiError e) {
                answer = envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                answer = envelope(1, "参数错误", null);
            }
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw("application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                form.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** A small solid PNG whose colour follows the name, so different images look different. */
    private static byte[] png(String name) throws IOException {
        int w = 160, h = 80;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- state ----

    /** Checks the SMS code and answers the user of that number, created on first login. */
    private User checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new ApiError(1, "验证码错误");
        }
        User u = users.get(mobile);
        if (u == null) {
            u = new User();
            u.mobile = mobile;
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.openCode = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
            u.nickname = "油友" + mobile.substring(mobile.length() - 4);
            for (JsonElement e : content.getAsJsonArray("welcome_coupons")) {
                JsonObject t = e.getAsJsonObject();
                Coupon c = new Coupon();
                c.id = nextId++;
                c.channel = t.get("channel").getAsString();
                c.title = t.get("title").getAsString();
                c.amount = t.get("amount").getAsBigDecimal();
                c.min = t.get("min").getAsBigDecimal();
                c.finishedAt = LocalDate.now().plusDays(30).toString();
                u.coupons.add(c);
            }
            u.prizes.add(map("title", content.get("welcome_prize").getAsString(), "created_at", LocalDateTime.now().format(TIME)));
            users.put(mobile, u);
        }
        return u;
    }

    /**
     * Fuel-card or phone package recharge_id at `amount` a month; for the phone channel without a
     * package, a direct top-up of `amount` at the matching sell_price.
     */
    private Price price(String channel, int rechargeId, String amount) {
        Price p = new Price();
        BigDecimal perMonth = new BigDecimal(amount.trim());
        if (!channel.equals(OIL) && rechargeId == 0) {
            JsonObject m = find("mobile_meal", e -> e.get("sell_price").getAsBigDecimal().compareTo(perMonth) == 0, "没有该充值金额");
            p.title = m.get("sell_price").getAsString() + "元话费直冲";
            p.months = 1;
            p.due = m.get("real_price").getAsBigDecimal();
        } else {
            JsonObject m = find(channel.equals(OIL) ? "oil_meals" : "mobile_meals", e -> e.get("id").getAsInt() == rechargeId, "套餐不存在");
            p.months = m.get("months").getAsInt();
            p.title = channel.equals(OIL) ? "油卡套餐充值" + p.months + "个月" : m.get("title").getAsString();
            p.due = perMonth.multiply(BigDecimal.valueOf(p.months)).multiply(m.get("discount").getAsBigDecimal());
        }
        p.perMonth = perMonth;
        p.amount = perMonth.multiply(BigDecimal.valueOf(p.months));
        return p;
    }

    private JsonObject find(String list, Predicate<JsonObject> test, String missing) {
        for (JsonElement e : content.getAsJsonArray(list)) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(1, missing);
    }

    private static boolean usable(Coupon c, String channel, Price p) {
        return !c.used && c.channel.equals(channel) && p.due.compareTo(c.min) >= 0;
    }

    /** The order with that id (of that user, unless null). */
    private Order order(int id, User user) {
        for (Order o : orders) {
            if (o.id == id && (user == null || o.user == user)) {
                return o;
            }
        }
        throw new ApiError(1, "订单不存在");
    }

    // ---- JSON shapes ----

    private Map<String, Object> userBean(User u) {
        String prev = "0.00", next = "暂无", nextDate = "暂无";
        LocalDate prevDay = null, nextDay = null;
        for (Order o : orders) {
            if (o.user != u || o.status < 1) {
                continue;
            }
            for (int i = 0; i < o.price.months; i++) {
                LocalDate day = o.time.toLocalDate().plusMonths(i);
                if (charged(o, day) && (prevDay == null || !day.isBefore(prevDay))) {
                    prevDay = day;
                    prev = money(o.price.perMonth);
                } else if (!charged(o, day) && (nextDay == null || day.isBefore(nextDay))) {
                    nextDay = day;
                    next = money(o.price.perMonth);
                    nextDate = day.toString();
                }
            }
        }
        int coupons = 0;
        for (Coupon c : u.coupons) {
            coupons += c.used ? 0 : 1;
        }
        return map("token", u.token, "open_code", u.openCode, "mobile", u.mobile, "nickname", u.nickname,
                "avatar", url() + "/img/avatar.png", "prev_recharge_amount", prev, "next_recharge_amount", next,
                "next_recharge_date", nextDate, "coupon", coupons);
    }

    /** Whether the month of a paid order falling on that day has been charged to the card or phone. */
    private static boolean charged(Order o, LocalDate day) {
        return o.status == 3 || (o.status >= 1 && !day.isAfter(LocalDate.now()));
    }

    private static Map<String, Object> coupon(Coupon c) {
        return map("id", c.id, "title", c.title, "amount", money(c.amount),
                "min_text", "满" + c.min.stripTrailingZeros().toPlainString() + "元可用",
                "area_text", c.channel.equals(OIL) ? "仅限油卡充值使用" : "仅限话费充值使用",
                "finished_at", c.finishedAt, "use_status", c.used ? 2 : 1);
    }

    private Map<String, Object> detail(Order o) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < o.price.months; i++) {
            LocalDate day = o.time.toLocalDate().plusMonths(i);
            rows.add(map("amount", money(o.price.perMonth), "pay_at", day.toString(), "month", "第" + (i + 1) + "个月",
                    "status", charged(o, day) ? "已充值" : "待充值"));
        }
        boolean oil = o.card != null;
        return map("id", o.id, "title", o.price.title, "status", o.status, "order_type", oil ? "oil_card" : "mobile",
                "card_type_name", oil ? (o.card.type == 1 ? "中国石化" : "中国石油") : "", "card_no", oil ? o.card.cardNo : "",
                "card_type", oil ? o.card.type : 0, "mobile", o.mobile, "amount", money(o.price.amount),
                "pay_amount", money(o.pay), "coupon_text", o.coupon == null ? "未使用优惠券" : "-" + money(o.coupon.amount),
                "order_sn", o.sn, "order_time", o.time.format(TIME), "order_detail", rows);
    }

    /** PayBean: the order and what the WeChat SDK's PayReq needs (signed like a real prepay answer). */
    private Map<String, Object> payBean(Order o, String payType) throws Exception {
        Map<String, Object> wx = new TreeMap<>(map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "YOUR_PARTNER_ID",
                "prepayid", "wx" + o.sn, "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(o.time.atZone(ZoneId.systemDefault()).toEpochSecond())));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : wx.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The sign is the MD5 of the sorted fields joined with a trailing & and no merchant key,
        // so it would not match a signature computed the way WeChat Pay signs with a key.
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        wx.put("sign", sign.toString());
        return map("order_id", String.valueOf(o.id), "payment_method", payType, "weixin_app", wx);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Page (from 1) of 10. */
    private static List<Object> page(List<Object> all, int page) {
        int from = Math.min(Math.max(page - 1, 0) * 10, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
