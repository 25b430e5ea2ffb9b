// Stand-in for the servers the apps call: the calendar's own server (*.do), the jisuapi weather/news/history API and the geetolsdk server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubServer {
    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final JsonObject app = load("app.json"), vip = load("vip.json"), redpack = load("redpack.json"),
            weather = load("weather.json"), news = load("news.json");
    // Each day's events under "month-day", with the fields that HistoryActivity reads.
    private final JsonObject history = load("history.json");
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final JsonArray feedbacks = new JsonArray();
    private final Random random = new Random();
    private int nextUserId = 10001;

    private static class User {
        String id;
        final Map<String, Integer> asks = new HashMap<>();
        final List<String> orders = new ArrayList<>();
        int videos;
        boolean withdrawn;
        long redpackStart;
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh state; port 0 takes a free port. Data from system property stub.data or stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The login code last made for this phone (also printed in the log). */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8900);
        System.out.println("[stub] listening on http://127.0.0.1:" + s.port());
    }

    private static String read(String name) {
        try {
            return new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data", "stubs/server/data"), name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject load(String name) {
        return GSON.fromJson(read(name), JsonObject.class);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        String body = buf.toString("UTF-8");
        JsonElement answer;
        if (path.endsWith(".do")) {
            answer = own(path.substring(path.lastIndexOf('/') + 1), body.isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class),
                    ex.getRequestHeaders().getFirst("Public-App-Key"), ex.getRequestHeaders().getFirst("CLIENT-TOKEN"));
        } else if (path.equals("/weather/query")) {
            // Unlike the jisuapi service, which answers an error status when the appkey query
            // parameter is missing or unknown, the weather, news and history routes here never
            // read appkey.
            answer = weather(q.get("city"));
        } else if (path.equals("/news/channel")) {
            answer = api(news.get("channels"));
        } else if (path.equals("/news/get")) {
            answer = news(q);
        } else if (path.equals("/todayhistory/query")) {
            answer = history(q);
        } else {
            answer = sdk(path, form(body));
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body + " -> " + answer);
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject reply(String code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // The calendar's own server: answers {"code","msg","data"} for the user of the token.
    private JsonObject own(String name, JsonObject in, String appKey, String token) {
        if (!str(app, "appKey").equals(appKey)) return reply("403", "Public-App-Key 无效", null);
        User u = sessions.computeIfAbsent(token == null ? "" : token, t -> new User());
        JsonObject data = new JsonObject();
        JsonObject gameConfig = app.getAsJsonObject("gameConfig");
        switch (name) {
            case "sendVerifyCode.do": {
                String phone = str(in, "phone");
                if (!phone.matches("1\\d{10}")) return reply("1", "手机号格式错误", null);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[stub] code for " + phone + ": " + code);
                break;
            }
            case "loginByPhoneCode.do": {
                String phone = str(in, "phone"), code = str(in, "code");
                if (code.isEmpty() || !code.equals(codes.get(phone))) return reply("1", "验证码错误", null);
                codes.remove(phone);
                User user = users.computeIfAbsent(phone, p -> new User());
                if (user.id == null) user.id = String.valueOf(nextUserId++);
                String t = UUID.randomUUID().toString().replace("-", "");
                sessions.put(t, user);
                data.addProperty("token", t);
                data.addProperty("userId", user.id);
                data.addProperty("phone", phone);
                break;
            }
            case "getGameConfig.do":
                data.add("gameConfig", gameConfig);
                break;
            case "report.do":
                if ("video".equals(str(in, "type"))) u.videos++;
                data.addProperty("count", u.videos);
                break;
            case "appRefund.do":
                if (u.orders.isEmpty()) return reply("1", "暂无可退款订单", null);
                u.orders.clear();
                break;
            case "isAuthAliDeduciton.do":
                // A deduction is signed only in the Alipay app, which never reports back here: the user stays unpaid.
                data.addProperty("auth", "0");
                break;
            case "isShowDeductionByAction.do": {
                String type = str(in, "type");
                JsonObject rule = vip.getAsJsonObject("showRules").getAsJsonObject(type);
                String show = "1";
                if (rule != null) {
                    int n = u.asks.merge(type, 1, Integer::sum) - 1;
                    int free = rule.get("free").getAsInt(), video = rule.get("video").getAsInt();
                    show = n < free ? "0" : n < free + video ? "2" : "1";
                }
                data.addProperty("show", show);
                break;
            }
            case "isGetWithdrawNewUserType.do":
                data.addProperty("withdrawNewUserType", u.withdrawn ? "-1" : "0");
                break;
            case "newUserRedpackWithdraw.do":
                if (str(in, "auth_code").isEmpty()) return reply("1", "授权码为空", null);
                if (!str(gameConfig, "aliAppChannel").equals(str(in, "channel"))) return reply("1", "渠道错误", null);
                if (u.withdrawn) return reply("1", "已领取过新人红包", null);
                u.withdrawn = true;
                data.addProperty("amount", str(app, "newUserAmount"));
                break;
            case "getPackConfig.do":
                data = vip.getAsJsonObject("pack");
                break;
            case "getPublicVipList.do":
                data.add("vipData", vip.get("vipData"));
                data.addProperty("ryInit", "0");
                break;
            case "deduction.do": {
                String amount = str(in, "amount");
                boolean plan = false;
                for (JsonElement p : vip.getAsJsonObject("vipData").getAsJsonArray("publicVipList")) {
                    plan |= String.valueOf(Integer.parseInt(str(p.getAsJsonObject(), "price")) * 100).equals(amount);
                }
                if (!plan) return reply("1", "金额错误", null);
                String order = "D" + System.currentTimeMillis() + random.nextInt(1000);
                u.orders.add(order);
                data.addProperty("authUrl", "https://openapi.alipay.com/gateway.do?app_id=" + str(gameConfig, "aliAppId")
                        + "&method=alipay.user.agreement.page.sign&out_order_no=" + order + "&amount=" + amount);
                break;
            }
            case "getPublicRedpackList.do": {
                long nowMs = System.currentTimeMillis();
                if (u.redpackStart == 0) u.redpackStart = nowMs;
                int count = redpack.get("count").getAsInt(), interval = redpack.get("intervalSeconds").getAsInt();
                long elapsed = (nowMs - u.redpackStart) / 1000;
                long num = Math.min(count, 1 + elapsed / interval);
                long djs = num < count ? interval - elapsed % interval : 0;
                data.addProperty("djsTime", String.valueOf(djs));
                data.addProperty("count", String.valueOf(count));
                data.addProperty("publicRedpackTime", new SimpleDateFormat("HH:mm:ss").format(new Date(nowMs + djs * 1000)));
                data.addProperty("publicRedpackNum", String.valueOf(num));
                data.addProperty("ryInit", "0");
                data.addProperty("publicRedpackType", num == count ? "2" : "1");
                data.addProperty("publicVipRedpacketTitle", str(redpack, "title"));
                break;
            }
            default:
                return reply("404", "接口不存在", null);
        }
        return reply("0", "ok", data);
    }

    private static JsonObject api(int status, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("result", result);
        return o;
    }

    private static JsonObject api(JsonElement result) {
        return api(0, "ok", result);
    }

    private JsonObject weather(String city) {
        if (city == null || city.isEmpty()) return api(201, "城市为空", GSON.toJsonTree(""));
        JsonObject w = weather.getAsJsonObject(city);
        if (w == null) return api(202, "城市不存在", GSON.toJsonTree(""));
        JsonObject r = w.deepCopy();
        r.addProperty("city", city);
        r.addProperty("date", now("yyyy-MM-dd"));
        r.addProperty("week", "星期" + "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
        r.addProperty("updatetime", now("yyyy-MM-dd HH:mm:ss"));
        return api(r);
    }

    private JsonObject news(Map<String, String> q) {
        String channel = q.getOrDefault("channel", "");
        JsonArray all = news.getAsJsonObject("news").getAsJsonArray(channel);
        if (all == null) return api(201, "频道不存在", GSON.toJsonTree(""));
        int start = Integer.parseInt(q.getOrDefault("start", "0")), num = Integer.parseInt(q.getOrDefault("num", "10"));
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + num); i++) list.add(all.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("channel", channel);
        r.addProperty("num", list.size());
        r.add("list", list);
        return api(r);
    }

    private JsonObject history(Map<String, String> q) {
        Calendar c = Calendar.getInstance();
        String month = q.getOrDefault("month", String.valueOf(c.get(Calendar.MONTH) + 1));
        String day = q.getOrDefault("day", String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        JsonArray r = history.getAsJsonArray(Integer.parseInt(month) + "-" + Integer.parseInt(day));
        return r == null ? api(203, "没有信息", GSON.toJsonTree("")) : api(r);
    }

    // The geetolsdk server: form posts, answers {"success","msg",...} or a list.
    private JsonElement sdk(String path, Map<String, String> f) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "ok");
        switch (path) {
            case "/app/oss":
                for (Map.Entry<String, JsonElement> e : app.getAsJsonObject("oss").entrySet()) o.add(e.getKey(), e.getValue());
                return o;
            case "/app/update":
                for (Map.Entry<String, JsonElement> e : app.getAsJsonObject("update").entrySet()) o.add(e.getKey(), e.getValue());
                return o;
            case "/feedback/list":
                return feedbacks;
            case "/feedback/add": {
                String content = f.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    o.addProperty("success", false);
                    o.addProperty("msg", "内容不能为空");
                    return o;
                }
                JsonObject fb = new JsonObject();
                fb.addProperty("content", content);
                fb.addProperty("time", now("yyyy-MM-dd HH:mm"));
                feedbacks.add(fb);
                o.addProperty("msg", "提交成功");
                return o;
            }
            default:
                return null;
        }
    }
}
