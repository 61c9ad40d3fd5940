/* Stand-in for the app's housing API server (api.housing.example, the /api/... paths of network/ApiUrls), for runs
 * and tests: an HTTP server on the JDK's com.sun.net.httpserver answering from seed.json (loaded at start, kept in
 * memory). Envelope {code, msg, data}: "0" success, "20013" no logged-in session, other codes with a message.
 * Sessions are a cookie set on login; SMS codes are printed on the console instead of sent; follows, history,
 * comments, feedback, sign-ups and find-house requests are kept for the run. /img/<name>.png serves generated
 * placeholder pictures and /video/<name> a few bytes. Run: java com.evdara.bbzf.stub.ApiServer <port>. */
package com.evdara.bbzf.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class ApiServer {
    private static final String COOKIE = "BBZF_SESSION";
    /** The fields of a house list row (the app's HomeRecommend). */
    private static final String[] ROW = {"id", "type", "name", "address", "price", "stateDesc", "pic", "tagNames",
            "otherDesc", "totalPrice", "totalPriceUnit", "lat", "lon"};
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> str(o, "createTime"))
            .thenComparingInt(o -> Integer.parseInt(str(o, "id"))).reversed();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final String base;
    private final JsonObject seed;
    private final List<JsonObject> houses = new ArrayList<>();
    private final List<JsonObject> members = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Member id -> houses, newest first. */
    private final Map<String, List<JsonObject>> follows = new HashMap<>();
    private final Map<String, List<JsonObject>> histories = new HashMap<>();
    /** "feedback", "sign", "helpFind" -> what was sent, oldest first. */
    private final Map<String, List<JsonObject>> received = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;

    public static void main(String[] args) throws IOException {
        System.out.println("ApiServer at " + start(Integer.parseInt(args[0])).baseUrl());
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        base = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            seed = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base), JsonObject.class);
        }
        for (JsonObject h : list("houses").collect(Collectors.toList())) {
            String id = str(h, "id");
            for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("common").getAsJsonObject(str(h, "type")).entrySet())
                if (!h.has(c.getKey()))
                    h.add(c.getKey(), gson.fromJson(c.getValue().toString().replace("{id}", id), JsonElement.class));
            for (JsonObject parent : list("districts").collect(Collectors.toList()))
                for (JsonElement child : parent.getAsJsonArray("children"))
                    if (str(child.getAsJsonObject(), "id").equals(str(h, "districtId"))) {
                        h.addProperty("districtName", str(child.getAsJsonObject(), "name"));
                        h.addProperty("parentDistrictName", str(parent, "name"));
                        h.addProperty("parentDistrictId", str(parent, "id"));
                    }
            for (JsonElement c : seed.getAsJsonObject("conditions").getAsJsonArray("category"))
                if (str(c.getAsJsonObject(), "value").equals(str(h, "categoryId")))
                    h.addProperty("categoryName", str(c.getAsJsonObject(), "desc"));
            h.addProperty("pic", str(h.getAsJsonArray("images").get(0).getAsJsonObject(), "url"));
            if (!h.has("otherDesc")) h.addProperty("otherDesc", "建面 " + str(h, "minArea") + "-" + str(h, "maxArea") + "㎡");
            houses.add(h);
        }
        list("members").forEach(members::add);
        list("comments").forEach(comments::add);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to the phone for the purpose (sendSms type: 1 register, 2 forgotten password, 3 find-house); null once used. */
    public synchronized String lastSmsCode(String phone, int type) {
        return smsCodes.get(phone + "#" + type);
    }

    /** What the app sent for kind "feedback", "sign" (viewing sign-ups) or "helpFind" (find-house requests), oldest first. */
    public synchronized List<JsonObject> received(String kind) {
        return new ArrayList<>(received.getOrDefault(kind, Collections.emptyList()));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        if (path.startsWith("/img/")) {
            type = "image/png";
            out = images.computeIfAbsent(path.substring(5), ApiServer::placeholder);
        } else if (path.startsWith("/video/")) {
            type = "video/mp4";
            out = VIDEO;
        } else {
            JsonObject reply = new JsonObject();
            try {
                Map<String, String> p = new HashMap<>();
                JsonObject body = read(ex, p);
                JsonElement data;
                synchronized (this) {
                    data = gson.toJsonTree(api(path, p, body, ex));
                }
                reply.addProperty("code", "0");
                reply.addProperty("msg", "成功");
                reply.add("data", data);
            } catch (Fail f) {
                status = f.code.equals("404") ? 404 : 200;
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
                reply.add("data", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("code", "10001");
                reply.addProperty("msg", "参数错误");
                reply.add("data", JsonNull.INSTANCE);
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Query and form fields go into p; a JSON body (upJson) is returned and its plain fields also go into p. */
    private JsonObject read(HttpExchange ex, Map<String, String> p) throws IOException {
        form(ex.getRequestURI().getRawQuery(), p);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) {
            form(text, p);
            return new JsonObject();
        }
        JsonObject body = gson.fromJson(text, JsonObject.class);
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
        return body;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private Object api(String path, Map<String, String> p, JsonObject body, HttpExchange ex) {
        switch (path) {
            case "/api/sms/sendSms": {
                String phone = p.getOrDefault("phone", ""), type = p.getOrDefault("type", "");
                if (!phone.matches("1\\d{10}")) throw new Fail("10001", "手机号格式不正确");
                if (type.equals("1") && member(phone) != null) throw new Fail("10004", "该手机号已注册");
                if (type.equals("2") && member(phone) == null) throw new Fail("10005", "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone + "#" + type, code);
                System.out.println("[ApiServer] SMS to " + phone + " (type " + type + "): " + code);
                return null;
            }
            case "/api/login/register": {
                String phone = p.getOrDefault("phone", "");
                if (member(phone) != null) throw new Fail("10004", "该手机号已注册");
                String password = required(p, "password", "密码不能为空");
                checkSms(phone, "1", p);
                JsonObject m = new JsonObject();
                m.addProperty("id", String.valueOf(++lastId));
                m.addProperty("phone", phone);
                m.addProperty("password", password);
                m.addProperty("nickName", "用户" + phone.substring(7));
                m.addProperty("userImName", "bbzf_member_" + lastId);
                members.add(m);
                return null;
            }
            case "/api/member/forgetPassword": {
                JsonObject m = member(p.getOrDefault("phone", ""));
                if (m == null) throw new Fail("10005", "该手机号未注册");
                String password = required(p, "password", "密码不能为空");
                checkSms(str(m, "phone"), "2", p);
                m.addProperty("password", password);
                return null;
            }
            case "/api/helpFind/verifySms":
                checkSms(p.getOrDefault("phone", ""), "3", p);
                return null;
            case "/api/login/login": {
                JsonObject m = member(p.getOrDefault("phone", ""));
                if (m == null || !str(m, "password").equals(p.get("password"))) throw new Fail("10006", "手机号或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, m);
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/");
                JsonObject im = new JsonObject();
                im.addProperty("userImName", str(m, "userImName"));
                im.addProperty("userSig", UUID.nameUUIDFromBytes((str(m, "userImName") + token).getBytes(StandardCharsets.UTF_8)).toString());
                im.addProperty("token", token);
                return im;
            }
            case "/api/login/logout":
                need(ex);
                sessions.remove(token(ex));
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
                return null;
            case "/api/member/getUserInfo": {
                JsonObject user = need(ex).deepCopy();
                user.remove("password");
                return user;
            }
            case "/api/member/updateInfo": {
                JsonObject m = need(ex);
                if ("1".equals(p.get("type"))) m.addProperty("password", required(p, "password", "密码不能为空"));
                else if ("2".equals(p.get("type"))) m.addProperty("nickName", required(p, "nickName", "昵称不能为空"));
                else throw new Fail("10001", "修改类型错误");
                return null;
            }
            case "/api/newHouse/list":
                return page(rows(type(1)), p);
            case "/api/oldHouse/list":
                return page(rows(type(2)), p);
            case "/api/rentHouse/list":
                return page(rows(type(3)), p);
            case "/api/newHouse/limitList":
                return page(rows(type(1).filter(h -> h.getAsJsonArray("tagNames").contains(new JsonPrimitive("限价房")))), p);
            case "/api/newHouse/prefectChooseList":
                return page(rows(type(1).sorted(Comparator.comparingDouble((JsonObject h) -> num(h, "weight")).reversed())), p);
            case "/api/newHouse/recommend":
                return rows(type(1).filter(h -> str(h, "stateDesc").equals("在售"))
                        .sorted(Comparator.comparing((JsonObject h) -> str(h, "openTime")).reversed()).limit(num(p, "size", 10)));
            case "/api/newHouse/interestedList": {
                JsonObject house = house(p.get("houseId"), 1);
                return rows(type(1).filter(h -> h != house)
                        .sorted(Comparator.comparing((JsonObject h) -> !str(h, "parentDistrictId").equals(str(house, "parentDistrictId"))))
                        .limit(num(p, "size", 10)));
            }
            case "/api/newHouse/houseRecommend": {
                JsonObject house = house(p.get("houseId"), 1);
                return rows(type(1).filter(h -> h != house)
                        .sorted(Comparator.comparingDouble(h -> num(h, "price") > 0 ? Math.abs(num(h, "price") - num(house, "price")) : Double.MAX_VALUE))
                        .limit(num(p, "size", 4)));
            }
            case "/api/oldHouse/urgentSaleList":
                return rows(type(2).filter(h -> h.getAsJsonArray("tagNames").contains(new JsonPrimitive("急售"))).limit(num(p, "size", 10)));
            case "/api/newHouse/all":
                return type(1).map(h -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(h, "id"));
                    o.addProperty("name", str(h, "name"));
                    return o;
                }).collect(Collectors.toList());
            case "/api/newHouse/search":
                return page(rows(type(1).filter(h -> matches(h, p))), p);
            case "/api/oldHouse/search":
                return page(rows(type(2).filter(h -> matches(h, p))), p);
            case "/api/rentHouse/search":
                return page(rows(type(3).filter(h -> matches(h, p))), p);
            case "/api/newHouse/detail":
                return house(p.get("id"), 1);
            case "/api/oldHouse/detail":
                return house(p.get("id"), 2);
            case "/api/rentHouse/detail":
                return house(p.get("id"), 3);
            case "/api/newHouse/comments": {
                String id = str(house(p.get("id"), 1), "id");
                return page(comments.stream().filter(c -> str(c, "houseId").equals(id)).sorted(NEWEST).collect(Collectors.toList()), p);
            }
            case "/api/houseVideo/videoList": {
                String id = str(house(p.get("houseId"), 0), "id");
                return list("videos").filter(v -> str(v, "houseId").equals(id)).collect(Collectors.toList());
            }
            case "/api/advisor/list":
                return brokers("advisors", p);
            case "/api/agent/list":
                return brokers("agents", p);
            case "/api/banner/list":
                return list("banners").limit(num(p, "size", 5)).collect(Collectors.toList());
            case "/api/information/pagerList":
                return page(list("news").sorted(NEWEST).collect(Collectors.toList()), p);
            case "/api/follow/follow": {
                List<JsonObject> list = follows.computeIfAbsent(str(need(ex), "id"), k -> new ArrayList<>());
                JsonObject house = house(p.get("houseId"), (int) num(p, "type", 0));
                list.remove(house);
                if (!"0".equals(p.get("status"))) list.add(0, house);
                return null;
            }
            case "/api/follow/hasFollow": {
                List<JsonObject> list = follows.getOrDefault(str(need(ex), "id"), Collections.emptyList());
                return list.contains(house(p.get("houseId"), (int) num(p, "type", 0))) ? 1 : 0;
            }
            case "/api/follow/followList":
                return page(rows(follows.getOrDefault(str(need(ex), "id"), Collections.emptyList()).stream()), p);
            case "/api/history/addHistory": {
                List<JsonObject> list = histories.computeIfAbsent(str(need(ex), "id"), k -> new ArrayList<>());
                JsonObject house = house(p.get("houseId"), (int) num(p, "type", 0));
                list.remove(house);
                list.add(0, house);
                return null;
            }
            case "/api/history/history":
                return page(rows(histories.getOrDefault(str(need(ex), "id"), Collections.emptyList()).stream()), p);
            case "/api/comment/addComment": {
                JsonObject m = need(ex);
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(++lastId));
                c.addProperty("houseId", str(house(p.get("houseId"), 1), "id"));
                c.addProperty("memberId", str(m, "id"));
                c.addProperty("memberNickName", str(m, "nickName"));
                c.addProperty("memberPic", base + "/img/member_" + str(m, "id") + ".png");
                c.addProperty("message", required(p, "message", "评论内容不能为空"));
                c.addProperty("praise", "0");
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                c.addProperty("createTime", now);
                c.addProperty("updateTime", now);
                for (String k : new String[]{"nearby", "traffic", "env"}) c.addProperty(k, p.getOrDefault(k, "5"));
                comments.add(c);
                return null;
            }
            case "/api/feedback/add": {
                JsonObject f = new JsonObject();
                f.addProperty("memberId", str(need(ex), "id"));
                f.addProperty("content", required(p, "content", "反馈内容不能为空"));
                return keep("feedback", f);
            }
            case "/api/sign/sign":
                house(p.get("houseId"), 1);
                required(p, "name", "请填写姓名");
                required(p, "phone", "请填写手机号");
                return keep("sign", body);
            case "/api/helpFind/add":
                required(p, "phone", "请填写手机号");
                return keep("helpFind", body);
            default:
                if (path.startsWith("/api/condition/") && seed.getAsJsonObject("conditions").has(path.substring(15)))
                    return seed.getAsJsonObject("conditions").get(path.substring(15));
                throw new Fail("404", "接口不存在: " + path);
        }
    }

    private Object keep(String kind, JsonObject record) {
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
        return null;
    }

    private JsonObject member(String phone) {
        return members.stream().filter(m -> str(m, "phone").equals(phone)).findFirst().orElse(null);
    }

    private JsonObject need(HttpExchange ex) {
        JsonObject m = sessions.get(token(ex));
        if (m == null) throw new Fail("20013", "登录已失效，请重新登录");
        return m;
    }

    private static String token(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList()))
            for (String c : header.split(";"))
                if (c.trim().startsWith(COOKIE + "=")) return c.trim().substring(COOKIE.length() + 1);
        return "";
    }

    private void checkSms(String phone, String type, Map<String, String> p) {
        String code = smsCodes.get(phone + "#" + type);
        if (code == null || !code.equals(p.get("smsCode"))) throw new Fail("10003", "验证码错误");
        smsCodes.remove(phone + "#" + type);
    }

    private static String required(Map<String, String> p, String key, String message) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail("10001", message);
        return v;
    }

    /** type 0 = any kind of house. */
    private JsonObject house(String id, int type) {
        for (JsonObject h : houses)
            if (str(h, "id").equals(id) && (type == 0 || num(h, "type") == type)) return h;
        throw new Fail("10002", "房源不存在");
    }

    /** The listed houses of the kind; an "unlisted" one is reached by its id alone. */
    private Stream<JsonObject> type(int type) {
        return houses.stream().filter(h -> num(h, "type") == type && !h.has("unlisted"));
    }

    private Stream<JsonObject> list(String key) {
        return StreamSupport.stream(seed.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private List<JsonObject> rows(Stream<JsonObject> houses) {
        return houses.map(h -> {
            JsonObject row = new JsonObject();
            for (String k : ROW) row.add(k, h.get(k));
            return row;
        }).collect(Collectors.toList());
    }

    private List<JsonObject> brokers(String kind, Map<String, String> p) {
        String id = str(house(p.get("houseId"), 0), "id");
        return list(kind).filter(b -> b.getAsJsonArray("houseIds").contains(new JsonPrimitive(id))
                && any(p, "roleType", v -> v.equals(str(b, "roleType")))).collect(Collectors.toList());
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int size = (int) num(p, "size", 10), current = (int) num(p, "current", 1);
        JsonArray records = new JsonArray();
        all.stream().skip((long) (current - 1) * size).limit(size).forEach(records::add);
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    /** SeachUpData's conditions; "-1" or absent means any. Bands are "low-high" with either end open. */
    private static boolean matches(JsonObject h, Map<String, String> q) {
        String words = q.getOrDefault("keyWords", "").trim();
        return (words.isEmpty() || Stream.of("name", "address", "districtName", "parentDistrictName").anyMatch(k -> str(h, k).contains(words)))
                && any(q, "categoryId", v -> v.equals(str(h, "categoryId")))
                && any(q, "districtId", v -> v.equals(str(h, "districtId")) || v.equals(str(h, "parentDistrictId")))
                && any(q, "decoration", v -> v.equals(str(h, "decoration")))
                && any(q, "avgPrice", v -> band(v, num(h, "price")))
                && any(q, "totalPrice", v -> band(v, num(h, "totalPrice")))
                && any(q, "rentPrice", v -> band(v, num(h, "totalPrice")))
                && any(q, "area", v -> band(v, num(h, "area")))
                && any(q, "room", v -> rooms(h).anyMatch(r -> r.equals(v) || v.equals("6") && Integer.parseInt(r) >= 6));
    }

    private static boolean any(Map<String, String> q, String key, Predicate<String> test) {
        String v = q.get(key);
        return v == null || v.isEmpty() || v.equals("-1") || test.test(v);
    }

    private static boolean band(String v, double x) {
        String[] b = v.split("-", -1);
        if (b.length < 2) return x == Double.parseDouble(v);
        return x > 0 && (b[0].isEmpty() || x >= Double.parseDouble(b[0])) && (b[1].isEmpty() || x < Double.parseDouble(b[1]));
    }

    private static Stream<String> rooms(JsonObject h) {
        if (h.has("room")) return Stream.of(str(h, "room"));
        return StreamSupport.stream(h.getAsJsonArray("frames").spliterator(), false).map(f -> str(f.getAsJsonObject(), "room"));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static long num(Map<String, String> p, String key, long fallback) {
        return p.containsKey(key) ? Long.parseLong(p.get(key).trim()) : fallback;
    }

    /** A plain picture: a house shape on a colour taken from the name. */
    private static byte[] placeholder(String name) {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        g.setColor(color);
        g.fillRect(0, 0, 320, 200);
        g.setColor(color.darker());
        g.fillPolygon(new int[]{100, 160, 220}, new int[]{100, 50, 100}, 3);
        g.fillRect(120, 100, 80, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
