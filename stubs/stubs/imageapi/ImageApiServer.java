package stubs.imageapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaronia.business.net.sign.SignRequestInfo;
import com.quaronia.business.net.sign.TCSignHelper;
import com.quaronia.business.net.sign.VolcSignHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import kotlin.Pair;

/**
 * Stand-in for the three outside image APIs (Tencent Cloud *.tencentcloudapi.com, Volcano Engine
 * visual.volcengineapi.com, Baidu aip.baidubce.com), which can't be had: one HTTP server on the
 * loopback address that the app reaches through NetHelper's image-API setting (system property
 * "finevideo.imageApiUrl", default http://127.0.0.1:8687/). It tells the three apart by their request
 * form (Baidu's /rest/2.0/ path, Tencent's X-TC-Action header, Volcano's Action query), checks each
 * request's signature or token by recomputing it (TCSignHelper / VolcSignHelper), and answers in
 * that API's response shape with an image made from the input image (mirrored left to right; a face
 * box over the image's middle half for face detection), or with that API's own error shape.
 * It also stands in for the wallpaper picture hosts (cdn.wallpapers.example, media.example), which NetHelper's
 * same setting sends here: a GET of any path answers a placeholder JPEG of one solid colour (the colour
 * follows the path, so pictures tell apart).
 * Temporary keys are the ones the backend stand-in hands out ({@link #tencentKey()},
 * {@link #volcanoKey()}, {@link #baiduToken()}): each secret is derived from its id with this
 * server's own master key, so any process can check them. Videos are not made: video actions get
 * the API's error shape.
 * Start: java ... stubs.imageapi.ImageApiServer [port].
 */
public class ImageApiServer {

    private static final String MASTER = "image-api-stand-in";
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        ImageApiServer s = new ImageApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8687);
        System.out.println("image-API stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public ImageApiServer start(int port) throws IOException {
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

    // ---- temporary keys (the backend's getTenceSts / getAth / getAccessToken answers) ----

    public static JsonObject tencentKey() {
        String id = "AKID" + UUID.randomUUID().toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("tmpSecretId", id);
        o.addProperty("tmpSecretKey", secret(id));
        o.addProperty("token", secret("token:" + id));
        return o;
    }

    public static JsonObject volcanoKey() {
        String id = "AKLT" + UUID.randomUUID().toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", id);
        o.addProperty("secretAccessKey", secret(id));
        o.addProperty("sessionToken", secret("token:" + id));
        return o;
    }

    public static JsonObject baiduToken() {
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", "24." + id + "." + secret(id).substring(0, 16));
        o.addProperty("expiresIn", "2592000");
        return o;
    }

    private static String secret(String id) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(MASTER.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(id.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.substring(0, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            picture(ex);
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object[] reply;
        try {
            if (ex.getRequestURI().getPath().startsWith("/rest/2.0/")) reply = baidu(ex, body);
            else if (ex.getRequestHeaders().getFirst("X-TC-Action") != null) reply = tencent(ex, body);
            else reply = volcano(ex, body);
        } catch (RuntimeException e) {
            // Any runtime failure ends here as HTTP 500 with the exception's text as the body,
            // whichever API was addressed, for example a missing X-TC-Timestamp header or a
            // Tencent body that is not JSON. The real services answer such requests in their own
            // error shapes instead.
            reply = new Object[]{500, e.toString()};
        }
        byte[] out = reply[1].toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders((Integer) reply[0], out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- wallpaper picture hosts: GET of any path, a solid-colour JPEG ----

    private static void picture(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        // Only the path sets the hue, and every answer is 90 by 160 pixels, so the query string is
        // ignored. The real picture hosts send the stored picture at its own size.
        int rgb = Color.HSBtoRGB((ex.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        byte[] out = bytes(img, "jpg");
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- Tencent Cloud API 3.0: POST / with JSON, TC3-HMAC-SHA256; errors as Response.Error with HTTP 200 ----

    private Object[] tencent(HttpExchange ex, String body) {
        String action = header(ex, "X-TC-Action");
        String auth = header(ex, "Authorization");
        Matcher m = Pattern.compile("TC3-HMAC-SHA256 Credential=([^/]+)/[^/]+/([^/]+)/tc3_request,SignedHeaders=([^,]+),Signature=\\w+").matcher(auth);
        if (!m.matches()) return tcError("AuthFailure.SignatureFailure", "The provided credentials could not be validated.");
        String id = m.group(1);
        long ts = Long.parseLong(header(ex, "X-TC-Timestamp"));
        if (Math.abs(System.currentTimeMillis() / 1000 - ts) > 300) return tcError("AuthFailure.SignatureExpire", "Signature expired.");
        // The session token is only compared with the value derived from the id, so a key from
        // tencentKey never expires here. Real temporary keys stop working after their lifetime.
        if (!secret("token:" + id).equals(header(ex, "X-TC-Token"))) return tcError("AuthFailure.InvalidAuthorization", "Token invalid.");
        SignRequestInfo info = new SignRequestInfo();
        for (String h : m.group(3).split(";")) info.getSignedHeadersList().add(new Pair<>(h, header(ex, h)));
        info.setRequestBodyStr(body);
        if (!TCSignHelper.INSTANCE.buildAuthorization(ts * 1000, id, secret(id), info, m.group(2)).equals(auth))
            return tcError("AuthFailure.SignatureFailure", "The provided credentials could not be validated. Please check your signature is correct.");
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        JsonObject r = new JsonObject();
        switch (action) {
            case "FuseFace": {
                JsonArray merge = req.getAsJsonArray("MergeInfos");
                // Only the first MergeInfos image is used, and any model or template in the
                // request is ignored. The real FuseFace blends the face into a chosen template.
                BufferedImage img = merge == null || merge.size() == 0 ? null : image(str(merge.get(0).getAsJsonObject(), "Image"));
                if (img == null) return tcError("FailedOperation.ImageDecodeFailed", "图片解码失败");
                r.addProperty("FusedImage", encode(mirror(img), "jpg"));
                break;
            }
            case "ChangeAgePic":
            case "SwapGenderPic":
            case "StyleImage":
            case "StyleImagePro": {
                BufferedImage img = image(str(req, "Image"));
                if (img == null) return tcError("FailedOperation.ImageDecodeFailed", "图片解码失败");
                r.addProperty("ResultImage", encode(mirror(img), "jpg"));
                break;
            }
            case "SegmentPortraitPic": {
                BufferedImage img = image(str(req, "Image"));
                if (img == null) return tcError("FailedOperation.ImageDecodeFailed", "图片解码失败");
                // The result is the input picture unchanged, and the mask is a new all-black grey
                // image. HasForeground is always true, whereas the real service cuts the portrait
                // out of its background.
                r.addProperty("ResultImage", encode(img, "png"));
                r.addProperty("ResultMask", encode(new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_BYTE_GRAY), "png"));
                r.addProperty("HasForeground", true);
                break;
            }
            case "DetectFace":
            case "DetectFaceAttributes": {
                BufferedImage img = image(str(req, "Image"));
                if (img == null) return tcError("FailedOperation.ImageDecodeFailed", "图片解码失败");
                JsonObject rect = new JsonObject();
                rect.addProperty("X", img.getWidth() / 4);
                rect.addProperty("Y", img.getHeight() / 4);
                rect.addProperty("Width", img.getWidth() / 2);
                rect.addProperty("Height", img.getHeight() / 2);
                JsonObject face = new JsonObject();
                if (action.equals("DetectFace")) {
                    face = rect;
                } else {
                    face.add("FaceRect", rect);
                    JsonObject attrs = new JsonObject();
                    // Every picture gets the same single face box, age and gender, however many
                    // faces it shows. The real service reports each face it finds.
                    attrs.addProperty("Age", 25);
                    JsonObject gender = new JsonObject();
                    gender.addProperty("Type", 0);
                    gender.addProperty("Probability", 0.9);
                    attrs.add("Gender", gender);
                    face.add("FaceDetailAttributesInfo", attrs);
                }
                JsonArray faces = new JsonArray();
                faces.add(face);
                r.addProperty("ImageWidth", img.getWidth());
                r.addProperty("ImageHeight", img.getHeight());
                r.add(action.equals("DetectFace") ? "FaceInfos" : "FaceDetailInfos", faces);
                r.addProperty("FaceModelVersion", "3.0");
                break;
            }
            case "ImageModeration": {
                if (image(str(req, "FileContent")) == null) return tcError("InvalidParameter.ImageDataInvalid", "图片数据无效");
                // Every picture that decodes passes with score 0. The real service rates the
                // content.
                r.addProperty("Suggestion", "Pass");
                r.addProperty("Label", "Normal");
                r.addProperty("Score", 0);
                break;
            }
            default:
                return tcError("UnsupportedOperation", "The stand-in does not serve " + action + ".");
        }
        return tcResponse(r);
    }

    private static Object[] tcError(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("Code", code);
        e.addProperty("Message", message);
        JsonObject r = new JsonObject();
        r.add("Error", e);
        return tcResponse(r);
    }

    private static Object[] tcResponse(JsonObject r) {
        r.addProperty("RequestId", UUID.randomUUID().toString());
        JsonObject o = new JsonObject();
        o.add("Response", r);
        return new Object[]{200, o};
    }

    // ---- Volcano Engine visual API: POST /?Action&Version, HMAC-SHA256; {code, message, data}, errors with HTTP 4xx ----

    private Object[] volcano(HttpExchange ex, String body) {
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String action = query.get("Action");
        String auth = header(ex, "Authorization");
        Matcher m = Pattern.compile("HMAC-SHA256 Credential=([^/]+)/\\d{8}/cn-north-1/cv/request, SignedHeaders=([^,]+), Signature=\\w+").matcher(auth);
        String id = m.matches() ? m.group(1) : "";
        try {
            SimpleDateFormat f = new SimpleDateFormat(VolcSignHelper.X_DATE_FORMAT);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = f.parse(header(ex, "X-Date"));
            SignRequestInfo info = new SignRequestInfo();
            for (Map.Entry<String, String> q : query.entrySet()) info.getQueryList().add(new Pair<>(q.getKey(), q.getValue()));
            for (String h : m.group(2).split(";")) info.getSignedHeadersList().add(new Pair<>(h, header(ex, h)));
            info.setRequestBodyStr(body);
            if (!secret("token:" + id).equals(header(ex, "X-Security-Token"))
                    || !VolcSignHelper.INSTANCE.buildAuthorization(date, id, secret(id), info).equals(auth)) throw new IllegalStateException();
        } catch (Exception e) {
            JsonObject err = new JsonObject();
            err.addProperty("Code", "SignatureDoesNotMatch");
            err.addProperty("Message", "The request signature we calculated does not match the signature you provided.");
            JsonObject meta = new JsonObject();
            meta.addProperty("RequestId", UUID.randomUUID().toString());
            meta.addProperty("Action", action);
            meta.addProperty("Service", "cv");
            meta.addProperty("Region", "cn-north-1");
            meta.add("Error", err);
            JsonObject o = new JsonObject();
            o.add("ResponseMetadata", meta);
            return new Object[]{401, o};
        }
        JsonObject data = new JsonObject();
        if ("AllAgeGeneration".equals(action)) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonArray in = req.getAsJsonArray("binary_data_base64");
            BufferedImage img = in == null || in.size() == 0 ? null : image(in.get(0).getAsString());
            if (img == null) return volcError(50207, "Image Decode Error");
            JsonArray out = new JsonArray();
            out.add(encode(mirror(img), "jpg"));
            data.add("binary_data_base64", out);
            JsonObject base = new JsonObject();
            base.addProperty("status_code", 0);
            base.addProperty("status_message", "Success");
            data.add("algorithm_base_resp", base);
        } else if ("FacePretty".equals(action) || "ConvertPhoto".equals(action) || "HairStyle".equals(action) || "JPCartoon".equals(action)) {
            // Any further form fields are ignored, so each action gives the same mirrored picture,
            // and JPCartoon's clip is the input unchanged. The real actions render their own
            // effects.
            BufferedImage img = image(form(body).get("image_base64"));
            if (img == null) return volcError(50207, "Image Decode Error");
            data.addProperty("image", encode(mirror(img), "jpg"));
            if ("JPCartoon".equals(action)) data.addProperty("clip", encode(img, "jpg"));
        } else {
            return volcError(50400, "The stand-in does not serve " + action);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 10000);
        o.addProperty("message", "Success");
        o.add("data", data);
        o.addProperty("request_id", UUID.randomUUID().toString());
        return new Object[]{200, o};
    }

    private static Object[] volcError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", null);
        o.addProperty("request_id", UUID.randomUUID().toString());
        return new Object[]{400, o};
    }

    // ---- Baidu AIP image-process: form POST with ?access_token; {log_id, image}, errors as {error_code, error_msg} with HTTP 200 ----

    private Object[] baidu(HttpExchange ex, String body) {
        String token = form(ex.getRequestURI().getRawQuery()).getOrDefault("access_token", "");
        String[] parts = token.split("\\.");
        // Only the token's form is checked against the derived secret, and expiresIn is never
        // enforced, so a token stays valid here, unlike real tokens, which lapse.
        if (parts.length != 3 || !secret(parts[1]).startsWith(parts[2]))
            return bdError(110, "Access token invalid or no longer valid");
        if (!ex.getRequestURI().getPath().equals("/rest/2.0/image-process/v1/style_trans")) return bdError(3, "Unsupported openapi method");
        Map<String, String> f = form(body);
        // The value of option is never read, so every style gives the same mirrored picture. The
        // real style_trans renders the chosen style.
        if (!f.containsKey("image") || !f.containsKey("option")) return bdError(216101, "not enough param");
        BufferedImage img = image(f.get("image"));
        if (img == null) return bdError(216201, "image format error");
        JsonObject o = new JsonObject();
        o.addProperty("log_id", Math.abs(UUID.randomUUID().getLeastSignificantBits()));
        o.addProperty("image", encode(mirror(img), "jpg"));
        return new Object[]{200, o};
    }

    private static Object[] bdError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", message);
        o.addProperty("log_id", Math.abs(UUID.randomUUID().getLeastSignificantBits()));
        return new Object[]{200, o};
    }

    // ---- helpers ----

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The decoded image, or null when the text is no base64 of an image. */
    private static BufferedImage image(String base64) {
        try {
            return base64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static BufferedImage mirror(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) out.setRGB(in.getWidth() - 1 - x, y, in.getRGB(x, y));
        return out;
    }

    private static String encode(BufferedImage img, String format) {
        return Base64.getEncoder().encodeToString(bytes(img, format));
    }

    private static byte[] bytes(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
