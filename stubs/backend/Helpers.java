/*
 * Stand-in for the app's backend server (dynamics, hole, blind box, truth, fate/meet, gold,
 * points, wallet, VIP, collections, report, manager), which can't be had. Shared helpers of the
 * feature files that Features registers: reading request fields, building replies with every field present, paging,
 * times, ids and the failure that turns into an envelope with a non-zero code.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Helpers {
    private Helpers() {
    }

    /** A refusal: the envelope carries code 1 (or the code given) and this message. */
    static Api.Fail fail(String msg) {
        return Api.fail(msg);
    }

    static Api.Fail fail(int code, String msg) {
        return Api.fail(code, msg);
    }

    /** A field as text: "" when absent or null. */
    static String s(JsonObject b, String k) {
        if (b == null || !b.has(k)) return "";
        JsonElement e = b.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            String v = e.getAsString();
            return "null".equals(v) ? "" : v;
        }
        return e.toString();
    }

    static boolean has(JsonObject b, String k) {
        return b != null && b.has(k) && !b.get(k).isJsonNull();
    }

    static int i(JsonObject b, String k, int def) {
        String v = s(b, k);
        if (v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double d(JsonObject b, String k, double def) {
        String v = s(b, k);
        if (v.isEmpty()) return def;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long parseLong(String v, long def) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String need(JsonObject b, String k) {
        String v = s(b, k);
        if (v.isEmpty()) throw fail("缺少参数 " + k);
        return v;
    }

    /** An ordered map from key/value pairs; a null value becomes "". */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            Object v = kv[n + 1];
            m.put((String) kv[n], v == null ? "" : v);
        }
        return m;
    }

    /**
     * One page of a list in the app's container shape: pages/pageNum/pageSize/total and the items
     * under both "lists" (AppService replies) and "list" (AppServiceNew replies and a few others),
     * plus "page" where the app reads that name.
     */
    static <T> Map<String, Object> page(List<T> all, int pageNum, int pageSize) {
        List<T> part = slice(all, pageNum, pageSize);
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 20;
        int pages = (all.size() + pageSize - 1) / pageSize;
        return obj("pages", pages, "pageNum", pageNum, "page", pageNum, "pageSize", pageSize,
                "total", all.size(), "lists", part, "list", part);
    }

    static <T> List<T> slice(List<T> all, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 20;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<>(all.subList(from, to));
    }

    static int pageNum(JsonObject b) {
        return Math.max(1, i(b, "pageNum", i(b, "page", 1)));
    }

    static int pageSize(JsonObject b) {
        int n = i(b, "pageSize", 20);
        return n < 1 ? 20 : Math.min(n, 200);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String bool(boolean b) {
        return b ? "1" : "0";
    }

    /** A sex as the app shows it: "男" / "女" (also for the codes "1" / "2"), else "". */
    static String sex(String s) {
        if ("1".equals(s) || "男".equals(s)) return "男";
        if ("2".equals(s) || "女".equals(s)) return "女";
        return "";
    }

    /** Items of a comma-separated list, blanks dropped. */
    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }
}
