// Stand-in for the app's backend server (not reachable from here): the router of the local replacement.
// Each feature file registers its paths here (post = token checked, open = no login needed, get = GET with query).
// Replies use the app's envelope {code, msg, data}, code 0 = success. A handler returns the data (null gives "")
// or throws Api.fail(code, msg). Requests run one at a time under the State's lock.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Api {
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A failure reply: {code, msg, data:null}. */
    public static final class Fail extends RuntimeException {
        public final int code;
        public final String msg;

        public Fail(int code, String msg) {
            super(code + " " + msg, null, false, false);
            this.code = code;
            this.msg = msg;
        }
    }

    /** A success reply whose msg carries a value the app reads there (an Alipay order or sign string). */
    public record Msg(String msg, Object data) {}

    public static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    /** Plain failure (code 1) with a message the app shows. */
    public static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    public static final int NOT_LOGGED_IN = 401;
    public static final int BANNED = 305;
    /** userTwoObject answers a stale token with this code and the new token as msg. */
    public static final int TOKEN_REFRESH = 500;
    public static final String USER_TWO_OBJECT = "/api/login/userTwoObject";

    private record Route(String method, boolean open, Handler handler) {}

    private final Map<String, Route> routes = new HashMap<>();
    private final State st;

    public Api(State st) {
        this.st = st;
    }

    public State state() {
        return st;
    }

    /** POST with a JSON body, for a logged-in user (token + userId headers). */
    public void post(String path, Handler h) {
        routes.put(norm(path), new Route("POST", false, h));
    }

    /** POST with a JSON body that needs no login. */
    public void open(String path, Handler h) {
        routes.put(norm(path), new Route("POST", true, h));
    }

    /** GET (query parameters in req.obj), for a logged-in user. */
    public void get(String path, Handler h) {
        routes.put(norm(path), new Route("GET", false, h));
    }

    public boolean has(String path) {
        return routes.containsKey(norm(path));
    }

    private static String norm(String path) {
        return path.startsWith("/") ? path : "/" + path;
    }

    // ---- the request ----

    public static final class Req {
        public final String method, path;
        public final Headers headers;
        /** The body as sent (object, array or empty object). */
        public final JsonElement body;
        /** The body's object (empty when the body is not an object). */
        public final JsonObject obj;
        public final State st;
        User user;

        Req(String method, String path, Headers headers, JsonElement body, State st) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.obj = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            this.st = st;
        }

        /** The logged-in user (checked by the router for post/get routes). */
        public User user() {
            if (user == null) throw fail(NOT_LOGGED_IN, "请先登录");
            return user;
        }

        /** The caller if a valid token came along, else null (open routes). */
        public User optUser() {
            return user;
        }

        /** True when the field was sent (and is not null): overloaded paths update only those. */
        public boolean has(String k) {
            JsonElement e = obj.get(k);
            return e != null && !e.isJsonNull();
        }

        /** A field as a string, "" when not sent. */
        public String str(String k) {
            return Json.str(obj, k);
        }

        /** A field that must be sent non-empty. */
        public String need(String k) {
            String v = str(k).trim();
            if (v.isEmpty()) throw fail("缺少参数 " + k);
            return v;
        }

        public int integer(String k, int def) {
            String v = str(k).trim();
            if (v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        public int pageNum() {
            return Math.max(1, integer("pageNum", 1));
        }

        public int pageSize(int def) {
            int n = integer("pageSize", def);
            return n <= 0 ? def : n;
        }
    }

    // ---- paging ----

    /** One page of items: {pages, pageNum, total, lists} (pageNum 1-based, pageSize from the request, 20 if absent). */
    public static JsonObject page(List<?> items, Req req) {
        return page(items, req.pageNum(), req.pageSize(20), "lists");
    }

    public static JsonObject page(List<?> items, int pageNum, int pageSize, String listKey) {
        int total = items.size();
        int size = Math.max(1, pageSize);
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (Math.max(1, pageNum) - 1) * size);
        int to = Math.min(total, from + size);
        return Json.obj("pages", pages, "pageNum", pageNum, "pageSize", size, "total", total,
                listKey, Json.arr(items.subList(from, to)));
    }

    // ---- dispatch ----

    void serve(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getPath();
            Route r = routes.get(path);
            if (r == null) {
                reply = envelope(404, "no such path: " + path, JsonNull.INSTANCE);
            } else {
                JsonElement body = readBody(ex);
                Req req = new Req(ex.getRequestMethod(), path, ex.getRequestHeaders(), body, st);
                synchronized (st) {
                    reply = run(r, req);
                }
            }
        } catch (Fail f) {
            reply = envelope(f.code, f.msg, JsonNull.INSTANCE);
        } catch (Exception e) {
            reply = envelope(-1, "server error: " + e, JsonNull.INSTANCE);
        }
        byte[] out = Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject run(Route r, Req req) {
        try {
            req.user = caller(req, !r.open);
            Object data = r.handler.handle(req);
            if (data instanceof Msg m) return envelope(0, m.msg(), Json.of(m.data()));
            return envelope(0, "成功", data == null ? new JsonPrimitive("") : Json.of(data));
        } catch (Fail f) {
            return envelope(f.code, f.msg, JsonNull.INSTANCE);
        } catch (Exception e) {
            return envelope(-1, "server error: " + e, JsonNull.INSTANCE);
        }
    }

    /** Checks the token/userId headers against the issued tokens; null on open routes without a valid token. */
    private User caller(Req req, boolean required) {
        State.Token t = st.tokens.get(req.header("token"));
        User u = t == null ? null : st.user(t.userId);
        if (u == null || !t.userId.equals(req.header("userId"))) {
            if (required) throw fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            return null;
        }
        if (State.now() - t.issued > State.tokenMillis()) {
            if (!required) return null;
            if (req.path.equals(USER_TWO_OBJECT) && !u.banned()) {
                st.tokens.remove(t.token);
                throw fail(TOKEN_REFRESH, st.issueToken(u));
            }
            throw fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        if (u.banned() && required && !req.path.equals(USER_TWO_OBJECT)) {
            throw fail(BANNED, "账号因为违规被封禁");
        }
        return u;
    }

    public static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data);
        return o;
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
        if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
            JsonObject o = new JsonObject();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                    o.addProperty(k, v);
                }
            }
            return o;
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonNull() ? new JsonObject() : e;
        } catch (JsonParseException e) {
            throw fail("请求格式错误");
        }
    }
}
