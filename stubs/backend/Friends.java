// Stand-in for the app's backend server (not reachable from here): friends, friend requests, friend groups, per-friend
// settings (blacklist, shield, do-not-disturb, remarks, chat background) and search, for the local replacement.
// Privacy switches of the user ("0" = on): addNeedCheck (adding needs my consent), addMyPhone / addMyCodeId
// (others may find me by phone / by codeId).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;

public final class Friends {
    private Friends() {}

    /** What one user keeps about another (friend or not). */
    static final class Rel {
        boolean friend;
        String fenzuId = "";
        String remark = "";
        String blacklist = "0", shield = "0", disturb = "0", notFriend = "0";
        String addType = "";
        long since;
    }

    static final class Request {
        final String id, fromId, toId, fenzuId, addType;
        final List<JsonObject> notes = new ArrayList<>();
        String state = "1"; // 1 waiting, 2 agreed, 3 refused, 4 expired
        long time;

        Request(String id, String fromId, String toId, String fenzuId, String addType) {
            this.id = id;
            this.fromId = fromId;
            this.toId = toId;
            this.fenzuId = fenzuId;
            this.addType = addType;
        }
    }

    static final class Group {
        final String id, userId;
        String name, orderGroup, groupSwitch = "1";
        final boolean moren;

        Group(String id, String userId, String name, String orderGroup, boolean moren) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.orderGroup = orderGroup;
            this.moren = moren;
        }
    }

    static final class Data {
        final Map<String, Map<String, Rel>> rels = new HashMap<>();
        final List<Request> requests = new ArrayList<>();
        final Map<String, List<Group>> groups = new HashMap<>();
        /** Chat backgrounds: userId → (target → url). */
        final Map<String, Map<String, String>> backgrounds = new HashMap<>();
    }

    static Data data(State st) {
        return st.ext(Data.class, Data::new);
    }

    static Rel rel(State st, String userId, String otherId) {
        return data(st).rels.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(otherId, k -> new Rel());
    }

    static Rel peek(State st, String userId, String otherId) {
        Map<String, Rel> m = data(st).rels.get(userId);
        return m == null ? null : m.get(otherId);
    }

    // ---- helpers for the other features ----

    public static boolean isFriend(State st, String a, String b) {
        Rel r = peek(st, a, b);
        return r != null && r.friend;
    }

    /** The remark a user gave another, "" if none. */
    public static String remark(State st, String userId, String otherId) {
        Rel r = peek(st, userId, otherId);
        return r == null ? "" : r.remark;
    }

    /** True when owner has put other on the blacklist. */
    public static boolean blacklisted(State st, String owner, String other) {
        Rel r = peek(st, owner, other);
        return r != null && "1".equals(r.blacklist);
    }

    public static List<String> friendIds(State st, String userId) {
        List<String> out = new ArrayList<>();
        Map<String, Rel> m = data(st).rels.get(userId);
        if (m != null) m.forEach((k, r) -> { if (r.friend) out.add(k); });
        return out;
    }

    static List<Group> groups(State st, String userId) {
        return data(st).groups.computeIfAbsent(userId, k -> {
            List<Group> l = new ArrayList<>();
            l.add(new Group(st.newId(), userId, "我的好友", "0", true));
            return l;
        });
    }

    static Group group(State st, String userId, String id) {
        for (Group g : groups(st, userId)) if (g.id.equals(id)) return g;
        return null;
    }

    static void befriend(State st, String a, String b, String fenzuA, String fenzuB, String addType) {
        link(st, a, b, fenzuA, addType);
        link(st, b, a, fenzuB, addType);
    }

    private static void link(State st, String a, String b, String fenzu, String addType) {
        Rel r = rel(st, a, b);
        r.friend = true;
        r.notFriend = "0";
        r.since = State.now();
        r.addType = addType;
        Group g = group(st, a, fenzu);
        r.fenzuId = g != null ? g.id : groups(st, a).get(0).id;
    }

    public static void register(Api api, State st) {
        api.post("/api/friend/selectAddFriend", req -> {
            User me = req.user();
            List<JsonObject> out = new ArrayList<>();
            User x = find(st, req.str("codeId"));
            if (x != null && x != me) {
                Rel r = peek(st, me.userId, x.userId);
                JsonObject o = Json.obj("id", x.userId, "userId", x.userId, "userName", x.userName,
                        "userHead", x.head, "sign", x.sign, "age", x.age(), "address", x.address(), "codeId", x.codeId,
                        "sex", x.sex, "addState", addState(st, me.userId, x.userId),
                        "blacklist", r == null ? "0" : r.blacklist, "shield", r == null ? "0" : r.shield,
                        "disturb", r == null ? "0" : r.disturb, "remarks", r == null ? "" : r.remark);
                o.add("groupList", Channels.createdBy(st, x.userId));
                out.add(o);
            }
            return out;
        });
        api.post("/api/friend/addFriend", req -> {
            User me = req.user();
            User x = find(st, req.str("codeId"));
            if (x == null || x == me) throw Api.fail("用户不存在");
            if (blacklisted(st, x.userId, me.userId)) return Json.obj("needCheck", "0", "blacklist", "1");
            if (isFriend(st, me.userId, x.userId)) throw Api.fail("你们已经是好友");
            String note = req.str("addNote");
            if (!req.str("addRemark").isEmpty()) rel(st, me.userId, x.userId).remark = req.str("addRemark");
            if (!"0".equals(x.addNeedCheck)) {
                befriend(st, me.userId, x.userId, req.str("addFenzuId"), "", req.str("addType"));
                return Json.obj("needCheck", "0", "blacklist", "0");
            }
            Request r = null;
            for (Request q : data(st).requests) {
                if (q.fromId.equals(me.userId) && q.toId.equals(x.userId) && q.state.equals("1")) r = q;
            }
            if (r == null) {
                r = new Request(st.newId(), me.userId, x.userId, req.str("addFenzuId"), req.str("addType"));
                data(st).requests.add(r);
            }
            r.time = State.now();
            if (!note.isEmpty()) r.notes.add(Json.obj("id", st.newId(), "friendAddId", r.id, "addRemark", note));
            return Json.obj("needCheck", "1", "blacklist", "0");
        });
        Api.Handler notices = req -> {
            User me = req.user();
            List<JsonObject> out = new ArrayList<>();
            List<Request> all = new ArrayList<>(data(st).requests);
            all.sort((a, b) -> Long.compare(b.time, a.time));
            for (Request q : all) {
                boolean sent = q.fromId.equals(me.userId);
                if (!sent && !q.toId.equals(me.userId)) continue;
                User other = st.user(sent ? q.toId : q.fromId);
                if (other == null) continue;
                if (q.state.equals("1") && State.now() - q.time > 7L * 86400_000L) q.state = "4";
                JsonObject o = Json.obj("id", q.id, "userId", other.userId, "userHead", other.head,
                        "userName", other.userName, "addState", q.state, "receiveSend", sent ? "1" : "0",
                        "createTime", State.time(q.time), "times", q.time);
                o.add("addRemarkNoteList", Json.arr(q.notes));
                out.add(o);
            }
            return Api.page(out, req);
        };
        api.post("/api/friend/newNotice", notices);
        api.post("/api/friend/newFriends", notices);
        api.post("/api/friend/newNoticeRed", req -> {
            User me = req.user();
            return Json.obj("redSpot", pending(st, me.userId));
        });
        api.post("/api/friend/agreeFriend", req -> {
            User me = req.user();
            String from = req.need("targetId");
            Request r = null;
            for (Request q : data(st).requests) {
                if (q.toId.equals(me.userId) && q.state.equals("1") && (q.fromId.equals(from) || q.id.equals(from))) r = q;
            }
            if (r == null) throw Api.fail("好友申请不存在或已处理");
            // targetType "1" agrees, any other value refuses
            if ("1".equals(req.str("targetType"))) {
                r.state = "2";
                befriend(st, r.fromId, r.toId, r.fenzuId, "", r.addType);
            } else {
                r.state = "3";
            }
            return null;
        });
        api.post("/api/friend/friendList_copy", req -> {
            User me = req.user();
            JsonArray groupsOut = new JsonArray();
            for (Group g : sortedGroups(st, me.userId)) {
                List<JsonObject> users = new ArrayList<>();
                for (String fid : friendIds(st, me.userId)) {
                    Rel r = peek(st, me.userId, fid);
                    User f = st.user(fid);
                    if (f == null || !g.id.equals(r.fenzuId)) continue;
                    users.add(Json.obj("userId", f.userId, "userHead", f.head, "userName", f.userName,
                            "friendRemark", r.remark, "blacklist", r.blacklist, "shield", r.shield, "status", 0));
                }
                JsonObject o = groupJson(g);
                o.addProperty("moren", g.moren ? "1" : "0");
                o.addProperty("countFriends", Integer.toString(users.size()));
                o.addProperty("groupSwitch", g.groupSwitch);
                o.add("friendListUserVoList", Json.arr(users));
                groupsOut.add(o);
            }
            JsonObject res = Json.obj("redSpot", pending(st, me.userId));
            res.add("friendListRes", groupsOut);
            return res;
        });
        api.post("/api/friend/groupByList", req -> groupList(st, req.user().userId));
        api.post("/api/friend/addGroupBy", req -> {
            User me = req.user();
            String name = req.need("name");
            String order = req.str("orderGroup").isEmpty()
                    ? Integer.toString(groups(st, me.userId).size()) : req.str("orderGroup");
            groups(st, me.userId).add(new Group(st.newId(), me.userId, name, order, false));
            return groupList(st, me.userId);
        });
        api.post("/api/friend/delGroupBy", req -> {
            User me = req.user();
            Group g = group(st, me.userId, req.need("id"));
            if (g == null) throw Api.fail("分组不存在");
            if (g.moren) throw Api.fail("默认分组不能删除");
            groups(st, me.userId).remove(g);
            String def = groups(st, me.userId).get(0).id;
            for (String fid : friendIds(st, me.userId)) {
                Rel r = peek(st, me.userId, fid);
                if (g.id.equals(r.fenzuId)) r.fenzuId = def;
            }
            return null;
        });
        api.post("/api/friend/updateGroupBy", req -> {
            User me = req.user();
            Group g = group(st, me.userId, req.need("id"));
            if (g == null) throw Api.fail("分组不存在");
            if (!req.str("name").isEmpty()) g.name = req.str("name");
            if (!req.str("orderGroup").isEmpty()) g.orderGroup = req.str("orderGroup");
            return null;
        });
        api.post("/api/friend/groupOrder", req -> {
            User me = req.user();
            if (req.body.isJsonArray()) {
                for (JsonElement e : req.body.getAsJsonArray()) {
                    if (!e.isJsonObject()) continue;
                    Group g = group(st, me.userId, Json.str(e.getAsJsonObject(), "id"));
                    if (g != null) g.orderGroup = Json.str(e.getAsJsonObject(), "orderGroup");
                }
            }
            return null;
        });
        api.post("/api/friend/setGroupSwitch", req -> {
            User me = req.user();
            Group g = group(st, me.userId, req.need("id"));
            if (g == null) throw Api.fail("分组不存在");
            g.groupSwitch = "1".equals(req.str("groupSwitch")) ? "1" : "0";
            return null;
        });
        api.post("/api/friend/moveFriendGroup", req -> {
            User me = req.user();
            String fid = req.need("targetUserId");
            if (!isFriend(st, me.userId, fid)) throw Api.fail("不是好友");
            Group g = group(st, me.userId, req.need("fenzuId"));
            if (g == null) throw Api.fail("分组不存在");
            rel(st, me.userId, fid).fenzuId = g.id;
            return null;
        });
        api.post("/api/friend/delFriend", req -> {
            User me = req.user();
            String fid = req.need("targetId");
            // the friendship is IM's: ended there (the app ends it there first, then asks here)
            imserver.ImServer.get().deleteFriend(me.userId, fid);
            rel(st, me.userId, fid).friend = false;
            rel(st, fid, me.userId).friend = false;
            return null;
        });
        api.post("/api/friend/shieldBlock", req -> {
            User me = req.user();
            String other = req.need("shieldUserId");
            if (st.user(other) == null) throw Api.fail("用户不存在");
            Rel r = rel(st, me.userId, other);
            // every flag is sent; "" leaves it as it is
            if (!req.str("blacklist").isEmpty()) r.blacklist = flag(req.str("blacklist"));
            if (!req.str("shield").isEmpty()) r.shield = flag(req.str("shield"));
            if (!req.str("disturb").isEmpty()) r.disturb = flag(req.str("disturb"));
            if (!req.str("notFriend").isEmpty()) r.notFriend = flag(req.str("notFriend"));
            return Json.obj("userId", me.userId, "shieldUserId", other, "blacklist", r.blacklist,
                    "shield", r.shield, "disturb", r.disturb, "notFriend", r.notFriend);
        });
        api.post("/api/friend/shieldBlockList", req -> {
            User me = req.user();
            Rel r = peek(st, me.userId, req.str("shieldUserId"));
            return Json.obj("blacklist", r == null ? "0" : r.blacklist, "disturb", r == null ? "0" : r.disturb,
                    "shield", r == null ? "0" : r.shield);
        });
        api.post("/api/friend/friendSetRemarks", req -> {
            User me = req.user();
            String other = req.need("targetId");
            if (st.user(other) == null) throw Api.fail("用户不存在");
            rel(st, me.userId, other).remark = req.str("remarksName").trim();
            return null;
        });
        api.post("/api/friend/friendsDetails", req -> {
            User me = req.user();
            User x = st.user(req.need("targetUserId"));
            if (x == null) throw Api.fail("用户不存在");
            Rel r = peek(st, me.userId, x.userId);
            String remark = r == null ? "" : r.remark;
            JsonObject one = Json.obj("userId", x.userId, "codeId", x.codeId, "head", x.head, "sex", x.sex,
                    "age", x.age(), "cityId", x.cityId, "cityName", x.cityName, "provinceId", x.provinceId,
                    "provinceName", x.provinceName, "sign", x.sign, "userName", x.userName, "remarks", remark);
            JsonObject two = Json.obj("remarks", remark, "addType", r == null ? "" : r.addType);
            Group g = r != null && r.friend ? group(st, me.userId, r.fenzuId) : null;
            two.add("groupByList", g == null ? Json.obj("id", "", "name", "", "orderGroup", "", "userId", "")
                    : groupJson(g));
            two.add("groupList", Channels.createdBy(st, x.userId));
            JsonObject o = new JsonObject();
            o.add("userOneDetails", one);
            o.add("userTwoDetails", two);
            return o;
        });
        api.post("/api/help/blackList", req -> {
            User me = req.user();
            String q = req.str("searchName").trim();
            List<JsonObject> out = new ArrayList<>();
            Map<String, Rel> m = data(st).rels.getOrDefault(me.userId, Map.of());
            for (Map.Entry<String, Rel> e : m.entrySet()) {
                User x = st.user(e.getKey());
                if (x == null || !"1".equals(e.getValue().blacklist)) continue;
                if (!q.isEmpty() && !x.userName.contains(q) && !e.getValue().remark.contains(q)) continue;
                out.add(Json.obj("userId", x.userId, "userName", x.userName, "userHead", x.head,
                        "friendName", e.getValue().remark));
            }
            return Api.page(out, req);
        });
        api.post("/api/help/backGroundImg", req -> {
            req.user();
            // the wallpapers on offer come from the run's settings (febore.backend.backgrounds: comma-separated URLs)
            List<JsonObject> out = new ArrayList<>();
            String list = System.getProperty("febore.backend.backgrounds", "");
            int i = 0;
            for (String url : list.split(",")) {
                if (url.isBlank()) continue;
                i++;
                out.add(Json.obj("id", Integer.toString(i), "status", 0, "file", url.trim(),
                        "fileName", url.substring(url.lastIndexOf('/') + 1).trim()));
            }
            return out;
        });
        api.post("/api/help/setBackGroundImg", req -> {
            User me = req.user();
            data(st).backgrounds.computeIfAbsent(me.userId, k -> new HashMap<>())
                    .put(req.str("targetUserId") + "/" + req.str("targetGroupId"), req.str("url"));
            return null;
        });
        api.post("/api/help/selectBackGroundImg", req -> {
            User me = req.user();
            return data(st).backgrounds.getOrDefault(me.userId, Map.of())
                    .getOrDefault(req.str("targetUserId") + "/" + req.str("targetGroupId"), "");
        });
        api.post("/api/help/search", req -> {
            User me = req.user();
            String q = req.str("searchName").trim();
            List<JsonObject> friends = new ArrayList<>();
            if (!q.isEmpty()) {
                for (String fid : friendIds(st, me.userId)) {
                    User f = st.user(fid);
                    String remark = remark(st, me.userId, fid);
                    if (f == null || !(f.userName.contains(q) || remark.contains(q) || f.codeId.equals(q))) continue;
                    friends.add(Json.obj("id", f.userId, "userId", f.userId, "userHead", f.head,
                            "userName", f.userName, "friendRemark", remark));
                }
            }
            JsonObject o = new JsonObject();
            o.add("channelRes", Channels.search(st, me.userId, q, false));
            o.add("friendsRes", Json.arr(friends));
            o.add("recordRes", Channels.search(st, me.userId, q, true));
            return o;
        });
    }

    private static String flag(String v) {
        return "1".equals(v) ? "1" : "0";
    }

    private static int pending(State st, String userId) {
        int n = 0;
        for (Request q : data(st).requests) if (q.toId.equals(userId) && q.state.equals("1")) n++;
        return n;
    }

    /** The user named by a codeId, phone or userId, as the target's privacy switches allow. */
    static User find(State st, String key) {
        key = key.trim();
        if (key.isEmpty()) return null;
        for (User u : st.users.values()) {
            if (u.banned()) continue;
            if (u.codeId.equals(key) && "0".equals(u.addMyCodeId)) return u;
            if (u.phone.equals(key) && "0".equals(u.addMyPhone)) return u;
            if (u.userId.equals(key)) return u;
        }
        return null;
    }

    /** "2" friends, "1" my request waits, "0" none. */
    private static String addState(State st, String me, String other) {
        if (isFriend(st, me, other)) return "2";
        for (Request q : data(st).requests) {
            if (q.fromId.equals(me) && q.toId.equals(other) && q.state.equals("1")) return "1";
        }
        return "0";
    }

    private static List<Group> sortedGroups(State st, String userId) {
        List<Group> l = new ArrayList<>(groups(st, userId));
        l.sort(Comparator.comparingInt(g -> parse(g.orderGroup)));
        return l;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private static JsonObject groupJson(Group g) {
        return Json.obj("id", g.id, "name", g.name, "orderGroup", g.orderGroup, "userId", g.userId);
    }

    private static JsonArray groupList(State st, String userId) {
        JsonArray a = new JsonArray();
        for (Group g : sortedGroups(st, userId)) a.add(groupJson(g));
        return a;
    }
}
