/*
 * Stand-in for the app's backend server, which can't be had: fate/meet/say-hello —
 * greetings with their daily quota (lookAt tells how many are left and whether an ad comes first),
 * the greeting list, fate express (recently active users), marking friends (recommendations), meet
 * matching and the "accost today" lists of new users.
 */
package backend;

import backend.FeatureState.Hello;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Fate {
    private Fate() {
    }

    /** Greetings a day; the first FREE of them need no ad. VIP accounts get more. */
    static final int QUOTA = 10, VIP_QUOTA = 30, FREE = 3;

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;

        r.put("/api/dynamic/lookAt", c -> {
            int used = sentToday(st, c.uid);
            int left = Math.max(0, quota(p, c.user) - used);
            String ad = used < FREE || !"0".equals(p.chatVip(c.uid)) ? "0" : "1";
            return Helpers.obj("nums", left, "advertisements", ad, "showNow", left > 0 ? "1" : "0",
                    "targetUserId", Helpers.s(c.b, "targetUserId"));
        });

        r.put("/api/dynamic/sayHello", c -> {
            JsonObject b = c.b;
            String target = Helpers.need(b, "targetUserId");
            if (p.realOf(target).equals(c.uid)) throw Helpers.fail("不能和自己打招呼");
            if (p.user(p.realOf(target)) == null) throw Helpers.fail("用户不存在");
            if (sentToday(st, c.uid) >= quota(p, c.user)) throw Helpers.fail("今日打招呼次数已用完");
            Hello h = new Hello();
            h.id = Helpers.id();
            h.from = c.uid;
            h.to = p.realOf(target);
            h.anonymous = Dynamics.anon(b);
            h.type = Helpers.s(b, "type");
            h.createTime = Helpers.now();
            h.day = Helpers.today();
            st.hellos.add(h);
            Map<String, Object> res = Helpers.obj("id", h.id, "userId", c.uid, "targetUserId", h.to,
                    "userName", p.nameOf(h.to), "userHead", p.headOf(h.to), "createTime", h.createTime);
            return Helpers.obj("sayHelloListRes", res, "nums", Math.max(0, quota(p, c.user) - sentToday(st, c.uid)));
        });

        r.put("/api/dynamic/sayHelloList", c -> {
            List<Object> out = new ArrayList<>();
            for (int n = st.hellos.size() - 1; n >= 0; n--) {
                Hello h = st.hellos.get(n);
                if (!h.to.equals(c.uid)) continue;
                Map<String, Object> m = p.userVo(c.uid, h.from);
                m.put("id", h.id);
                m.put("targetUserId", h.from);
                m.put("createTime", h.createTime);
                m.put("anonymous", h.anonymous);
                out.add(m);
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put("/api/dynamic/delSayHelloList", c -> {
            String target = p.realOf(Helpers.need(c.b, "targetUserId"));
            st.hellos.removeIf(h -> h.to.equals(c.uid) && h.from.equals(target));
            return "";
        });

        r.put("/api/help/findFriends", c -> {
            List<Object> out = new ArrayList<>();
            for (User u : others(p, c.uid)) {
                if (p.friends(c.uid, u.userId)) continue;
                out.add(Helpers.obj("userId", u.userId, "userName", u.userName, "userHead", u.head, "userSex", Helpers.sex(u.sex),
                        "userAge", u.age(), "userSign", u.sign, "chatVip", p.chatVip(u.userId),
                        "address", u.address()));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put("/api/help/fateExpress", c -> {
            st.fateSeen.put(c.uid, Helpers.now());
            List<Object> out = new ArrayList<>();
            String mySex = Helpers.sex(c.user.sex);
            for (User u : others(p, c.uid)) {
                if (!mySex.isEmpty() && mySex.equals(Helpers.sex(u.sex))) continue;
                out.add(Helpers.obj("userId", u.userId, "userName", u.userName, "userHead", u.head, "userSex", Helpers.sex(u.sex),
                        "loginTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(
                                u.lastLogin > 0 ? u.lastLogin : u.createTime)),
                        "online", online(u) ? "2" : "1", "virtually", u.phone != null && u.phone.startsWith("12") ? "1" : "0",
                        "chatVip", p.chatVip(u.userId)));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put("/api/help/fateExpressRed", c -> {
            String seen = st.fateSeen.getOrDefault(c.uid, "");
            int n = 0;
            for (User u : others(p, c.uid)) {
                if (State.time(u.lastLogin > 0 ? u.lastLogin : u.createTime).compareTo(seen) > 0) n++;
            }
            return Helpers.obj("redCount", n, "count", n, "redDot", n > 0 ? "1" : "0");
        });

        r.put("/api/help/oneTouchChatInits", c -> {
            List<Object> out = new ArrayList<>();
            for (User u : newToday(p, c.uid)) {
                out.add(Helpers.obj("userId", u.userId, "userName", u.userName, "userHead", u.head, "userSex", Helpers.sex(u.sex),
                        "status", 1));
            }
            return out;
        });

        r.put("/api/blindBox/oneClickGreeting", c -> {
            List<Object> out = new ArrayList<>();
            for (User u : newToday(p, c.uid)) {
                out.add(Helpers.obj("userId", u.userId, "userName", u.userName, "userHead", u.head, "sex", u.sex,
                        "age", u.age(), "address", u.address(), "status", 1));
            }
            return out;
        });

        r.put("/api/blindBox/matching", c -> {
            Set<String> done = FeatureState.setOf(st.matched, c.uid + "|" + Helpers.today());
            List<User> cand = new ArrayList<>();
            for (User u : others(p, c.uid)) {
                if (!done.contains(u.userId) && (Helpers.sex(c.user.sex).isEmpty() || !Helpers.sex(c.user.sex).equals(Helpers.sex(u.sex)))) cand.add(u);
            }
            if (cand.isEmpty()) throw Helpers.fail("暂时没有匹配到合适的人，请稍后再试");
            User u = cand.get(p.core.random.nextInt(cand.size()));
            done.add(u.userId);
            return Helpers.obj("targetUserId", u.userId, "targetUserHead", u.head, "targetUserName", u.userName,
                    "targetUserSex", u.sex, "targetUserAge", u.age());
        });
    }

    static int quota(Features p, User u) {
        return "0".equals(p.chatVip(u.userId)) ? QUOTA : VIP_QUOTA;
    }

    static int sentToday(FeatureState st, String uid) {
        String today = Helpers.today();
        int n = 0;
        for (Hello h : st.hellos) if (h.from.equals(uid) && today.equals(h.day)) n++;
        return n;
    }

    static boolean online(User u) {
        return u.lastLogin > 0 && System.currentTimeMillis() - u.lastLogin < 10 * 60_000L;
    }

    /** Other usable accounts, most recently active first. */
    static List<User> others(Features p, String uid) {
        List<User> out = new ArrayList<>();
        for (User u : p.users()) {
            if (!u.userId.equals(uid) && !u.banned()) out.add(u);
        }
        out.sort(Comparator.comparingLong((User u) -> Math.max(u.lastLogin, u.createTime)).reversed());
        return out;
    }

    /** Accounts made today that the caller has not greeted yet (at most 8). */
    static List<User> newToday(Features p, String uid) {
        String today = Helpers.today();
        List<User> out = new ArrayList<>();
        for (User u : others(p, uid)) {
            if (!today.equals(State.day(u.createTime))) continue;
            boolean greeted = false;
            for (Hello h : p.st.hellos) if (h.from.equals(uid) && h.to.equals(u.userId)) greeted = true;
            if (!greeted) out.add(u);
            if (out.size() == 8) break;
        }
        return out;
    }
}
