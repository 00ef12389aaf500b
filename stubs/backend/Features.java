/*
 * Stand-in for the app's backend server, which can't be had: registers its feature
 * files on the core's router (BackendServer.FEATURES) and gives them the user facts they share with
 * the core (names, heads, sex, friends, gold, VIP, prohibitions) and the anonymous (hole) identity.
 * Every path it registers is a logged-in POST (or GET for the three AppServiceNew GETs).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Features {
    interface H {
        Object h(Call c) throws Exception;
    }

    /** One request: the logged-in caller and the body's fields. */
    static final class Call {
        final String uid;
        final User user;
        final JsonObject b;

        Call(User user, JsonObject b) {
            this.uid = user.userId;
            this.user = user;
            this.b = b;
        }
    }

    final State core;
    final FeatureState st;

    private Features(State core) {
        this.core = core;
        this.st = new FeatureState();
    }

    /** The core's hook: one Features (and one FeatureState) per running server. */
    static void register(Api api, State core) {
        Features p = core.ext(Features.class, () -> new Features(core));
        Map<String, H> posts = new HashMap<>();
        Map<String, H> gets = new HashMap<>();
        Dynamics.routes(p, posts);
        Fate.routes(p, posts);
        BlindBox.routes(p, posts);
        Truth.routes(p, posts);
        Gold.routes(p, posts);
        Points.routes(p, posts, gets);
        Wallet.routes(p, posts);
        Vip.routes(p, posts);
        Favorites.routes(p, posts);
        Report.routes(p, posts);
        Manager.routes(p, posts);
        posts.forEach((path, h) -> {
            if (!api.has(path)) api.post(path, req -> h.h(new Call(req.user(), req.obj)));
        });
        gets.forEach((path, h) -> {
            if (!api.has(path)) api.get(path, req -> h.h(new Call(req.user(), req.obj)));
        });
    }

    // ---- users (the core's accounts) ----

    User user(String uid) {
        return core.user(uid);
    }

    User needUser(String uid) {
        User u = core.user(realOf(uid));
        if (u == null) throw Helpers.fail("用户不存在");
        return u;
    }

    List<User> users() {
        return new ArrayList<>(core.users.values());
    }

    boolean friends(String a, String b) {
        return Friends.isFriend(core, a, b);
    }

    /** The viewer's remark for a user ("" when none or anonymous). */
    String remark(String viewer, String target) {
        if (isAnon(target)) return "";
        return Friends.remark(core, viewer, target);
    }

    String chatVip(String uid) {
        User u = core.user(uid);
        return u == null ? "0" : Vip.level(this, u);
    }

    String age(String uid) {
        User u = core.user(uid);
        return u == null ? "" : u.age();
    }

    /** Refuses when the user's prohibition flag of that name is set. */
    void checkNotProhibited(String uid, String flag) {
        User u = needUser(uid);
        String v;
        switch (flag) {
            case "prohibitDynamics": v = u.prohibitDynamics; break;
            case "prohibitComment": v = u.prohibitComment; break;
            case "prohibitTreeHole": v = u.prohibitTreeHole; break;
            case "prohibitBlindBox": v = u.prohibitBlindBox; break;
            default: v = u.prohibitTrueWords; break;
        }
        if ("1".equals(v)) throw Helpers.fail("你已被禁止使用该功能");
    }

    /** Manager accounts as the app tells them (AppConfig.mineUidIsManagerAccount: by phone). */
    static boolean isManager(User u) {
        String phone = u == null || u.phone == null ? "" : u.phone;
        return phone.matches("1380000000[1-6]") || phone.startsWith("12");
    }

    /** Accounts that may audit withdrawals (AppConfig.isShowWithdrawBtn: by phone). */
    static boolean mayAuditWithdraw(User u) {
        String phone = u == null || u.phone == null ? "" : u.phone;
        return phone.matches("1380000000[1235]") || phone.equals("12300000999");
    }

    void needManager(Call c) {
        if (!isManager(c.user)) throw Helpers.fail(403, "没有权限");
    }

    // ---- the anonymous (hole) identity ----

    /** The acting identity: the anonymous one for hole actions ("1"), else the account itself. */
    String me(String uid, String anonymous) {
        return "1".equals(anonymous) ? (String) anonProfile(uid).get("anonymousUserId") : uid;
    }

    Map<String, Object> anonProfile(String uid) {
        return st.anonProfiles.computeIfAbsent(uid, k -> {
            String id = "n" + Helpers.id().substring(1);
            st.anonOwner.put(id, uid);
            User u = core.user(uid);
            return Helpers.obj("anonymousUserId", id, "userId", uid, "anonymousUserName", "树洞" + id.substring(1, 7),
                    "anonymousUserHead", "", "anonymousUserSign", "",
                    "anonymousUserSex", u == null ? "" : u.sex);
        });
    }

    boolean isAnon(String identity) {
        return st.anonOwner.containsKey(identity);
    }

    /** The account behind an identity. */
    String realOf(String identity) {
        String o = st.anonOwner.get(identity);
        return o == null ? identity : o;
    }

    String nameOf(String identity) {
        if (isAnon(identity)) return (String) anonProfile(realOf(identity)).get("anonymousUserName");
        User u = core.user(identity);
        return u == null ? "" : u.userName;
    }

    String headOf(String identity) {
        if (isAnon(identity)) return (String) anonProfile(realOf(identity)).get("anonymousUserHead");
        User u = core.user(identity);
        return u == null ? "" : u.head;
    }

    String sexOf(String identity) {
        if (isAnon(identity)) return (String) anonProfile(realOf(identity)).get("anonymousUserSex");
        User u = core.user(identity);
        return u == null ? "" : u.sex;
    }

    String signOf(String identity) {
        if (isAnon(identity)) return (String) anonProfile(realOf(identity)).get("anonymousUserSign");
        User u = core.user(identity);
        return u == null ? "" : u.sign;
    }

    /** The user block of posts, comments and lists (dynamicListUserVo and the like). */
    Map<String, Object> userVo(String viewer, String identity) {
        boolean anon = isAnon(identity);
        return Helpers.obj("userId", identity, "userName", nameOf(identity), "userHead", headOf(identity),
                "chatVip", anon ? "0" : chatVip(identity), "remarks", remark(viewer, identity),
                "sex", Helpers.sex(sexOf(identity)), "userSex", Helpers.sex(sexOf(identity)), "age", anon ? "" : age(identity));
    }

    // ---- gold (the balance is the account's goldNums, which the login replies show) ----

    long gold(String uid) {
        User u = core.user(uid);
        return u == null ? 0 : Helpers.parseLong(u.goldNums, 0);
    }

    /** Adds (or with a negative amount takes) gold and writes the bill line. */
    void addGold(String uid, long amount, String taskName, String type) {
        User u = needUser(uid);
        long now = Helpers.parseLong(u.goldNums, 0) + amount;
        if (now < 0) throw Helpers.fail(301, "金币不足");
        u.goldNums = Long.toString(now);
        FeatureState.Bill b = new FeatureState.Bill();
        b.userId = uid;
        b.type = type;
        b.taskName = taskName;
        b.goldNums = amount;
        b.time = Helpers.now();
        st.bills.add(b);
    }

    void taskDone(String uid, String taskValue) {
        Gold.taskDone(this, uid, taskValue);
    }
}
