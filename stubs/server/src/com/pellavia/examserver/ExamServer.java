// Stand-in for the exam server: answers the app's GET /api?m=exam_v3&a=... calls from stubs/server/data.json.
package com.pellavia.examserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ExamServer {
    private static ExamServer sRunning;
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random mRandom = new Random();
    private final JsonObject mData;
    private final HttpServer mHttp;
    private final Map<Integer, JsonObject> mQuestions = new LinkedHashMap<>(); // bank.json rows by id
    private final Map<String, String> mUsers = new ConcurrentHashMap<>();      // mobile -> password
    private final Map<String, String> mCodes = new ConcurrentHashMap<>();      // mobile -> sms code
    private final Map<String, String> mUserBooks = new ConcurrentHashMap<>();  // mobile -> chosen book
    private final Map<Integer, Boolean> mAnswers = new ConcurrentHashMap<>();  // qid -> latest answer right

    public static synchronized ExamServer start(int port) throws IOException {
        if (sRunning == null) sRunning = new ExamServer(port);
        return sRunning;
    }

    private ExamServer(int port) throws IOException {
        mData = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8)).getAsJsonObject();
        Map<Integer, JsonObject> chapters = new HashMap<>();
        for (JsonElement c : mData.getAsJsonArray("chapters")) {
            chapters.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        }
        for (JsonElement e : mData.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject(), c = chapters.get(q.get("chapterid").getAsInt());
            JsonObject row = new JsonObject();
            row.add("id", q.get("id"));
            row.add("bookid", c.get("bookid"));
            row.add("chapterid", c.get("id"));
            row.add("chapter", c.get("name"));
            for (String k : new String[]{"type", "title", "lables", "options", "daan", "jiexi"}) row.add(k, q.get(k));
            mQuestions.put(q.get("id").getAsInt(), row);
        }
        for (JsonElement u : mData.getAsJsonArray("users")) mUsers.put(str(u, "mobile"), str(u, "password"));
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handle);
        mHttp.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        host = "http://" + (host != null ? host : "127.0.0.1:" + mHttp.getAddress().getPort());
        int status = 200;
        byte[] body;
        String type;
        if (path.equals("/api")) {
            body = mGson.toJson(api(query(ex.getRequestURI().getRawQuery()), host)).getBytes(UTF_8);
            type = "application/json; charset=utf-8";
        } else if (path.equals("/bank.zip")) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                zip.putNextEntry(new ZipEntry("bank.json"));
                zip.write(mGson.toJson(new ArrayList<>(mQuestions.values())).getBytes(UTF_8));
            }
            body = bos.toByteArray();
            type = "application/zip";
        } else if (path.equals("/app.apk")) {
            body = "placeholder apk: not a real package".getBytes(UTF_8); // placeholder file, no real app
            type = "application/vnd.android.package-archive";
        } else if (path.matches("/img/\\d+\\.png")) {
            body = png(Integer.parseInt(path.replaceAll("\\D", "")));
            type = "image/png";
        } else {
            status = 404;
            body = "not found".getBytes(UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Map<String, Object> api(Map<String, String> q, String host) {
        String mobile = q.getOrDefault("mobile", "");
        switch (q.getOrDefault("a", "")) {
            case "index": {
                JsonArray guide = new JsonArray();
                for (JsonElement g : mData.getAsJsonArray("guide")) {
                    JsonObject o = g.getAsJsonObject().deepCopy();
                    o.addProperty("img", host + "/img/" + str(g, "img") + ".png");
                    guide.add(o);
                }
                return ok(map("guide", guide, "notice", mData.get("notice")));
            }
            case "schedule": {
                List<Object> books = new ArrayList<>();
                for (JsonElement b : mData.getAsJsonArray("books")) {
                    if (!str(b, "cid").equals(q.get("cid"))) continue;
                    int num = 0, suc = 0, fail = 0;
                    for (JsonObject row : mQuestions.values()) {
                        if (!str(row, "bookid").equals(str(b, "id"))) continue;
                        num++;
                        Boolean right = mAnswers.get(row.get("id").getAsInt());
                        if (right != null && right) suc++;
                        if (right != null && !right) fail++;
                    }
                    books.add(map("id", str(b, "id"), "catname", str(b, "catname"),
                            "num", "" + num, "suc", "" + suc, "fail", "" + fail));
                }
                return ok(books);
            }
            case "keepUserBook":
                for (JsonElement b : mData.getAsJsonArray("books")) {
                    if (str(b, "id").equals(q.get("bookid"))) {
                        mUserBooks.put(mobile, str(b, "id"));
                        return ok("ok");
                    }
                }
                return fail("书籍不存在");
            case "answer": {
                JsonObject row = mQuestions.get(Integer.valueOf(q.getOrDefault("qid", "0")));
                if (row == null) return fail("题目不存在");
                boolean right = str(row, "daan").equals(q.get("answer"));
                mAnswers.put(row.get("id").getAsInt(), right);
                return ok(right ? "right" : "wrong");
            }
            case "bank":
                return ok(map("version", str(mData, "bank_version"), "url", host + "/bank.zip"));
            case "version":
                return ok(map("version", str(mData, "app_version"), "url", host + "/app.apk"));
            case "login":
                if (!mUsers.containsKey(mobile)) return fail("用户不存在");
                if (!mUsers.get(mobile).equals(q.get("password"))) return fail("密码错误");
                return ok(map("mobile", mobile));
            case "code": {
                if (mobile.isEmpty()) return fail("请输入手机号");
                String code = "" + (1000 + mRandom.nextInt(9000));
                mCodes.put(mobile, code);
                return ok(code);
            }
            case "register":
                if (mUsers.containsKey(mobile)) return fail("该手机号已注册");
                if (!q.getOrDefault("code", "").equals(mCodes.get(mobile))) return fail("验证码错误");
                mUsers.put(mobile, q.getOrDefault("password", ""));
                mCodes.remove(mobile);
                return ok("ok");
            case "coupon": {
                int type = Integer.parseInt(q.getOrDefault("type", "0"));
                List<Object> list = new ArrayList<>();
                for (JsonElement u : mData.getAsJsonArray("users")) {
                    if (!str(u, "mobile").equals(mobile)) continue;
                    for (JsonElement c : u.getAsJsonObject().getAsJsonArray("coupons")) {
                        // 0 unused, 1 used, 2 expired (not used and past its date)
                        int t = c.getAsJsonObject().get("used").getAsBoolean() ? 1
                                : LocalDate.parse(str(c, "expire")).isBefore(LocalDate.now()) ? 2 : 0;
                        if (t == type) list.add(map("name", str(c, "name"), "money", str(c, "money"), "time", str(c, "expire")));
                    }
                }
                return ok(list);
            }
            case "recharge":
                if (!mUsers.containsKey(mobile)) return fail("用户不存在");
                if (Integer.parseInt(q.getOrDefault("money", "0")) <= 0) return fail("请选择充值金额");
                return ok("unpaid"); // billing stand-in: never paid
            default:
                return fail("未知操作");
        }
    }

    private static byte[] png(int n) throws IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[320 * 160];
        Arrays.fill(px, Color.HSBtoRGB(n * 0.29f, 0.5f, 0.9f));
        img.setRGB(0, 0, 320, 160, px, 0, 320);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    private static String str(JsonElement e, String key) {
        return e.getAsJsonObject().get(key).getAsString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 0, "msg", "ok", "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", 1, "msg", msg, "data", null);
    }
}
