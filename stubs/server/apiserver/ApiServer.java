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
        final Map<String, byte[]> files = new HashMap<>();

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
    private final Map<String, byte[]> uploads = new HashMap<>();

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
        // personal centre and account pages
        on("/user/updateUserPhoto", this::updatePhoto);
        on("/user/cancellation", this::cancellation);
        on("/index/feedback", this::feedback);
        on("/user/userauth", this::userAuth);
        on("/user/updateUserInvited", this::updateInvited);
        on("/index/getVipList", q -> state.get("vip_costs"));
        on("/index/getMyCollection", this::myCollections);
        // post details
        on("/index/getRecruitDetail", q -> detail(q, "recruits", "post_status_names", 1));
        on("/index/getWorkDetail", q -> detail(q, "works", "work_status_names", 2));
        on("/index/setMyCollection", this::collect);
        // invite and money
        on("/user/getMyInvitedList", this::invitedList);
        on("/user/applyWithDrawal", this::applyWithdrawal);
        on("/user/getMyWithDrawalList", this::withdrawalList);
        on("/user/bindAliPay", this::bindAliPay);
        on("/user/unbindAliPay", this::unbindAliPay);
        // publish
        on("/index/releaseRecruitInfo", q -> release(q, "recruits"));
        on("/index/releaseWorkInfo", q -> release(q, "works"));
        on("/index/getTopList", this::topList);
        // orders
        on("/index/getMyRecruit", q -> myPosts(q, "recruits", "post_status_names", 2, "applyUserList"));
        on("/index/getMyWork", q -> myPosts(q, "works", "work_status_names", 4, "viewUserList"));
        on("/index/getMyView", q -> myViews(q, 4, "works", "work_status_names"));
        on("/index/getMyApply", q -> myViews(q, 2, "recruits", "post_status_names"));
        on("/index/CloseMyRecruit", this::closeMyPost);
    }

    /** Keeps the uploaded picture (served under /files/) and makes it the user's avatar. */
    private Object updatePhoto(Req q) {
        JsonObject u = q.login();
        byte[] picture = q.files.get("picture");
        if (picture == null || picture.length == 0) {
            throw new Fail(0, "请选择图片");
        }
        String name = "upload" + u.get("id").getAsInt() + "_" + uploads.size() + ".png";
        uploads.put(name, picture);
        String url = "http://127.0.0.1:" + port() + "/files/" + name;
        u.addProperty("avatar", url);
        return new Ok("更新成功", url);
    }

    /** Adds {user_id, key: value, createtime} to the state array kind. */
    private void record(String kind, JsonObject u, String key, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("user_id", u.get("id").getAsInt());
        r.addProperty(key, value);
        r.addProperty("createtime", now());
        state.getAsJsonArray(kind).add(r);
    }

    /** Records the request; the account stays usable until the request is handled. */
    private Object cancellation(Req q) {
        JsonObject u = q.login();
        record("cancellations", u, "mobile", u.get("mobile").getAsString());
        return new Ok("提交成功", null);
    }

    private Object feedback(Req q) {
        JsonObject u = q.login();
        String content = q.str("content").trim();
        if (content.isEmpty()) {
            throw new Fail(0, "请输入反馈内容");
        }
        record("feedbacks", u, "content", content);
        return new Ok("提交成功", null);
    }

    /** Stores the auth form on the user and puts the application under review (is_auth 2). */
    private Object userAuth(Req q) {
        JsonObject u = q.login();
        for (String key : new String[]{"auth_name", "auth_mobile", "auth_idnumber"}) {
            if (q.str(key).trim().isEmpty()) {
                throw new Fail(0, "请完善认证信息");
            }
        }
        for (String key : new String[]{"auth_type", "auth_parent_skill_id", "auth_express"}) {
            u.addProperty(key, q.num(key));
        }
        for (String key : new String[]{"auth_skill_id", "auth_province", "auth_city", "auth_area", "auth_lat",
                "auth_lng", "auth_name", "auth_mobile", "auth_idnumber", "auth_introduce"}) {
            u.addProperty(key, q.str(key).trim());
        }
        u.addProperty("is_auth", 2);
        u.addProperty("auth_time", now());
        JsonObject out = new JsonObject();
        out.addProperty("id", u.get("id").getAsInt());
        return new Ok("提交成功", out);
    }

    private Object updateInvited(Req q) {
        JsonObject u = q.login();
        JsonObject inviter = findUser("invited_code", q.str("invited_code").trim());
        if (inviter == null || inviter == u) {
            throw new Fail(0, "邀请码不存在");
        }
        if (u.get("inviter_userid").getAsInt() != 0) {
            throw new Fail(0, "您已关联过邀请人");
        }
        u.addProperty("inviter_userid", inviter.get("id").getAsInt());
        return new Ok("关联成功", null);
    }

    /** The user's collected posts of one type (1 hire / 2 looking) as list rows, with type and skill_name_parent. */
    private JsonArray myCollections(Req q) {
        int uid = q.login().get("id").getAsInt();
        int type = q.num("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = post(type == 1 ? "recruits" : "works", c.get("recruit_id").getAsInt());
            if (c.get("user_id").getAsInt() == uid && c.get("type").getAsInt() == type && p != null) {
                JsonObject row = row(p, state.getAsJsonObject(type == 1 ? "post_status_names" : "work_status_names"));
                row.addProperty("type", type);
                row.add("skill_name_parent", row.get("skill_parent_name"));
                out.add(row);
            }
        }
        return out;
    }


    /** The users who registered with the logged-in user's invite code, newest first, one page. */
    private JsonArray invitedList(Req q) {
        int me = q.login().get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("inviter_userid").getAsInt() == me) {
                JsonObject row = new JsonObject();
                String mobile = u.get("mobile").getAsString();
                row.addProperty("id", u.get("id").getAsInt());
                row.addProperty("nickname", u.get("nickname").getAsString());
                row.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
                row.addProperty("createtime", date(u.get("createtime").getAsInt(), "yyyy-MM-dd"));
                row.addProperty("time", u.get("createtime").getAsInt());
                rows.add(row);
            }
        }
        return newestPage(q, rows);
    }

    /** Moves the amount from the balance (account) to lockmoney and records a withdrawal under review. */
    private Object applyWithdrawal(Req q) {
        JsonObject u = q.login();
        java.math.BigDecimal money;
        try {
            money = new java.math.BigDecimal(q.str("money").trim()).setScale(2, java.math.RoundingMode.DOWN);
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Fail(0, "提现金额不正确");
        }
        java.math.BigDecimal account = u.get("account").getAsBigDecimal();
        if (money.signum() <= 0) {
            throw new Fail(0, "提现金额不正确");
        }
        if (money.compareTo(account) > 0) {
            throw new Fail(0, "提现金额不能大于可提现余额");
        }
        u.addProperty("account", account.subtract(money).toPlainString());
        u.addProperty("lockmoney", u.get("lockmoney").getAsBigDecimal().add(money).setScale(2).toPlainString());
        if (!state.has("withdrawals")) {
            state.add("withdrawals", new JsonArray());
        }
        JsonArray all = state.getAsJsonArray("withdrawals");
        JsonObject w = new JsonObject();
        w.addProperty("id", all.size() + 1);
        w.addProperty("user_id", u.get("id").getAsInt());
        w.addProperty("paymoney", money.toPlainString());
        w.addProperty("status", 0);
        w.addProperty("time", now());
        w.addProperty("paytime", date(now(), "yyyy-MM-dd HH:mm"));
        all.add(w);
        return new Ok("提交成功", null);
    }

    /** The logged-in user's withdrawals, newest first, one page. */
    private JsonArray withdrawalList(Req q) {
        int me = q.login().get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.has("withdrawals") ? state.getAsJsonArray("withdrawals") : new JsonArray()) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == me) {
                rows.add(e.getAsJsonObject());
            }
        }
        return newestPage(q, rows);
    }

    /** Binds the Alipay account (a phone number) after checking the code sent to it for "bindalipay". */
    private Object bindAliPay(Req q) {
        JsonObject u = q.login();
        String name = q.str("username").trim();
        String number = q.str("alipaynumber").trim();
        if (name.isEmpty() || number.isEmpty()) {
            throw new Fail(0, "请填写姓名和支付宝账号");
        }
        checkCode(number, "bindalipay", q.str("code"));
        u.addProperty("alipayname", name);
        u.addProperty("alipaynumber", number);
        u.addProperty("is_alipay", "1");
        u.addProperty("alipay_time", now());
        return new Ok("绑定成功", null);
    }

    /** Unbinds the Alipay account named by mobile, which must be the bound one. */
    private Object unbindAliPay(Req q) {
        JsonObject u = q.login();
        if (!u.get("alipaynumber").getAsString().equals(q.mobile())) {
            throw new Fail(0, "未绑定支付宝账号");
        }
        u.addProperty("alipayname", "");
        u.addProperty("alipaynumber", "");
        u.addProperty("is_alipay", "0");
        u.addProperty("unbindalipay_time", now());
        return new Ok("解绑成功", null);
    }

    /** Rows ordered by "time" then id, newest first, cut to the requested page (page from 1, pagesize 10). */
    private static JsonArray newestPage(Req q, List<JsonObject> rows) {
        rows.sort(Comparator.<JsonObject>comparingInt(r -> -r.get("time").getAsInt())
                .thenComparingInt(r -> -r.get("id").getAsInt()));
        return page(q, rows);
    }

    /** The requested page of the rows (page from 1, pagesize 10 unless given). */
    private static JsonArray page(Req q, List<JsonObject> rows) {
        int size = q.num("pagesize") > 0 ? q.num("pagesize") : 10;
        int from = (Math.max(q.num("page"), 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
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
        return page(q, rows);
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
        return page(q, rows);
    }


    /**
     * A post (kind 1 hire, 2 looking) as its list row, with the full number and is_view 1 only for its
     * owner or a user who has a "views" record for it (order type 2 / 4), and is_collect from "collections".
     */
    private Object detail(Req q, String posts, String statusNames, int kind) {
        JsonObject u = q.login();
        JsonObject p = post(posts, q.num("id"));
        if (p == null) {
            throw new Fail(0, "信息不存在");
        }
        int uid = u.get("id").getAsInt();
        JsonObject row = row(p, state.getAsJsonObject(statusNames));
        boolean seen = p.get("user_id").getAsInt() == uid
                || find("views", "user_id", uid, "type", kind * 2, "info_id", p.get("id").getAsInt()) != null;
        if (seen) {
            row.add("user_mobile", p.get("user_mobile"));
        }
        row.addProperty("is_view", seen ? 1 : 0);
        row.addProperty("is_collect", find("collections", "user_id", uid, "type", kind, "recruit_id", p.get("id").getAsInt()) != null);
        return row;
    }

    /** Collects the post type (1 hire, 2 looking) recruit_id for the user, or drops it when already collected. */
    private Object collect(Req q) {
        JsonObject u = q.login();
        int type = q.num("type");
        int id = q.num("recruit_id");
        if (type < 1 || type > 2 || post(type == 1 ? "recruits" : "works", id) == null) {
            throw new Fail(0, "信息不存在");
        }
        JsonArray all = state.getAsJsonArray("collections");
        JsonObject old = find("collections", "user_id", u.get("id").getAsInt(), "type", type, "recruit_id", id);
        if (old != null) {
            all.remove(old);
            return new Ok("已取消收藏", null);
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", u.get("id").getAsInt());
        c.addProperty("type", type);
        c.addProperty("recruit_id", id);
        c.addProperty("createtime", now());
        all.add(c);
        return new Ok("收藏成功", null);
    }

    /** Multipart form: text parts go to params, file parts (with a filename) to files, by field name. */
    private static void parseMultipart(String type, byte[] body, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                files.put(name.group(1), content);
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** The first record of the state array whose int fields have the given values (key, value, key, value...). */
    private JsonObject find(String array, Object... keysAndValues) {
        for (JsonElement e : state.getAsJsonArray(array)) {
            JsonObject r = e.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < keysAndValues.length && all; i += 2) {
                all = r.has((String) keysAndValues[i]) && r.get((String) keysAndValues[i]).getAsInt() == (int) keysAndValues[i + 1];
            }
            if (all) {
                return r;
            }
        }
        return null;
    }

    private static String date(int seconds, String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(seconds * 1000L));
    }


    /**
     * Creates the user's hire ("recruits") or looking ("works") post as unpublished (status 1, published by
     * UseVipCount or a paid order) with the fields its list rows read; answers {id} as PublishResultBean reads it.
     */
    private Object release(Req q, String kind) {
        JsonObject u = q.login();
        if (q.num("skill_id") <= 0) {
            throw new Fail(0, "请选择工种");
        }
        JsonArray posts = state.getAsJsonArray(kind);
        int id = 0;
        for (JsonElement e : posts) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        String name = u.get("auth_name").getAsString().isEmpty() ? u.get("nickname").getAsString() : u.get("auth_name").getAsString();
        JsonObject p = new JsonObject();
        p.addProperty("id", id + 1);
        p.addProperty("user_id", u.get("id").getAsInt());
        p.addProperty("skill_pid", q.num("parent_skill_id"));
        p.addProperty("skill_id", q.num("skill_id"));
        p.addProperty("remark", q.str("remark"));
        p.addProperty("experience", q.num("experience"));
        String[] place = place(q.str("area_id").trim(), q.str("address"));
        p.addProperty("province", place[0]);
        p.addProperty("city", place[1]);
        p.addProperty("area", place[2]);
        p.addProperty("area_code", q.num("area_id"));
        double[] at = coords(q.str("lat"), q.str("lng"));
        p.addProperty("lat", at == null ? 0 : at[0]);
        p.addProperty("lng", at == null ? 0 : at[1]);
        p.addProperty("is_top", 0);
        p.addProperty("status", 1);
        p.addProperty("createtime", now());
        if ("recruits".equals(kind)) {
            p.addProperty("worker_num", q.num("worker_num"));
            p.addProperty("duration", q.num("duration"));
            p.addProperty("address", q.str("address"));
            p.addProperty("wage_day", q.str("wage_day").isEmpty() ? "0" : q.str("wage_day"));
            p.addProperty("start_time", q.str("start_time"));
            p.addProperty("is_put_up", q.num("is_put_up") == 1 ? "包吃包住" : "不包吃住");
            p.addProperty("realname", name);
            p.addProperty("user_mobile", u.get("mobile").getAsString());
        } else {
            p.addProperty("realname", q.str("name"));
            p.addProperty("name", q.str("name"));
            p.addProperty("is_auth", u.get("is_auth").getAsInt());
            p.addProperty("user_mobile", q.str("mobile"));
        }
        posts.add(p);
        JsonObject out = new JsonObject();
        out.addProperty("id", id + 1);
        return new Ok("发布成功", out);
    }

    /** Province, city and district of an area code ("area_names"), else read from a full address (省 市 区). */
    private String[] place(String code, String address) {
        JsonElement known = state.getAsJsonObject("area_names").get(code);
        if (known != null) {
            return known.getAsString().split(" ");
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(.+?(?:省|自治区|市))(.+?(?:市|州|地区|盟))(.*)$").matcher(address);
        return m.matches() ? new String[]{m.group(1), m.group(2), m.group(3)} : new String[]{"", "", ""};
    }

    /** Top placement options for a hire (type 1: order types 7 / 8) or looking post (type 2: 10 / 11). */
    private Object topList(Req q) {
        int type = q.num("type");
        if (type != 1 && type != 2) {
            throw new Fail(0, "置顶类型错误");
        }
        JsonObject settings = state.getAsJsonObject("settings");
        JsonArray out = new JsonArray();
        String[][] options = {{"同城置顶", "city_top"}, {"全国置顶", "country_top"}};
        for (int i = 0; i < options.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("title", options[i][0]);
            o.addProperty("price", settings.get(options[i][1]).getAsString());
            o.addProperty("time", "1");
            o.addProperty("unit", "天");
            o.addProperty("type", (type == 1 ? 7 : 10) + i);
            out.add(o);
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
        // The WeChat fields are fixed placeholders with an unsigned sign value, and the Alipay
        // branch gives only the order number and amount, unsigned; the order keeps status 0, since
        // nothing in this server marks it paid.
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
        // The code is only printed to standard output here, not sent to the phone by text message.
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
        return page(q, rows);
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
                Map<String, byte[]> files = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.contains("x-www-form-urlencoded")) {
                    parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
                } else if (type != null && type.contains("multipart/form-data")) {
                    parseMultipart(type, readAll(ex.getRequestBody()), params, files);
                }
                String token = ex.getRequestHeaders().getFirst("token");
                synchronized (this) {
                    try {
                        Req req = new Req(params, token == null ? "" : token.trim());
                        req.files.putAll(files);
                        Object r = route.handle(req);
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

    /**
     * /files/NAME: an uploaded picture as kept; *.apk: a small zip standing in for the update package;
     * *.png: a plain coloured image.
     */
    private void file(HttpExchange ex, String name) throws IOException {
        byte[] uploaded;
        synchronized (this) {
            uploaded = uploads.get(name);
        }
        if (uploaded != null) {
            send(ex, "image/png", uploaded);
            return;
        }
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
