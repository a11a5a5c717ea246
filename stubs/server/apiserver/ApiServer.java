// Stand-in for the app's backend (http://host/index.php/api/...): answers from in-memory state seeded by data.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class ApiServer {

    private static final String PREFIX = "/index.php/api";
    private static final String[] SEARCH_KEYS = {"remark", "skill_parent_name", "skill_child_name",
            "province", "city", "area", "address"};

    interface Route {
        Object handle(Req q);
    }

    /** An answer with a code other than 200. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer with its own msg. */
    static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    final class Req {
        final Map<String, String> params;
        final String token;

        Req(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int num(String key) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonObject user() {
            return findUser("token", token);
        }

        JsonObject login() {
            JsonObject u = user();
            if (u == null) {
                throw new Fail(101, "请先登录");
            }
            return u;
        }

        String mobile() {
            String m = str("mobile").trim();
            if (!m.matches("1\\d{10}")) {
                throw new Fail(0, "手机号格式不正确");
            }
            return m;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer server;
    private final JsonObject state;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seed = new String(readAll(ApiServer.class.getResourceAsStream("/apiserver/data.json")),
                StandardCharsets.UTF_8);
        state = JsonParser.parseString(seed.replace("{base}", "http://127.0.0.1:" + port())).getAsJsonObject();
        server.createContext("/", this::serve);
        routes();
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + s.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's host setting: requests go to baseUrl() + "api" + path. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/index.php/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The live state (keys as in data.json, plus runtime "registration_ids" {userId|"anonymous": id} and
     * "sms_codes" {"mobile:event": code}). Synchronize on this server while it runs.
     */
    public JsonObject state() {
        return state;
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    private void routes() {
        on("/index/update", q -> state.get("version"));
        on("/index/getUserRegistrationId", q -> {
            JsonObject u = q.user();
            String id = q.str("registration_id").trim();
            if (!id.isEmpty()) {
                state.getAsJsonObject("registration_ids")
                        .addProperty(u == null ? "anonymous" : u.get("id").getAsString(), id);
            }
            return null;
        });
        on("/index/getBannerList", q -> state.get("banners"));
        on("/index/getNotice", q -> state.get("notices"));
        on("/index/getSkillList", q -> skills(q.num("id")));
        on("/index/getRecruitList", q -> list(q, "recruits", "post_status_names"));
        on("/index/getWorkList", q -> list(q, "works", "work_status_names"));
        on("/index/getAgree", q -> {
            JsonElement a = state.getAsJsonObject("agreements").get(String.valueOf(q.num("type")));
            if (a == null) {
                throw new Fail(0, "协议不存在");
            }
            return a;
        });
        on("/user/getUserInfo", q -> permission(q.login()));
        on("/user/login", this::login);
        on("/sms/send", this::sendCode);
        on("/user/register", this::register);
        on("/user/resetpwd", this::resetPwd);
        on("/payment/UseVipCount", this::useVipCount);
        on("/payment/createOrderByWeiXin", q -> createOrder(q, "weixin"));
        on("/payment/createOrderByAlipay", q -> createOrder(q, "alipay"));
        // orders
        on("/index/getMyRecruit", q -> myPosts(q, "recruits", "post_status_names", 2, "applyUserList"));
        on("/index/getMyWork", q -> myPosts(q, "works", "work_status_names", 4, "viewUserList"));
        on("/index/getMyView", q -> myViews(q, 4, "works", "work_status_names"));
        on("/index/getMyApply", q -> myViews(q, 2, "recruits", "post_status_names"));
        on("/index/CloseMyRecruit", this::closeMyPost);
    }

    /**
     * The user's own posts in one status (3 also lists expired ones, 5), newest first, one page; each
     * with the others who unlocked it (views of viewType) under usersKey.
     */
    private JsonArray myPosts(Req q, String kind, String statusNames, int viewType, String usersKey) {
        int me = q.login().get("id").getAsInt();
        int status = q.num("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(kind)) {
            JsonObject p = e.getAsJsonObject();
            int s = p.get("status").getAsInt();
            if (p.get("user_id").getAsInt() != me || s != status && !(status == 3 && s == 5)) {
                continue;
            }
            JsonArray users = new JsonArray();
            for (JsonElement v : state.getAsJsonArray("views")) {
                JsonObject view = v.getAsJsonObject();
                JsonObject viewer = findUser("id", view.get("user_id").getAsString());
                if (view.get("type").getAsInt() == viewType && view.get("info_id").getAsInt() == p.get("id").getAsInt()
                        && viewer != null && viewer.get("id").getAsInt() != me) {
                    JsonObject person = new JsonObject();
                    for (String key : new String[]{"id", "avatar", "auth_type", "auth_parent_skill_id", "auth_skill_id",
                            "auth_express", "auth_introduce", "auth_mobile", "auth_name"}) {
                        person.add(key, viewer.get(key));
                    }
                    person.add("user_photo", viewer.get("avatar"));
                    users.add(person);
                }
            }
            JsonObject row = row(p, state.getAsJsonObject(statusNames));
            row.add("user_mobile", p.get("user_mobile"));
            row.add(usersKey, users);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt(r -> -r.get("createtime").getAsInt()));
        return myPage(q, rows);
    }

    /** The posts the user unlocked (own views of viewType), latest first, contact shown, one page. */
    private JsonArray myViews(Req q, int viewType, String kind, String statusNames) {
        int me = q.login().get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        JsonArray views = state.getAsJsonArray("views");
        for (int i = views.size() - 1; i >= 0; i--) {
            JsonObject view = views.get(i).getAsJsonObject();
            JsonObject p = post(kind, view.get("info_id").getAsInt());
            if (view.get("user_id").getAsInt() == me && view.get("type").getAsInt() == viewType && p != null) {
                JsonObject row = row(p, state.getAsJsonObject(statusNames));
                row.add("user_mobile", p.get("user_mobile"));
                rows.add(row);
            }
        }
        return myPage(q, rows);
    }

    private JsonArray myPage(Req q, List<JsonObject> rows) {
        int size = q.num("pagesize") > 0 ? q.num("pagesize") : 10;
        JsonArray out = new JsonArray();
        for (int i = (Math.max(q.num("page"), 1) - 1) * size; i < rows.size() && out.size() < size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Ends the user's own open post: type 1 a hire post, 2 a looking post (both sent as recruit_id). */
    private Object closeMyPost(Req q) {
        int me = q.login().get("id").getAsInt();
        JsonObject post = post(q.num("type") == 2 ? "works" : "recruits", q.num("recruit_id"));
        if (post == null || post.get("user_id").getAsInt() != me) {
            throw new Fail(0, "信息不存在");
        }
        if (post.get("status").getAsInt() != 2) {
            throw new Fail(0, "该信息不在进行中");
        }
        post.addProperty("status", 3);
        return new Ok("操作成功", null);
    }

    /**
     * Spends one of the user's free counts (the VIP's while VIP, else the verified user's) on the order
     * type: 1 / 3 publish the hire / looking post cost_id, 2 / 4 unlock its contact (a "views" record).
     */
    private Object useVipCount(Req q) {
        JsonObject u = q.login();
        String prefix = u.get("is_vip").getAsInt() > 0 ? "vip_" : u.get("is_auth").getAsInt() == 1 ? "auth_" : null;
        if (prefix == null || u.get(prefix + "free_count").getAsInt() <= 0 || u.get(prefix + "day_count").getAsInt() <= 0) {
            throw new Fail(0, "您的次数已用完");
        }
        int type = q.num("type");
        JsonObject post = post(type == 1 || type == 2 ? "recruits" : "works", q.num("cost_id"));
        if (post == null || type < 1 || type > 4) {
            throw new Fail(0, "信息不存在");
        }
        u.addProperty(prefix + "free_count", u.get(prefix + "free_count").getAsInt() - 1);
        u.addProperty(prefix + "day_count", u.get(prefix + "day_count").getAsInt() - 1);
        if (type == 1 || type == 3) {
            post.addProperty("status", 2);
            post.addProperty("createtime", now());
        } else {
            JsonObject view = new JsonObject();
            view.addProperty("user_id", u.get("id").getAsInt());
            view.addProperty("type", type);
            view.addProperty("info_id", post.get("id").getAsInt());
            view.addProperty("createtime", now());
            state.getAsJsonArray("views").add(view);
        }
        return new Ok("操作成功", null);
    }

    /** Records a pending order and answers the pay SDK's parameters for it; nothing is paid here. */
    private Object createOrder(Req q, String payType) {
        JsonObject u = q.login();
        JsonArray orders = state.getAsJsonArray("orders");
        String no = "JR" + System.currentTimeMillis() + orders.size();
        JsonObject order = new JsonObject();
        order.addProperty("order_no", no);
        order.addProperty("user_id", u.get("id").getAsInt());
        order.addProperty("cost_id", q.num("cost_id"));
        order.addProperty("type", q.num("type"));
        order.addProperty("payment", q.str("payment"));
        order.addProperty("pay_type", payType);
        order.addProperty("status", 0);
        order.addProperty("createtime", now());
        orders.add(order);
        JsonObject pay = new JsonObject();
        if ("weixin".equals(payType)) {
            pay.addProperty("appid", "wx-stand-in");
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", no);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(now()));
            pay.addProperty("sign", "unsigned");
        } else {
            pay.addProperty("form", "out_trade_no=" + no + "&total_amount=" + q.str("payment"));
        }
        return pay;
    }

    private JsonObject post(String kind, int id) {
        for (JsonElement e : state.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object login(Req q) {
        String account = q.str("account").trim();
        JsonObject u = findUser("mobile", account);
        if (u == null) {
            u = findUser("username", account);
        }
        if (u == null) {
            throw new Fail(0, "该账号未注册");
        }
        if (!u.get("password").getAsString().equals(q.str("password"))) {
            throw new Fail(0, "密码错误");
        }
        return new Ok("登录成功", session(u));
    }

    private Object sendCode(Req q) {
        String mobile = q.mobile();
        String event = q.str("event");
        boolean known = findUser("mobile", mobile) != null;
        if ("register".equals(event) && known) {
            throw new Fail(0, "该手机号已注册");
        }
        if ("uppassword".equals(event) && !known) {
            throw new Fail(0, "该手机号未注册");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        state.getAsJsonObject("sms_codes").addProperty(mobile + ":" + event, code);
        System.out.println("[SMS] " + mobile + " (" + event + "): 您的验证码是" + code);
        return new Ok("发送成功", null);
    }

    private Object register(Req q) {
        String mobile = q.mobile();
        if (findUser("mobile", mobile) != null) {
            throw new Fail(0, "该手机号已注册");
        }
        String password = checkPassword(q);
        String invite = q.str("invited_code").trim();
        JsonObject inviter = findUser("invited_code", invite);
        if (!invite.isEmpty() && inviter == null) {
            throw new Fail(0, "邀请码不存在");
        }
        checkCode(mobile, "register", q.params.containsKey("code") ? q.str("code") : q.str("captcha"));
        JsonArray users = state.getAsJsonArray("users");
        int id = 0;
        for (JsonElement e : users) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject u = state.getAsJsonObject("new_user").deepCopy();
        u.addProperty("id", id + 1);
        u.addProperty("username", "u" + mobile);
        u.addProperty("nickname", "用户" + mobile.substring(7));
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("invited_code", newInviteCode());
        u.addProperty("inviter_userid", inviter == null ? 0 : inviter.get("id").getAsInt());
        u.addProperty("createtime", now());
        users.add(u);
        return new Ok("注册成功", session(u));
    }

    private Object resetPwd(Req q) {
        String mobile = q.mobile();
        JsonObject u = findUser("mobile", mobile);
        if (u == null) {
            throw new Fail(0, "该手机号未注册");
        }
        String password = checkPassword(q);
        if (!password.equals(q.str("repassword"))) {
            throw new Fail(0, "两次密码输入不一致");
        }
        checkCode(mobile, "uppassword", q.params.containsKey("captcha") ? q.str("captcha") : q.str("code"));
        u.addProperty("password", password);
        return new Ok("密码修改成功", null);
    }

    private String checkPassword(Req q) {
        String password = q.str("password");
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail(0, "密码长度须为6-20位");
        }
        return password;
    }

    private void checkCode(String mobile, String event, String code) {
        JsonObject codes = state.getAsJsonObject("sms_codes");
        JsonElement sent = codes.get(mobile + ":" + event);
        if (sent == null || !sent.getAsString().equals(code.trim())) {
            throw new Fail(0, "验证码错误");
        }
        codes.remove(mobile + ":" + event);
    }

    /** Gives the user a fresh token; answers the user record as UserBean reads it. */
    private JsonObject session(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("expires_in", 2592000);
        u.addProperty("expiretime", now() + 2592000);
        JsonObject out = u.deepCopy();
        out.remove("password");
        out.addProperty("user_id", u.get("id").getAsInt());
        out.add("wechat_service", state.getAsJsonObject("settings").get("wechat_service"));
        return out;
    }

    /** Site settings overlaid with the user's own fields, as DataPermissionBean reads them. */
    private JsonObject permission(JsonObject u) {
        JsonObject out = state.getAsJsonObject("settings").deepCopy();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("token")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    private JsonArray skills(int id) {
        JsonArray all = state.getAsJsonArray("skills");
        if (id <= 0) {
            return all;
        }
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().getAsJsonArray("children");
            }
        }
        return new JsonArray();
    }

    private String skillTitle(int id) {
        for (JsonElement p : state.getAsJsonArray("skills")) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) {
                return p.getAsJsonObject().get("title").getAsString();
            }
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) {
                    return c.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        return "";
    }

    /** Open posts (status 2) filtered by skill, area code prefix and keyword, ordered, one page. */
    private JsonArray list(Req q, String kind, String statusNames) {
        int pid = q.num("skill_pid");
        int sid = q.num("skill_id");
        String area = String.valueOf(q.num("areaCode")).replaceAll("0+$", "");
        String keyword = q.str("keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(kind)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("status").getAsInt() != 2 || pid > 0 && p.get("skill_pid").getAsInt() != pid
                    || sid > 0 && p.get("skill_id").getAsInt() != sid
                    || !p.get("area_code").getAsString().startsWith(area)) {
                continue;
            }
            JsonObject row = row(p, state.getAsJsonObject(statusNames));
            StringBuilder text = new StringBuilder();
            for (String key : SEARCH_KEYS) {
                text.append(row.has(key) ? row.get(key).getAsString() : "").append(' ');
            }
            if (text.indexOf(keyword) >= 0) {
                rows.add(row);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingInt(r -> -r.get("createtime").getAsInt());
        double[] here = coords(q.str("lat"), q.str("lng"));
        String order = q.str("order");
        if ("distance".equals(order) && here != null) {
            rows.sort(Comparator.comparingDouble(r -> distance(r, here)));
        } else if ("createtime".equals(order)) {
            rows.sort(newest);
        } else {
            rows.sort(Comparator.<JsonObject>comparingInt(r -> -r.get("is_top").getAsInt()).thenComparing(newest));
        }
        int size = q.num("pagesize") > 0 ? q.num("pagesize") : 10;
        int from = (Math.max(q.num("page"), 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private JsonObject row(JsonObject p, JsonObject statusNames) {
        JsonObject row = p.deepCopy();
        String child = skillTitle(p.get("skill_id").getAsInt());
        row.addProperty("skill_parent_name", skillTitle(p.get("skill_pid").getAsInt()));
        row.addProperty("skill_child_name", child);
        row.addProperty("skill_name_child", child);
        row.add("status_name", statusNames.get(p.get("status").getAsString()));
        JsonObject owner = findUser("id", p.get("user_id").getAsString());
        row.addProperty("is_vip", owner == null ? 0 : owner.get("is_vip").getAsInt());
        String mobile = p.get("user_mobile").getAsString();
        row.addProperty("user_mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        return row;
    }

    private static double[] coords(String lat, String lng) {
        try {
            double[] c = {Double.parseDouble(lat), Double.parseDouble(lng)};
            return c[0] == 0 && c[1] == 0 ? null : c;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(JsonObject r, double[] here) {
        double dy = r.get("lat").getAsDouble() - here[0];
        double dx = (r.get("lng").getAsDouble() - here[1]) * Math.cos(Math.toRadians(here[0]));
        return dx * dx + dy * dy;
    }

    private JsonObject findUser(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && value.equals(u.get(key).getAsString())) {
                return u;
            }
        }
        return null;
    }

    private String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            if (findUser("invited_code", sb.toString()) == null) {
                return sb.toString();
            }
        }
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
                return;
            }
            Route route = routes.get(path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path);
            JsonObject answer;
            if (route == null) {
                answer = envelope(404, "接口不存在: " + path, null);
            } else {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.contains("x-www-form-urlencoded")) {
                    parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
                }
                String token = ex.getRequestHeaders().getFirst("token");
                synchronized (this) {
                    try {
                        Object r = route.handle(new Req(params, token == null ? "" : token.trim()));
                        Ok ok = r instanceof Ok ? (Ok) r : new Ok("请求成功", r);
                        answer = envelope(200, ok.msg, ok.data);
                    } catch (Fail f) {
                        answer = envelope(f.code, f.getMessage(), null);
                    }
                }
            }
            send(ex, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8",
                    gson.toJson(envelope(500, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", gson.toJsonTree(data));
        return out;
    }

    /** /files/*.apk: a small zip standing in for the update package; /files/*.png: a plain coloured image. */
    private void file(HttpExchange ex, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".apk")) {
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry entry = new ZipEntry("version.json");
                entry.setTime(0);
                zip.putNextEntry(entry);
                synchronized (this) {
                    zip.write(gson.toJson(state.get("version")).getBytes(StandardCharsets.UTF_8));
                }
            }
            send(ex, "application/vnd.android.package-archive", out.toByteArray());
        } else if (name.endsWith(".png")) {
            boolean wide = name.startsWith("banner");
            BufferedImage img = new BufferedImage(wide ? 750 : 96, wide ? 300 : 96, BufferedImage.TYPE_INT_RGB);
            int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ImageIO.write(img, "png", out);
            send(ex, "image/png", out.toByteArray());
        } else {
            ex.sendResponseHeaders(404, -1);
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
