/*
 * Stand-in for the app's PHP backend, which can't be had. A small working server on this
 * machine's loopback (JDK HttpServer + Gson) that answers every endpoint of network/NetApi
 * (POST index.php/app/..., form fields as NetApi names them) with {"status","msg","data"}:
 * 200 ok, 100 when a user-scoped call carries no valid token (HTTP header "token"), 0 with a
 * message for any other error. It works in memory, from the seed data on the class path
 * (backend/seed.json, images in backend/img/) and from what the app sends. SMS codes are
 * "sent" by printing them; payments are never completed here.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {
    private static final int PORT = 18765;
    private static final String BASE = "http://127.0.0.1:" + PORT + "/";
    private static final String PREFIX = "/index.php/app/";
    private static final String MOBILE = "1\\d{10}";
    private static final int PAGE = 10;
    /** Endpoints the app calls through getNetApi2, with the login token. */
    private static final List<String> USER_SCOPED = Arrays.asList("user/user", "index/field_list",
            "index/field_list_edit", "rpbioonly/get_verifytoken", "tool/uploadpic", "user/logout",
            "user/medal_grade", "user/user_edit", "user/personal", "runningdata/get_runningdata",
            "match/match_detail", "match/match_list", "problemhandling/key_help",
            "runningdata/sub_runningdata", "problemhandling/leave_reason",
            "problemhandling/leave_report", "problemhandling/exception_warning", "match/entries",
            "user/user_information", "order/add_order", "order/order_pay", "match/match_goods");

    /** The system property that holds the running server's sent codes, for every class loader. */
    private static final String SMS = "backend.sms";
    private static Backend instance;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final JsonObject seed;
    /** Epoch seconds of today's local midnight; race and news dates are days from it. */
    private final long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();

    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Run> runs = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private static final class User {
        int id;
        String mobile = "", wxCode, nickname, headPic = "";
        int sex = 1;
        Map<String, String> form = new HashMap<>();
    }

    private static final class Order {
        int id;
        String sn;
        User user;
        JsonObject match, entry, goods;
        double total;
        boolean paid, done;
    }

    private static final class Run {
        int id;
        User user;
        double km;
        JsonObject data;
    }

    /** An error answered with status 0 and this message. */
    private static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One call: endpoint, form fields, the caller and the uploaded file. */
    private static final class Req {
        String api, token;
        Map<String, String> p = new HashMap<>();
        User user;
        byte[] file;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key) {
            return Integer.parseInt(s(key));
        }
    }

    /**
     * Starts the server once per JVM on 127.0.0.1:{@value #PORT}, with daemon threads. Robolectric
     * loads this class again in each sandbox; there the first sandbox's server serves, and this
     * returns null.
     */
    public static synchronized Backend start() {
        if (instance == null && !System.getProperties().containsKey(SMS)) {
            instance = new Backend();
            System.getProperties().put(SMS, instance.sms);
        }
        return instance;
    }

    /** The last code "sent" by SMS to this mobile number, or null. */
    public static String lastCode(String mobile) {
        Map<?, ?> sms = (Map<?, ?>) System.getProperties().get(SMS);
        return sms == null ? null : (String) sms.get(mobile);
    }

    private Backend() {
        try {
            seed = new JsonParser().parse(new String(resource("seed.json"), StandardCharsets.UTF_8)
                    .replace("{base}", BASE)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // the server's dispatcher thread takes its daemon flag from the thread that starts it
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            r.api = path.startsWith(PREFIX) ? path.substring(PREFIX.length()).toLowerCase() : "";
            r.token = ex.getRequestHeaders().getFirst("token");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                r.file = filePart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        r.p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            JsonObject reply;
            synchronized (this) {
                reply = answer(r);
            }
            send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    gson.toJson(reply == null ? envelope(0, "接口不存在", null) : reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(envelope(0, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(Req r) {
        if (USER_SCOPED.contains(r.api)) {
            r.user = r.token == null ? null : tokens.get(r.token);
            if (r.user == null) {
                return envelope(100, "登录已失效，请重新登录", null);
            }
        }
        try {
            return dispatch(r);
        } catch (Fail f) {
            return envelope(0, f.getMessage(), null);
        } catch (NumberFormatException e) {
            return envelope(0, "参数错误", null);
        }
    }

    private static byte[] filePart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int start = part.indexOf("\r\n\r\n");
            if (start > 0 && part.substring(0, start).contains("name=\"file\"")) {
                String content = part.substring(start + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = null;
        if (path.equals("/img/" + name)) {
            bytes = resource("img/" + name);
        } else if (path.equals("/upload/" + name)) {
            synchronized (this) {
                bytes = uploads.get(name);
            }
        }
        if (bytes == null || name.isEmpty()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", bytes);
        } else {
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            send(ex, 200, png ? "image/png" : "image/jpeg", bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private JsonObject ok(String msg, JsonElement data) {
        return envelope(200, msg, data);
    }

    /** An object from key, value pairs. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject dispatch(Req r) {
        User u = r.user;
        switch (r.api) {
            case "tool/send_validate_code_backup":
                return sendCode(r.s("mobile"));
            case "app/wxapplogin":
                return login(r);
            case "user/logout":
                tokens.remove(r.token);
                return ok("退出成功", null);
            case "user/user":
                return ok("获取成功", obj("users_id", u.id, "mobile", u.mobile, "nickname", u.nickname,
                        "head_pic", u.headPic, "sex", u.sex));
            case "user/user_edit":
                return userEdit(u, r);
            case "user/personal":
                return ok("获取成功", obj("head_pic", u.headPic, "nickname", u.nickname,
                        "total_distance", String.format("%.2f", totalKm(u)), "career", runsOf(u).size(),
                        "fans", 0, "follow", 0, "dynamic", 0));
            case "user/medal_grade":
                return medals(u);
            case "index/field_list":
                return fieldList(u);
            case "index/field_list_edit":
                return fieldListEdit(u, r);
            case "user/user_information":
                return orderAddress(u);
            case "rpbioonly/get_verifytoken":
                return verifyToken(r);
            case "tool/region": {
                int parent = r.s("parent_id").isEmpty() ? 0 : r.i("parent_id");
                JsonArray list = new JsonArray();
                for (JsonObject o : list("regions")) {
                    if (o.get("parent_id").getAsInt() == parent) {
                        list.add(obj("id", o.get("id"), "name", o.get("name")));
                    }
                }
                return ok("获取成功", list);
            }
            case "tool/uploadpic": {
                if (r.file == null || r.file.length == 0) {
                    throw new Fail("请选择图片");
                }
                String name = (uploads.size() + 1) + ".jpg";
                uploads.put(name, r.file);
                return ok("上传成功", new JsonPrimitive(BASE + "upload/" + name));
            }
            case "banner/banner":
                return ok("获取成功", seed.get("banners"));
            case "information/informationlist":
                return newsList(r.i("type"), Math.max(1, r.i("page")));
            case "information/informationdetail": {
                for (JsonObject n : list("news")) {
                    if (n.get("information_id").getAsInt() == r.i("information_id")) {
                        JsonObject d = news(n);
                        d.add("content", n.get("content"));
                        return ok("获取成功", d);
                    }
                }
                throw new Fail("资讯不存在");
            }
            case "single/single_index": {
                JsonElement single = seed.getAsJsonObject("singles").get(r.s("type"));
                if (single == null) {
                    throw new Fail("内容不存在");
                }
                return ok("获取成功", single);
            }
            case "match/match_list":
                return matchList(Math.max(1, r.i("page")));
            case "match/match_detail":
                return matchDetail(u, match(r));
            case "match/match_goods":
                return ok("获取成功", picks(match(r), "goods", "match_goods_id"));
            case "match/entries":
                return ok("获取成功", picks(match(r), "entries", "entries_id"));
            case "order/add_order":
                return addOrder(u, r);
            case "order/order_pay":
                return orderPay(u, r);
            case "runningdata/sub_runningdata":
                return submitRun(u, r);
            case "runningdata/get_runningdata":
                for (Run run : runsOf(u)) {
                    if (run.id == r.i("running_data_id")) {
                        JsonObject d = run.data.deepCopy();
                        d.addProperty("nickname", u.nickname);
                        d.addProperty("head_pic", u.headPic);
                        return ok("获取成功", d);
                    }
                }
                throw new Fail("跑步记录不存在");
            case "problemhandling/key_help":
                match(r);
                Double.parseDouble(r.s("longitude"));
                Double.parseDouble(r.s("latitude"));
                return report(r, "求助信息已发送");
            case "problemhandling/exception_warning":
                match(r);
                if (r.s("content").isEmpty()) {
                    throw new Fail("请描述遇到的问题");
                }
                return report(r, "提交成功");
            case "problemhandling/leave_reason":
                return ok("获取成功", seed.get("leave_reasons"));
            case "problemhandling/leave_report":
                match(r);
                if (find("leave_reasons", "leave_reason_id", r.s("leave_reason_id")) == null) {
                    throw new Fail("请选择离场原因");
                }
                if (r.s("reason_desc").isEmpty()) {
                    throw new Fail("请填写离场原因");
                }
                return report(r, "提交成功");
            default:
                return null;
        }
    }

    private JsonObject sendCode(String mobile) {
        if (!mobile.matches(MOBILE)) {
            throw new Fail("请输入正确的手机号码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        sms.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": 验证码 " + code);
        return ok("发送成功", null);
    }

    private JsonObject login(Req r) {
        User user = null;
        if (r.i("type") == 1) {
            String mobile = r.s("mobile");
            if (!mobile.matches(MOBILE)) {
                throw new Fail("请输入正确的手机号码");
            }
            if (r.s("vertify").isEmpty() || !r.s("vertify").equals(codes.get(mobile))) {
                throw new Fail("验证码错误");
            }
            codes.remove(mobile);
            user = userByMobile(mobile);
            if (user == null) {
                user = newUser("跑友" + mobile.substring(7));
                user.mobile = mobile;
            }
        } else if (r.i("type") == 2) {
            String code = r.s("code");
            if (code.isEmpty()) {
                throw new Fail("微信授权失败");
            }
            for (User x : users) {
                if (code.equals(x.wxCode)) {
                    user = x;
                }
            }
            if (user == null) {
                user = newUser("微信用户" + (users.size() + 1));
                user.wxCode = code;
            }
        } else {
            throw new Fail("登录方式错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return ok("登录成功", obj("token", token, "users_id", String.valueOf(user.id)));
    }

    private User newUser(String nickname) {
        User u = new User();
        u.id = users.size() + 1;
        u.nickname = nickname;
        users.add(u);
        return u;
    }

    private User userByMobile(String mobile) {
        for (User x : users) {
            if (mobile.equals(x.mobile)) {
                return x;
            }
        }
        return null;
    }

    private JsonObject userEdit(User u, Req r) {
        if (r.s("nickname").isEmpty()) {
            throw new Fail("请输入昵称");
        }
        if (r.i("sex") != 1 && r.i("sex") != 2) {
            throw new Fail("请选择性别");
        }
        String mobile = r.s("mobile");
        if (!mobile.isEmpty() && !mobile.equals(u.mobile)) {
            if (!mobile.matches(MOBILE)) {
                throw new Fail("请输入正确的手机号码");
            }
            if (userByMobile(mobile) != null) {
                throw new Fail("该手机号码已被使用");
            }
            u.mobile = mobile;
        }
        u.nickname = r.s("nickname");
        u.sex = r.i("sex");
        if (!r.s("head_pic").isEmpty()) {
            u.headPic = r.s("head_pic");
        }
        return ok("保存成功", null);
    }

    private List<Run> runsOf(User u) {
        List<Run> list = new ArrayList<>();
        for (Run run : runs) {
            if (run.user == u) {
                list.add(run);
            }
        }
        return list;
    }

    private double totalKm(User u) {
        double km = 0;
        for (Run run : runsOf(u)) {
            km += run.km;
        }
        return km;
    }

    private JsonObject medals(User u) {
        double km = totalKm(u);
        int level = 0;
        for (JsonObject m : list("medals")) {
            if (km >= m.get("distance").getAsDouble()) {
                level = m.get("medal_grade_id").getAsInt();
            }
        }
        return ok("获取成功", obj("users_level_id", level, "medal_grade_list", seed.get("medals")));
    }

    // ---------------------------------------------------------------- personal information

    /** The form fields from the seed, each with the user's submitted value filled in. */
    private JsonObject fieldList(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject f : list("fields")) {
            f = f.deepCopy();
            String name = f.get("field_name").getAsString();
            String value = u.form.getOrDefault(name, "");
            String shown = value;
            switch (f.get("type").getAsInt()) {
                case 1:
                    if (value.isEmpty() && name.equals("mobile")) {
                        value = shown = u.mobile;
                    }
                    break;
                case 2:
                    shown = "";
                    for (JsonElement c : f.getAsJsonArray("list")) {
                        if (c.getAsJsonObject().get("id").getAsString().equals(value)) {
                            shown = c.getAsJsonObject().get("name").getAsString();
                        }
                    }
                    break;
                case 3:
                    JsonArray images = new JsonArray();
                    for (String s : value.split(",")) {
                        if (!s.isEmpty()) {
                            images.add(s);
                        }
                    }
                    f.add("image", images);
                    break;
                case 4:
                    shown = value.isEmpty() ? "" : format("yyyy年MM月dd日", Long.parseLong(value));
                    break;
                case 5:
                    shown = regionPath(value);
                    break;
                case 6:
                    f.addProperty("idcard_front_img_value", u.form.getOrDefault("idcard_front_img", ""));
                    f.addProperty("idcard_back_img_value", u.form.getOrDefault("idcard_back_img", ""));
                    break;
            }
            f.addProperty("value", value);
            f.addProperty("value_chinese", shown);
            out.add(f);
        }
        return ok("获取成功", out);
    }

    /** Checks and stores the submitted form (field_name to value, plus the ID card images). */
    private JsonObject fieldListEdit(User u, Req r) {
        Map<String, String> form = new HashMap<>();
        for (JsonObject f : list("fields")) {
            String name = f.get("field_name").getAsString();
            int type = f.get("type").getAsInt();
            if (type == 6) {
                for (String side : new String[]{"idcard_front_img", "idcard_back_img"}) {
                    if (r.s(side).isEmpty()) {
                        throw new Fail(side.contains("front") ? "请上传身份证正面" : "请上传身份证反面");
                    }
                    form.put(side, r.s(side));
                }
                continue;
            }
            String v = r.s(name);
            boolean empty = v.isEmpty() || (type == 5 && v.equals("0"));
            if (empty && f.get("is_need").getAsInt() == 1) {
                throw new Fail(type == 4 ? "请选择出生年月日" : type == 5 ? "请选择城市" : f.get("tips").getAsString());
            }
            if (!empty && ((type == 2 && find(f.getAsJsonArray("list"), "id", v) == null)
                    || (type == 4 && !v.matches("-?\\d+"))
                    || (type == 5 && (find("regions", "id", v) == null || find("regions", "parent_id", v) != null))
                    || (name.endsWith("mobile") && !v.matches(MOBILE)))) {
                throw new Fail(name.endsWith("mobile") ? "请输入正确的手机号码" : f.get("tips").getAsString());
            }
            form.put(name, v);
        }
        u.form = form;
        return ok("提交成功", null);
    }

    /** "Province" + "city" + "district" names of a district id, or "" if unknown. */
    private String regionPath(String id) {
        JsonObject region = find("regions", "id", id);
        return region == null ? "" : regionPath(region.get("parent_id").getAsString()) + region.get("name").getAsString();
    }

    /** Name, phone and address for orders, from the submitted form. */
    private JsonObject orderAddress(User u) {
        return ok("获取成功", obj("realname", u.form.getOrDefault("realname", ""), "mobile", u.form.getOrDefault("mobile", ""),
                "address", regionPath(u.form.getOrDefault("city", "")) + u.form.getOrDefault("address", ""),
                "type", filled(u) ? 1 : 2));
    }

    private boolean filled(User u) {
        return !u.form.getOrDefault("realname", "").isEmpty() && !u.form.getOrDefault("mobile", "").isEmpty()
                && !regionPath(u.form.getOrDefault("city", "")).isEmpty();
    }

    private JsonObject verifyToken(Req r) {
        if (r.s("name").isEmpty()) {
            throw new Fail("请输入真实姓名");
        }
        if (!r.s("idcard").matches("\\d{17}[\\dXx]")) {
            throw new Fail("请输入正确的身份证号码");
        }
        if (r.s("idcard_front_img").isEmpty() || r.s("idcard_back_img").isEmpty()) {
            throw new Fail("请上传身份证正反面");
        }
        return ok("获取成功", obj("VerifyToken", hex(16), "RequestId", UUID.randomUUID().toString()));
    }

    // ---------------------------------------------------------------- news

    private JsonObject news(JsonObject n) {
        return obj("information_id", n.get("information_id"), "title", n.get("title"), "img", common("news_img"),
                "introduction", n.get("introduction"),
                "create_time", format("yyyy-MM-dd", today + n.get("days").getAsLong() * 86400));
    }

    private JsonObject newsList(int type, int page) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : list("news")) {
            if (n.get("type").getAsInt() == type) {
                all.add(news(n));
            }
        }
        return ok("获取成功", page(all, page));
    }

    private JsonObject page(List<JsonObject> all, int page) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            data.add(all.get(i));
        }
        return obj("total", all.size(), "per_page", String.valueOf(PAGE), "current_page", page, "data", data);
    }

    // ---------------------------------------------------------------- races and orders

    /** Epoch seconds of a race window ("enter" or "activity"): start of its first day, or end of its last. */
    private long time(JsonObject match, String window, int end) {
        return today + match.getAsJsonArray(window).get(end).getAsLong() * 86400 + end * 86399;
    }

    private JsonObject match(Req r) {
        JsonObject m = find("matches", "match_id", r.s("match_id"));
        if (m == null) {
            throw new Fail("赛事不存在");
        }
        return m;
    }

    private JsonObject matchList(int page) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : list("matches")) {
            int entrants = m.get("enter_num").getAsInt();
            for (Order o : orders) {
                entrants += o.match == m ? 1 : 0;
            }
            all.add(obj("match_id", m.get("match_id"), "match_name", m.get("match_name"), "img", common("match_img"),
                    "activity_start_time", time(m, "activity", 0), "activity_end_time", time(m, "activity", 1),
                    "enter_start_time", time(m, "enter", 0), "enter_end_time", time(m, "enter", 1),
                    "enter_start_time_time", format("yyyy.MM.dd", time(m, "enter", 0)),
                    "enter_end_time_time", format("yyyy.MM.dd", time(m, "enter", 1)), "enter_num", entrants));
        }
        return ok("获取成功", page(all, page));
    }

    private JsonElement common(String key) {
        return seed.getAsJsonObject("common").get(key);
    }

    /** The seed objects (goods or entries) whose ids the race lists. */
    private JsonArray picks(JsonObject match, String kind, String idKey) {
        JsonArray out = new JsonArray();
        for (JsonElement id : match.getAsJsonArray(kind)) {
            out.add(find(kind, idKey, id.getAsString()));
        }
        return out;
    }

    private JsonObject pick(JsonObject match, String kind, String idKey, String id, String failMsg) {
        for (JsonElement e : picks(match, kind, idKey)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(failMsg);
    }

    private Order orderOf(User u, JsonObject match) {
        for (Order o : orders) {
            if (o.user == u && o.match == match) {
                return o;
            }
        }
        return null;
    }

    private JsonObject matchDetail(User u, JsonObject m) {
        StringBuilder entries = new StringBuilder();
        for (JsonElement e : picks(m, "entries", "entries_id")) {
            entries.append(entries.length() > 0 ? " / " : "").append(e.getAsJsonObject().get("name").getAsString());
        }
        Order o = orderOf(u, m);
        JsonObject d = obj("match_id", m.get("match_id"), "match_name", m.get("match_name"), "img", common("match_img"),
                "content", common("match_content"), "match_mode_name", common("match_mode_name"),
                "activity_start_time", format("yyyy.MM.dd", time(m, "activity", 0)),
                "activity_end_time", format("yyyy.MM.dd", time(m, "activity", 1)),
                "enter_start_time", format("yyyy.MM.dd", time(m, "enter", 0)),
                "enter_end_time", format("yyyy.MM.dd", time(m, "enter", 1)),
                "entries_name", entries.toString(), "is_match_order", o == null ? 0 : 1);
        if (o != null) {
            d.add("match_order", obj("match_order_id", o.id, "order_sn", o.sn, "pay_status", o.paid ? 1 : 2,
                    "goods_img", o.goods.get("goods_img"), "goods_name", o.goods.get("goods_name"),
                    "entries_name", o.entry.get("name"), "goods_price", o.goods.get("goods_price"),
                    "postage", String.format("%.2f", o.goods.get("postage").getAsDouble()),
                    "all_price", String.format("%.2f", o.total), "match_status", matchStatus(o)));
        }
        return ok("获取成功", d);
    }

    /** 1 not started, 2 can start, 3 done, 4 not done, 5 closed (ended unpaid). */
    private int matchStatus(Order o) {
        long now = System.currentTimeMillis() / 1000;
        if (o.done) {
            return 3;
        }
        if (now > time(o.match, "activity", 1)) {
            return o.paid ? 4 : 5;
        }
        return o.paid && now >= time(o.match, "activity", 0) ? 2 : 1;
    }

    private JsonObject addOrder(User u, Req r) {
        JsonObject m = match(r);
        long now = System.currentTimeMillis() / 1000;
        if (now < time(m, "enter", 0) || now > time(m, "enter", 1)) {
            throw new Fail(now < time(m, "enter", 0) ? "报名尚未开始" : "报名已结束");
        }
        JsonObject entry = pick(m, "entries", "entries_id", r.s("entries_id"), "请选择参赛项目");
        JsonObject goods = pick(m, "goods", "match_goods_id", r.s("match_goods_id"), "请选择商品");
        if (!filled(u)) {
            throw new Fail("请完善参赛信息");
        }
        Order o = orderOf(u, m);
        if (o != null && o.paid) {
            throw new Fail("您已报名该赛事");
        }
        if (o == null) {
            o = new Order();
            o.id = orders.size() + 1;
            o.user = u;
            o.match = m;
            orders.add(o);
        }
        o.sn = format("yyyyMMddHHmmss", now) + String.format("%04d", o.id);
        o.entry = entry;
        o.goods = goods;
        o.total = Double.parseDouble(goods.get("goods_price").getAsString()) + goods.get("postage").getAsDouble();
        o.paid = o.total == 0;
        return ok(o.paid ? "报名成功" : "订单已创建，请支付", obj("order_sn", o.sn, "status", o.paid ? 2 : 1));
    }

    /** Payment parameters for the order; the payment itself is never completed here. */
    private JsonObject orderPay(User u, Req r) {
        Order o = null;
        for (Order x : orders) {
            if (x.user == u && x.sn.equals(r.s("order_sn"))) {
                o = x;
            }
        }
        if (o == null) {
            throw new Fail("订单不存在");
        }
        if (o.paid) {
            throw new Fail("订单已支付");
        }
        JsonObject pay = seed.getAsJsonObject("pay");
        long now = System.currentTimeMillis() / 1000;
        if (r.s("pay_code").equals("alipay")) {
            String biz = gson.toJson(obj("out_trade_no", o.sn, "total_amount", String.format("%.2f", o.total),
                    "subject", o.match.get("match_name").getAsString() + " " + o.goods.get("goods_name").getAsString()));
            return ok("获取成功", obj("code", "app_id=" + pay.get("alipay_app_id").getAsString()
                    + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + encode(format("yyyy-MM-dd HH:mm:ss", now))
                    + "&biz_content=" + encode(biz)));
        }
        if (r.s("pay_code").equals("weixin")) {
            String prepay = "wx" + format("yyyyMMddHHmmss", now) + hex(8);
            String nonce = hex(16);
            String sign = "appid=" + pay.get("app_id").getAsString() + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + pay.get("mch_id").getAsString() + "&prepayid=" + prepay + "&timestamp=" + now + "&key=" + pay.get("key").getAsString();
            return ok("获取成功", obj("mch_id", pay.get("mch_id"), "prepay_id", prepay, "nonceStr", nonce,
                    "timeStamp", String.valueOf(now), "package", "Sign=WXPay", "paySign", md5(sign)));
        }
        throw new Fail("不支持的支付方式");
    }

    // ---------------------------------------------------------------- runs and reports

    private JsonObject submitRun(User u, Req r) {
        Order order = null;
        String orderId = r.s("match_order_id");
        if (!orderId.isEmpty() && !orderId.equals("null")) {
            for (Order o : orders) {
                if (o.user == u && String.valueOf(o.id).equals(orderId)) {
                    order = o;
                }
            }
            if (order == null || !order.paid) {
                throw new Fail(order == null ? "订单不存在" : "订单未支付");
            }
        }
        if (r.s("total_time").isEmpty()) {
            throw new Fail("跑步数据不完整");
        }
        // pace_per_kilometer: "km@pace@HH:MM:SS" splits joined by commas
        JsonArray splits = new JsonArray();
        int fastest = -1;
        long best = Long.MAX_VALUE;
        for (String split : r.s("pace_per_kilometer").split(",")) {
            String[] f = split.split("@");
            if (f.length != 3) {
                continue;
            }
            String[] hms = f[2].split(":");
            long seconds = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
            if (seconds < best) {
                best = seconds;
                fastest = splits.size();
            }
            splits.add(obj("kilometres", (int) Math.max(1, Math.ceil(Double.parseDouble(f[0]))),
                    "speed", f[1], "use_time", f[2], "fastest", 0));
        }
        if (splits.size() > 1) {
            splits.get(fastest).getAsJsonObject().addProperty("fastest", 1);
        }
        Run run = new Run();
        run.id = runs.size() + 1;
        run.user = u;
        run.km = Double.parseDouble(r.s("total_distance"));
        run.data = obj("create_time", format("yyyy-MM-dd HH:mm", System.currentTimeMillis() / 1000),
                "total_time", r.s("total_time"),
                "walking_steps", r.s("walking_steps").isEmpty() ? 0 : Long.parseLong(r.s("walking_steps")),
                "average_speed", r.s("average_speed"), "burn_calories", r.s("burn_calories"),
                "average_step_frequency", r.s("average_step_frequency"), "total_distance", r.s("total_distance"),
                "img_url", r.s("img_url"), "pace_per_kilometer", splits);
        runs.add(run);
        if (order != null) {
            order.done = true;
        }
        return ok("提交成功", obj("running_data_id", run.id));
    }

    /** Stores a help, warning or leave report of a race run. */
    private JsonObject report(Req r, String msg) {
        JsonObject report = obj("kind", r.api, "users_id", r.user.id, "time", System.currentTimeMillis() / 1000, "fields", r.p);
        reports.add(report);
        System.out.println("[backend] report " + report);
        return ok(msg, null);
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        return find(seed.getAsJsonArray(key), field, value);
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String format(String pattern, long epochSeconds) {
        return new SimpleDateFormat(pattern).format(new Date(epochSeconds * 1000));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
