// Stand-in for the app's backend servers, which can't be had here: one HTTPS server on
// 127.0.0.1:443 (or the BACKEND_IP of the build) that answers for every host the code names (the build's hosts file and
// certificate point them here). Each area of the app registers its endpoint paths; the records
// live in memory, seeded from backend/data/<area>.json, and are paged, filtered, added, edited and
// deleted for real. Answers use the app's envelope {code, msg, data, total}; 10000 is success.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    public static final int OK = 10000;
    public static final int TOKEN_EXPIRED = 40001;
    public static final int FAILED = 10001;

    private static Backend running;

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    /** Valid session tokens and the user each belongs to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final File files = new File("target/backend-files");
    private HttpsServer server;

    /** One endpoint: reads the call, answers the envelope (or raw bytes for a file). */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** Starts the stand-in once per JVM and gives it fresh records. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            Backend backend = new Backend();
            backend.register();
            backend.listen();
            running = backend;
        }
        running.tables.clear();
        running.tokens.clear();
        return running;
    }

    private void register() {
        Core.register(this);
        Daily.register(this);
        Judge.register(this);
        Admin.register(this);
        Purchase.register(this);
        Masking.register(this);
        Forms.register(this);
        School.register(this);
        Device.register(this);
        Certificate.register(this);
        Sample.register(this);
        Warning.register(this);
        Training.register(this);
        Selfcheck.register(this);
        Enterprise.register(this);
        Settings.register(this);
        Employee.register(this);
        Partner.register(this);
        Dish.register(this);
        Home.register(this);
    }

    private void listen() throws Exception {
        files.mkdirs();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "backend").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/backend.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        // Robolectric puts Conscrypt first, which breaks the JDK's own TLS server: use Conscrypt's.
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext ssl = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        // The address the build's hosts file gives the code's hosts.
        String ip = "127.0.0.1";
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null && new File(hosts).isFile()) {
            ip = Files.readAllLines(new File(hosts).toPath()).get(0).split(" ")[0];
        }
        server = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public void route(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("two areas answer " + path);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json;charset=utf-8";
        try {
            Call call = new Call(exchange, files);
            Route route = routes.get(call.path);
            Object answer;
            if (route != null) {
                String token = exchange.getRequestHeaders().getFirst("token");
                if (token != null && !token.isEmpty() && exchange.getRequestHeaders().getFirst("nb_token") == null
                        && !tokens.containsKey(token)) {
                    answer = fail(TOKEN_EXPIRED, "登录已过期，请重新登录");
                } else {
                    answer = route.answer(call);
                }
            } else {
                File stored = new File(files, new File(call.path).getName());
                answer = stored.isFile() ? Files.readAllBytes(stored.toPath()) : null;
                type = "application/octet-stream";
            }
            if (answer == null) {
                status = 404;
                out = ("no endpoint " + call.path).getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
            } else {
                out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    // ---- sessions ----

    /** A new session token for the user, as the login endpoints hand out. */
    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The permission codes of a user as the JSON array the app stores under "code". */
    public String permissionCodes(String userId) {
        Map<String, Object> user = find(table("core", "users"), "id", userId);
        return new Gson().toJson(user == null ? new ArrayList<>() : user.get("permissions"));
    }

    /** False when the call names a permissionCode that its permissionUserId lacks. */
    public boolean permitted(Call call) {
        String code = call.get("permissionCode");
        if (code == null) {
            return true;
        }
        Map<String, Object> user = find(table("core", "users"), "id", call.get("permissionUserId"));
        return user != null && ((List<?>) user.get("permissions")).contains(code);
    }

    // ---- records ----

    /** The records of a table, seeded on first use from backend/data/<area>.json. */
    public List<Map<String, Object>> table(String area, String name) {
        return tables.computeIfAbsent(area + "/" + name, key -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            InputStream in = Backend.class.getResourceAsStream("/backend/data/" + area + ".json");
            if (in != null) {
                JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (seed.has(name)) {
                    List<Map<String, Object>> seeded = new Gson().fromJson(seed.get(name),
                            new TypeToken<List<LinkedHashMap<String, Object>>>() {
                            }.getType());
                    rows.addAll(seeded);
                }
            }
            return java.util.Collections.synchronizedList(rows);
        });
    }

    /** Adds a record with the next free numeric id, and returns it. */
    public static Map<String, Object> insert(List<Map<String, Object>> rows, Map<String, Object> record) {
        synchronized (rows) {
            long max = 0;
            for (Map<String, Object> row : rows) {
                max = Math.max(max, (long) Double.parseDouble(String.valueOf(row.get("id"))));
            }
            record.put("id", String.valueOf(max + 1));
            rows.add(record);
        }
        return record;
    }

    public static Map<String, Object> find(List<Map<String, Object>> rows, String field, String value) {
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (value != null && value.equals(text(row.get(field)))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The rows whose field equals the value; all rows when the value is empty. */
    public static List<Map<String, Object>> where(List<Map<String, Object>> rows, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (value == null || value.isEmpty() || value.equals(text(row.get(field)))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** One page (numbered from 1) of the rows. */
    public static List<Map<String, Object>> page(List<Map<String, Object>> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** A numeric id stored by Gson as 1.0 reads back as "1". */
    public static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    // ---- answers ----

    public static Map<String, Object> ok(Object data) {
        return envelope(OK, "操作成功", data, null);
    }

    public static Map<String, Object> okPage(List<?> data, int total) {
        return envelope(OK, "操作成功", data, total);
    }

    /** A refusal: the message goes in msg, and in data too, where some screens read it. */
    public static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, msg, null);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data, Integer total) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        if (total != null) {
            answer.put("total", total);
        }
        return answer;
    }

    /** One request: its path, its parameters (query, form or JSON body) and uploaded files. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        /** Form field name of each uploaded file to the name it is stored under. */
        public final Map<String, String> files = new LinkedHashMap<>();

        Call(HttpExchange exchange, File dir) throws IOException {
            path = exchange.getRequestURI().getPath();
            for (String key : exchange.getRequestHeaders().keySet()) {
                headers.put(key.toLowerCase(), exchange.getRequestHeaders().getFirst(key));
            }
            form(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(buffer);
            byte[] body = buffer.toByteArray();
            String type = String.valueOf(headers.get("content-type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), dir);
            } else if (type.contains("json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String get(String key) {
            return params.get(key);
        }

        public int number(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void multipart(byte[] body, String boundary, File dir) throws IOException {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4, part.length() - 2);
                String name = attribute(head, "name");
                String filename = attribute(head, "filename");
                if (filename != null) {
                    String stored = UUID.randomUUID().toString().replace("-", "") + "_" + new File(filename).getName();
                    Files.write(new File(dir, stored).toPath(), value.getBytes(StandardCharsets.ISO_8859_1));
                    files.put(name, stored);
                } else if (name != null) {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String head, String name) {
            int at = head.indexOf(" " + name + "=\"");
            if (at < 0) {
                at = head.indexOf(";" + name + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int start = at + name.length() + 3;
            return head.substring(start, head.indexOf('"', start));
        }
    }
}
