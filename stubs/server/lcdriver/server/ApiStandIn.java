// API stand-in: a small working replacement for the app's backend (api.php), which cannot be had here.
// It serves every ApiService path on 127.0.0.1, keeps its state in memory (seeded from stubs/server/seed.json),
// stores uploads and serves them back under /Uploads/, and offers a hook for the passenger side's moves.
package lcdriver.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zy.lcdriver.network.Const;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApiStandIn {
    /** The whole server state; tests may read it (under {@code synchronized (ApiStandIn.class)} if the app is still talking). */
    public static final class State {
        public int next_id;
        public List<Map<String, Object>> drivers, orders, publications, messages, withdrawals, complaints, feedback, reminders,
                contracts, sells, recruits, parts;
        public Map<String, Object> order_defaults;
        public Map<String, Object> config;
    }

    /** One multipart file part. */
    public static final class Part {
        public String name, filename;
        public byte[] data;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static State state;
    static HttpServer server;
    static int port;
    static File uploads, seedUploads;

    private ApiStandIn() {
    }

    public static void main(String[] args) throws Exception {
        System.out.println("API stand-in listening on " + start() + " (seed " + seedFile() + ", uploads " + uploads + ")");
        Thread.currentThread().join();
    }

    /** Starts the stand-in once (later calls do nothing) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            port = Integer.parseInt(System.getProperty("lcdriver.port", defaultPort()));
            uploads = new File(System.getProperty("lcdriver.uploads",
                    new File(System.getProperty("java.io.tmpdir"), "lcdriver-uploads-" + port).getPath()));
            seedUploads = new File(seedFile().getAbsoluteFile().getParentFile(), "Uploads");
            reset();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", ApiStandIn::handle);
            // a request whose body never ends holds its own thread only
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
            server = s;
        }
        return base();
    }

    /** Throws away all state and uploads and reloads the seed file. */
    public static synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        text = text.replace("${base}", base()).replace("${today}", Routes.today())
                .replace("${month}", Routes.month(new Date())).replace("${lastmonth}", Routes.month(c.getTime()));
        State s = GSON.fromJson(text, State.class);
        for (Map<String, Object> o : s.orders) {
            for (Map.Entry<String, Object> e : s.order_defaults.entrySet()) {
                if (!o.containsKey(e.getKey())) o.put(e.getKey(), e.getValue());
            }
        }
        delete(uploads);
        uploads.mkdirs();
        state = s;
    }

    /** The live state (for assertions). */
    public static State state() {
        return state;
    }

    /**
     * The passenger side's moves, which the driver app never sends: "2" passenger boarded (from 1), "4" passenger
     * cancelled (from 0/1/2), "7" chose cash (from 5/8), "6" paid online (from 5/8, credits the driver's wallet),
     * "3" rated (from 6, or paid and rated from 5/8; star and comment optional). Returns the reply envelope, datas = the order.
     */
    public static synchronized Map<String, Object> passenger(String orderId, String to, String star, String comment) {
        return Routes.passenger(orderId, to, star, comment);
    }

    static String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    static File seedFile() {
        return new File(System.getProperty("lcdriver.seed", "stubs/server/seed.json"));
    }

    private static String defaultPort() {
        try {
            int p = URI.create(System.getProperty("lcdriver.base_url", "")).getPort();
            return p > 0 ? String.valueOf(p) : "8089";
        } catch (IllegalArgumentException e) {
            return "8089";
        }
    }

    private static void delete(File f) {
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) delete(k);
        if (f.exists() && !f.equals(uploads)) f.delete();
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String lower = path.toLowerCase();
            while (lower.length() > 1 && lower.endsWith("/")) lower = lower.substring(0, lower.length() - 1);
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), q);
            if (lower.startsWith("/uploads/")) {
                serveFile(ex, URLDecoder.decode(path.substring("/uploads/".length()), "UTF-8"));
                return;
            }
            if (lower.startsWith("/pages/")) {
                Object page = Routes.map(state.config.get("pages")).get(lower.substring("/pages/".length()));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<html><head><meta charset=\"utf-8\"></head><body>" + (page == null ? "没有这个页面" : page) + "</body></html>")
                                .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> res;
            synchronized (ApiStandIn.class) {
                if (lower.startsWith("/standin/")) {
                    res = hook(lower.substring("/standin/".length()), q);
                } else {
                    boolean ca = lower.equals("/api.php");
                    String key = ca ? (q.get("c") + "/" + q.get("a")).toLowerCase()
                            : lower.startsWith("/api.php/") ? lower.substring("/api.php/".length()) : "";
                    Map<String, Object> args = decode(q.get("args"));
                    List<Part> files = new ArrayList<>();
                    if (type.startsWith("multipart/")) args = multipart(body, type, args, files);
                    res = Routes.call(key, args, files);
                    // api.php?c=&a= pairs the app declares but never calls: an empty success
                    if (res == null) res = ca ? Routes.res(200, "ok", new ArrayList<>()) : Routes.res(404, "没有这个接口", new ArrayList<>());
                }
                System.out.println("[api stand-in] " + ex.getRequestMethod() + " " + path + " -> " + res.get("code") + " " + res.get("message"));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** /standin/passenger?order_id=&state=[&star=&comment=], /standin/reset, /standin/state (plain query, not encrypted). */
    private static Map<String, Object> hook(String what, Map<String, String> q) throws IOException {
        switch (what) {
            case "passenger":
                return Routes.passenger(q.get("order_id"), q.get("state"), q.get("star"), q.get("comment"));
            case "reset":
                reset();
                return Routes.res(200, "已重置", "");
            case "state":
                return Routes.res(200, "成功", state);
            default:
                return Routes.res(404, "没有这个接口", "");
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // a Base64 '+' left unescaped must not turn into a blank
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v.replace("+", "%2B"), "UTF-8"));
        }
    }

    /** args as the app sends them: Base64 of AES/CBC/PKCS5Padding(JSON) with Const.AESKEY/AESIV; plain JSON is taken too. */
    static Map<String, Object> decode(String raw) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (raw == null || raw.trim().isEmpty()) return out;
        String json = raw.trim();
        if (!json.startsWith("{")) {
            try {
                String b64 = raw.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Const.AESKEY.getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(Const.AESIV.getBytes(StandardCharsets.UTF_8)));
                json = new String(c.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                out.put("_bad_args", raw);
                return out;
            }
        }
        Map<?, ?> m = GSON.fromJson(json, Map.class);
        if (m != null) for (Map.Entry<?, ?> e : m.entrySet()) out.put(String.valueOf(e.getKey()), e.getValue());
        return out;
    }

    /** Text parts become args (the "args" part decrypted and merged); file parts are collected. */
    private static Map<String, Object> multipart(byte[] body, String type, Map<String, Object> args, List<Part> files) throws IOException {
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(chunk.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = chunk.substring(h + 4, Math.max(h + 4, chunk.length() - 2));
            Part p = new Part();
            p.name = header(head, "name");
            p.filename = header(head, "filename");
            p.data = data.getBytes(StandardCharsets.ISO_8859_1);
            String text = new String(p.data, StandardCharsets.UTF_8);
            if (p.filename != null) files.add(p);
            else if ("args".equals(p.name)) args.putAll(decode(text));
            else if (p.name != null) args.put(p.name, text);
        }
        return args;
    }

    private static String header(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Stores an uploaded part under uploads/kind/ and returns its path relative to /Uploads/. */
    static String save(String kind, Part p) throws IOException {
        String name = p.filename == null || p.filename.isEmpty() ? p.name : p.filename;
        String rel = kind + "/" + Routes.nextId() + "_" + String.valueOf(name).replaceAll("[^A-Za-z0-9._-]", "_");
        File f = new File(uploads, rel);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), p.data);
        return rel;
    }

    private static void serveFile(HttpExchange ex, String rel) throws IOException {
        File f = new File(uploads, rel);
        if (!f.isFile()) f = new File(seedUploads, rel);
        if (rel.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String n = f.getName().toLowerCase();
        send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
