// Part of the local replacement for the app's rental-shop backend (see TestServer): the in-memory
// store and its rules. Catalogue data (categories, shops, goods, banners, articles, coupon models,
// occupations, cities, couriers, notices) comes from the seed file stubs/server/seed.json; users,
// tokens, SMS codes, addresses, favourites, orders, after-sale applications, messages, comments and
// check-ins are created by the app's own requests. Payment is a billing service that leaves every
// bill unpaid until a test calls markPaid; SMS codes are generated here and shown by lastSmsCode.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class Store {
    static final Logger LOG = Logger.getLogger("server");
    static final long DAY = 24L * 3600 * 1000;
    // order list tabs of the app (OrderStatus tags) and the order states each shows
    static final Map<String, List<String>> TABS = new HashMap<>();

    static {
        TABS.put("appointed", Arrays.asList("pending_system_credit_check", "pending_pay", "pending_send_goods", "pending_receive_goods"));
        TABS.put("leasing", Arrays.asList("running", "pending_relet_pay", "pending_buyout_pay", "repairing", "exchanging", "returning"));
        TABS.put("due", Arrays.asList("running_overdue", "return_overdue", "pending_user_compensate"));
        TABS.put("finished", Arrays.asList("completed", "buyout_finished", "user_canceled", "canceled"));
    }

    final JSONObject seed;
    final List<JSONObject> users = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<JSONObject> contacts = new ArrayList<>();
    final List<JSONObject> goodsCollects = new ArrayList<>();
    final List<JSONObject> merchantCollects = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    final List<JSONObject> serviceOrders = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<JSONObject> bonuses = new ArrayList<>();
    final Map<Long, Set<String>> checkIns = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();

    public Store(JSONObject seed) {
        this.seed = seed;
    }

    /** The seed file: system property mibao.seed, else stubs/server/seed.json, else server/seed.json on the class path. */
    public static Store fromSeed() throws Exception {
        String file = System.getProperty("mibao.seed", "stubs/server/seed.json");
        String text;
        if (Files.exists(Paths.get(file))) {
            text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
                if (in == null) throw new IllegalStateException("seed file not found: " + file);
                byte[] b = new byte[1 << 20];
                int n, len = 0;
                while ((n = in.read(b, len, b.length - len)) > 0) len += n;
                text = new String(b, 0, len, StandardCharsets.UTF_8);
            }
        }
        return new Store(JSON.parseObject(text));
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    List<JSONObject> seedList(String name) {
        JSONArray a = seed.getJSONArray(name);
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    JSONObject goods(long id) {
        return seedList("goods").stream().filter(g -> g.getLongValue("id") == id).findFirst().orElse(null);
    }

    JSONObject shop(long id) {
        return seedList("shops").stream().filter(s -> s.getLongValue("id") == id).findFirst().orElse(null);
    }

    /** Goods whose name contains the keyword (any case); null or empty keyword matches all. */
    List<JSONObject> searchGoods(String keyword, Predicate<JSONObject> filter) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        return seedList("goods").stream().filter(g -> g.getString("name").toLowerCase().contains(k)).filter(filter).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- users, codes, tokens

    synchronized JSONObject userByPhone(String phone) {
        return users.stream().filter(u -> u.getString("phone").equals(phone)).findFirst().orElse(null);
    }

    synchronized JSONObject userById(long id) {
        return users.stream().filter(u -> u.getLongValue("id") == id).findFirst().orElse(null);
    }

    synchronized JSONObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** Generates and "sends" a six-digit code for the phone (the log is the phone's inbox). */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        LOG.info("SMS code for " + phone + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the code last sent to the phone. */
    synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    synchronized JSONObject register(String phone, String password) {
        JSONObject u = new JSONObject();
        u.put("id", nextId());
        u.put("phone", phone);
        u.put("password", password == null ? "" : password);
        u.put("name", "user" + phone.substring(Math.max(0, phone.length() - 4)));
        u.put("sex", "");
        u.put("headImageUrl", "");
        u.put("realName", "");
        u.put("recommendCode", Long.toString(u.getLongValue("id"), 36).toUpperCase());
        u.put("createTime", System.currentTimeMillis());
        users.add(u);
        for (JSONObject c : seedList("coupons")) {
            JSONObject b = c.clone();
            b.put("id", nextId());
            b.put("userId", u.getLongValue("id"));
            b.put("status", "unused");
            b.put("bonusModelNumber", "B" + b.getLongValue("id"));
            bonuses.add(b);
        }
        message(u.getLongValue("id"), "Welcome", "Your account was created.");
        return u;
    }

    synchronized String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getLongValue("id"));
        return token;
    }

    synchronized void message(long userId, String title, String content) {
        JSONObject m = new JSONObject();
        m.put("id", nextId());
        m.put("userId", userId);
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", System.currentTimeMillis());
        m.put("read", false);
        messages.add(0, m);
    }

    // ---------------------------------------------------------------- orders

    /** Any user's order, as the billing service and the shop see it. */
    synchronized JSONObject order(long id) {
        return orders.stream().filter(o -> o.getLongValue("id") == id).findFirst().orElse(null);
    }

    synchronized JSONObject order(long userId, long id) {
        return orders.stream().filter(o -> o.getLongValue("id") == id && o.getLongValue("userId") == userId).findFirst().orElse(null);
    }

    synchronized List<JSONObject> orders(long userId, String tab) {
        List<String> states = TABS.get(tab);
        return orders.stream().filter(o -> o.getLongValue("userId") == userId)
                .filter(o -> states == null || states.contains(o.getString("state"))).collect(Collectors.toList());
    }

    /** A new rent order for the goods, waiting for its first payment; null when the goods are unknown or out of stock. */
    synchronized JSONObject createOrder(JSONObject user, long goodsId, int leaseDay, String address, String mobile, String contact) {
        JSONObject g = goods(goodsId);
        if (g == null || g.getIntValue("stock") <= 0) return null;
        int days = Math.max(leaseDay, g.getIntValue("minLease"));
        g.put("stock", g.getIntValue("stock") - 1);
        g.put("rentCount", g.getIntValue("rentCount") + 1);
        JSONObject o = new JSONObject();
        long id = nextId();
        o.put("id", id);
        o.put("userId", user.getLongValue("id"));
        o.put("orderNumber", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.put("goodsId", goodsId);
        o.put("goodsName", g.getString("name"));
        o.put("imgUrl", g.getString("img"));
        o.put("merchantId", g.getLongValue("merchantId"));
        o.put("leaseDay", days);
        o.put("dailyRent", g.getDoubleValue("displayRent"));
        o.put("amount", g.getDoubleValue("displayRent") * days);
        o.put("buyoutMoney", Math.max(0, g.getDoubleValue("originalPrice") - g.getDoubleValue("displayRent") * days));
        o.put("address", address == null ? "" : address);
        o.put("phone", mobile == null || mobile.isEmpty() ? user.getString("phone") : mobile);
        o.put("contact", contact == null ? "" : contact);
        o.put("createTime", System.currentTimeMillis());
        o.put("state", "pending_pay");
        o.put("paid", false);
        o.put("payment", null);
        orders.add(0, o);
        message(user.getLongValue("id"), "Order placed", "Order " + o.getString("orderNumber") + " waits for payment.");
        return o;
    }

    /** Moves an order from one of the given states to the next one; false when it is in none of them. */
    synchronized boolean move(JSONObject o, String to, String... from) {
        if (o == null || !Arrays.asList(from).contains(o.getString("state"))) return false;
        o.put("state", to);
        o.put("updateTime", System.currentTimeMillis());
        message(o.getLongValue("userId"), "Order " + o.getString("orderNumber"), "Now " + to.replace('_', ' ') + ".");
        return true;
    }

    synchronized boolean cancel(JSONObject o, String reason) {
        if (!move(o, "user_canceled", "pending_system_credit_check", "pending_pay", "pending_send_goods")) return false;
        o.put("cancelReason", reason);
        JSONObject g = goods(o.getLongValue("goodsId"));
        if (g != null) g.put("stock", g.getIntValue("stock") + 1);
        return true;
    }

    /** Opens a bill ("rent", "relet", "buyout", "compensate", "overdue") for the order, unpaid until markPaid. */
    synchronized JSONObject bill(JSONObject o, String kind, String payType) {
        JSONObject b = new JSONObject();
        b.put("kind", kind);
        b.put("payType", payType);
        b.put("billNo", "P" + nextId());
        b.put("amount", "relet".equals(kind) ? o.getDoubleValue("reletAmount") : "buyout".equals(kind) ? o.getDoubleValue("buyoutMoney") : "compensate".equals(kind) ? o.getDoubleValue("compensateAmount") : o.getDoubleValue("amount"));
        b.put("paid", false);
        o.put("payment", b);
        return b;
    }

    /** The billing service's word that the order's open bill was paid: the order moves on. */
    public synchronized boolean markPaid(long orderId) {
        JSONObject o = order(orderId);
        if (o == null) return false;
        JSONObject b = o.getJSONObject("payment");
        if (b != null) b.put("paid", true);
        String s = o.getString("state");
        if ("pending_pay".equals(s)) {
            o.put("paid", true);
            o.put("paidTime", System.currentTimeMillis());
            return move(o, "pending_send_goods", s);
        }
        if ("pending_relet_pay".equals(s)) {
            o.put("leaseDay", o.getIntValue("leaseDay") + o.getIntValue("reletDay"));
            o.put("leaseExpireTime", o.getLongValue("leaseExpireTime") + o.getIntValue("reletDay") * DAY);
            o.getJSONObject("relet").put("state", "finished");
            return move(o, "running", s);
        }
        if ("pending_buyout_pay".equals(s)) {
            o.getJSONObject("buyout").put("state", "finished");
            return move(o, "buyout_finished", s);
        }
        return move(o, "completed", "pending_user_compensate", "return_overdue");
    }

    synchronized boolean isPaid(JSONObject o) {
        JSONObject b = o.getJSONObject("payment");
        return b != null ? b.getBooleanValue("paid") : o.getBooleanValue("paid");
    }

    /** The goods reached the user: the lease starts. */
    synchronized boolean receive(JSONObject o) {
        if (!move(o, "running", "pending_send_goods", "pending_receive_goods")) return false;
        o.put("leaseStartTime", System.currentTimeMillis());
        o.put("leaseExpireTime", System.currentTimeMillis() + o.getIntValue("leaseDay") * DAY);
        return true;
    }

    synchronized boolean applyRelet(JSONObject o, int days) {
        if (days <= 0 || !move(o, "pending_relet_pay", "running", "running_overdue")) return false;
        o.put("reletDay", days);
        o.put("reletAmount", o.getDoubleValue("dailyRent") * days);
        JSONObject r = new JSONObject();
        r.put("id", o.getLongValue("id"));
        r.put("reletNumber", "R" + nextId());
        r.put("leaseDay", days);
        r.put("price", o.getDoubleValue("reletAmount"));
        r.put("state", "pending_relet_pay");
        r.put("createTime", System.currentTimeMillis());
        o.put("relet", r);
        return true;
    }

    synchronized boolean cancelRelet(JSONObject o) {
        if (!move(o, "running", "pending_relet_pay")) return false;
        o.getJSONObject("relet").put("state", "canceled");
        return true;
    }

    synchronized boolean applyBuyout(JSONObject o, String remark) {
        if (!move(o, "pending_buyout_pay", "running", "running_overdue")) return false;
        JSONObject b = new JSONObject();
        b.put("id", o.getLongValue("id"));
        b.put("buyoutNumber", "B" + nextId());
        b.put("buyoutMoney", o.getDoubleValue("buyoutMoney"));
        b.put("price", String.valueOf(o.getDoubleValue("buyoutMoney")));
        b.put("remark", remark == null ? "" : remark);
        b.put("state", "pending_buyout_pay");
        b.put("createTime", System.currentTimeMillis());
        o.put("buyout", b);
        return true;
    }

    synchronized boolean cancelBuyout(JSONObject o) {
        if (!move(o, "running", "pending_buyout_pay")) return false;
        o.getJSONObject("buyout").put("state", "canceled");
        return true;
    }

    /** The user sends the goods back: the lease ends once the shop has them (returning). */
    synchronized boolean sendBack(JSONObject o, String company, String number) {
        if (!move(o, "returning", "running", "running_overdue", "pending_return", "return_overdue")) return false;
        // the app sends the courier's id from the company list; the trace names the courier
        o.put("logisticsCompany", seedList("logistics").stream().filter(c -> c.getString("id").equals(company)).map(c -> c.getString("name")).findFirst().orElse(company));
        o.put("logisticsNo", number);
        return true;
    }

    synchronized boolean claimCompensation(long orderId, double amount, String damage) {
        JSONObject o = order(orderId);
        if (!move(o, "pending_user_compensate", "returning")) return false;
        JSONObject c = new JSONObject();
        c.put("amount", amount);
        c.put("damage", damage);
        c.put("createTime", System.currentTimeMillis());
        o.put("compensation", c);
        o.put("compensateAmount", amount);
        return true;
    }

    synchronized JSONObject serviceOrder(long userId, long id) {
        return serviceOrders.stream().filter(x -> x.getLongValue("id") == id && x.getLongValue("userId") == userId).findFirst().orElse(null);
    }

    /** The order's application still waiting for the shop's review, or null. */
    synchronized JSONObject openService(long orderId) {
        return serviceOrders.stream().filter(x -> x.getLongValue("orderId") == orderId && "pending_check".equals(x.getString("state"))).findFirst().orElse(null);
    }

    /** An after-sale application (repair, return, exchange) on a running order. */
    synchronized JSONObject applyService(JSONObject o, String type, String explanation, String reason, String images) {
        if (o == null || !Arrays.asList("running", "running_overdue", "pending_receive_goods").contains(o.getString("state"))) return null;
        if (openService(o.getLongValue("id")) != null) return null;
        JSONObject s = new JSONObject();
        s.put("id", nextId());
        s.put("orderId", o.getLongValue("id"));
        s.put("userId", o.getLongValue("userId"));
        s.put("type", type);
        s.put("explanation", explanation);
        s.put("reason", reason);
        s.put("imgJson", images);
        s.put("state", "pending_check");
        s.put("createTime", System.currentTimeMillis());
        serviceOrders.add(0, s);
        message(o.getLongValue("userId"), "After-sale", "Your " + type + " application for " + o.getString("orderNumber") + " waits for review.");
        return s;
    }

    synchronized boolean acceptService(long orderId) {
        JSONObject s = openService(orderId);
        if (s == null) return false;
        // the goods go to the shop: back for good, to be exchanged, or to be repaired
        s.put("state", "return".equals(s.getString("type")) ? "pending_return" : "exchange".equals(s.getString("type")) ? "pending_exchange" : "pending_send_goods");
        return true;
    }

    synchronized boolean cancelService(long userId, long id) {
        JSONObject s = serviceOrder(userId, id);
        if (s == null || !"pending_check".equals(s.getString("state"))) return false;
        s.put("state", "canceled");
        return true;
    }

    /** One evaluation per order, once the goods have gone back or been bought. */
    synchronized JSONObject evaluate(JSONObject o, JSONObject user, double score, String content, String images) {
        if (o == null || o.containsKey("commentId") || !Arrays.asList("returning", "completed", "buyout_finished").contains(o.getString("state"))) return null;
        JSONObject c = new JSONObject();
        c.put("id", nextId());
        c.put("orderId", o.getLongValue("id"));
        c.put("goodsId", o.getLongValue("goodsId"));
        c.put("goodsName", o.getString("goodsName"));
        c.put("userId", user.getLongValue("id"));
        c.put("userName", user.getString("name"));
        c.put("headImgUrl", user.getString("headImageUrl"));
        c.put("score", Math.max(1, Math.min(5, score)));
        c.put("content", content == null ? "" : content);
        c.put("commentImgUrl", images == null ? "" : images);
        c.put("commentTime", System.currentTimeMillis());
        c.put("replyContent", "");
        comments.add(0, c);
        o.put("commentId", c.getLongValue("id"));
        return c;
    }

    /** Today's check-in; false when the user already checked in today. */
    synchronized boolean checkIn(long userId) {
        return checkIns.computeIfAbsent(userId, k -> new HashSet<>()).add(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    synchronized boolean checkedInToday(long userId) {
        return checkIns.getOrDefault(userId, new HashSet<>()).contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /** One page (1-based) of a list; a page past the end is empty. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize, from = (Math.max(pageNum, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
