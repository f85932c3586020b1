/*
 * Stand-in for the app's backend HTTP API, which cannot be had. A small working replacement for
 * tests and the start command: the JDK's com.sun.net.httpserver on 127.0.0.1, in-memory state
 * seeded from seed.json, answers as the gzip bytes of {"r":{"errCode":..,"errMsg":..,"data":..}}
 * (plain JSON for multipart uploads). Text-message codes are recorded, not sent.
 */
package quavalio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public class StubServer {

    static final long TOKEN_TTL = 30L * 24 * 3600 * 1000, CODE_TTL = 10 * 60 * 1000, CODE_GAP = 60 * 1000;
    static final int MAX_COMMON = 40;

    static class Category { int id, fid; String name, logo, declare; boolean home; }
    static class Provider {
        String id, name, logo, slogan, info, route, url, h5_url, dl_url_android, dl_url_ios, pc_url, rank_id, receive_num;
        int use_pv, use_uv; List<Integer> cats; transient Set<String> users;
    }
    static class User {
        int id; String phone, passwd, email, bp_id; List<String> common; List<JsonObject> deliveries;
        transient List<String[]> commons; transient List<Collect> collects; // commons: {common_id, provider id, route}
    }
    static class Collect { int id, target; String type, name, logo, url, created; }
    static class Code { String code; long sent; }
    static class Seed {
        JsonObject config, version; List<Category> categories; List<Integer> home_groups; List<Provider> providers;
        List<String> hot; List<JsonObject> banners, active; List<User> users;
    }
    /** A received feedback upload. */
    public static class Feedback {
        public final String phone, content; public final Map<String, String> fields; public final int files;
        Feedback(String phone, Map<String, String> fields, int files) {
            this.phone = phone; this.content = fields.get("content"); this.fields = fields; this.files = files;
        }
    }
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }
    static class Req {
        String path, token; boolean multipart; int files; Map<String, String> p = new HashMap<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[16];
    private HttpServer http;
    private ExecutorService pool;
    private String base;
    private Seed seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<String, Provider> providers = new LinkedHashMap<>();
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> recommended = new LinkedHashMap<>(); // "type:name" -> submitter
    private final List<String> recommendations = new ArrayList<>(); // "type:name:reason"
    private final List<String> logs = new ArrayList<>(), requests = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private int nextUserId = 1, nextCommonId = 1, nextCollectId = 1, recommendOffset;
    private long clockOffset;

    public static StubServer start() { return start(0); }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.load();
        s.http.createContext("/", s::serve);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + s.baseUrl());
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---- accessors for tests and the start ----

    /** The last text-message code recorded for a phone, or null. */
    public synchronized String lastCode(String phone) { Code c = codes.get(phone); return c == null ? null : c.code; }

    /** Logs a seeded or registered user in directly, as user/login would. */
    public synchronized String issueToken(String phone) { return newToken(users.get(phone)); }

    /** Provider ids of a user's shortcuts, in rank order. */
    public synchronized List<String> shortcuts(String phone) {
        List<String> out = new ArrayList<>();
        for (String[] c : users.get(phone).commons) out.add(c[1]);
        return out;
    }

    /** A user's favourites as "type:id", newest first. */
    public synchronized List<String> favourites(String phone) {
        List<String> out = new ArrayList<>();
        for (Collect c : users.get(phone).collects) out.add(c.type + ":" + c.target);
        return out;
    }

    public synchronized int usePv(String providerId) { return providers.get(providerId).use_pv; }

    public synchronized List<String> webViewLogs() { return new ArrayList<>(logs); }

    public synchronized List<Feedback> feedbacks() { return new ArrayList<>(feedbacks); }

    /** Submissions of recommend/userRecommend as "type:name:reason". */
    public synchronized List<String> userRecommends() { return new ArrayList<>(recommendations); }

    /** Paths received, as "group/action", in order. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** A null newVersion makes my/getVersionInfo answer null data (no update). */
    public synchronized void setVersionInfo(String newVersion, String info, String downloadUrl, String sha1) {
        if (newVersion == null) { seed.version = null; return; }
        JsonObject v = new JsonObject();
        v.addProperty("new_version", newVersion); v.addProperty("info", info);
        v.addProperty("download_url", downloadUrl); v.addProperty("sha1", sha1);
        seed.version = v;
    }

    /** Moves the server's clock forward (token and code expiry, resend gap). */
    public synchronized void advanceClock(long millis) { clockOffset += millis; }

    // ---- state ----

    private void load() {
        random.nextBytes(secret);
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            text = new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed = gson.fromJson(text.replace("{base}", base).replace("{host}", "127.0.0.1"), Seed.class);
        for (Category c : seed.categories) {
            if (c.logo == null) c.logo = base + "img/c" + c.id + ".png";
            categories.put(c.id, c);
        }
        for (Provider p : seed.providers) {
            if (p.logo == null) p.logo = base + "img/p" + p.id + ".png";
            p.users = new HashSet<>();
            providers.put(p.id, p);
        }
        for (User u : seed.users) {
            addUser(u);
            for (String id : u.common) u.commons.add(new String[]{String.valueOf(nextCommonId++), id, providers.get(id).route});
        }
    }

    private void addUser(User u) {
        u.id = nextUserId++;
        u.passwd = hash(u.passwd);
        if (u.bp_id == null) u.bp_id = String.valueOf(9000 + u.id);
        if (u.deliveries == null) u.deliveries = new ArrayList<>();
        u.commons = new ArrayList<>();
        u.collects = new ArrayList<>();
        users.put(u.phone, u);
    }

    long now() { return System.currentTimeMillis() + clockOffset; }

    private String newToken(User u) {
        String head = u.id + "." + (now() + TOKEN_TTL);
        String t = head + "." + sign(head);
        sessions.add(t);
        return t;
    }

    /** The caller from the token: none and not required gives null. */
    private User user(Req r, boolean required) {
        String t = r.token;
        if (t == null || t.isEmpty()) {
            if (required) throw new Fail("10003", "cookie中缺少token");
            return null;
        }
        String[] s = t.split("\\.");
        if (s.length != 3 || !s[0].matches("\\d{1,9}") || !s[1].matches("\\d{1,15}")) throw new Fail("10004", "token格式错误");
        if (!sign(s[0] + "." + s[1]).equals(s[2])) throw new Fail("10005", "token签名错误");
        if (Long.parseLong(s[1]) < now() || !sessions.contains(t)) throw new Fail("10006", "token已经过期");
        for (User u : users.values()) if (u.id == Integer.parseInt(s[0])) return u;
        throw new Fail("10006", "token已经过期");
    }

    private void revoke(User u) {
        sessions.removeIf(t -> t.startsWith(u.id + "."));
    }

    private void checkCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null) throw new Fail("10301", "短信验证码错误");
        if (now() - c.sent > CODE_TTL) throw new Fail("10300", "短信验证码过期");
        if (!c.code.equals(code)) throw new Fail("10301", "短信验证码错误");
        codes.remove(phone);
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            int h5 = path.indexOf("/h5/"), img = path.indexOf("/img/");
            if (h5 >= 0 || img >= 0) {
                boolean page = h5 >= 0;
                byte[] out = page ? html(path.substring(h5 + 4), query(ex.getRequestURI().getRawQuery())) : png(path);
                send(ex, page ? "text/html; charset=utf-8" : "image/png", out);
                return;
            }
            String[] seg = path.split("/");
            if (seg.length < 2) { ex.sendResponseHeaders(404, -1); return; }
            Req r = new Req();
            r.path = seg[seg.length - 2] + "/" + seg[seg.length - 1];
            r.p.putAll(query(ex.getRequestURI().getRawQuery()));
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                r.multipart = true;
                r.files = multipart(body, type, r.p);
            } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
                for (Map.Entry<String, JsonElement> e : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet())
                    if (!e.getValue().isJsonNull()) r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else if (body.length > 0) {
                r.p.putAll(query(new String(body, StandardCharsets.UTF_8)));
            }
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            Matcher m = Pattern.compile("(?:^|;)\\s*token=([^;]*)").matcher(cookie == null ? "" : cookie);
            r.token = m.find() ? m.group(1).trim() : ex.getRequestHeaders().containsKey("token") ? ex.getRequestHeaders().getFirst("token") : r.p.get("token");
            Object data;
            String code = "0", msg = "";
            synchronized (this) {
                requests.add(r.path);
                try {
                    data = handle(r);
                } catch (Fail f) {
                    code = f.code; msg = f.getMessage(); data = null;
                }
            }
            if (data == NOT_FOUND) { ex.sendResponseHeaders(404, -1); return; }
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("errCode", code); inner.put("errMsg", msg); inner.put("data", data);
            byte[] json = gson.toJson(Collections.singletonMap("r", inner)).getBytes(StandardCharsets.UTF_8);
            send(ex, "application/json; charset=utf-8", r.multipart ? json : gzip(json));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null) return m;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(pair.substring(0, i), decode(pair.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Puts the text parts into fields; returns the number of file parts. */
    static int multipart(byte[] body, String type, Map<String, String> fields) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return 0;
        String b = "--" + bm.group(1), s = new String(body, StandardCharsets.ISO_8859_1);
        int files = 0, i = s.indexOf(b);
        while (i >= 0 && !s.startsWith("--", i + b.length())) {
            int next = s.indexOf(b, i + b.length());
            if (next < 0) break;
            String part = s.substring(i + b.length(), next);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                String head = part.substring(0, h), value = part.substring(h + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
                if (head.toLowerCase().contains("filename=")) files++;
                else if (name.find()) fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            i = next;
        }
        return files;
    }

    static byte[] gzip(byte[] b) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) { gz.write(b); }
        return bos.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private String sign(String s) {
        return hex(sha(new String(secret, StandardCharsets.ISO_8859_1) + s)).substring(0, 16);
    }

    static String hash(String pw) { return hex(sha("pw:" + pw)); }

    static byte[] sha(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A solid square for any logo or banner URL, its colour taken from the path. */
    static byte[] png(String path) throws IOException {
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) im.setRGB(x, y, rgb);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(im, "png", bos);
        return bos.toByteArray();
    }

    /** The H5 pages the config points at: a ranking page lists the category's providers. */
    private synchronized byte[] html(String page, Map<String, String> q) {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>");
        Category c = page.startsWith("ranking") ? categories.get(num(q.get("category_id"), 0)) : null;
        sb.append(c != null ? c.name : page).append("</title></head><body><h3>").append(c != null ? c.name : page).append("</h3>");
        if (c != null) for (Provider p : providersOf(c.id, "1")) sb.append("<p><a href=\"").append(p.h5_url).append("\">").append(p.name).append("</a></p>");
        return sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- endpoints ----

    static final Object NOT_FOUND = new Object();

    static int num(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String str(String s) { return s == null ? "" : s; }

    static <T> Map<String, Object> paged(Req r, String key, List<T> all, int defSize) {
        int page = Math.max(1, num(r.p.get("page"), 1)), size = num(r.p.get("page_size"), 0);
        if (size <= 0) size = defSize;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, new ArrayList<>(all.subList(from, to)));
        m.put("has_next_page", (long) page * size < all.size());
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private boolean under(int catId, int ancestor) {
        for (Category c = categories.get(catId); c != null; c = categories.get(c.fid)) if (c.id == ancestor) return true;
        return false;
    }

    private List<Provider> providersOf(int catId, String orderBy) {
        List<Provider> out = new ArrayList<>();
        for (Provider p : providers.values()) for (int c : p.cats) if (under(c, catId)) { out.add(p); break; }
        Comparator<Provider> byRank = Comparator.comparingInt(p -> num(p.rank_id, 999));
        out.sort("2".equals(orderBy) ? Comparator.comparingInt((Provider p) -> -p.use_pv)
                : "3".equals(orderBy) ? Comparator.comparingInt((Provider p) -> -num(p.id, 0)) : byRank);
        return out;
    }

    private List<Category> children(int fid) {
        List<Category> out = new ArrayList<>();
        for (Category c : categories.values()) if (c.fid == fid) out.add(c);
        return out;
    }

    private Category category(String id) {
        Category c = categories.get(num(id, -1));
        if (c == null) throw new Fail("10106", "分类id不合法");
        return c;
    }

    private Provider provider(String id) {
        Provider p = id == null ? null : providers.get(id);
        if (p == null) throw new Fail("10108", "id不合法");
        return p;
    }

    private String[] common(User u, String providerId) {
        if (u != null) for (String[] c : u.commons) if (c[1].equals(providerId)) return c;
        return null;
    }

    private Map<String, Object> prov(Provider p, User u) {
        Map<String, Object> m = obj("id", p.id, "name", p.name, "logo", p.logo, "slogan", str(p.slogan), "info", str(p.info),
                "route", str(p.route), "url", str(p.url), "h5_url", str(p.h5_url), "dl_url_android", str(p.dl_url_android),
                "dl_url_ios", str(p.dl_url_ios), "pc_url", str(p.pc_url), "rank_id", str(p.rank_id),
                "receive_num", p.receive_num == null ? "0" : p.receive_num);
        m.put("use_pv", String.valueOf(p.use_pv));
        m.put("use_uv", String.valueOf(p.use_uv + p.users.size()));
        m.put("status", common(u, p.id) != null ? "1" : "0");
        return m;
    }

    private List<Object> provs(List<Provider> list, User u) {
        List<Object> out = new ArrayList<>();
        for (Provider p : list) out.add(prov(p, u));
        return out;
    }

    private Map<String, Object> commonItem(String commonId, Provider p, String route, String status, int seq) {
        return obj("common_id", commonId, "id", p.id, "name", p.name, "logo", p.logo, "h5_url", str(p.h5_url),
                "route", route == null ? str(p.route) : route, "status", status, "seq", seq);
    }

    private Map<String, Object> group(Category c, List<Provider> list, User u) {
        return obj("id", String.valueOf(c.id), "category_id", String.valueOf(c.id), "name", c.name, "provider_list", provs(list, u));
    }

    private static Map<String, Object> cat2(Category c) { return obj("category_id", String.valueOf(c.id), "name", c.name, "logo", c.logo); }

    private static Map<String, Object> cat3(Category c) { return obj("category_id", c.id, "name", c.name, "logo", c.logo); }

    private Map<String, Object> tree(Category c) {
        List<Object> sub = new ArrayList<>();
        for (Category k : children(c.id)) sub.add(cat3(k));
        Map<String, Object> m = cat3(c);
        m.put("sub_category", sub);
        return m;
    }

    private List<Object> trees(List<Category> list) {
        List<Object> out = new ArrayList<>();
        for (Category c : list) out.add(tree(c));
        return out;
    }

    private List<Category> level(int level) {
        List<Category> out = new ArrayList<>();
        for (Category c : categories.values()) {
            int l = 1;
            for (Category k = categories.get(c.fid); k != null; k = categories.get(k.fid)) l++;
            if (l == level) out.add(c);
        }
        return out;
    }

    private static boolean matches(String name, String kw) { return name != null && name.toLowerCase().contains(kw.toLowerCase()); }

    private String keyword(Req r) {
        String kw = r.p.get("keyword");
        if (kw == null || kw.trim().isEmpty()) throw new Fail("10107", "搜索关键词不合法");
        return kw.trim();
    }

    private List<Object> suggestions(Req r, boolean withProviders) {
        String kw = keyword(r);
        List<String> names = new ArrayList<>();
        if (withProviders) for (Provider p : providers.values()) names.add(p.name);
        for (Category c : categories.values()) names.add(c.name);
        List<String> hits = new ArrayList<>();
        for (String n : names) if (matches(n, kw) && !hits.contains(n)) hits.add(n);
        hits.sort(Comparator.comparingInt(n -> n.toLowerCase().startsWith(kw.toLowerCase()) ? 0 : 1));
        List<Object> out = new ArrayList<>();
        for (String n : hits.subList(0, Math.min(hits.size(), Math.max(1, num(r.p.get("page_size"), 20))))) out.add(obj("suggestion", n));
        return out;
    }

    private Collect collected(User u, String type, int target) {
        if (u != null) for (Collect c : u.collects) if (c.type.equals(type) && c.target == target) return c;
        return null;
    }

    static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("10100", "手机号码不合法");
    }

    static void checkPasswd(String pw) {
        if (pw == null || pw.length() < 6 || pw.length() > 20) throw new Fail("10101", "密码不合法");
    }

    private String first(Req r, String... names) {
        for (String n : names) if (r.p.get(n) != null) return r.p.get(n);
        return null;
    }

    private Object handle(Req r) {
        Map<String, String> p = r.p;
        User u;
        switch (r.path) {
            // ---- user/* ----
            case "user/getShortMessageCode": {
                String phone = p.get("phone");
                checkPhone(phone);
                boolean reset = num(p.get("type"), 1) == 2;
                if (reset && !users.containsKey(phone)) throw new Fail("10303", "用户不存在");
                if (!reset && users.containsKey(phone)) throw new Fail("10302", "用户已经存在");
                Code last = codes.get(phone);
                if (last != null && now() - last.sent < CODE_GAP) throw new Fail("10309", "短信发送太频繁");
                Code c = new Code();
                c.code = String.format("%06d", random.nextInt(1000000));
                c.sent = now();
                codes.put(phone, c);
                System.out.println("[stub server] text message to " + phone + ": code " + c.code);
                return obj();
            }
            case "user/login": {
                checkPhone(p.get("phone"));
                u = users.get(p.get("phone"));
                if (u == null) throw new Fail("10303", "用户不存在");
                if (!hash(str(p.get("passwd"))).equals(u.passwd)) throw new Fail("10101", "密码错误");
                return obj("token", newToken(u));
            }
            case "user/signIn": {
                String phone = p.get("phone"), email = p.get("email");
                checkPhone(phone);
                checkPasswd(p.get("passwd"));
                if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("10102", "邮箱不合法");
                if (users.containsKey(phone)) throw new Fail("10302", "用户已经存在");
                checkCode(phone, first(r, "short_message_code", "code", "verify_code"));
                u = new User();
                u.phone = phone; u.passwd = p.get("passwd"); u.email = email;
                addUser(u);
                return obj("token", newToken(u));
            }
            case "user/getBackPasswd": {
                String phone = p.get("phone"), pw = first(r, "passwd", "new_passwd");
                checkPhone(phone);
                checkPasswd(pw);
                u = users.get(phone);
                if (u == null) throw new Fail("10303", "用户不存在");
                checkCode(phone, first(r, "short_message_code", "code", "verify_code"));
                u.passwd = hash(pw);
                revoke(u);
                return null;
            }
            case "user/modifyPasswd":
                u = user(r, true);
                if (!hash(str(p.get("old_passwd"))).equals(u.passwd)) throw new Fail("10308", "原密码输入错误");
                checkPasswd(p.get("passwd"));
                u.passwd = hash(p.get("passwd"));
                revoke(u);
                return null;
            case "user/logout":
                user(r, true);
                sessions.remove(r.token);
                return null;
            case "user/getConfig":
                return seed.config;
            // ---- my/* ----
            case "my/getCommonList": {
                u = user(r, false);
                List<Object> items = new ArrayList<>();
                if (u != null) for (String[] c : u.commons) items.add(commonItem(c[0], providers.get(c[1]), c[2], "1", items.size() + 1));
                return paged(r, "common_list", items, 40);
            }
            case "my/addCommon": {
                u = user(r, true);
                Provider pr = provider(p.get("id"));
                String[] c = common(u, pr.id);
                if (c != null) return obj("add_common", c[0], "use_uv", false);
                if (u.commons.size() >= MAX_COMMON) throw new Fail("10109", "创建失败");
                c = new String[]{String.valueOf(nextCommonId++), pr.id, p.get("route") == null ? pr.route : p.get("route")};
                u.commons.add(c);
                return obj("add_common", c[0], "use_uv", true);
            }
            case "my/deleteCommon":
                u = user(r, true);
                for (String[] c : u.commons) if (c[0].equals(p.get("common_id"))) { u.commons.remove(c); return obj("delete_common", true, "uv", true); }
                throw new Fail("10108", "id不合法");
            case "my/modifyCommonRank": {
                u = user(r, true);
                int s = -1, d = -1;
                for (int i = 0; i < u.commons.size(); i++) {
                    if (u.commons.get(i)[0].equals(p.get("s_common_id"))) s = i;
                    if (u.commons.get(i)[0].equals(p.get("d_common_id"))) d = i;
                }
                if (s < 0 || d < 0) throw new Fail("10108", "id不合法");
                u.commons.add(d, u.commons.remove(s));
                return null;
            }
            case "my/collect": {
                u = user(r, true);
                String type = str(p.get("type"));
                int id = num(p.get("id"), -1);
                if (collected(u, type, id) != null) throw new Fail("10340", "收藏已收藏");
                Collect c = new Collect();
                if (type.equals("category")) {
                    Category cat = category(p.get("id"));
                    c.name = cat.name; c.logo = cat.logo; c.url = seed.config.get("provider_list").getAsString() + cat.id;
                } else if (type.equals("app")) {
                    Provider pr = provider(p.get("id"));
                    c.name = pr.name; c.logo = pr.logo; c.url = pr.url == null || pr.url.isEmpty() ? str(pr.h5_url) : pr.url;
                } else {
                    throw new Fail("10108", "id不合法");
                }
                c.id = nextCollectId++; c.type = type; c.target = id;
                c.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now()));
                u.collects.add(0, c);
                return obj("collection_id", c.id);
            }
            case "my/deleteCollection":
                u = user(r, true);
                for (Collect c : u.collects) if (c.id == num(p.get("collection_id"), -1)) { u.collects.remove(c); return null; }
                throw new Fail("10110", "collectionId不合法");
            case "my/getCollectionList": {
                u = user(r, true);
                List<Object> items = new ArrayList<>();
                for (Collect c : u.collects)
                    items.add(obj("collection_id", c.id, "id", c.target, "type", c.type, "name", c.name, "logo", c.logo, "url", c.url, "create_time", c.created));
                return paged(r, "collection_list", items, 20);
            }
            case "my/getBpId":
                return user(r, true).bp_id;
            case "my/getBpDeliveryList": {
                u = user(r, true);
                int type = num(p.get("type"), 0);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject d : u.deliveries) {
                    boolean viewed = "1".equals(d.get("is_view").getAsString());
                    if (type == 0 || (type == 1) == viewed) items.add(d);
                }
                return paged(r, "bp_delivery_list", items, 20);
            }
            case "my/getVersionInfo":
                return seed.version;
            case "my/feedback": {
                u = user(r, false);
                String content = str(p.get("content")).trim();
                if (content.isEmpty() || content.length() > 500) throw new Fail("10113", "文字内容不合法");
                Map<String, String> fields = new LinkedHashMap<>(p);
                for (String k : new String[]{"cid", "did", "os", "osv", "t", "v", "c", "token"}) fields.remove(k);
                feedbacks.add(new Feedback(u == null ? null : u.phone, fields, r.files));
                return null;
            }
            // ---- category/* ----
            case "category/getSecondCategoryListForConfig": {
                user(r, false);
                List<Object> out = new ArrayList<>();
                for (Category c : level(2)) if (c.home) out.add(cat2(c));
                out.add(obj("category_id", "-1", "name", "全部", "logo", base + "img/all.png"));
                return out;
            }
            case "category/getSecondCategoryListV2": {
                user(r, false);
                List<Object> out = new ArrayList<>();
                for (Category c : level(2)) out.add(cat2(c));
                return paged(r, "category_list", out, 20);
            }
            case "category/getCategoryListByFid": {
                user(r, false);
                List<Object> out = new ArrayList<>();
                for (Category c : children(num(p.get("fid"), 0))) out.add(cat3(c));
                return paged(r, "category_list", out, 20);
            }
            case "category/getTwoLevelCategoryListByFid":
                user(r, false);
                return paged(r, "category_list", trees(num(p.get("fid"), 0) == 0 ? level(2) : children(num(p.get("fid"), 0))), 20);
            case "category/categorySearch":
            case "category/getSecondCategoryList": {
                user(r, false);
                String kw = p.get("keyword");
                List<Category> hits = new ArrayList<>();
                for (Category c : level(2)) {
                    boolean hit = kw == null || kw.isEmpty() || matches(c.name, kw);
                    for (Category k : children(c.id)) hit |= kw != null && matches(k.name, kw);
                    if (hit) hits.add(c);
                }
                return r.path.endsWith("Search") ? paged(r, "category_list", trees(hits), 20) : trees(hits);
            }
            case "category/categorySuggest":
                user(r, false);
                return suggestions(r, false);
            case "category/getProviderListForConfig": {
                u = user(r, false);
                List<Object> out = new ArrayList<>();
                for (int id : seed.home_groups) out.add(group(categories.get(id), providersOf(id, "1"), u));
                return out;
            }
            case "category/declare": {
                Category c = category(p.get("category_id"));
                return obj("info", c.declare != null ? c.declare : "「" + c.name + "」榜单数据来自公开资料，仅供参考。");
            }
            case "category/getProviderList": {
                u = user(r, false);
                Category c = category(p.get("category_id"));
                String order = p.get("order_by") == null ? "1" : p.get("order_by");
                List<Object> items = new ArrayList<>();
                for (Provider pr : providersOf(c.id, order)) {
                    Collect col = collected(u, "app", num(pr.id, 0));
                    items.add(obj("id", num(pr.id, 0), "name", pr.name, "logo", pr.logo, "url", str(pr.url).isEmpty() ? str(pr.h5_url) : pr.url,
                            "collection_id", col == null ? 0 : col.id));
                }
                Collect col = collected(u, "category", c.id);
                String url = seed.config.get("provider_list").getAsString() + c.id;
                return obj("order_by_list", obj("1", "综合排名", "2", "使用最多", "3", "最新收录"), "order_by", order,
                        "category_name", c.name, "share", obj("title", c.name + "榜单", "content", "看看" + c.name + "里谁最好用", "url", url, "imageUrl", c.logo),
                        "collection_id", col == null ? 0 : col.id, "type", 1, "sub_type", "", "provider_list", items);
            }
            // ---- recommend/* ----
            case "recommend/getIndexBannerList":
                user(r, false);
                return seed.banners;
            case "recommend/getRecommendCommonList": {
                u = user(r, false);
                List<Provider> all = new ArrayList<>(providers.values());
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < Math.min(4, all.size()); i++) {
                    Provider pr = all.get((recommendOffset + i) % all.size());
                    out.add(commonItem("", pr, null, common(u, pr.id) != null ? "1" : "0", i + 1));
                }
                recommendOffset += 4;
                return out;
            }
            case "recommend/getActiveList":
                user(r, false);
                return seed.active;
            case "recommend/getRecommendList": {
                List<Object> list = new ArrayList<>();
                for (JsonObject b : seed.banners) if (b.get("type").getAsInt() == 1) list.add(b);
                return obj("recommend_list", Collections.singletonList(obj("name", "热门推荐", "type", 1, "list", list)));
            }
            case "recommend/userRecommend": {
                u = user(r, false);
                String type = str(p.get("type")), name = str(p.get("name")).trim();
                if (name.isEmpty()) throw new Fail("10113", "文字内容不合法");
                if (type.equals("1") ? findProvider(name) : findCategory(name)) throw new Fail("10157", "名称已存在");
                String key = type + ":" + name, who = u != null ? u.phone : "device:" + p.get("did");
                if (recommended.containsKey(key) && !recommended.get(key).equals(who)) throw new Fail("10175", "名称已经被推荐");
                recommended.put(key, who);
                recommendations.add(key + ":" + str(p.get("reason")));
                return null;
            }
            // ---- dataSource/* ----
            case "dataSource/search": {
                u = user(r, false);
                String kw = keyword(r);
                List<Provider> hits = new ArrayList<>();
                for (Provider pr : providers.values()) if (matches(pr.name, kw) || matches(pr.slogan, kw)) hits.add(pr);
                List<Object> groups = new ArrayList<>();
                if (!"1".equals(p.get("type")))
                    for (Category c : categories.values()) if (matches(c.name, kw)) groups.add(group(c, providersOf(c.id, "1"), u));
                Map<String, Object> m = paged(r, "provider_list", provs(hits, u), 20);
                boolean none = hits.isEmpty() && groups.isEmpty();
                return obj("has_next_page", m.get("has_next_page"), "search_list",
                        none ? null : obj("category_list", groups, "provider_list", m.get("provider_list")));
            }
            case "dataSource/suggest":
                user(r, false);
                return suggestions(r, true);
            case "dataSource/hotSearchList": {
                u = user(r, false);
                List<Provider> hot = new ArrayList<>();
                for (String id : seed.hot) hot.add(providers.get(id));
                return provs(hot, u);
            }
            case "dataSource/useCount": {
                u = user(r, false);
                Provider pr = provider(p.get("id"));
                pr.use_pv++;
                pr.users.add(u != null ? "user:" + u.phone : "device:" + p.get("did"));
                return null;
            }
            // ---- system/* ----
            case "system/webViewLog":
                user(r, false);
                logs.add(str(p.get("content")));
                return null;
            default:
                return NOT_FOUND;
        }
    }

    private boolean findProvider(String name) {
        for (Provider p : providers.values()) if (p.name.equalsIgnoreCase(name)) return true;
        return false;
    }

    private boolean findCategory(String name) {
        for (Category c : categories.values()) if (c.name.equalsIgnoreCase(name)) return true;
        return false;
    }
}
