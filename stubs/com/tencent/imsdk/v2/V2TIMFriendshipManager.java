/*
 * Stand-in for the Tencent IM SDK's V2TIMFriendshipManager (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses (and those the stand-in's plain chat
 * screens use); the work is done by the in-memory IM service imserver.ImServer, shared by every user signed in.
 * Login accepts only the user's TLS sig v2, which the backend issues as txCloudUserSig.
 * Callbacks and listeners run on the main thread, as the SDK's do.
 */
package com.tencent.imsdk.v2;

import imserver.ImServer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMFriendshipManager {
    private final V2TIMManager m;
    private final ImServer s;
    final List<V2TIMFriendshipListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMFriendshipManager(V2TIMManager m) {
        this.m = m;
        this.s = m.server;
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        listeners.remove(listener);
    }

    private static V2TIMFriendOperationResult result(String uid, int code) {
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
        r.setUserID(uid);
        r.setResultCode(code);
        r.setResultInfo(info(code));
        return r;
    }

    private static String info(int code) {
        switch (code) {
            case 0: return "";
            case ImServer.ERR_FRIEND_EXIST: return "Err_SNS_FriendAdd_Friend_Exist";
            case ImServer.ERR_PENDING: return "Err_SNS_FriendAdd_Pending_Confirm";
            case ImServer.ERR_DENY_ANY: return "Err_SNS_FriendAdd_Deny_Any";
            case ImServer.ERR_IN_THEIR_BLACKLIST: return "Err_SNS_FriendAdd_In_Peer_Blacklist";
            case ImServer.ERR_IN_MY_BLACKLIST: return "Err_SNS_FriendAdd_In_Self_Blacklist";
            case ImServer.ERR_NO_USER: return "Err_Account_Not_Exist";
            case ImServer.ERR_NOT_FRIEND: return "Err_SNS_Not_Friend";
            default: return "error " + code;
        }
    }

    /** Answers success with the per-user result: 0 friends now, 30539 waiting for approval, or why not. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        // The application's addType is never read here, so the SDK's choice between a one-way add
        // and a two-way add has no effect in this stub. The in-memory server's addFriend decides
        // the outcome from the remark, group, wording and source alone.
        m.call(callback, me -> result(application.getUserID(), s.addFriend(me, application.getUserID(),
                application.getFriendRemark(), application.getFriendGroup(), application.getAddWording(), application.getAddSource())));
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        m.call(callback, me -> {
            int code = s.setFriendRemark(me, info.getUserID(), info.getFriendRemark());
            if (code != 0) throw new ImServer.ImException(code, info(code));
            return null;
        });
    }

    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        m.call(callback, me -> {
            List<V2TIMFriendCheckResult> l = new ArrayList<>();
            for (String id : userIDList) {
                V2TIMFriendCheckResult r = new V2TIMFriendCheckResult();
                r.setUserID(id);
                int rel = s.relation(me, id);
                r.setResultType(checkType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE ? (rel & 1) : rel);
                l.add(r);
            }
            return l;
        });
    }

    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        m.call(callback, me -> {
            List<V2TIMFriendOperationResult> l = new ArrayList<>();
            // deleteType is ignored in this stub, because each id goes to the server's
            // deleteFriend on its own. The SDK uses deleteType to choose between removing the
            // friend only from the caller's list and removing the relation on both sides.
            for (String id : userIDList) l.add(result(id, s.deleteFriend(me, id)));
            return l;
        });
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        m.call(callback, me -> {
            List<V2TIMFriendInfo> l = new ArrayList<>();
            synchronized (s) {
                for (String id : s.friendMap(me).keySet()) l.add(V2TIMFriendInfo.of(s, me, id));
            }
            return l;
        });
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        m.call(callback, me -> {
            List<V2TIMFriendInfoResult> l = new ArrayList<>();
            for (String id : userIDList) {
                V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
                r.setRelation(s.relation(me, id));
                r.setResultCode(s.findUser(id) == null ? ImServer.ERR_NO_USER : 0);
                r.setFriendInfo(V2TIMFriendInfo.of(s, me, id));
                l.add(r);
            }
            return l;
        });
    }

    // ---- friend groups ----

    public void getFriendGroups(List<String> groupNameList, V2TIMValueCallback<List<V2TIMFriendGroup>> callback) {
        m.call(callback, me -> {
            List<V2TIMFriendGroup> l = new ArrayList<>();
            synchronized (s) {
                for (Map.Entry<String, LinkedHashSet<String>> e : s.friendGroupMap(me).entrySet()) {
                    if (groupNameList != null && !groupNameList.isEmpty() && !groupNameList.contains(e.getKey())) continue;
                    V2TIMFriendGroup g = new V2TIMFriendGroup();
                    g.setName(e.getKey());
                    g.setFriendIDList(new ArrayList<>(e.getValue()));
                    g.setFriendCount(e.getValue().size());
                    l.add(g);
                }
            }
            return l;
        });
    }

    public void createFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        m.call(callback, me -> {
            synchronized (s) {
                if (groupName == null || groupName.isEmpty() || s.friendGroupMap(me).containsKey(groupName))
                    throw new ImServer.ImException(32216, "friend group exists or has no name: " + groupName);
                s.friendGroupMap(me).put(groupName, new LinkedHashSet<>());
                return addTo(me, groupName, V2TIMManager.nn(userIDList));
            }
        });
    }

    private List<V2TIMFriendOperationResult> addTo(String me, String groupName, List<String> ids) {
        List<V2TIMFriendOperationResult> l = new ArrayList<>();
        List<String> done = new ArrayList<>();
        for (String id : ids) {
            boolean friend = s.friendMap(me).containsKey(id);
            if (friend && s.friendGroupMap(me).get(groupName).add(id)) done.add(id);
            l.add(result(id, friend ? 0 : ImServer.ERR_NOT_FRIEND));
        }
        s.friendGroupsChanged(me, done);
        return l;
    }

    public void renameFriendGroup(String oldName, String newName, V2TIMCallback callback) {
        m.call(callback, me -> {
            synchronized (s) {
                Map<String, LinkedHashSet<String>> gs = s.friendGroupMap(me);
                if (!gs.containsKey(oldName)) throw new ImServer.ImException(32218, "no friend group " + oldName);
                if (gs.containsKey(newName)) throw new ImServer.ImException(32216, "friend group exists: " + newName);
                java.util.LinkedHashMap<String, LinkedHashSet<String>> copy = new java.util.LinkedHashMap<>();
                for (Map.Entry<String, LinkedHashSet<String>> e : gs.entrySet()) copy.put(e.getKey().equals(oldName) ? newName : e.getKey(), e.getValue());
                gs.clear();
                gs.putAll(copy);
                s.friendGroupsChanged(me, new ArrayList<>(copy.get(newName)));
            }
            return null;
        });
    }

    public void deleteFriendGroup(List<String> groupNameList, V2TIMCallback callback) {
        m.call(callback, me -> {
            synchronized (s) {
                for (String n : V2TIMManager.nn(groupNameList)) {
                    LinkedHashSet<String> ids = s.friendGroupMap(me).remove(n);
                    if (ids != null) s.friendGroupsChanged(me, new ArrayList<>(ids));
                }
            }
            return null;
        });
    }

    public void addFriendsToFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        m.call(callback, me -> {
            synchronized (s) {
                if (!s.friendGroupMap(me).containsKey(groupName)) throw new ImServer.ImException(32218, "no friend group " + groupName);
                return addTo(me, groupName, V2TIMManager.nn(userIDList));
            }
        });
    }

    public void deleteFriendsFromFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        m.call(callback, me -> {
            synchronized (s) {
                LinkedHashSet<String> g = s.friendGroupMap(me).get(groupName);
                if (g == null) throw new ImServer.ImException(32218, "no friend group " + groupName);
                List<V2TIMFriendOperationResult> l = new ArrayList<>();
                List<String> done = new ArrayList<>();
                for (String id : V2TIMManager.nn(userIDList)) {
                    if (g.remove(id)) done.add(id);
                    l.add(result(id, 0));
                }
                s.friendGroupsChanged(me, done);
                return l;
            }
        });
    }

    // ---- friend requests ----

    V2TIMFriendApplication application(ImServer.FriendApp a, String me) {
        V2TIMFriendApplication v = new V2TIMFriendApplication();
        boolean incoming = a.to.equals(me);
        String other = incoming ? a.from : a.to;
        v.setUserID(other);
        ImServer.User u = s.findUser(other);
        if (u != null) {
            v.setNickname(u.nick);
            v.setFaceUrl(u.face);
        }
        v.setAddTime(a.time);
        v.setAddWording(a.wording);
        v.setAddSource(a.source);
        v.setType(incoming ? V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN : V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT);
        return v;
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        m.call(callback, me -> {
            V2TIMFriendApplicationResult r = new V2TIMFriendApplicationResult();
            int unread = 0;
            for (ImServer.FriendApp a : s.friendApplications(me)) {
                r.getFriendApplicationList().add(application(a, me));
                if (a.to.equals(me) && !a.read) unread++;
            }
            r.setUnreadCount(unread);
            return r;
        });
    }

    /** responseType 0 agrees one way, 1 agrees and adds back. */
    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        m.call(callback, me -> {
            s.acceptFriend(me, application.getUserID(), responseType == 1);
            return result(application.getUserID(), 0);
        });
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        m.call(callback, me -> {
            s.refuseFriend(me, application.getUserID());
            return result(application.getUserID(), 0);
        });
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        m.call(callback, me -> {
            s.setFriendApplicationsRead(me);
            return null;
        });
    }

    // ---- blacklist ----

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        m.call(callback, me -> {
            List<V2TIMFriendInfo> l = new ArrayList<>();
            synchronized (s) {
                for (String id : s.blacklist(me)) l.add(V2TIMFriendInfo.of(s, me, id));
            }
            return l;
        });
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        m.call(callback, me -> {
            List<V2TIMFriendOperationResult> l = new ArrayList<>();
            for (String id : V2TIMManager.nn(userIDList)) {
                boolean known = s.findUser(id) != null;
                if (known) s.addToBlacklist(me, id);
                l.add(result(id, known ? 0 : ImServer.ERR_NO_USER));
            }
            return l;
        });
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        m.call(callback, me -> {
            List<V2TIMFriendOperationResult> l = new ArrayList<>();
            for (String id : V2TIMManager.nn(userIDList)) l.add(result(id, s.removeFromBlacklist(me, id) ? 0 : 31307));
            return l;
        });
    }
}
