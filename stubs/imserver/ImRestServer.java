/*
 * Stand-in for the Tencent IM REST API (console.tim.qq.com "v4/..." admin calls), which can't be reached from here:
 * a small HTTP server on 127.0.0.1 (a free port) over the same in-memory IM service (ImServer) the app's IM SDK
 * stand-in uses. Started by the IM stand-in at its first login (or by start()); it then sets the system property
 * {@code febore.im.rest} to its base url ("http://127.0.0.1:<port>/"), which the app's REST url helper puts before
 * "v4/...". Each call must carry {@code identifier=administrator}, {@code sdkappid=} the app's and {@code usersig=}
 * the TLS sig v2 of that identifier (checked as the user sigs are, ImServer.checkSig); else its TLS ErrorCode (70003 ...).
 * Answers in the API's JSON shape ({"ActionStatus","ErrorCode","ErrorInfo", ...}).
 * Calls served: openconfigsvr/setnospeaking, openconfigsvr/getappinfo, profile/portrait_get, openim/query_online_status,
 * group_open_http_svc/add_group_member, group_open_http_svc/ban_group_member, group_open_http_svc/group_msg_recall.
 */
package imserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImRestServer {
    public static final String PROPERTY = "febore.im.rest";
    private static ImRestServer running;
    private final HttpServer http;
    private final ImServer im = ImServer.get();
    private final Gson gson = new Gson();

    private ImRestServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/v4/", this::handle);
        http.start();
    }

    /** Starts the server once per process (port 0: a free one) and sets {@code febore.im.rest}. */
    public static synchronized ImRestServer start(int port) throws IOException {
        if (running == null) {
            running = new ImRestServer(port);
            System.setProperty(PROPERTY, running.baseUrl());
        }
        return running;
    }

    /** start(0), logging instead of throwing. */
    public static void ensureStarted() {
        try {
            start(0);
        } catch (IOException e) {
            System.err.println("ImRestServer: not started: " + e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.clearProperty(PROPERTY);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject out;
        try {
            Map<String, String> q = query(ex.getRequestURI());
            String id = q.getOrDefault("identifier", "");
            // Only the identifier "administrator" passes here. The IM service accepts any account
            // set up as an app admin, so a valid sig for another admin account still gets 70003
            // from this server.
            if (!ImServer.ADMIN.equals(id)) {
                out = fail(70003, "usersig invalid for " + id);
            } else {
                ImServer.checkSig(id, Long.parseLong(q.getOrDefault("sdkappid", "0")), q.getOrDefault("usersig", ""));
                JsonObject in;
                try (InputStream is = ex.getRequestBody()) {
                    String body = new String(is.readAllBytes(), StandardCharsets.UTF_8);
                    in = body.isBlank() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
                }
                out = call(ex.getRequestURI().getPath().substring("/v4/".length()), in);
            }
        } catch (ImServer.ImException e) {
            out = fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            out = fail(ImServer.ERR_INVALID, "bad request: " + e);
        }
        byte[] b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private JsonObject call(String path, JsonObject in) throws ImServer.ImException {
        switch (path) {
            case "openconfigsvr/setnospeaking": {
                long c2c = in.has("C2CmsgNospeakingTime") ? in.get("C2CmsgNospeakingTime").getAsLong() : -1;
                long group = in.has("GroupmsgNospeakingTime") ? in.get("GroupmsgNospeakingTime").getAsLong() : -1;
                im.muteUser(str(in, "Set_Account"), c2c, group);
                return ok();
            }
            case "group_open_http_svc/ban_group_member": {
                im.ban(str(in, "GroupId"), strings(in.getAsJsonArray("Members_Account")), in.get("Duration").getAsLong());
                return ok();
            }
            case "group_open_http_svc/group_msg_recall": {
                List<Long> seqs = new ArrayList<>();
                for (JsonElement e : in.getAsJsonArray("MsgSeqList")) seqs.add(e.getAsJsonObject().get("MsgSeq").getAsLong());
                im.recallGroupMessages(str(in, "GroupId"), seqs);
                return ok();
            }
            case "group_open_http_svc/add_group_member": {
                List<String> ids = new ArrayList<>();
                for (JsonElement e : in.getAsJsonArray("MemberList")) ids.add(str(e.getAsJsonObject(), "Member_Account"));
                Map<String, Integer> r;
                synchronized (im) {
                    r = im.addMembers(ImServer.ADMIN, im.requireGroup(str(in, "GroupId")), ids);
                }
                JsonObject o = ok();
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Integer> e : r.entrySet()) {
                    JsonObject m = new JsonObject();
                    m.addProperty("Member_Account", e.getKey());
                    m.addProperty("Result", e.getValue());
                    list.add(m);
                }
                o.add("MemberList", list);
                return o;
            }
            case "openim/query_online_status": {
                JsonObject o = ok();
                JsonArray list = new JsonArray();
                for (String id : strings(in.getAsJsonArray("To_Account"))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("To_Account", id);
                    // Only Online or Offline come back here. The IM service also answers
                    // PushOnline for a user who is reachable only by offline push.
                    m.addProperty("Status", im.isOnline(id) ? "Online" : "Offline");
                    list.add(m);
                }
                o.add("QueryResult", list);
                return o;
            }
            case "profile/portrait_get": {
                JsonObject o = ok();
                JsonArray items = new JsonArray();
                List<String> tags = in.has("TagList") ? strings(in.getAsJsonArray("TagList")) : new ArrayList<>();
                for (String id : strings(in.getAsJsonArray("To_Account"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("To_Account", id);
                    JsonArray profile = new JsonArray();
                    ImServer.User u = im.findUser(id);
                    item.addProperty("ResultCode", u == null ? 40006 : 0);
                    item.addProperty("ResultInfo", u == null ? "no such account" : "");
                    if (u != null) synchronized (im) {
                        for (String tag : tags) {
                            JsonElement v = profileValue(u, tag);
                            if (v == null) continue;
                            JsonObject p = new JsonObject();
                            p.addProperty("Tag", tag);
                            p.add("Value", v);
                            profile.add(p);
                        }
                    }
                    item.add("ProfileItem", profile);
                    items.add(item);
                }
                o.add("UserProfileItem", items);
                return o;
            }
            case "openconfigsvr/getappinfo": {
                JsonObject o = ok();
                JsonObject row = new JsonObject();
                // The answer is a single row, dated today, with counts since the in-memory service
                // started. The IM service answers with per-day statistics for earlier days
                // instead.
                row.addProperty("Date", new SimpleDateFormat("yyyyMMdd").format(new Date()));
                for (Map.Entry<String, Long> e : im.stats().entrySet()) row.addProperty(e.getKey(), String.valueOf(e.getValue()));
                JsonArray result = new JsonArray();
                result.add(row);
                o.add("Result", result);
                return o;
            }
            default:
                throw new ImServer.ImException(60003, "no such call v4/" + path);
        }
    }

    private static JsonElement profileValue(ImServer.User u, String tag) {
        Gson g = new Gson();
        switch (tag) {
            case "Tag_Profile_IM_Nick": return g.toJsonTree(u.nick);
            case "Tag_Profile_IM_Gender": return g.toJsonTree(u.gender == 1 ? "Gender_Type_Male" : u.gender == 2 ? "Gender_Type_Female" : "Gender_Type_Unknown");
            case "Tag_Profile_IM_BirthDay": return g.toJsonTree(u.birthday);
            case "Tag_Profile_IM_SelfSignature": return g.toJsonTree(u.signature);
            case "Tag_Profile_IM_Level": return g.toJsonTree(u.level);
            case "Tag_Profile_IM_Role": return g.toJsonTree(u.role);
            case "Tag_Profile_IM_Image": return g.toJsonTree(u.face);
            case "Tag_Profile_IM_AllowType": return g.toJsonTree(u.allowType == 0 ? "AllowType_Type_AllowAny" : u.allowType == 2 ? "AllowType_Type_DenyAny" : "AllowType_Type_NeedConfirm");
            default:
                if (tag.startsWith("Tag_Profile_Custom_")) {
                    byte[] v = u.custom.get(tag.substring("Tag_Profile_Custom_".length()));
                    return v == null ? null : g.toJsonTree(new String(v, StandardCharsets.UTF_8));
                }
                return null;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ActionStatus", "OK");
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorInfo", "");
        return o;
    }

    private static JsonObject fail(int code, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("ActionStatus", "FAIL");
        o.addProperty("ErrorCode", code);
        o.addProperty("ErrorInfo", info == null ? "" : info);
        return o;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> m = new HashMap<>();
        String q = uri.getRawQuery();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
