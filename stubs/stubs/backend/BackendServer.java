/*
 * Every request goes through handle. The body is parsed as JSON, and an empty or non-object body
 * counts as {}. The path loses its leading slashes, a service prefix and its trailing slashes, and
 * an empty path is named by infer from the body's fields. route then runs under the server's lock,
 * so the in-memory db and authCodes change one request at a time, and it finds the caller by the
 * access token in phead or else in the header. Any RuntimeException becomes code 500, and every
 * reply goes out with HTTP 200 and costTime added. start must run before port or stop.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's own backend ("nice-finevideo-service"), which can't be had: a small HTTP
 * server on the loopback address that answers the app's POST+JSON requests in its
 * HttpResult {code, costTime, message, data} shape (code 0 = success, 10001 = login expired).
 * Users, configs, main-screen tabs, banners, templates, categories, collects, works and feedback live in the JSON files of
 * its data directory (stubs/stubs/backend/data); users, collects, works and feedback are written
 * back as they change. Login and phone-binding codes are "sent" by writing them to the sms.json outbox. Requests whose path the app hides (blanked literals) arrive at "/" and are
 * told apart by the fields of their bodies. Payment answers unpaid.
 * Start: java ... stubs.backend.BackendServer [port] [dataDir]; the app reaches it through
 * ServerEnvironment.baseUrl (-Dfinevideo.baseUrl=http://127.0.0.1:8686/).
 */
public class BackendServer {

    private static final String[] FILES = {"users", "configs", "templates", "categories", "collects", "works", "feedback", "dicts", "plans", "tabs", "banners", "sms", "emotions"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final File dataDir;
    private final JsonObject db = new JsonObject();
    private final JsonObject authCodes = new JsonObject();
    private HttpServer server;

    /**
     * Answers (their data) a test queues for the next bare requests: a hidden path and a body that carries only the
     * request head (BaseRequestData), which nothing here tells apart (the lucky wheel's config and draws are such).
     */
    private static final java.util.Queue<Object> bareAnswers = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** Queues the data of the answer to the next bare request (see bareAnswers). */
    public static void answerNextBareRequest(Object data) {
        bareAnswers.add(data);
    }

    public BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String name : FILES) {
            File f = new File(dataDir, name + ".json");
            db.add(name, f.exists() ? JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : new JsonArray());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        File dir = new File(args.length > 1 ? args[1] : "stubs/stubs/backend/data");
        BackendServer s = new BackendServer(dir);
        s.start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + "/ data " + dir.getAbsolutePath());
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        long start = System.currentTimeMillis();
        JsonObject reply;
        try {
            String raw = new String(readAll(ex), StandardCharsets.UTF_8);
            JsonElement parsed = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "")
                    .replaceFirst("^(nice-finevideo-service|example-video-service)/", "").replaceFirst("/+$", "");
            synchronized (this) {
                reply = route(path.isEmpty() ? infer(body) : path, body, ex.getRequestHeaders().getFirst("access_token"));
            }
        } catch (RuntimeException e) {
            reply = result(500, "bad request: " + e.getMessage(), null);
        }
        reply.addProperty("costTime", System.currentTimeMillis() - start);
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Which endpoint a request sent to the root is, from the fields its body carries. */
    private String infer(JsonObject b) {
        if (b.has("key")) return "api/sys/config";
        if (b.has("banLocType")) return "api/app/home/getBannerConfig";
        if (b.has("videoId") && b.has("videoType")) return "api/alivod/play_auth/get";
        if (b.has("id") && b.has("videoType")) return "api/video/app/detail";
        if (b.has("templateId") && b.has("actionType")) return "api/app/collect/add_or_cancel";
        if (b.has("templateType") && b.has("type") && b.has("actionType")) return "api/classify/getClassifyInfo";
        if (b.has("type") && b.get("type").getAsJsonPrimitive().isString()) return "api/sys/dict";
        if (b.has("type") && !b.has("content")) return "api/login";
        if (b.has("user")) return "api/user/detail";
        if (b.has("shuffleStatus")) return "api/video/list";
        if (b.has("page") && b.has("size")) return "api/app/collect/list";
        if (b.has("useFreeUseMaterial")) return "api/user_work/addMakeNumNew";
        if (b.has("templateId")) return "api/user_work/addPreviewNum";
        return "";
    }

    private JsonObject route(String path, JsonObject b, String headerToken) {
        JsonObject user = userByToken(token(b, headerToken));
        switch (path) {
            case "api/login":
                return login(b);
            case "api/authcode": {
                String code = String.valueOf(100000 + random.nextInt(900000));
                authCodes.addProperty(str(b, "phone"), code);
                JsonObject sms = new JsonObject();
                sms.addProperty("phone", str(b, "phone"));
                sms.addProperty("code", code);
                db.getAsJsonArray("sms").add(sms);
                save("sms");
                return ok(new JsonObject());
            }
            case "api/user/detail":
            case "api/app/user/bind_account":
            case "api/user/updateInfo":
            case "api/logout":
                if (user == null) return result(10001, "登录已过期，请重新登录", null);
                if (path.equals("api/logout")) {
                    user.remove("accessToken");
                    save("users");
                    return ok(new JsonObject());
                }
                // a phone (type 2) binds with the code sent to it (accountId the phone)
                if (path.endsWith("bind_account") && count(b, "type") == 2) {
                    if (!takeCode(str(b, "accountId"), str(b, "code"))) return result(500, "验证码错误", null);
                    user.addProperty("phone", str(b, "accountId"));
                }
                for (String f : new String[]{"nickname", "gender", "headImg", "phone", "province", "city", "describe"}) {
                    if (b.has(f) && !path.equals("api/user/detail")) user.add(f.equals("headImg") ? "avatarUrl" : f, b.get(f));
                }
                save("users");
                return ok(userView(user));
            case "api/sys/config": {
                JsonElement v = db.getAsJsonObject("configs").get(str(b, "key"));
                if (v == null) return result(500, "no config " + str(b, "key"), null);
                JsonObject data = new JsonObject();
                data.addProperty("key", str(b, "key"));
                data.addProperty("value", v.isJsonPrimitive() ? v.getAsString() : v.toString());
                return ok(data);
            }
            case "api/app/home/getBannerConfig": {
                JsonArray out = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("banners")) {
                    if (e.getAsJsonObject().get("banLocType").getAsInt() == b.get("banLocType").getAsInt()) out.add(e);
                }
                return ok(out);
            }
            case "api/app/tab/tablist": {
                JsonObject data = new JsonObject();
                data.add("tabList", db.getAsJsonArray("tabs"));
                return ok(data);
            }
            case "api/sys/dict": {
                JsonObject data = new JsonObject();
                JsonElement list = db.getAsJsonObject("dicts").get(str(b, "type"));
                data.add("dictList", list == null ? new JsonArray() : list);
                return ok(data);
            }
            case "api/sys/app/update": {
                // An update is due when the newest version's code is above the one the app sends (phead.cversion).
                JsonObject config = db.getAsJsonObject("configs").getAsJsonObject("appUpdate");
                int current = b.has("phead") ? count(b.getAsJsonObject("phead"), "cversion") : 0;
                JsonObject data = new JsonObject();
                data.add("config", config);
                data.addProperty("isUpdateFlag", count(config, "versionCode") > current);
                return ok(data);
            }
            case "api/classify/getClassifyInfo":
            case "api/video/slidebar": {
                JsonArray out = new JsonArray();
                for (JsonElement c : db.getAsJsonArray("categories")) {
                    JsonObject o = c.getAsJsonObject();
                    if (b.has("type") && o.has("type") && o.get("type").getAsInt() != b.get("type").getAsInt()) continue;
                    if (b.has("actionType") && o.has("actionType") && o.get("actionType").getAsInt() != b.get("actionType").getAsInt()) continue;
                    out.add(o);
                }
                return ok(out);
            }
            case "api/app/emotion/slidebar": {
                // The emoji categories (emotions.json), without their templates.
                JsonArray out = new JsonArray();
                for (JsonElement c : db.getAsJsonArray("emotions")) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.remove("templates");
                    out.add(o);
                }
                JsonObject data = new JsonObject();
                data.add("list", out);
                return ok(data);
            }
            case "api/video/recommend": {
                JsonObject group = new JsonObject();
                group.add("videoTemplates", templates(b));
                JsonArray videos = new JsonArray();
                videos.add(group);
                JsonObject data = new JsonObject();
                data.add("videos", videos);
                return ok(data);
            }
            case "api/discover/home": {
                // The hot topics are the categories that hold templates, each with its templates.
                JsonArray topics = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject q = new JsonObject();
                    q.addProperty("classify", str(c, "id"));
                    JsonArray videos = templates(q);
                    if (videos.size() == 0) continue;
                    JsonObject hot = new JsonObject();
                    hot.addProperty("id", Integer.parseInt(str(c, "id")));
                    hot.addProperty("name", str(c, "name"));
                    hot.addProperty("title", str(c, "name"));
                    hot.add("videoList", videos);
                    topics.add(hot);
                }
                JsonObject data = new JsonObject();
                data.add("listUpBanner", new JsonArray());
                data.add("listDesignerBanner", new JsonArray());
                data.add("hotTopicList", topics);
                return ok(data);
            }
            case "api/discover/mostPopular":
            case "api/discover/fastRiseV2":
            case "api/discover/shareMost": {
                // Most made, most previewed or most shared first.
                String key = path.endsWith("mostPopular") ? "makeNum" : path.endsWith("fastRiseV2") ? "previewNum" : "shareNum";
                java.util.List<JsonObject> all = new java.util.ArrayList<>();
                for (JsonElement e : db.getAsJsonArray("templates")) all.add(e.getAsJsonObject());
                all.sort((x, y) -> Integer.compare(count(y, key), count(x, key)));
                JsonArray list = new JsonArray();
                for (JsonObject t : all) {
                    JsonObject r = new JsonObject();
                    for (String f : new String[]{"id", "name", "coverUrl", "templateType"}) r.add(f, t.get(f));
                    r.addProperty("description", str(t, "description"));
                    r.addProperty("visitCount", count(t, "makeNum") + count(t, "previewNum"));
                    list.add(r);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
            case "api/video/list":
            case "api/video/v2/list":
            case "api/video/recommendV1":
            case "api/video/dailyUpdateList": {
                // the page also in its grouped form (videos[].videoTemplates), which the category lists read
                // an emoji list (classifyId of an emotions.json category) pages that category's templates, names
                // its group (the emoji lists skip a group without a name) and says in data whether a next page exists
                JsonObject emotion = emotion(str(b, "classifyId"));
                JsonObject r = page(emotion != null ? emotion.getAsJsonArray("templates") : templates(b), b);
                JsonObject group = new JsonObject();
                group.add("videoTemplates", r.getAsJsonObject("data").get("list"));
                if (emotion != null) group.addProperty("classifyName", str(emotion, "name"));
                r.getAsJsonObject("data").addProperty("isHasNext", r.get("hasNext").getAsBoolean());
                JsonArray groups = new JsonArray();
                groups.add(group);
                r.getAsJsonObject("data").add("videos", groups);
                return r;
            }
            case "api/video/app/detail":
            case "api/app/template/detail": {
                JsonObject t = template(str(b, "id"));
                if (t == null) return result(500, "no template " + str(b, "id"), null);
                JsonObject data = t.deepCopy();
                data.addProperty("isCollect", user != null && collectOf(user, t) != null);
                return ok(data);
            }
            case "api/alivod/play_auth/get": {
                JsonObject data = new JsonObject();
                JsonObject meta = new JsonObject();
                meta.addProperty("videoId", str(b, "videoId"));
                data.add("videoMeta", meta);
                data.addProperty("playAuth", UUID.randomUUID().toString());
                return ok(data);
            }
            case "api/user_work/addPreviewNum":
            case "api/user_work/addClickMakeNum":
            case "api/user_work/addMakeNumNew": {
                JsonObject t = template(str(b, "templateId"));
                if (t == null) return result(500, "no template " + str(b, "templateId"), null);
                String counter = path.endsWith("addPreviewNum") ? "previewNum" : "makeNum";
                t.addProperty(counter, (t.has(counter) ? t.get(counter).getAsInt() : 0) + 1);
                return ok(t.get(counter));
            }
            case "api/app/collect/add_or_cancel": {
                if (user == null) return result(10001, "登录已过期，请重新登录", null);
                JsonObject t = template(str(b, "templateId"));
                if (t == null) return result(500, "no template " + str(b, "templateId"), null);
                JsonObject c = collectOf(user, t);
                // The app sends 1 for an item already collected (cancel) and 0 to add it.
                if (b.get("actionType").getAsInt() != 1 && c == null) {
                    c = new JsonObject();
                    c.addProperty("userId", str(user, "userId"));
                    c.addProperty("templateId", str(t, "id"));
                    db.getAsJsonArray("collects").add(c);
                } else if (b.get("actionType").getAsInt() == 1 && c != null) {
                    db.getAsJsonArray("collects").remove(c);
                }
                save("collects");
                return ok(b.get("actionType").getAsInt() != 1);
            }
            case "api/app/collect/list": {
                if (user == null) return result(10001, "登录已过期，请重新登录", null);
                JsonArray out = new JsonArray();
                for (JsonElement c : db.getAsJsonArray("collects")) {
                    if (!str(c.getAsJsonObject(), "userId").equals(str(user, "userId"))) continue;
                    JsonObject t = template(str(c.getAsJsonObject(), "templateId")).deepCopy();
                    t.addProperty("templateId", str(t, "id"));
                    out.add(t);
                }
                return page(out, b);
            }
            case "api/video/user/list":
            case "api/video/user/del": {
                if (user == null) return result(10001, "登录已过期，请重新登录", null);
                JsonArray works = db.getAsJsonArray("works");
                JsonArray mine = new JsonArray();
                for (JsonElement w : works.deepCopy()) {
                    JsonObject o = w.getAsJsonObject();
                    if (!str(o, "userId").equals(str(user, "userId"))) continue;
                    if (path.endsWith("del") && str(o, "id").equals(str(b, "id"))) works.remove(o); else mine.add(o);
                }
                save("works");
                return page(mine, b);
            }
            case "api/user/feedback": {
                JsonObject f = new JsonObject();
                f.addProperty("userId", user == null ? "" : str(user, "userId"));
                for (String k : new String[]{"type", "content", "images", "contact"}) if (b.has(k)) f.add(k, b.get(k));
                f.addProperty("time", System.currentTimeMillis());
                db.getAsJsonArray("feedback").add(f);
                save("feedback");
                return ok(new JsonObject());
            }
            case "api/apy/queryPayGearNew":
            case "api/vip/price":
                return ok(db.getAsJsonArray("plans"));
            case "api/pay/buyProduct":
            case "api/alipay/buyProduct":
                return result(-1, "未支付：支付服务不可用", null);
            case "api/tencent/getTenceSts":
                return ok(stubs.imageapi.ImageApiServer.tencentKey());
            case "api/volcano/getAth":
                return ok(stubs.imageapi.ImageApiServer.volcanoKey());
            case "api/baidu/getAccessToken":
                return ok(stubs.imageapi.ImageApiServer.baiduToken());
            case "api/mx/app/activity/cash/getUserInfo": {
                if (user == null) return result(10001, "登录已过期，请重新登录", null);
                // The new-user cash activity: its settings in configs.json, overlaid by what the user has claimed.
                JsonObject cash = db.getAsJsonObject("configs").getAsJsonObject("newUserCash").deepCopy();
                if (user.has("cash")) for (String k : user.getAsJsonObject("cash").keySet()) cash.add(k, user.getAsJsonObject("cash").get(k));
                return ok(cash);
            }
            case "api/app/user/getUserStatus":
            case "api/user_work/checkShowVip":
                return ok(user != null && user.has("vip") && user.get("vip").getAsInt() > 0);
            case "":
                // a bare request takes the next queued answer (see bareAnswers)
                if (b.keySet().stream().allMatch(k -> k.equals("phead") || k.equals("timestamp") || k.equals("sign")) && !bareAnswers.isEmpty()) return ok(bareAnswers.poll());
                return result(-1, "unknown request " + path, null);
            default:
                return result(-1, "unknown request " + path, null);
        }
    }

    private JsonObject login(JsonObject b) {
        int type = b.get("type").getAsInt();
        String deviceId = b.has("phead") ? str(b.getAsJsonObject("phead"), "deviceid") : "";
        JsonObject user = null;
        if (type == 2) {
            String phone = str(b, "phone");
            if (!takeCode(phone, str(b, "code"))) return result(500, "验证码错误", null);
            user = find("phone", phone);
        } else if (type == 3 || type == 4) {
            user = find("openid", str(b, "openid"));
        } else if (!deviceId.isEmpty()) {
            user = find("deviceId", deviceId);
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(100000 + db.getAsJsonArray("users").size()));
            user.addProperty("deviceId", deviceId);
            user.addProperty("registerType", type);
            user.addProperty("nickname", b.has("nickname") ? str(b, "nickname") : "用户" + (100000 + db.getAsJsonArray("users").size()));
            user.addProperty("avatarUrl", str(b, "headImg"));
            user.addProperty("phone", type == 2 ? str(b, "phone") : "");
            user.addProperty("openid", str(b, "openid"));
            user.addProperty("vip", 0);
            user.addProperty("vipExpireTime", "");
            db.getAsJsonArray("users").add(user);
        }
        user.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
        save("users");
        return ok(userView(user));
    }

    /** Whether code is the one last sent to phone (api/authcode), which it then uses up. */
    private boolean takeCode(String phone, String code) {
        JsonElement sent = authCodes.get(phone);
        if (sent == null || !sent.getAsString().equals(code)) return false;
        authCodes.remove(phone);
        return true;
    }

    private JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("deviceId");
        v.remove("openid");
        int collects = 0;
        for (JsonElement c : db.getAsJsonArray("collects")) if (str(c.getAsJsonObject(), "userId").equals(str(user, "userId"))) collects++;
        v.addProperty("collectCount", collects);
        return v;
    }

    private JsonArray templates(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            if (b.has("classify") && !str(b, "classify").isEmpty() && !str(b, "classify").equals(str(t, "classify"))) continue;
            if (b.has("templateType") && b.get("templateType").getAsInt() != t.get("templateType").getAsInt()) continue;
            if (b.has("templateId") && str(b, "templateId").equals(str(t, "id"))) continue;
            out.add(t);
        }
        return out;
    }

    /** A page of a list, in HttpResultList's shape: data {list, total}, hasNext, currPage, pageSize, total. */
    private JsonObject page(JsonArray all, JsonObject b) {
        int pageNo = b.has("page") ? Math.max(1, b.get("page").getAsInt()) : 1;
        int size = b.has("size") ? Math.max(1, b.get("size").getAsInt()) : 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) list.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        JsonObject r = ok(data);
        r.addProperty("hasNext", pageNo * size < all.size());
        r.addProperty("currPage", pageNo);
        r.addProperty("pageSize", size);
        r.addProperty("total", all.size());
        return r;
    }

    private JsonObject template(String id) {
        for (JsonElement e : db.getAsJsonArray("templates")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        for (JsonElement c : db.getAsJsonArray("emotions")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("templates")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The emoji category (emotions.json) of this id, or null. */
    private JsonObject emotion(String id) {
        for (JsonElement c : db.getAsJsonArray("emotions")) if (str(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject();
        return null;
    }

    private JsonObject collectOf(JsonObject user, JsonObject t) {
        for (JsonElement c : db.getAsJsonArray("collects")) {
            JsonObject o = c.getAsJsonObject();
            if (str(o, "userId").equals(str(user, "userId")) && str(o, "templateId").equals(str(t, "id"))) return o;
        }
        return null;
    }

    private JsonObject find(String field, String value) {
        if (value.isEmpty()) return null;
        for (JsonElement e : db.getAsJsonArray("users")) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject userByToken(String token) {
        return token.isEmpty() ? null : find("accessToken", token);
    }

    private static String token(JsonObject b, String headerToken) {
        String t = b.has("phead") ? str(b.getAsJsonObject("phead"), "access_token") : "";
        return t.isEmpty() && headerToken != null ? headerToken : t;
    }

    private static int count(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private JsonObject ok(Object data) {
        return result(0, "success", data);
    }

    private JsonObject result(int code, String message, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return r;
    }

    private void save(String name) {
        try {
            // written beside it and moved over it, so a reader never sees a half-written file
            Path tmp = new File(dataDir, name + ".json.tmp").toPath();
            Files.write(tmp, new GsonBuilder().setPrettyPrinting().create().toJson(db.get(name)).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp, new File(dataDir, name + ".json").toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }
}
