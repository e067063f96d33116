package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's server (the gateway's bff-service), which can't be had here. A small HTTP server on this
 * machine that answers the paths the app's Retrofit interfaces call, in the app's ApiResponse shape
 * ({"data", "msg": {"code", "message"}, "success"}). It keeps its state in memory and computes each answer from the
 * request and that state; what a server would hold from the start (config blocks by code, the latest version, ...)
 * comes from stubs/standin/seed.json, its pictures from placeholder.png beside it. The app reaches it through the
 * system property "shiyanbus.api.url" (see ApiClient); tests and the README's start command start it with
 * {@link #start()}.
 */
public class ApiStandIn {

    public static final String BASE_PATH = "/gateway/bff-service/";
    public static final String OK = "000000";
    /** What the app's TokenInterceptor takes as "logged out": an unknown or missing token. */
    public static final String TOKEN_INVALID = "22001";
    /** What it takes as "logged in on another device": a token that a later login of the same user replaced. */
    public static final String TOKEN_REPLACED = "60003";

    /** One call: its path under BASE_PATH, JSON body (or form/multipart parts) and headers. */
    public static class Call {
        public final String path;
        public final Map<String, Object> body;
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final String query;

        Call(String path, Map<String, Object> body, String query) {
            this.path = path;
            this.body = body;
            this.query = query;
        }

        public String str(String key) {
            Object v = body.get(key);
            if (v instanceof Double && ((Double) v) % 1 == 0) return String.valueOf(((Double) v).longValue());
            return v == null ? null : String.valueOf(v);
        }

        public int integer(String key, int def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A refused call: the app reads the code and message from "msg". */
    public static class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public final Gson gson = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    public final Map<String, Object> seed;
    /** Logged-in users by token. */
    public final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    /** Tokens that a later login of their user replaced. */
    public final java.util.Set<String> replaced = ConcurrentHashMap.newKeySet();
    /** Every user the stand-in knows, by mobile number; a user's own data (cards, orders, ...) hangs in its map. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Uploaded files and downloads by id. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final AtomicLong ids = new AtomicLong(1000);
    /** Every call received, in order (its body is filled in once it is read), for tests to look at what the app sent. */
    public final List<Call> received = java.util.Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    /** Paths answered in the flat ApiResult shape ({"code", "data", "msg": text, "success"}). */
    private final Map<String, Boolean> flat = new HashMap<>();
    /** Paths whose success is answered with another code than OK (msg.code, with success true). */
    private final Map<String, String> okCodes = new HashMap<>();
    private HttpServer server;

    public ApiStandIn(Map<String, Object> seed) {
        this.seed = seed;
        CommonEndpoints.register(this);
        ServiceHallEndpoints.register(this);
        BusCodeEndpoints.register(this);
        UserEndpoints.register(this);
        BusLiveEndpoints.register(this);
        BusLinePlanEndpoints.register(this);
        HomeEndpoints.register(this);
    }

    private static ApiStandIn shared;

    /**
     * The stand-in of this process: started once on a free port of 127.0.0.1, with the app pointed at it. The app's
     * ApiClient is a singleton that keeps its first base URL, so one stand-in serves every later call.
     */
    public static synchronized ApiStandIn shared() throws IOException {
        if (shared == null) shared = start();
        return shared;
    }

    /** Starts a stand-in on a free port of 127.0.0.1 and points the app at it. */
    public static ApiStandIn start() throws IOException {
        Path seedFile = Paths.get(System.getProperty("standin.seed", "stubs/standin/seed.json"));
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        // Whole numbers stay whole (431, not 431.0): the app reads ids and codes as text too.
        Gson seedGson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        ApiStandIn standIn = new ApiStandIn(seedGson.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType()));
        standIn.listen(0);
        // The seed's pictures: a plain placeholder beside it.
        standIn.files.put("placeholder.png", Files.readAllBytes(seedFile.resolveSibling("placeholder.png")));
        System.setProperty("shiyanbus.api.url", standIn.baseUrl());
        return standIn;
    }

    public void on(String path, boolean login, Handler handler) {
        handlers.put(path, handler);
        needsLogin.put(path, login);
    }

    /** The handler that answers the path, so that a test can wrap it and put it back. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    public void onFlat(String path, boolean login, Handler handler) {
        on(path, login, handler);
        flat.put(path, true);
    }

    public void onOk(String path, boolean login, String okCode, Handler handler) {
        on(path, login, handler);
        okCodes.put(path, okCode);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user that the call's token belongs to; refuses with TOKEN_REPLACED or TOKEN_INVALID otherwise. */
    public Map<String, Object> user(Call call) {
        String token = call.headers.get("token");
        if (token != null && replaced.contains(token)) throw new Refusal(TOKEN_REPLACED, "您的账号已在其他设备登录");
        Map<String, Object> user = token == null ? null : sessions.get(token);
        if (user == null) throw new Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        return user;
    }

    /** The user of a mobile number, made on first sight (as the server registers a number at its first login). */
    public Map<String, Object> userOf(String mobile) {
        return users.computeIfAbsent(mobile, m -> {
            Map<String, Object> user = new ConcurrentHashMap<>();
            user.put("userId", newId());
            user.put("custId", "C" + user.get("userId"));
            user.put("mobile", m);
            user.put("nickName", "用户" + m.substring(Math.max(0, m.length() - 4)));
            user.put("gender", "0");
            user.put("avatar", "");
            user.put("hasCert", 0);
            user.put("hasInner", 0);
            user.put("authSoldier", 0);
            user.put("hasCashPledge", 0);
            return user;
        });
    }

    /**
     * Logs a mobile number in: a new token for its user, in the LoginInfoNew shape that the app stores through
     * UserInfoManager.login.
     */
    public Map<String, Object> newSession(String mobile) {
        Map<String, Object> user = userOf(mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        // One device at a time: the user's earlier tokens are replaced by this one.
        sessions.entrySet().removeIf(e -> {
            if (e.getValue() != user) return false;
            replaced.add(e.getKey());
            return true;
        });
        sessions.put(token, user);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("channelUserId", user.get("userId"));
        login.put("mobile", mobile);
        login.put("nickName", user.get("nickName"));
        login.put("token", token);
        login.put("userId", user.get("userId"));
        login.put("gender", user.get("gender"));
        login.put("avatar", user.get("avatar"));
        login.put("custId", user.get("custId"));
        login.put("userInfo", userInfo(user));
        return login;
    }

    /** The user in the UserInfoNew shape. */
    public Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"avatar", "certName", "certNo", "gender", "hasCert", "hasInner", "mobile",
                "nickName", "source", "userId", "authSoldier", "hasCashPledge", "custId"}) {
            info.put(key, user.get(key));
        }
        return info;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Stores bytes and gives the URL that serves them. */
    public String store(byte[] bytes) {
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, bytes);
        return baseUrl() + "files/" + id;
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> seedList(String key) {
        Object v = seed.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.replaceFirst("^/", "");
        byte[] raw = readAll(exchange.getRequestBody());
        if (path.startsWith("files/")) {
            byte[] file = files.get(path.substring("files/".length()));
            // The app's TokenInterceptor reads every answer as text and writes it back, except those of its file
            // hosts (which this is not); in ISO-8859-1 each byte is one character, so the bytes come through whole.
            reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file,
                    "application/octet-stream; charset=ISO-8859-1");
            return;
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> body = new LinkedHashMap<>();
        Call call = new Call(path, body, exchange.getRequestURI().getRawQuery());
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        received.add(call);
        Object data;
        String code = okCodes.getOrDefault(path, OK);
        String message = "success";
        try {
            if (contentType.startsWith("multipart/")) {
                Multipart.parse(raw, contentType, body, call.files);
            } else if (raw.length > 0) {
                String json = new String(raw, StandardCharsets.UTF_8);
                // The app signs every JSON body: the "sign" header is the MD5 of the body it sent.
                if (!md5(json).equalsIgnoreCase(String.valueOf(call.headers.get("sign")))) {
                    throw new Refusal("400001", "签名错误");
                }
                body.putAll(gson.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType()));
            }
            Handler handler = handlers.get(path);
            if (handler == null) throw new Refusal("404", "no such path: " + path);
            if (Boolean.TRUE.equals(needsLogin.get(path))) user(call);
            data = handler.handle(call);
        } catch (Refusal refusal) {
            data = null;
            code = refusal.code;
            message = refusal.getMessage();
        } catch (Exception e) {
            data = null;
            code = "500";
            message = String.valueOf(e);
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("code", code);
        msg.put("message", message);
        Map<String, Object> response = new LinkedHashMap<>();
        if (flat.containsKey(path)) response.put("code", code);
        response.put("data", data);
        response.put("msg", flat.containsKey(path) ? message : msg);
        response.put("success", OK.equals(code) || code.equals(okCodes.get(path)));
        // "{base}" in the seed (its picture URLs) stands for this stand-in's own address, known only once it listens.
        reply(exchange, 200, gson.toJson(response).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8),
                "application/json");
    }

    private static void reply(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
