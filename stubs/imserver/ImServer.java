/*
 * Stand-in for the Tencent IM cloud (the service behind the IM SDK and its REST API), which can't be reached from
 * here: one in-memory "server" per process, shared by every user the app signs in as, and by the backend replacement
 * and the REST side (ImRestServer). It keeps users and profiles, friends, friend groups, friend requests, blacklists,
 * conversations with unread counts, C2C and group messages, groups with members, roles, mutes and join requests, and
 * tells the signed-in clients (the V2TIM stand-in in com.tencent.imsdk.v2) what other users did.
 *
 * User sig: Tencent's TLS sig v2 (zlib-compressed JSON of identifier, sdkappid, time, expire and their
 * HMAC-SHA256 under the app's secret key, in base64 with '+' '/' '=' written '*' '-' '_'), as the backend replacement
 * issues it as txCloudUserSig and the app's TUIGenerateSignHelper makes its admin's. Login and the REST side accept
 * only an unexpired sig of that user (REST: of its admin identifier "administrator") for this app's SDKAppID.
 *
 * In the same process the backend replacement can make the accounts (user(id), with nick and face) and the IM groups
 * of its channels (createGroup(owner, groupId, "Public", name, members), dismissGroup(groupId)), as a real backend does
 * through the REST API.
 *
 * Error codes are those the app's code compares with (30001, 30515, 30516, 30525, 30539, 31804, ...).
 */
package imserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Inflater;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ImServer {

    /** The app's SDKAppID and its secret key (those of the app's TUIGenerateSignHelper). */
    public static final long SDK_APP_ID = 1400000000L;
    public static final String SIG_KEY = "febore-local-im";
    public static final String ADMIN = "administrator";

    public static final int ERR_SIG = 70003, ERR_NOT_LOGGED_IN = 6014, ERR_INVALID = 6017;
    public static final int ERR_SIG_EXPIRED = 70001, ERR_SIG_VERIFY = 70009, ERR_SIG_IDENTIFIER = 70013, ERR_SIG_SDKAPPID = 70014;
    public static final int ERR_NO_USER = 31804, ERR_FRIEND_EXIST = 30001, ERR_IN_MY_BLACKLIST = 30515,
            ERR_DENY_ANY = 30516, ERR_IN_THEIR_BLACKLIST = 30525, ERR_PENDING = 30539, ERR_NOT_FRIEND = 31704;
    public static final int ERR_NO_GROUP = 10010, ERR_NO_PERMISSION = 10007, ERR_NOT_MEMBER = 10007,
            ERR_ALREADY_MEMBER = 10013, ERR_JOIN_FORBIDDEN = 10014, ERR_MUTED = 10017, ERR_BLACKLISTED_MSG = 20007,
            ERR_USER_MUTED = 20012, ERR_BANNED = 10016;

    public static final int ROLE_MEMBER = 200, ROLE_ADMIN = 300, ROLE_OWNER = 400;
    public static final int ADD_OPT_FORBID = 0, ADD_OPT_AUTH = 1, ADD_OPT_ANY = 2;
    public static final int RECV_NORMAL = 0;

    /** Checks a TLS sig v2 of userId for the app sdkAppId; a sig that fails is refused with its TLS error code. */
    public static void checkSig(String userId, long sdkAppId, String sig) throws ImException {
        String id, tlsSig;
        long appId, time, expire;
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(Base64.getDecoder().decode(sig.replace('*', '+').replace('-', '/').replace('_', '=')));
            byte[] buf = new byte[4096];
            int n = inflater.inflate(buf);
            inflater.end();
            JsonObject j = JsonParser.parseString(new String(buf, 0, n, StandardCharsets.UTF_8)).getAsJsonObject();
            id = j.get("TLS.identifier").getAsString();
            appId = j.get("TLS.sdkappid").getAsLong();
            time = j.get("TLS.time").getAsLong();
            expire = j.get("TLS.expire").getAsLong();
            tlsSig = j.get("TLS.sig").getAsString();
        } catch (Exception e) {
            throw new ImException(ERR_SIG, "userSig can't be decoded");
        }
        // The signed text holds only these four fields. A sig made with a userbuf, whose signed
        // text adds TLS.userbuf, fails here with 70009, while the IM service accepts it.
        String content = "TLS.identifier:" + id + "\n" + "TLS.sdkappid:" + appId + "\n" + "TLS.time:" + time + "\n"
                + "TLS.expire:" + expire + "\n";
        byte[] mac;
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(SIG_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            mac = hmac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (!Base64.getEncoder().encodeToString(mac).equals(tlsSig)) throw new ImException(ERR_SIG_VERIFY, "userSig verification failed");
        if (!id.equals(userId)) throw new ImException(ERR_SIG_IDENTIFIER, "userSig is for " + id + ", not " + userId);
        if (appId != sdkAppId || appId != SDK_APP_ID) throw new ImException(ERR_SIG_SDKAPPID, "userSig is for sdkappid " + appId);
        if (time + expire < now()) throw new ImException(ERR_SIG_EXPIRED, "userSig expired");
    }

    private static final ImServer INSTANCE = new ImServer();

    public static ImServer get() {
        return INSTANCE;
    }

    /** An error with an IM error code. */
    public static final class ImException extends Exception {
        public final int code;

        public ImException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- state ----

    public static final class User {
        public final String id;
        public String nick = "", face = "", signature = "";
        public int gender, role, level, allowType = 1; // 1: adding needs confirmation (the IM default)
        public long birthday;
        public final Map<String, byte[]> custom = new HashMap<>();
        public long c2cMuteUntil, groupMuteUntil;
        public long registered;

        User(String id) {
            this.id = id;
            registered = now();
        }
    }

    public static final class Friend {
        public final String id;
        public String remark = "";
        public long addTime = now();

        Friend(String id) {
            this.id = id;
        }
    }

    public static final class FriendApp {
        public String from, to, wording = "", remark = "", group = "", source = "";
        public long time = now();
        public boolean read;
    }

    public static final class Msg {
        public String id, sender, receiver, groupId;
        public long timestamp, seq, random;
        public int elemType; // 1 text, 2 custom (V2TIMMessage elem types)
        public String text, desc;
        public byte[] data, ext;
        public boolean revoked, peerRead;
    }

    public static final class Conv {
        public final String id, peer;
        public final boolean group;
        public int unread, recvOpt;
        public boolean pinned, visible;
        public Msg last;
        public String draft;
        public long order, clearedAfterSeq;

        Conv(String id, String peer, boolean group) {
            this.id = id;
            this.peer = peer;
            this.group = group;
        }
    }

    public static final class Member {
        public final String uid;
        public int role = ROLE_MEMBER;
        public long joinTime = now(), muteUntil;
        public String nameCard = "";

        Member(String uid) {
            this.uid = uid;
        }
    }

    public static final class GroupApp {
        public String groupId, from, msg = "", handledMsg = "";
        public long time = now();
        public int handleStatus, handleResult; // status 0 unhandled, 2 handled; result 0 refused, 1 agreed
        public boolean read;
    }

    public static final class Group {
        public final String id;
        public String type = "Public", name = "", face = "", intro = "", notification = "", owner = "";
        public int addOpt = ADD_OPT_AUTH;
        public long createTime = now();
        public final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
        public final List<GroupApp> apps = new ArrayList<>();
        public final List<Msg> messages = new ArrayList<>();
        public final Map<String, Long> bannedUntil = new HashMap<>();
        public long nextSeq = 1;

        Group(String id) {
            this.id = id;
        }
    }

    /** What a signed-in client is told; the V2TIM stand-in turns these into its listeners' calls. */
    public interface Client {
        String userId();

        default void newMessage(Msg msg) {}

        default void messageRevoked(Msg msg) {}

        default void conversationsChanged(List<Conv> changed, boolean created) {}

        default void totalUnreadChanged(long total) {}

        default void friendApplicationsAdded(List<FriendApp> apps) {}

        default void friendApplicationsDeleted(List<String> userIds) {}

        default void friendsAdded(List<String> userIds) {}

        default void friendsDeleted(List<String> userIds) {}

        default void friendsChanged(List<String> userIds) {}

        default void memberEnter(String groupId, List<String> userIds) {}

        default void memberLeave(String groupId, String userId) {}

        default void memberInvited(String groupId, String opUser, List<String> userIds) {}

        default void groupInfoChanged(String groupId) {}

        default void joinApplication(String groupId, String fromUser, String reason) {}

        default void applicationProcessed(String groupId, String opUser, boolean agreed, String reason) {}

        default void quitFromGroup(String groupId) {}

        default void groupDismissed(String groupId) {}

        default void kickedOffline() {}
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, LinkedHashMap<String, Friend>> friends = new HashMap<>();
    private final Map<String, LinkedHashMap<String, LinkedHashSet<String>>> friendGroups = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> blacklists = new HashMap<>();
    private final List<FriendApp> friendApps = new ArrayList<>();
    private final Map<String, LinkedHashMap<String, Conv>> convs = new HashMap<>();
    private final Map<String, List<Msg>> c2c = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<Client> online = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> loginTimes = new HashMap<>();
    private final java.util.Set<String> c2cSenders = new java.util.HashSet<>();
    private long counter;
    private long c2cMessages;
    private int maxOnline;

    private ImServer() {}

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private synchronized String nextId(String prefix) {
        return prefix + (++counter);
    }

    // ---- sessions ----

    /**
     * Signs a client of the app sdkAppId in (a user is created on the first sign-in); the same user signed in
     * elsewhere is kicked.
     */
    public synchronized void login(Client client, long sdkAppId, String sig) throws ImException {
        String uid = client.userId();
        checkSig(uid, sdkAppId, sig);
        user(uid);
        // Every other client of the same user is kicked, whatever its platform. The service's
        // multi-terminal login settings can let clients on different platforms stay signed in
        // together.
        for (Client c : online) {
            if (c != client && c.userId().equals(uid)) {
                online.remove(c);
                c.kickedOffline();
            }
        }
        if (!online.contains(client)) online.add(client);
        loginTimes.merge(uid, 1, Integer::sum);
        java.util.Set<String> on = new java.util.HashSet<>();
        for (Client c : online) on.add(c.userId());
        maxOnline = Math.max(maxOnline, on.size());
    }

    public synchronized void logout(Client client) {
        online.remove(client);
    }

    public synchronized boolean isOnline(String uid) {
        for (Client c : online) if (c.userId().equals(uid)) return true;
        return false;
    }

    private List<Client> clientsOf(String uid) {
        List<Client> l = new ArrayList<>();
        for (Client c : online) if (c.userId().equals(uid)) l.add(c);
        return l;
    }

    // ---- users ----

    /** The account, created if new (the backend replacement imports its users this way). */
    public synchronized User user(String uid) {
        return users.computeIfAbsent(uid, User::new);
    }

    public synchronized User findUser(String uid) {
        return users.get(uid);
    }

    public synchronized List<User> allUsers() {
        return new ArrayList<>(users.values());
    }

    public synchronized void profileChanged(String uid) {
        for (String f : friendMap(uid).keySet()) {
            if (friendMap(f).containsKey(uid)) for (Client c : clientsOf(f)) c.friendsChanged(Collections.singletonList(uid));
        }
    }

    public synchronized void muteUser(String uid, long c2cSeconds, long groupSeconds) {
        User u = user(uid);
        if (c2cSeconds >= 0) u.c2cMuteUntil = c2cSeconds == 0 ? 0 : now() + c2cSeconds;
        if (groupSeconds >= 0) u.groupMuteUntil = groupSeconds == 0 ? 0 : now() + groupSeconds;
    }

    /** Counts since the service started: users (all, and registered in the last day), sign-ins, C2C messages. */
    public synchronized Map<String, Long> stats() {
        Map<String, Long> m = new LinkedHashMap<>();
        long day = 0, logins = 0;
        for (User u : users.values()) if (u.registered > now() - 86400) day++;
        for (int n : loginTimes.values()) logins += n;
        m.put("RegistUserNumTotal", (long) users.size());
        m.put("RegistUserNumOneDay", day);
        m.put("LoginUserNum", (long) loginTimes.size());
        m.put("ActiveUserNum", (long) loginTimes.size());
        m.put("LoginTimes", logins);
        m.put("MaxOnlineNum", (long) maxOnline);
        m.put("C2CSendMsgUserNum", (long) c2cSenders.size());
        m.put("C2CUpMsgNum", c2cMessages);
        return m;
    }

    // ---- friends ----

    public synchronized LinkedHashMap<String, Friend> friendMap(String uid) {
        return friends.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    public synchronized LinkedHashMap<String, LinkedHashSet<String>> friendGroupMap(String uid) {
        return friendGroups.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    public synchronized LinkedHashSet<String> blacklist(String uid) {
        return blacklists.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** 0 none, 1 only in my list, 2 only in theirs, 3 both (the V2TIM check result types). */
    public synchronized int relation(String me, String other) {
        int r = 0;
        if (friendMap(me).containsKey(other)) r |= 1;
        if (friendMap(other).containsKey(me)) r |= 2;
        return r;
    }

    public synchronized List<String> friendGroupsOf(String me, String friend) {
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<String>> e : friendGroupMap(me).entrySet()) if (e.getValue().contains(friend)) l.add(e.getKey());
        return l;
    }

    /** A both-way friend request; answers 0 (friends now) or the error/pending code. */
    public synchronized int addFriend(String from, String to, String remark, String group, String wording, String source) {
        User target = users.get(to);
        if (target == null || from.equals(to)) return ERR_NO_USER;
        if (relation(from, to) == 3) return ERR_FRIEND_EXIST;
        if (blacklist(from).contains(to)) return ERR_IN_MY_BLACKLIST;
        if (blacklist(to).contains(from)) return ERR_IN_THEIR_BLACKLIST;
        FriendApp theirs = findApp(to, from);
        if (theirs != null) { // they asked first: both agree
            friendApps.remove(theirs);
            makeFriends(from, to, remark, group);
            makeFriends(to, from, theirs.remark, theirs.group);
            notifyAppsDeleted(from, to);
            notifyFriendsAdded(from, to);
            return 0;
        }
        if (target.allowType == 2) return ERR_DENY_ANY;
        if (target.allowType == 0) {
            // AllowAny makes the friendship both ways here whatever the caller asked for. V2TIM's
            // addFriend can also ask for a single (one-way) add, which only puts the target in the
            // sender's own list.
            makeFriends(from, to, remark, group);
            makeFriends(to, from, "", "");
            notifyFriendsAdded(from, to);
            return 0;
        }
        FriendApp app = findApp(from, to);
        if (app == null) {
            app = new FriendApp();
            app.from = from;
            app.to = to;
            friendApps.add(app);
        }
        app.remark = nz(remark);
        app.group = nz(group);
        app.wording = nz(wording);
        app.source = nz(source);
        app.time = now();
        app.read = false;
        List<FriendApp> added = Collections.singletonList(app);
        for (Client c : clientsOf(to)) c.friendApplicationsAdded(added);
        for (Client c : clientsOf(from)) c.friendApplicationsAdded(added);
        return ERR_PENDING;
    }

    private FriendApp findApp(String from, String to) {
        for (FriendApp a : friendApps) if (a.from.equals(from) && a.to.equals(to)) return a;
        return null;
    }

    private void makeFriends(String owner, String friend, String remark, String group) {
        Friend f = friendMap(owner).computeIfAbsent(friend, Friend::new);
        if (remark != null && !remark.isEmpty()) f.remark = remark;
        if (group != null && !group.isEmpty()) friendGroupMap(owner).computeIfAbsent(group, k -> new LinkedHashSet<>()).add(friend);
    }

    private void notifyFriendsAdded(String a, String b) {
        for (Client c : clientsOf(a)) c.friendsAdded(Collections.singletonList(b));
        for (Client c : clientsOf(b)) c.friendsAdded(Collections.singletonList(a));
    }

    private void notifyAppsDeleted(String a, String b) {
        for (Client c : clientsOf(a)) c.friendApplicationsDeleted(Collections.singletonList(b));
        for (Client c : clientsOf(b)) c.friendApplicationsDeleted(Collections.singletonList(a));
    }

    /** Requests to and from this user, newest first. */
    public synchronized List<FriendApp> friendApplications(String uid) {
        List<FriendApp> l = new ArrayList<>();
        for (FriendApp a : friendApps) if (a.to.equals(uid) || a.from.equals(uid)) l.add(0, a);
        return l;
    }

    /** The receiver agrees (both ways when {@code both}). */
    public synchronized void acceptFriend(String me, String from, boolean both) throws ImException {
        FriendApp app = findApp(from, me);
        if (app == null) throw new ImException(30614, "no such friend request");
        friendApps.remove(app);
        makeFriends(from, me, app.remark, app.group);
        if (both) makeFriends(me, from, "", "");
        notifyAppsDeleted(me, from);
        notifyFriendsAdded(me, from);
    }

    public synchronized void refuseFriend(String me, String from) throws ImException {
        FriendApp app = findApp(from, me);
        if (app == null) throw new ImException(30614, "no such friend request");
        friendApps.remove(app);
        notifyAppsDeleted(me, from);
    }

    public synchronized void setFriendApplicationsRead(String me) {
        for (FriendApp a : friendApps) if (a.to.equals(me)) a.read = true;
    }

    /** Ends the friendship both ways; answers 0 or 31704 (not a friend). */
    public synchronized int deleteFriend(String me, String other) {
        // The friendship always ends both ways here. V2TIM's deleteFromFriendList can also delete
        // single, removing the friend only from the caller's list and leaving the other user's
        // list as it was.
        boolean had = friendMap(me).remove(other) != null;
        had |= friendMap(other).remove(me) != null;
        for (LinkedHashSet<String> g : friendGroupMap(me).values()) g.remove(other);
        for (LinkedHashSet<String> g : friendGroupMap(other).values()) g.remove(me);
        if (!had) return ERR_NOT_FRIEND;
        for (Client c : clientsOf(me)) c.friendsDeleted(Collections.singletonList(other));
        for (Client c : clientsOf(other)) c.friendsDeleted(Collections.singletonList(me));
        return 0;
    }

    public synchronized int setFriendRemark(String me, String friend, String remark) {
        Friend f = friendMap(me).get(friend);
        if (f == null) return ERR_NOT_FRIEND;
        f.remark = nz(remark);
        for (Client c : clientsOf(me)) c.friendsChanged(Collections.singletonList(friend));
        return 0;
    }

    public synchronized void friendGroupsChanged(String me, List<String> ids) {
        if (ids.isEmpty()) return;
        for (Client c : clientsOf(me)) c.friendsChanged(ids);
    }

    /** Adding to the blacklist also ends the friendship, as the IM service does. */
    public synchronized void addToBlacklist(String me, String other) {
        blacklist(me).add(other);
        if (relation(me, other) != 0) deleteFriend(me, other);
        FriendApp a = findApp(other, me);
        if (a != null) friendApps.remove(a);
    }

    public synchronized boolean removeFromBlacklist(String me, String other) {
        return blacklist(me).remove(other);
    }

    // ---- conversations and messages ----

    public synchronized LinkedHashMap<String, Conv> convMap(String uid) {
        return convs.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    /** The conversation of a user with a peer ("c2c_x") or group ("group_x"), made if new. */
    public synchronized Conv conv(String owner, String convId) throws ImException {
        Conv c = convMap(owner).get(convId);
        if (c != null) return c;
        if (convId.startsWith("c2c_") && convId.length() > 4) c = new Conv(convId, convId.substring(4), false);
        else if (convId.startsWith("group_") && convId.length() > 6) c = new Conv(convId, convId.substring(6), true);
        else throw new ImException(ERR_INVALID, "invalid conversation id " + convId);
        convMap(owner).put(convId, c);
        return c;
    }

    public synchronized List<Conv> visibleConvs(String owner) {
        List<Conv> l = new ArrayList<>();
        for (Conv c : convMap(owner).values()) if (c.visible) l.add(c);
        l.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.order, a.order));
        return l;
    }

    public synchronized long totalUnread(String owner) {
        long t = 0;
        for (Conv c : convMap(owner).values()) if (c.visible && c.recvOpt == RECV_NORMAL) t += c.unread;
        return t;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** Sends a message (text or custom) from a user to a user or group; fills id, time and seq. */
    public synchronized Msg send(String from, Msg m) throws ImException {
        User sender = users.get(from);
        if (sender == null) throw new ImException(ERR_NO_USER, "no such user " + from);
        m.sender = from;
        m.timestamp = now();
        m.id = nextId("msg-");
        if (m.groupId != null && !m.groupId.isEmpty()) {
            Group g = groups.get(m.groupId);
            if (g == null) throw new ImException(ERR_NO_GROUP, "no such group " + m.groupId);
            Member me = g.members.get(from);
            if (me == null) throw new ImException(ERR_NOT_MEMBER, "not a member of " + m.groupId);
            if (me.muteUntil > now() || sender.groupMuteUntil > now()) throw new ImException(ERR_MUTED, "muted in " + m.groupId);
            m.seq = g.nextSeq++;
            g.messages.add(m);
            List<Conv> changedFor = new ArrayList<>();
            for (String uid : g.members.keySet()) {
                Conv c = conv(uid, "group_" + g.id);
                boolean created = !c.visible;
                c.visible = true;
                c.last = m;
                c.order = ++counter;
                if (!uid.equals(from)) c.unread++;
                for (Client cl : clientsOf(uid)) {
                    cl.conversationsChanged(Collections.singletonList(c), created);
                    if (!uid.equals(from)) cl.newMessage(m);
                    cl.totalUnreadChanged(totalUnread(uid));
                }
                changedFor.add(c);
            }
            return m;
        }
        String to = m.receiver;
        if (to == null || users.get(to) == null) throw new ImException(ERR_NO_USER, "no such user " + to);
        if (sender.c2cMuteUntil > now()) throw new ImException(ERR_USER_MUTED, "muted");
        if (blacklist(to).contains(from)) throw new ImException(ERR_BLACKLISTED_MSG, "blocked by " + to);
        List<Msg> h = c2c.computeIfAbsent(pair(from, to), k -> new ArrayList<>());
        m.seq = h.size() + 1;
        h.add(m);
        c2cMessages++;
        c2cSenders.add(from);
        deliverC2C(from, to, m, false);
        deliverC2C(to, from, m, true);
        return m;
    }

    private void deliverC2C(String owner, String peer, Msg m, boolean incoming) throws ImException {
        Conv c = conv(owner, "c2c_" + peer);
        boolean created = !c.visible;
        c.visible = true;
        c.last = m;
        c.order = ++counter;
        if (incoming) c.unread++;
        for (Client cl : clientsOf(owner)) {
            cl.conversationsChanged(Collections.singletonList(c), created);
            if (incoming) cl.newMessage(m);
            cl.totalUnreadChanged(totalUnread(owner));
        }
    }

    /** History of a conversation as this user sees it, newest first, older than {@code beforeSeq} (0: from the newest). */
    public synchronized List<Msg> history(String owner, String convId, int count, long beforeSeq) throws ImException {
        Conv c = conv(owner, convId);
        List<Msg> all;
        if (c.group) {
            Group g = groups.get(c.peer);
            all = g == null ? Collections.emptyList() : g.messages;
        } else {
            all = c2c.getOrDefault(pair(owner, c.peer), Collections.emptyList());
        }
        List<Msg> l = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && l.size() < count; i--) {
            Msg m = all.get(i);
            if (m.seq <= c.clearedAfterSeq) break;
            if (beforeSeq > 0 && m.seq >= beforeSeq) continue;
            l.add(m);
        }
        return l;
    }

    /** Marks a conversation read; for C2C the sender's messages become peer-read. */
    public synchronized void markRead(String owner, String convId) throws ImException {
        Conv c = conv(owner, convId);
        if (c.unread == 0) return;
        c.unread = 0;
        // Only the reader's own clients are told. The peer's messages get peerRead, but the peer's
        // clients get no call; the IM service sends the sender a read receipt
        // (onRecvC2CReadReceipt) in this case.
        if (!c.group) for (Msg m : c2c.getOrDefault(pair(owner, c.peer), Collections.emptyList())) if (m.sender.equals(c.peer)) m.peerRead = true;
        for (Client cl : clientsOf(owner)) {
            cl.conversationsChanged(Collections.singletonList(c), false);
            cl.totalUnreadChanged(totalUnread(owner));
        }
    }

    public synchronized void setRecvOpt(String owner, String convId, int opt) throws ImException {
        Conv c = conv(owner, convId);
        c.recvOpt = opt;
        for (Client cl : clientsOf(owner)) {
            if (c.visible) cl.conversationsChanged(Collections.singletonList(c), false);
            cl.totalUnreadChanged(totalUnread(owner));
        }
    }

    public synchronized void pin(String owner, String convId, boolean pinned) throws ImException {
        Conv c = conv(owner, convId);
        c.pinned = pinned;
        for (Client cl : clientsOf(owner)) if (c.visible) cl.conversationsChanged(Collections.singletonList(c), false);
    }

    /** Hides a conversation and its history from this user until a new message comes. */
    public synchronized void deleteConversation(String owner, String convId) throws ImException {
        Conv c = conv(owner, convId);
        clearHistory(owner, convId);
        c.visible = false;
        c.unread = 0;
        c.last = null;
        c.pinned = false;
        for (Client cl : clientsOf(owner)) cl.totalUnreadChanged(totalUnread(owner));
    }

    public synchronized void clearHistory(String owner, String convId) throws ImException {
        Conv c = conv(owner, convId);
        List<Msg> all = c.group ? (groups.containsKey(c.peer) ? groups.get(c.peer).messages : Collections.<Msg>emptyList())
                : c2c.getOrDefault(pair(owner, c.peer), Collections.emptyList());
        c.clearedAfterSeq = all.isEmpty() ? 0 : all.get(all.size() - 1).seq;
        c.unread = 0;
    }

    /** Recalls a message: by its sender (within the conversation) or, for group messages, by an owner/admin/the REST side. */
    public synchronized void revoke(String by, Msg m) throws ImException {
        if (m.revoked) return;
        // A message of any age can be recalled here. The IM service limits a sender's recall to a
        // configurable time after sending, two minutes by default.
        if (by != null && !by.equals(m.sender)) {
            Group g = m.groupId == null ? null : groups.get(m.groupId);
            Member mb = g == null ? null : g.members.get(by);
            if (mb == null || mb.role == ROLE_MEMBER) throw new ImException(ERR_NO_PERMISSION, "no permission to recall");
        }
        m.revoked = true;
        List<String> who = new ArrayList<>();
        if (m.groupId != null) who.addAll(groups.get(m.groupId).members.keySet());
        else {
            who.add(m.sender);
            who.add(m.receiver);
        }
        for (String uid : who) for (Client cl : clientsOf(uid)) cl.messageRevoked(m);
    }

    public synchronized Msg findMessage(String msgId) {
        for (List<Msg> l : c2c.values()) for (Msg m : l) if (m.id.equals(msgId)) return m;
        for (Group g : groups.values()) for (Msg m : g.messages) if (m.id.equals(msgId)) return m;
        return null;
    }

    // ---- groups ----

    public synchronized Group group(String gid) {
        return groups.get(gid);
    }

    public synchronized Group requireGroup(String gid) throws ImException {
        Group g = gid == null ? null : groups.get(gid);
        if (g == null) throw new ImException(ERR_NO_GROUP, "no such group " + gid);
        return g;
    }

    /** Creates a group owned by {@code owner} (an id is made when none is given) with the first members. */
    public synchronized Group createGroup(String owner, String gid, String type, String name, List<String> members) throws ImException {
        user(owner);
        if (gid == null || gid.isEmpty()) gid = nextId("@TGS#");
        if (groups.containsKey(gid)) throw new ImException(10021, "group id in use " + gid);
        Group g = new Group(gid);
        if (type != null && !type.isEmpty()) g.type = type;
        g.addOpt = "Public".equals(g.type) ? ADD_OPT_AUTH : "Work".equals(g.type) ? ADD_OPT_FORBID : ADD_OPT_ANY;
        g.name = nz(name);
        g.owner = owner;
        groups.put(gid, g);
        Member o = new Member(owner);
        o.role = ROLE_OWNER;
        g.members.put(owner, o);
        conv(owner, "group_" + gid).visible = true;
        if (members != null) addMembers(owner, g, members);
        return g;
    }

    /** Dismisses a group (the REST side's destroy_group, as the backend replacement calls it); its members are told. */
    public synchronized void dismissGroup(String gid) {
        Group g = groups.remove(gid);
        if (g != null) for (String m : g.members.keySet()) for (Client cl : clientsOf(m)) cl.groupDismissed(gid);
    }

    /** Puts users into a group; answers per user 1 (added), 2 (already in) or 0 (no such user / banned). */
    public synchronized Map<String, Integer> addMembers(String opUser, Group g, List<String> uids) throws ImException {
        Map<String, Integer> r = new LinkedHashMap<>();
        List<String> added = new ArrayList<>();
        for (String uid : uids) {
            if (users.get(uid) == null || g.bannedUntil.getOrDefault(uid, 0L) > now()) r.put(uid, 0);
            else if (g.members.containsKey(uid)) r.put(uid, 2);
            else {
                g.members.put(uid, new Member(uid));
                Conv c = conv(uid, "group_" + g.id);
                c.visible = true;
                c.clearedAfterSeq = g.nextSeq - 1;
                c.order = ++counter;
                added.add(uid);
                r.put(uid, 1);
            }
        }
        if (!added.isEmpty()) {
            for (String m : g.members.keySet()) for (Client cl : clientsOf(m)) {
                if (opUser != null && !added.contains(opUser)) cl.memberInvited(g.id, opUser, added);
                cl.memberEnter(g.id, added);
                if (added.contains(m)) cl.conversationsChanged(Collections.singletonList(conv(m, "group_" + g.id)), true);
            }
        }
        return r;
    }

    public synchronized List<Group> joinedGroups(String uid) {
        List<Group> l = new ArrayList<>();
        for (Group g : groups.values()) if (g.members.containsKey(uid)) l.add(g);
        return l;
    }

    /** Joins (free-join groups) or asks to join (groups that need approval). */
    public synchronized void join(String uid, String gid, String msg) throws ImException {
        Group g = requireGroup(gid);
        if (g.members.containsKey(uid)) throw new ImException(ERR_ALREADY_MEMBER, "already a member");
        if (g.bannedUntil.getOrDefault(uid, 0L) > now()) throw new ImException(ERR_BANNED, "banned from the group");
        if (g.addOpt == ADD_OPT_FORBID) throw new ImException(ERR_JOIN_FORBIDDEN, "the group takes no join requests");
        if (g.addOpt == ADD_OPT_ANY) {
            addMembers(null, g, Collections.singletonList(uid));
            return;
        }
        GroupApp app = null;
        for (GroupApp a : g.apps) if (a.from.equals(uid) && a.handleStatus == 0) app = a;
        if (app == null) {
            app = new GroupApp();
            app.groupId = gid;
            app.from = uid;
            g.apps.add(app);
        }
        app.msg = nz(msg);
        app.time = now();
        app.read = false;
        for (Member m : g.members.values()) if (m.role != ROLE_MEMBER) for (Client cl : clientsOf(m.uid)) cl.joinApplication(gid, uid, app.msg);
    }

    /** The requests to the groups where this user is owner or admin, newest first. */
    public synchronized List<GroupApp> groupApplications(String uid) {
        List<GroupApp> l = new ArrayList<>();
        for (Group g : groups.values()) {
            Member m = g.members.get(uid);
            if (m == null || m.role == ROLE_MEMBER) continue;
            for (GroupApp a : g.apps) l.add(0, a);
        }
        return l;
    }

    public synchronized void handleGroupApplication(String op, String gid, String from, boolean agree, String reason) throws ImException {
        Group g = requireGroup(gid);
        requireManager(g, op);
        GroupApp app = null;
        for (GroupApp a : g.apps) if (a.from.equals(from) && a.handleStatus == 0) app = a;
        if (app == null) throw new ImException(10024, "no open request from " + from);
        app.handleStatus = 2;
        app.handleResult = agree ? 1 : 0;
        app.handledMsg = nz(reason);
        for (Client cl : clientsOf(from)) cl.applicationProcessed(gid, op, agree, reason);
        for (Member m : g.members.values()) if (m.role != ROLE_MEMBER && !m.uid.equals(op)) for (Client cl : clientsOf(m.uid)) cl.applicationProcessed(gid, op, agree, reason);
        if (agree) addMembers(null, g, Collections.singletonList(from));
    }

    public synchronized void setGroupApplicationsRead(String uid) {
        for (GroupApp a : groupApplications(uid)) a.read = true;
    }

    public synchronized Member requireManager(Group g, String uid) throws ImException {
        Member m = g.members.get(uid);
        if (m == null || m.role == ROLE_MEMBER) throw new ImException(ERR_NO_PERMISSION, "needs the owner or an admin");
        return m;
    }

    public synchronized void groupInfoChanged(Group g) {
        for (String m : g.members.keySet()) for (Client cl : clientsOf(m)) cl.groupInfoChanged(g.id);
    }

    public synchronized void setRole(String op, String gid, String uid, int role) throws ImException {
        Group g = requireGroup(gid);
        Member me = g.members.get(op);
        if (me == null || me.role != ROLE_OWNER) throw new ImException(ERR_NO_PERMISSION, "only the owner sets roles");
        Member m = g.members.get(uid);
        if (m == null) throw new ImException(ERR_NOT_MEMBER, uid + " is not a member");
        if (m.role == ROLE_OWNER || (role != ROLE_MEMBER && role != ROLE_ADMIN)) throw new ImException(ERR_INVALID, "invalid role");
        m.role = role;
        groupInfoChanged(g);
    }

    /** Removes members (owner/admin; an admin only plain members); answers per user 1 done, 0 not. */
    public synchronized Map<String, Integer> kick(String op, String gid, List<String> uids) throws ImException {
        Group g = requireGroup(gid);
        Member me = op == null ? null : requireManager(g, op);
        Map<String, Integer> r = new LinkedHashMap<>();
        for (String uid : uids) {
            Member m = g.members.get(uid);
            boolean ok = m != null && m.role != ROLE_OWNER && (me == null || me.role == ROLE_OWNER || m.role == ROLE_MEMBER);
            r.put(uid, ok ? 1 : 0);
            if (!ok) continue;
            g.members.remove(uid);
            for (Client cl : clientsOf(uid)) cl.quitFromGroup(gid);
            for (String left : g.members.keySet()) for (Client cl : clientsOf(left)) cl.memberLeave(gid, uid);
        }
        return r;
    }

    public synchronized void mute(String op, String gid, String uid, long seconds) throws ImException {
        Group g = requireGroup(gid);
        Member me = op == null ? null : requireManager(g, op);
        Member m = g.members.get(uid);
        if (m == null) throw new ImException(ERR_NOT_MEMBER, uid + " is not a member");
        if (me != null && me.role != ROLE_OWNER && m.role != ROLE_MEMBER) throw new ImException(ERR_NO_PERMISSION, "an admin mutes plain members only");
        m.muteUntil = seconds <= 0 ? 0 : now() + seconds;
        groupInfoChanged(g);
    }

    /** Bans users from a group for a time: they leave it and can't come back until then. */
    public synchronized void ban(String gid, List<String> uids, long seconds) throws ImException {
        Group g = requireGroup(gid);
        kick(null, gid, uids);
        for (String uid : uids) g.bannedUntil.put(uid, now() + seconds);
    }

    public synchronized int recallGroupMessages(String gid, List<Long> seqs) throws ImException {
        Group g = requireGroup(gid);
        int n = 0;
        for (Msg m : g.messages) if (seqs.contains(m.seq) && !m.revoked) {
            revoke(null, m);
            n++;
        }
        return n;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Drops everything (a fresh cloud): for runs that start over. */
    public synchronized void reset() {
        online.clear();
        users.clear();
        friends.clear();
        friendGroups.clear();
        blacklists.clear();
        friendApps.clear();
        convs.clear();
        c2c.clear();
        groups.clear();
        loginTimes.clear();
        c2cSenders.clear();
        c2cMessages = 0;
        maxOnline = 0;
    }
}
