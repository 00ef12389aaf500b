// Stand-in for the app's backend server (not reachable from here): login and account, profile, config paths of the
// local replacement. SMS codes are made here and written to the log ("SMS code <phone> <code>"); the one-click
// token is the SecVerify stand-in's "local:" + phone + ":" + hex(HMAC-SHA256("febore-local-secverify", phone));
// txCloudUserSig = the user's TLS sig v2 (State.imSig), the sig the IM stand-in accepts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.*;

public final class Account {
    private Account() {}

    /** Phones that passed passCode recently (they may then set a password with passRetrieve). */
    static final class Verified {
        final Map<String, Long> phones = new HashMap<>();
    }

    /** Provinces and their cities: "code name|cityCode cityName,...;" (regionId = regionCode = the code). */
    private static final String REGIONS =
            "110000 北京市|110100 北京市;310000 上海市|310100 上海市;440000 广东省|440100 广州市,440300 深圳市,440400 珠海市;"
                    + "330000 浙江省|330100 杭州市,330200 宁波市,330300 温州市;320000 江苏省|320100 南京市,320500 苏州市,320200 无锡市;"
                    + "510000 四川省|510100 成都市,510700 绵阳市;420000 湖北省|420100 武汉市,420500 宜昌市;"
                    + "610000 陕西省|610100 西安市,610300 宝鸡市;370000 山东省|370100 济南市,370200 青岛市;"
                    + "500000 重庆市|500100 重庆市";

    /** Agreement pages the app opens, by type. */
    private static final Map<String, String> AGREEMENTS = new LinkedHashMap<>();

    static {
        AGREEMENTS.put("userAgreement", "用户协议");
        AGREEMENTS.put("privacyAgreement", "隐私政策");
        AGREEMENTS.put("goldCoinNotice", "金币说明");
        AGREEMENTS.put("fbhyxz", "会员须知");
        AGREEMENTS.put("helpCenter", "帮助中心");
        AGREEMENTS.put("reportDetails", "举报须知");
        AGREEMENTS.put("withdrawalRules", "提现规则");
        AGREEMENTS.put("channelRules", "频道规则");
    }

    public static void register(Api api, State st) {
        api.open("/api/login/getCode", req -> {
            String phone = phone(req);
            st.makeCode(phone);
            return null;
        });
        api.open("/api/login/checkCode_copy", req -> {
            String phone = phone(req);
            if (!st.takeCode(phone, req.str("code"))) throw Api.fail("验证码错误");
            return login(st, phone, true);
        });
        api.open("/api/login/oneClickLogin_copy", req -> {
            String token = req.str("token");
            String[] parts = token.split(":");
            if (parts.length != 3 || !token.equals(State.oneClickToken(parts[1]))) {
                throw Api.fail("一键登录验证失败");
            }
            return login(st, parts[1], true);
        });
        api.open("/api/login/passLogin_copy", req -> {
            String phone = phone(req);
            User u = st.userByPhone(phone);
            if (u != null && u.password.isEmpty()) throw Api.fail(302, "密码未设置");
            if (u == null || !u.password.equals(req.str("passWord"))) {
                throw Api.fail("账号或密码错误");
            }
            return login(st, phone, false);
        });
        api.open("/api/login/passCode", req -> {
            String phone = phone(req);
            if (!st.takeCode(phone, req.str("code"))) throw Api.fail("验证码错误");
            User u = st.userByPhone(phone);
            if (req.has("loginType")) {
                // the forgotten-password check: the phone must belong to an account
                if (u == null) throw Api.fail("该手机号未注册");
                st.ext(Verified.class, Verified::new).phones.put(phone, State.now());
                if (u.password.isEmpty()) throw Api.fail(301, "请设置登录密码");
                return Json.obj("types", "1");
            }
            User me = req.optUser();
            if (me != null && me.phone.equals(phone)) {
                // the own phone confirmed (pay password change)
                st.ext(Verified.class, Verified::new).phones.put(phone, State.now());
            } else if (u != null) {
                throw Api.fail("该手机号已被绑定");
            } else if (me != null) {
                // a new phone confirmed for updateUserInfo_copy {phone}
                st.ext(Verified.class, Verified::new).phones.put(phone, State.now());
            }
            return Json.obj("types", u == null ? "0" : "1");
        });
        api.open("/api/login/passRetrieve", req -> {
            String phone = phone(req);
            User u = st.userByPhone(phone);
            if (u == null) throw Api.fail("该手机号未注册");
            User me = req.optUser();
            if (!(me != null && me == u) && !verified(st, phone)) throw Api.fail("请先验证手机号");
            String pw = req.need("passWord");
            if (pw.length() < 6) throw Api.fail("密码至少6位");
            u.password = pw;
            st.ext(Verified.class, Verified::new).phones.remove(phone);
            return null;
        });
        api.post("/api/wallet/payPassword", req -> {
            User u = req.user();
            // reached after passCode confirmed the account's phone
            if (!verified(st, u.phone)) throw Api.fail("请先验证手机号");
            String pw = req.need("payPass");
            if (pw.length() < 6) throw Api.fail("支付密码至少6位");
            u.payPassword = pw;
            st.ext(Verified.class, Verified::new).phones.remove(u.phone);
            return null;
        });
        api.post("/api/login/logoutSelect", req -> {
            User u = req.user();
            boolean ownsChannels = Channels.ownsAny(st, u.userId);
            return Json.obj("balance", u.balance <= 0, "settledBalance", u.settledBalance <= 0,
                    "groupState", !ownsChannels);
        });
        api.post("/api/login/checkLogout", req -> {
            User u = req.user();
            if (!u.phone.equals(req.str("phone"))) throw Api.fail("手机号与当前账号不符");
            if (!st.takeCode(u.phone, req.str("code"))) throw Api.fail("验证码错误");
            st.ext(Verified.class, Verified::new).phones.put(u.phone, State.now());
            return null;
        });
        api.post("/api/login/logout", req -> {
            User u = req.user();
            if (!u.phone.equals(req.str("phone"))) throw Api.fail("手机号与当前账号不符");
            // checkLogout has confirmed the code just before (the same code comes along again)
            boolean ok = verified(st, u.phone) || st.takeCode(u.phone, req.str("code"));
            if (!ok) throw Api.fail("验证码错误");
            if (u.balance > 0 || u.settledBalance > 0) throw Api.fail("账户还有余额，无法注销");
            if (Channels.ownsAny(st, u.userId)) throw Api.fail("请先解散创建的频道");
            // the account is cancelled: phone freed, tokens revoked
            u.userState = "2";
            st.phones.remove(u.phone);
            st.revokeTokens(u.userId);
            st.ext(Verified.class, Verified::new).phones.remove(u.phone);
            return null;
        });
        api.post("/api/login/userTwoObject", req -> {
            User u = req.user();
            u.newUser = false;
            return u.info();
        });
        api.post("/api/login/newUser", req -> {
            // new accounts per day, newest day first (optionally one day: times = yyyy-MM-dd)
            req.user();
            String times = req.str("times").trim();
            Map<String, int[]> days = new TreeMap<>(Comparator.reverseOrder());
            for (User x : st.users.values()) {
                String day = State.day(x.createTime);
                if (x.banned() || (!times.isEmpty() && !day.equals(times))) continue;
                int[] n = days.computeIfAbsent(day, k -> new int[3]);
                n[0]++;
                if (x.sex.equals("男")) n[1]++;
                if (x.sex.equals("女")) n[2]++;
            }
            List<JsonObject> out = new ArrayList<>();
            days.forEach((day, n) -> out.add(Json.obj("times", day, "nums", n[0], "boyNums", n[1], "girlNums", n[2],
                    "isSelectAll", "0", "isSelectAllBoy", "0", "isSelectAllGirl", "0")));
            return Api.page(out, req);
        });
        api.post("/api/login/getUserInfo", req -> {
            req.user();
            User x = st.user(req.str("messageUserId"));
            JsonObject o = new JsonObject();
            o.add("userInfo", x == null ? Json.obj("userId", "", "userName", "", "userHead", "", "userRemarks", "")
                    : Json.obj("userId", x.userId, "userName", x.userName, "userHead", x.head,
                    "userRemarks", Friends.remark(st, req.user().userId, x.userId)));
            o.add("groupInfo", Channels.simpleInfo(st, req.str("groupId")));
            return o;
        });

        // ---- profile ----
        api.post("/api/login/updateUserInfo_copy", req -> update(st, req));
        api.post("/api/login/updateUserInfo", req -> update(st, req));
        api.open("/api/login/getProvinceCity", req -> provinces());

        // ---- config ----
        api.open("/api/login/jsonRoot", req -> Json.obj(
                "splash", Json.obj("csjId1", "local-csj-splash", "gdtId1", "local-gdt-splash"),
                "videoAd", Json.obj("gdtVideoId1", "local-gdt-video", "csjVideoId1", "local-csj-video",
                        "gdtFullVideoId1", "local-gdt-full-video", "csjFullVideoId1", "local-csj-full-video")));
        api.open("/api/help/apkUpdate", req -> {
            // a release is offered only when the run's settings name one
            String code = System.getProperty("febore.apk.versionCode", "0");
            String url = System.getProperty("febore.apk.url", "");
            return Json.obj("code", code, "title", code.equals("0") ? "" : "发现新版本",
                    "content", System.getProperty("febore.apk.notes", ""), "forced", "0", "btn", "",
                    "defaultUrl", url, "hw", url, "oppo", url, "vivo", url, "xiaomi", url);
        });
        api.open("/api/help/agreement", req -> {
            String type = req.str("type");
            String name = AGREEMENTS.get(type);
            if (name == null) throw Api.fail("没有该文档");
            return Json.obj("name", name, "content", name + "：本机测试服务提供的" + name + "文本。", "type", type);
        });
    }

    private static boolean verified(State st, String phone) {
        Long t = st.ext(Verified.class, Verified::new).phones.get(phone);
        return t != null && State.now() - t < 600_000L;
    }

    private static String phone(Api.Req req) {
        String p = req.str("phone").trim();
        if (!p.matches("1\\d{10}")) throw Api.fail("手机号错误");
        return p;
    }

    /** Logs the phone in (a code or one-click login makes the account when it is new). */
    private static JsonObject login(State st, String phone, boolean mayCreate) {
        User u = st.userByPhone(phone);
        boolean created = false;
        if (u == null) {
            if (!mayCreate) throw Api.fail("账号或密码错误");
            u = st.newUser(phone);
            created = true;
        }
        if (u.banned()) throw Api.fail(Api.BANNED, "账号因为违规被封禁");
        u.newUser = created;
        u.lastLogin = State.now();
        st.issueToken(u);
        return u.info();
    }

    /** updateUserInfo (both paths): only the fields sent change. */
    private static Object update(State st, Api.Req req) {
        User u = req.user();
        if (req.has("head")) u.head = req.str("head");
        if (req.has("userName")) {
            String n = req.str("userName").trim();
            if (n.isEmpty()) throw Api.fail("昵称不能为空");
            if (n.length() > 20) throw Api.fail("昵称过长");
            u.userName = n;
        }
        if (req.has("sign")) u.sign = req.str("sign");
        if (req.has("sex")) {
            String s = req.str("sex");
            if (!s.isEmpty() && !s.equals("男") && !s.equals("女")) throw Api.fail("性别错误");
            u.sex = s;
        }
        if (req.has("birth")) {
            String b = req.str("birth");
            if (!b.isEmpty() && !b.matches("\\d{4}-\\d{2}-\\d{2}.*")) throw Api.fail("生日格式错误");
            u.birth = b;
        }
        if (req.has("phone")) {
            String p = req.str("phone").trim();
            if (!p.equals(u.phone)) {
                if (!p.matches("1\\d{10}")) throw Api.fail("手机号错误");
                if (st.userByPhone(p) != null) throw Api.fail("该手机号已被绑定");
                if (!verified(st, p)) throw Api.fail("请先验证新手机号");
                st.phones.remove(u.phone);
                st.phones.put(p, u.userId);
                u.phone = p;
                st.ext(Verified.class, Verified::new).phones.remove(p);
            }
        }
        if (req.has("addNeedCheck")) u.addNeedCheck = flag(req.str("addNeedCheck"));
        if (req.has("addMyPhone")) u.addMyPhone = flag(req.str("addMyPhone"));
        if (req.has("addMyCodeId")) u.addMyCodeId = flag(req.str("addMyCodeId"));
        if (req.has("pushSwiths")) u.pushSwiths = flag(req.str("pushSwiths"));
        if (req.has("provinceId") || req.has("cityId")) {
            String pid = req.has("provinceId") ? req.str("provinceId") : u.provinceId;
            String cid = req.has("cityId") ? req.str("cityId") : u.cityId;
            String[] names = regionNames(pid, cid);
            if (names == null) throw Api.fail("地区错误");
            u.provinceId = pid;
            u.cityId = cid;
            u.provinceName = names[0];
            u.cityName = names[1];
        }
        return null;
    }

    private static String flag(String v) {
        return "1".equals(v) ? "1" : "0";
    }

    /** {province name, city name} for the ids ("" allowed), or null when they don't match the list. */
    static String[] regionNames(String provinceId, String cityId) {
        if (provinceId.isEmpty()) return cityId.isEmpty() ? new String[] {"", ""} : null;
        for (String p : REGIONS.split(";")) {
            String[] pc = p.split("\\|");
            String[] head = pc[0].split(" ");
            if (!head[0].equals(provinceId)) continue;
            if (cityId.isEmpty()) return new String[] {head[1], ""};
            for (String c : pc[1].split(",")) {
                String[] cc = c.split(" ");
                if (cc[0].equals(cityId)) return new String[] {head[1], cc[1]};
            }
            return null;
        }
        return null;
    }

    private static JsonArray provinces() {
        JsonArray out = new JsonArray();
        for (String p : REGIONS.split(";")) {
            String[] pc = p.split("\\|");
            String[] head = pc[0].split(" ");
            JsonArray cities = new JsonArray();
            for (String c : pc[1].split(",")) {
                String[] cc = c.split(" ");
                cities.add(Json.obj("cityName", cc[1], "cityRegionCode", cc[0]));
            }
            JsonObject o = Json.obj("regionId", head[0], "pid", "0", "status", 0, "regionCode", head[0],
                    "name", head[1], "level", "1");
            o.add("cityVoList", cities);
            out.add(o);
        }
        return out;
    }

    /** A short user record for lists. */
    static JsonObject brief(User x) {
        return Json.obj("userId", x.userId, "userName", x.userName, "userHead", x.head, "head", x.head,
                "sex", x.sex, "userSex", x.sex, "age", x.age(), "codeId", x.codeId, "phone", x.phone,
                "sign", x.sign, "chatVip", x.chatVip, "createTime", State.time(x.createTime),
                "times", State.day(x.createTime), "status", "0");
    }
}
