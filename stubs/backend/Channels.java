// Stand-in for the app's backend server (not reachable from here): channels (super groups) of the local replacement:
// size tiers and the creation fee, creation, lists of created/joined channels, detail and settings, members and
// roles ("1" owner, "2" admin, "3" member), member groups, mutes, notices, invitations and paid subscriptions.
// Paid tiers and paid subscriptions make unpaid orders (Orders); nothing is created or joined until one is paid.
// Each channel is also a group of the IM stand-in (imserver.ImServer), with the same id, owner, members, name, intro
// and avatar; dissolving the channel dismisses the group, and a member the group loses leaves the channel.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.*;

public final class Channels {
    private Channels() {}

    /** Size tiers: id, members, label, creation fee per year ("0" = free). */
    static final String[][] TIERS = {
            {"1", "2000", "2000人频道", "0", "2"},
            {"2", "100000", "10万人频道", "98", "5"},
            {"3", "500000", "50万人频道", "298", "10"},
            {"4", "1000000", "100万人频道", "598", "20"},
            {"5", "5000000", "500万人频道", "1998", "50"},
    };

    static final class Member {
        final String userId;
        String role;
        final long joinTime = State.now();
        long banUntil;
        String nameRemark = "";
        String groupTop = "0", groupMessageFree = "0";
        long subscribedUntil;

        Member(String userId, String role) {
            this.userId = userId;
            this.role = role;
        }
    }

    static final class Fenzu {
        final String id;
        String name;
        final Set<String> userIds = new LinkedHashSet<>();

        Fenzu(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Notice {
        final String id, userId;
        String content, file, topping, whoCanSee;
        long time;
        final Set<String> readBy = new HashSet<>();

        Notice(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** Join requests and invitations ("1" waiting, "2" agreed, "3" refused). */
    static final class Apply {
        final String id, userId, inviterId, type;
        String state = "1";
        final long time = State.now();

        Apply(String id, String userId, String inviterId, String type) {
            this.id = id;
            this.userId = userId;
            this.inviterId = inviterId;
            this.type = type;
        }
    }

    public static final class Channel {
        public final String groupId, ownerId;
        public String groupName, groupIntroduce, groupHead;
        public String groupSubscribe = "0", groupSubscriptionMode = "1", priceSubscribe = "0";
        public String typs = "", startTime = "", endTime = "";
        public final String tier;
        public long expiry;
        public String allBan = "0", groupAddFriend = "1", groupMessagePower = "0", conRemark = "";
        public final long createTime = State.now();
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<Fenzu> fenzu = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Apply> applies = new ArrayList<>();

        Channel(String groupId, String ownerId, String tier) {
            this.groupId = groupId;
            this.ownerId = ownerId;
            this.tier = tier;
        }

        public boolean isMember(String userId) {
            return members.containsKey(userId);
        }

        String role(String userId) {
            Member m = members.get(userId);
            return m == null ? "0" : m.role;
        }

        boolean manager(String userId) {
            String r = role(userId);
            return r.equals("1") || r.equals("2");
        }

        int maxPeople() {
            return Integer.parseInt(tier(tier)[1]);
        }
    }

    static final class Data {
        final Map<String, Channel> channels = new LinkedHashMap<>();
    }

    /** The channels; a member the IM group no longer holds (the app removes members through IM) is dropped. */
    static Map<String, Channel> all(State st) {
        Map<String, Channel> all = st.ext(Data.class, Data::new).channels;
        imserver.ImServer im = imserver.ImServer.get();
        synchronized (im) {
            for (Channel c : all.values()) {
                imserver.ImServer.Group g = im.group(c.groupId);
                if (g != null) c.members.keySet().removeIf(u -> !g.members.containsKey(u));
            }
        }
        return all;
    }

    public static Channel channel(State st, String groupId) {
        return groupId == null ? null : all(st).get(groupId);
    }

    // ---- helpers for the other features ----

    /** True when the user created a channel that still exists. */
    public static boolean ownsAny(State st, String userId) {
        for (Channel c : all(st).values()) if (c.ownerId.equals(userId)) return true;
        return false;
    }

    /** SimpleGroupInfo {groupId, groupName, groupHead, groupRemarks} ("" fields when there is no such channel). */
    public static JsonObject simpleInfo(State st, String groupId) {
        Channel c = channel(st, groupId);
        if (c == null) return Json.obj("groupId", "", "groupName", "", "groupHead", "", "groupRemarks", "");
        return Json.obj("groupId", c.groupId, "groupName", c.groupName, "groupHead", c.groupHead,
                "groupRemarks", c.conRemark);
    }

    /** GroupListInfo items of the channels a user created. */
    public static JsonArray createdBy(State st, String userId) {
        JsonArray a = new JsonArray();
        for (Channel c : all(st).values()) {
            if (c.ownerId.equals(userId)) {
                a.add(Json.obj("id", c.groupId, "groupId", c.groupId, "groupHead", c.groupHead,
                        "groupName", c.groupName, "groupIntroduce", c.groupIntroduce));
            }
        }
        return a;
    }

    /** Search: joined channels (records) or all channels (with joinState) whose name holds the text. */
    public static JsonArray search(State st, String userId, String text, boolean joinedOnly) {
        JsonArray a = new JsonArray();
        if (text.isEmpty()) return a;
        for (Channel c : all(st).values()) {
            if (!c.groupName.contains(text) && !c.groupId.equals(text)) continue;
            boolean joined = c.isMember(userId);
            if (joinedOnly && !joined) continue;
            JsonObject o = Json.obj("id", c.groupId, "groupId", c.groupId, "groupHead", c.groupHead,
                    "groupName", c.groupName, "groupIntroduce", c.groupIntroduce);
            if (!joinedOnly) {
                o.addProperty("userRole", c.role(userId));
                o.addProperty("joinState", joined ? "1" : "0");
                o.addProperty("userId", c.ownerId);
            }
            a.add(o);
        }
        return a;
    }

    /** Adds a member (role "3"); fails when the channel is full. */
    public static void join(State st, Channel c, String userId) {
        if (c.isMember(userId)) return;
        if (c.members.size() >= c.maxPeople()) throw Api.fail("频道已经满员");
        c.members.put(userId, new Member(userId, "3"));
        imserver.ImServer im = imserver.ImServer.get();
        try {
            if (im.group(c.groupId) != null) im.addMembers(c.ownerId, im.group(c.groupId), Collections.singletonList(userId));
        } catch (imserver.ImServer.ImException e) {
            throw Api.fail(e.getMessage());
        }
    }

    static String[] tier(String id) {
        for (String[] t : TIERS) if (t[0].equals(id)) return t;
        return null;
    }

    // ---- paths ----

    public static void register(Api api, State st) {
        api.post("/api/group/groupNumType", req -> {
            req.user();
            List<JsonObject> out = new ArrayList<>();
            for (String[] t : TIERS) {
                out.add(Json.obj("id", t[0], "num", t[1], "numStr", t[2], "price", t[3], "status", 0));
            }
            return out;
        });
        api.post("/api/group/payInit", req -> {
            req.user();
            String[] t = tier(req.str("groupNumsType"));
            if (t == null) throw Api.fail("频道类型不存在");
            List<JsonObject> prices = new ArrayList<>();
            if (!t[3].equals("0")) {
                for (int years = 1; years <= 3; years++) {
                    int price = Integer.parseInt(t[3]) * years;
                    prices.add(Json.obj("status", 0, "id", t[0] + "-" + years, "years", Integer.toString(years),
                            "price", Integer.toString(price), "sumsPrice", Integer.toString(price),
                            "expiryDate", java.time.LocalDate.now().plusYears(years).toString(),
                            "timeLimit", years + "年", "experience", ""));
                }
            }
            JsonObject o = Json.obj("id", t[0], "numStr", t[2], "adminNums", t[4]);
            o.add("priceListVoList", Json.arr(prices));
            return o;
        });
        api.post("/api/group/createSuperGroup_copy", req -> {
            User me = req.user();
            String[] t = tier(req.str("groupNumsType").isEmpty() ? "1" : req.str("groupNumsType"));
            if (t == null) throw Api.fail("频道类型不存在");
            if (!t[3].equals("0")) throw Api.fail("该频道类型需要先支付");
            Channel c = create(st, me, req, t[0], 0);
            return Json.obj("userId", me.userId, "groupId", c.groupId, "groupName", c.groupName);
        });
        api.post("/api/group/groupPay", req -> {
            User me = req.user();
            String[] t = tier(req.str("groupNumsType"));
            if (t == null || t[3].equals("0")) throw Api.fail("频道类型不存在");
            // groupNumsPrice carries the chosen price-list id ("<tier>-<years>")
            String priceId = req.str("groupNumsPrice");
            int years = 1;
            if (priceId.startsWith(t[0] + "-")) years = Integer.parseInt(priceId.substring(t[0].length() + 1));
            String amount = Integer.toString(Integer.parseInt(t[3]) * years);
            validate(req);
            JsonObject fields = req.obj.deepCopy();
            fields.addProperty("groupSubscribePrice", req.str("groupSubscribePrice"));
            final int y = years;
            Orders.Order o = Orders.create(st, me, "createChannel", amount, req.str("payType"), paid -> {
                User owner = st.user(paid.userId);
                if (owner != null) {
                    Api.Req r = new Api.Req("POST", "/api/group/groupPay", req.headers, fields, st);
                    create(st, owner, r, t[0], y);
                }
            });
            return Orders.payChannel(o);
        });
        api.post("/api/group/superGroupList", req -> {
            User me = req.user();
            List<JsonObject> mine = new ArrayList<>(), joined = new ArrayList<>();
            for (Channel c : all(st).values()) {
                if (!c.isMember(me.userId)) continue;
                Member m = c.members.get(me.userId);
                JsonObject o = Json.obj("id", c.groupId, "groupId", c.groupId, "groupHead", c.groupHead,
                        "groupName", c.groupName, "groupIntroduce", c.groupIntroduce, "userId", c.ownerId,
                        "type", 0, "status", 0, "avatar", c.groupHead,
                        "termOfValidity", c.expiry == 0 ? "" : State.day(c.expiry),
                        "unreadCount", Integer.toString(unread(c, me.userId)),
                        "subscriberStr", c.members.size() + "人订阅", "groupWelcome", c.groupIntroduce,
                        "conRemark", c.conRemark, "userRole", m.role);
                (c.ownerId.equals(me.userId) ? mine : joined).add(o);
            }
            JsonObject o = Json.obj("myCreateGroupCount", Integer.toString(mine.size()),
                    "joinGroupCount", Integer.toString(joined.size()), "countMessage", 0, "type", "");
            o.add("myCreateGroupList", Json.arr(mine));
            o.add("joinCreateGroupList", Json.arr(joined));
            return o;
        });
        api.post("/api/group/groupDetail", req -> detail(st, member(st, req, false), req.user()));
        api.post("/api/group/setUpGroup_copy", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            Member m = c.members.get(me.userId);
            boolean mgr = c.manager(me.userId);
            // per-member settings
            if (!req.str("groupTop").isEmpty()) m.groupTop = flag(req.str("groupTop"));
            if (!req.str("groupMessageFree").isEmpty()) m.groupMessageFree = flag(req.str("groupMessageFree"));
            if (req.has("conUserRemark")) m.nameRemark = req.str("conUserRemark").trim();
            // channel settings: managers only
            boolean channelField = false;
            for (String k : new String[] {"groupName", "groupIntroduce", "groupHead", "conRemark", "groupAddFriend",
                    "groupSubscribe", "groupSubscriptionMode", "typs", "endTime", "name", "price"}) {
                if (!req.str(k).isEmpty() && !(k.equals("conRemark") && req.str(k).equals(c.conRemark))
                        && !(k.equals("groupName") && req.str(k).equals(c.groupName))
                        && !(k.equals("groupIntroduce") && req.str(k).equals(c.groupIntroduce))
                        && !(k.equals("groupHead") && req.str(k).equals(c.groupHead))
                        && !(k.equals("groupAddFriend") && req.str(k).equals(c.groupAddFriend))) channelField = true;
            }
            if (channelField && !mgr) throw Api.fail("没有权限");
            if (mgr) {
                if (!req.str("groupName").isEmpty()) c.groupName = req.str("groupName").trim();
                if (!req.str("groupIntroduce").isEmpty()) c.groupIntroduce = req.str("groupIntroduce");
                if (!req.str("groupHead").isEmpty()) c.groupHead = req.str("groupHead");
                if (req.has("conRemark")) c.conRemark = req.str("conRemark");
                if (!req.str("groupAddFriend").isEmpty()) c.groupAddFriend = flag(req.str("groupAddFriend"));
                if (!req.str("groupSubscriptionMode").isEmpty()) c.groupSubscriptionMode = req.str("groupSubscriptionMode");
                if (!req.str("groupSubscribe").isEmpty()) {
                    c.groupSubscribe = req.str("groupSubscribe");
                    if (req.has("price")) c.priceSubscribe = c.groupSubscribe.equals("1") ? req.str("price") : "0";
                    if (req.has("typs")) c.typs = req.str("typs");
                    if (req.has("name")) c.startTime = req.str("name");
                    if (req.has("endTime")) c.endTime = req.str("endTime");
                }
            }
            return detail(st, c, me);
        });
        api.post("/api/group/disGroup", req -> {
            User me = req.user();
            Channel c = member(st, req, false);
            if (!c.ownerId.equals(me.userId)) throw Api.fail("只有频道主可以解散频道");
            all(st).remove(c.groupId);
            imserver.ImServer.get().dismissGroup(c.groupId);
            return null;
        });
        api.post("/api/group/quitSuperGroup_copy", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            String who = req.str("userId").isEmpty() ? me.userId : req.str("userId");
            if (!c.isMember(who)) throw Api.fail("不是频道成员");
            if (who.equals(c.ownerId)) throw Api.fail("频道主不能退出频道，请解散频道");
            if (!who.equals(me.userId) && !outranks(c, me.userId, who)) throw Api.fail("没有权限");
            c.members.remove(who);
            for (Fenzu f : c.fenzu) f.userIds.remove(who);
            return null;
        });
        api.post("/api/group/isItForbidden", req -> {
            req.user();
            Channel c = member(st, req, false);
            Member m = c.members.get(req.str("userId"));
            return ("1".equals(c.allBan) && m != null && m.role.equals("3")) || (m != null && m.banUntil > State.now())
                    ? "1" : "0";
        });

        api.post("/api/help/newGroupList", req -> {
            req.user();
            String q = req.str("searchName").trim();
            List<JsonObject> out = new ArrayList<>();
            for (Channel c : all(st).values()) {
                if (q.isEmpty() || c.groupName.contains(q)) {
                    out.add(Json.obj("groupId", c.groupId, "name", c.groupName, "faceUrl", c.groupHead,
                            "introduction", c.groupIntroduce));
                }
            }
            java.util.Collections.reverse(out);
            return Api.page(out, req);
        });

        // ---- members and roles ----
        api.post("/api/group/groupMembersList", req -> members(st, req, false));
        api.post("/api/group/banSuperGroupList", req -> members(st, req, true));
        api.post("/api/group/alreadyBanSuperGroupList", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            List<JsonObject> out = new ArrayList<>();
            for (Member m : c.members.values()) {
                if (m.banUntil > State.now() && matches(st, c, me, m, req.str("searchName"))) out.add(memberJson(st, c, me, m));
            }
            return Api.page(out, req);
        });
        api.post("/api/group/groupUserAll", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            JsonObject o = Json.obj("countSum", c.members.size());
            Member owner = c.members.get(c.ownerId);
            o.add("adminList", simple(st, c, owner == null ? new Member(c.ownerId, "1") : owner, -1));
            List<JsonObject> admins = new ArrayList<>(), ordinary = new ArrayList<>();
            for (Member m : c.members.values()) {
                if (m.role.equals("2")) admins.add(simple(st, c, m, 0));
                if (m.role.equals("3")) ordinary.add(simple(st, c, m, 1));
            }
            o.add("superAdminList", Json.arr(admins));
            JsonArray groups = new JsonArray();
            for (Fenzu f : c.fenzu) {
                List<JsonObject> users = new ArrayList<>();
                for (String uid : f.userIds) if (c.isMember(uid)) users.add(simple(st, c, c.members.get(uid), 1));
                JsonObject g = Json.obj("id", f.id, "fenzuName", f.name, "groupId", c.groupId,
                        "countFenzu", Integer.toString(users.size()));
                g.add("groupAllListUser", Json.arr(users));
                groups.add(g);
            }
            o.add("groupALLList", groups);
            JsonObject page = Api.page(ordinary, req.pageNum(), req.pageSize(100), "list");
            o.add("ordinaryList", page);
            return o;
        });
        api.post("/api/group/setAdmin", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            if (!c.ownerId.equals(me.userId)) throw Api.fail("只有频道主可以设置管理员");
            Member m = c.members.get(req.need("friendId"));
            if (m == null || m.role.equals("1")) throw Api.fail("不是频道成员");
            String role = req.need("userRole");
            if (!role.equals("2") && !role.equals("3")) throw Api.fail("角色错误");
            if (role.equals("2") && !m.role.equals("2")) {
                long admins = c.members.values().stream().filter(x -> x.role.equals("2")).count();
                if (admins >= Integer.parseInt(tier(c.tier)[4])) throw Api.fail("管理员人数已达上限");
            }
            m.role = role;
            return null;
        });
        api.post("/api/group/groupSetRemarks", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            String target = req.str("targetId").isEmpty() ? me.userId : req.str("targetId");
            Member m = c.members.get(target);
            if (m == null) throw Api.fail("不是频道成员");
            if (!target.equals(me.userId) && !c.manager(me.userId)) throw Api.fail("没有权限");
            m.nameRemark = req.str("nameRemarks").trim();
            return null;
        });

        // ---- mutes ----
        api.post("/api/group/banAllGroup", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            c.allBan = flag(req.str("allBan"));
            return null;
        });
        api.post("/api/group/banSuperGroup", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            long secs = Long.parseLong(req.str("parameterForbiddenTime").isEmpty() ? "0" : req.str("parameterForbiddenTime"));
            if (secs <= 0) throw Api.fail("请选择禁言时长");
            for (String uid : req.need("banUserId").split(",")) {
                Member m = c.members.get(uid.trim());
                if (m == null) continue;
                if (!outranks(c, me.userId, m.userId)) throw Api.fail("没有权限");
                m.banUntil = State.now() + secs * 1000L;
            }
            return null;
        });
        api.post("/api/group/removeBan", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            // type "1" lifts every mute, other types the one of banUserId
            for (Member m : c.members.values()) {
                if (req.str("type").equals("1") || m.userId.equals(req.str("banUserId"))) m.banUntil = 0;
            }
            return null;
        });

        // ---- member groups ----
        api.post("/api/group/groupUserList", req -> {
            req.user();
            Channel c = member(st, req, true);
            String q = req.str("searchName").trim();
            List<JsonObject> out = new ArrayList<>();
            for (Fenzu f : c.fenzu) {
                if (q.isEmpty() || f.name.contains(q)) {
                    out.add(Json.obj("fenzuId", f.id, "fenzuName", f.name, "status", 0, "groupId", c.groupId));
                }
            }
            return Api.page(out, req);
        });
        api.post("/api/group/createGroupUser", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            Fenzu f = new Fenzu(st.newId(), req.need("fenzuName"));
            for (String uid : req.str("strUserId").split(",")) if (c.isMember(uid.trim())) f.userIds.add(uid.trim());
            c.fenzu.add(f);
            return null;
        });
        api.post("/api/group/updateGroupUser", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            Fenzu f = null;
            for (Fenzu x : c.fenzu) if (x.id.equals(req.str("id"))) f = x;
            if (f == null) {
                // a first name for a new group
                if (req.str("fenzuName").isEmpty()) throw Api.fail("分组不存在");
                f = new Fenzu(st.newId(), "");
                c.fenzu.add(f);
            }
            if (!req.str("fenzuName").isEmpty()) f.name = req.str("fenzuName").trim();
            for (String uid : req.str("addFenzuUserId").split(",")) if (c.isMember(uid.trim())) f.userIds.add(uid.trim());
            for (String uid : req.str("delFenzuUserId").split(",")) f.userIds.remove(uid.trim());
            return null;
        });
        api.post("/api/group/delGroupUser", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            if (!c.fenzu.removeIf(f -> f.id.equals(req.str("fenzuId")))) throw Api.fail("分组不存在");
            return null;
        });

        // ---- notices ----
        api.post("/api/group/pushSuperGroupNotice", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            Notice n = new Notice(st.newId(), me.userId);
            n.content = req.str("content");
            n.file = req.str("file");
            if (n.content.isBlank() && n.file.isBlank()) throw Api.fail("请填写公告内容");
            n.topping = flag(req.str("topping"));
            n.whoCanSee = req.str("whoCanSee");
            n.time = State.now();
            n.readBy.add(me.userId);
            c.notices.add(n);
            return null;
        });
        api.post("/api/group/updateSuperGroupNotice", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            Notice n = notice(c, req.str("id"));
            if (req.has("content")) n.content = req.str("content");
            if (req.has("file")) n.file = req.str("file");
            if (!req.str("topping").isEmpty()) n.topping = flag(req.str("topping"));
            if (req.has("whoCanSee")) n.whoCanSee = req.str("whoCanSee");
            n.time = State.now();
            return null;
        });
        api.post("/api/group/delSuperGroupNotice", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            c.notices.remove(notice(c, req.str("id")));
            return null;
        });
        api.post("/api/group/toppingSuperGroupNotice", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            notice(c, req.str("id")).topping = flag(req.str("topping"));
            return "";
        });
        api.post("/api/group/unReadSuperGroupNotice", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            notice(c, req.str("noticeId")).readBy.add(me.userId);
            return null;
        });
        api.post("/api/group/superGroupNoticeList", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            List<Notice> list = new ArrayList<>();
            for (Notice n : c.notices) if (visible(c, n, me.userId)) list.add(n);
            list.sort((a, b) -> a.topping.equals(b.topping) ? Long.compare(b.time, a.time) : b.topping.compareTo(a.topping));
            List<JsonObject> out = new ArrayList<>();
            for (Notice n : list) {
                User w = st.user(n.userId);
                Member wm = c.members.get(n.userId);
                int unreadBy = 0;
                for (String uid : c.members.keySet()) if (visible(c, n, uid) && !n.readBy.contains(uid)) unreadBy++;
                JsonObject o = Json.obj("id", n.id, "groupId", c.groupId, "userHead", w == null ? "" : w.head,
                        "topping", n.topping, "groupNotice", n.content, "groupNoticeFile", n.file, "userId", n.userId,
                        "userName", w == null ? "" : w.userName, "conUserRemark", wm == null ? "" : wm.nameRemark,
                        "time", State.time(n.time), "whoCanSee", n.whoCanSee,
                        "unRead", n.readBy.contains(me.userId) ? "0" : "1", "countUnRead", Integer.toString(unreadBy),
                        "payloadId", "", "content", n.content, "createTime", State.time(n.time), "happenTime", "",
                        "isExpire", 0, "callbackUrl", "", "serviceType", "");
                List<String> ids = Arrays.asList(n.whoCanSee.split(","));
                List<JsonObject> groups = new ArrayList<>();
                for (Fenzu f : c.fenzu) {
                    if (ids.contains(f.id)) groups.add(Json.obj("id", f.id, "fenzuName", f.name, "groupId", c.groupId));
                }
                o.add("list", Json.arr(groups));
                out.add(o);
            }
            return Api.page(out, req);
        });

        // ---- invitations, links, subscriptions ----
        api.post("/api/group/inviteToGroupList", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            String q = req.str("search").trim();
            List<JsonObject> out = new ArrayList<>();
            for (String fid : Friends.friendIds(st, me.userId)) {
                User f = st.user(fid);
                String remark = Friends.remark(st, me.userId, fid);
                if (f == null || (!q.isEmpty() && !f.userName.contains(q) && !remark.contains(q))) continue;
                int status = c.isMember(fid) ? 1 : invited(c, fid) ? 2 : 0;
                out.add(Json.obj("userId", f.userId, "userHead", f.head, "userName", f.userName, "remarks", remark,
                        "inviteUserId", me.userId, "groupId", c.groupId, "type", "", "status", status));
            }
            return Api.page(out, req);
        });
        api.post("/api/group/inviteToGroup", req -> {
            User me = req.user();
            Channel c = member(st, req, true);
            String target = req.need("targetUserId");
            if (st.user(target) == null) throw Api.fail("用户不存在");
            if (c.isMember(target)) throw Api.fail("已经是频道成员");
            if (!invited(c, target)) c.applies.add(new Apply(st.newId(), target, me.userId, "invite"));
            return "邀请已发送";
        });
        api.post("/api/group/coverInviteToGroup", req -> {
            User me = req.user();
            Channel c = channel(st, req.str("groupId"));
            if (c == null) throw Api.fail("该频道不存在或已解散");
            Apply a = null;
            for (Apply x : c.applies) {
                if (x.type.equals("invite") && x.userId.equals(me.userId) && x.state.equals("1")
                        && (req.str("inviteUserId").isEmpty() || x.inviterId.equals(req.str("inviteUserId")))) a = x;
            }
            if (a == null) throw Api.fail("邀请不存在或已处理");
            if (!"1".equals(req.str("type"))) {
                a.state = "3";
                return "已拒绝";
            }
            if (c.groupSubscribe.equals("1")) throw Api.fail("该频道需要付费订阅");
            a.state = "2";
            join(st, c, me.userId);
            return "已加入";
        });
        api.post("/api/group/superGroupLink", req -> {
            req.user();
            Channel c = member(st, req, true);
            return "febore://channel/" + c.groupId;
        });
        api.post("/api/group/groupNotice", req -> {
            User me = req.user();
            List<JsonObject> out = new ArrayList<>();
            for (Channel c : all(st).values()) {
                for (Apply a : c.applies) {
                    boolean mine = a.userId.equals(me.userId);
                    if (!mine && !(a.type.equals("subscribe") && c.manager(me.userId))) continue;
                    User u = st.user(a.userId);
                    out.add(Json.obj("groupId", c.groupId, "groupHead", c.groupHead, "createTime", State.time(a.time),
                            "state", a.state, "receiveSend", mine ? "1" : "0", "termOfValidityId", a.id,
                            "userId", a.userId, "prices", c.priceSubscribe,
                            "title", a.type.equals("invite") ? "邀请加入频道" : "申请订阅频道",
                            "userHead", u == null ? "" : u.head, "groupName", c.groupName,
                            "userName", u == null ? "" : u.userName));
                }
            }
            java.util.Collections.reverse(out);
            return Api.page(out, req);
        });
        api.post("/api/group/agreeSubscribe", req -> {
            User me = req.user();
            Channel c = managed(st, req, me);
            Apply a = null;
            for (Apply x : c.applies) {
                if (x.type.equals("subscribe") && x.state.equals("1") && x.userId.equals(req.str("targetId"))
                        && (req.str("termOfValidityId").isEmpty() || x.id.equals(req.str("termOfValidityId")))) a = x;
            }
            if (a == null) throw Api.fail("申请不存在或已处理");
            if ("1".equals(req.str("state")) || "2".equals(req.str("state"))) {
                join(st, c, a.userId);
                a.state = "2";
            } else {
                a.state = "3";
            }
            return null;
        });
        api.post("/api/group/subscribeIfCharge_copy", req -> {
            User me = req.user();
            Channel c = member(st, req, false);
            return Json.obj("price", c.priceSubscribe, "groupSubscriptionMode", c.groupSubscriptionMode,
                    "groupSubscribe", c.groupSubscribe, "state", c.isMember(me.userId) ? "1" : pending(c, me.userId) ? "2" : "0");
        });
        api.post("/api/help/subscribeDetail", req -> {
            req.user();
            Channel c = member(st, req, false);
            User owner = st.user(c.ownerId);
            return Json.obj("groupId", c.groupId, "groupName", c.groupName, "groupIntroduce", c.groupIntroduce,
                    "groupHead", c.groupHead, "authenState", owner == null ? "0" : Integer.toString(owner.authenState),
                    "createTime", State.time(c.createTime), "userHead", owner == null ? "" : owner.head,
                    "userName", owner == null ? "" : owner.userName, "groupSubscribe", c.groupSubscribe,
                    "peopleNums", c.members.size(), "termOfValidity", c.endTime, "price", c.priceSubscribe,
                    "remarks", c.conRemark);
        });
        api.post("/api/group/paySubscribe", req -> {
            User me = req.user();
            Channel c = member(st, req, false);
            if (c.isMember(me.userId)) throw Api.fail("已经是频道成员");
            if (!c.groupSubscribe.equals("1")) throw Api.fail("该频道无需付费");
            String gid = c.groupId, uid = me.userId;
            Orders.Order o = Orders.create(st, me, "subscribeChannel", c.priceSubscribe, req.str("payType"), paid -> {
                Channel ch = channel(st, gid);
                if (ch == null) return;
                if (ch.groupSubscriptionMode.equals("2")) {
                    ch.applies.add(new Apply(st.newId(), uid, "", "subscribe"));
                } else {
                    join(st, ch, uid);
                }
            });
            return Orders.payChannel(o);
        });
    }

    // ---- pieces ----

    private static void validate(Api.Req req) {
        if (req.str("groupName").isBlank()) throw Api.fail("请填写频道名称");
        if (req.str("groupName").length() > 30) throw Api.fail("频道名称过长");
    }

    private static Channel create(State st, User owner, Api.Req req, String tier, int years) {
        validate(req);
        Channel c = new Channel(st.newId(), owner.userId, tier);
        c.groupName = req.str("groupName").trim();
        c.groupIntroduce = req.str("groupIntroduce");
        c.groupHead = req.str("groupHead");
        c.groupSubscribe = "1".equals(req.str("groupSubscribe")) ? "1" : "0";
        c.groupSubscriptionMode = req.str("groupSubscriptionMode").isEmpty() ? "1" : req.str("groupSubscriptionMode");
        String subPrice = req.str("price").isEmpty() ? req.str("groupSubscribePrice") : req.str("price");
        c.priceSubscribe = c.groupSubscribe.equals("1") ? subPrice : "0";
        c.typs = req.str("typs");
        c.startTime = req.str("name");
        c.endTime = req.str("endTime");
        if (years > 0) c.expiry = java.time.LocalDate.now().plusYears(years)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        c.members.put(owner.userId, new Member(owner.userId, "1"));
        all(st).put(c.groupId, c);
        try {
            imserver.ImServer.Group g = imserver.ImServer.get().createGroup(owner.userId, c.groupId, "Public", c.groupName, null);
            g.intro = c.groupIntroduce;
            g.face = c.groupHead;
        } catch (imserver.ImServer.ImException e) {
            throw Api.fail(e.getMessage());
        }
        return c;
    }

    private static String flag(String v) {
        return "1".equals(v) ? "1" : "0";
    }

    /** The channel named by groupId; with mustBeMember, the caller must belong to it. */
    private static Channel member(State st, Api.Req req, boolean mustBeMember) {
        Channel c = channel(st, req.str("groupId"));
        if (c == null) throw Api.fail("该频道不存在或已解散");
        if (mustBeMember && !c.isMember(req.user().userId)) throw Api.fail("不是频道成员");
        return c;
    }

    private static Channel managed(State st, Api.Req req, User me) {
        Channel c = member(st, req, true);
        if (!c.manager(me.userId)) throw Api.fail("没有权限");
        return c;
    }

    /** Owner over everyone, admins over ordinary members. */
    private static boolean outranks(Channel c, String a, String b) {
        String ra = c.role(a), rb = c.role(b);
        return (ra.equals("1") && !rb.equals("1")) || (ra.equals("2") && rb.equals("3"));
    }

    private static boolean invited(Channel c, String userId) {
        for (Apply a : c.applies) if (a.type.equals("invite") && a.userId.equals(userId) && a.state.equals("1")) return true;
        return false;
    }

    private static boolean pending(Channel c, String userId) {
        for (Apply a : c.applies) if (a.type.equals("subscribe") && a.userId.equals(userId) && a.state.equals("1")) return true;
        return false;
    }

    private static Notice notice(Channel c, String id) {
        for (Notice n : c.notices) if (n.id.equals(id)) return n;
        throw Api.fail("公告不存在");
    }

    /** whoCanSee: "" everyone, else the comma-separated member groups (fenzu ids) that see it, and the managers. */
    private static boolean visible(Channel c, Notice n, String userId) {
        if (n.whoCanSee.isBlank() || n.whoCanSee.equals("0") || c.manager(userId)) return true;
        List<String> ids = Arrays.asList(n.whoCanSee.split(","));
        for (Fenzu f : c.fenzu) if (ids.contains(f.id) && f.userIds.contains(userId)) return true;
        return false;
    }

    private static int unread(Channel c, String userId) {
        int n = 0;
        for (Notice x : c.notices) if (visible(c, x, userId) && !x.readBy.contains(userId)) n++;
        return n;
    }

    private static JsonObject detail(State st, Channel c, User me) {
        Member m = c.members.get(me.userId);
        JsonObject o = new JsonObject();
        o.add("superGroupDetailsFirst", Json.obj("groupId", c.groupId, "groupHead", c.groupHead,
                "groupName", c.groupName, "conRemark", c.conRemark, "authenState", "0", "groupQcCodeUrl", "",
                "groupIntroduce", c.groupIntroduce, "groupSubscriptionMode", c.groupSubscriptionMode,
                "groupSubscribe", c.groupSubscribe, "messagePermission", c.groupMessagePower,
                "ordMessagePermission", c.allBan, "dateTime", State.time(c.createTime)));
        List<JsonObject> managers = new ArrayList<>();
        for (Member x : c.members.values()) {
            if (x.role.equals("3")) continue;
            User u = st.user(x.userId);
            managers.add(Json.obj("id", x.userId, "userName", u == null ? "" : u.userName,
                    "targetName", Friends.remark(st, me.userId, x.userId), "userHead", u == null ? "" : u.head,
                    "userId", x.userId, "conUserRemark", x.nameRemark));
        }
        JsonObject two = Json.obj("countPeople", c.members.size(), "sumPeople", Integer.toString(c.maxPeople()),
                "userRole", c.role(me.userId));
        two.add("list", Json.arr(managers));
        o.add("superGroupDetailsTwo", two);
        Notice top = null;
        for (Notice n : c.notices) if (visible(c, n, me.userId) && (top == null || n.time > top.time)) top = n;
        User w = top == null ? null : st.user(top.userId);
        o.add("superGroupDetailsThree", Json.obj("conRemark", c.conRemark, "userName", w == null ? "" : w.userName,
                "conUserRemark", m == null ? "" : m.nameRemark, "content", top == null ? "" : top.content,
                "file", top == null ? "" : top.file, "priceSubscribe", c.priceSubscribe));
        o.add("superGroupDetailsFour", Json.obj("groupMessageFree", m == null ? "0" : m.groupMessageFree,
                "groupTop", m == null ? "0" : m.groupTop, "groupAddFriend", c.groupAddFriend,
                "groupMessagePower", c.groupMessagePower, "allBan", c.allBan));
        return o;
    }

    private static boolean matches(State st, Channel c, User me, Member m, String q) {
        q = q.trim();
        if (q.isEmpty()) return true;
        User u = st.user(m.userId);
        return (u != null && u.userName.contains(q)) || m.nameRemark.contains(q)
                || Friends.remark(st, me.userId, m.userId).contains(q);
    }

    private static JsonObject memberJson(State st, Channel c, User me, Member m) {
        User u = st.user(m.userId);
        long ban = m.banUntil > State.now() ? m.banUntil : 0;
        return Json.obj("status", 0, "id", m.userId, "groupId", c.groupId, "userId", m.userId,
                "userName", u == null ? "" : u.userName, "userHead", u == null ? "" : u.head,
                "conUserRemark", m.nameRemark, "friendRemark", Friends.remark(st, me.userId, m.userId),
                "parameterForbiddenTime", ban == 0 ? "" : Long.toString(ban), "time", ban,
                "userRole", m.role, "wore1", "", "wore2", "");
    }

    /** Member lists: by member group, role and name; for muting, the ones the caller may mute. */
    private static JsonObject members(State st, Api.Req req, boolean forBan) {
        User me = req.user();
        Channel c = member(st, req, true);
        String fenzuId = req.str("fenzuId"), role = req.str("userRole");
        Fenzu f = null;
        for (Fenzu x : c.fenzu) if (x.id.equals(fenzuId)) f = x;
        List<JsonObject> out = new ArrayList<>();
        for (Member m : c.members.values()) {
            if (f != null && !f.userIds.contains(m.userId)) continue;
            if (forBan ? !outranks(c, me.userId, m.userId) : !role.isEmpty() && !role.equals("0") && !role.equals(m.role)) continue;
            if (matches(st, c, me, m, req.str("searchName"))) out.add(memberJson(st, c, me, m));
        }
        return Api.page(out, req);
    }

    private static JsonObject simple(State st, Channel c, Member m, int type) {
        User u = st.user(m.userId);
        String fenzuId = "", fenzuName = "";
        for (Fenzu f : c.fenzu) {
            if (f.userIds.contains(m.userId)) {
                fenzuId = f.id;
                fenzuName = f.name;
                break;
            }
        }
        return Json.obj("userId", m.userId, "userName", u == null ? "" : u.userName, "userHead", u == null ? "" : u.head,
                "groupName", c.groupName, "fenzuId", fenzuId, "type", type, "fenzuName", fenzuName);
    }
}
