/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupManager (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses (and those the stand-in's plain chat
 * screens use); the work is done by the in-memory IM service imserver.ImServer, shared by every user signed in.
 * Login accepts only the user's TLS sig v2, which the backend issues as txCloudUserSig.
 * Callbacks and listeners run on the main thread, as the SDK's do.
 */
package com.tencent.imsdk.v2;

import imserver.ImServer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves the group calls from the shared in-memory ImServer: each method hands V2TIMManager.call a
 * lambda that receives the id me and reads or changes server state, several of them inside
 * synchronized (s) so that a result is built from one consistent view. Server objects become
 * SDK-shaped results on the way out through V2TIMGroupInfo.of, V2TIMGroupMemberFullInfo.of and
 * application. setGroupInfo copies only the fields whose setters were called, as recorded in
 * info.modified; createGroup checks that record only for the add option. getGroupMemberList treats
 * nextSeq as an index into the filtered member list, 100 per page: with 250 members, calls start
 * at 0, 100 and 200, and the last one answers nextSeq 0.
 */
public class V2TIMGroupManager {
    private static final int PAGE = 100;
    private final V2TIMManager m;
    private final ImServer s;

    V2TIMGroupManager(V2TIMManager m) {
        this.m = m;
        this.s = m.server;
    }

    /** Creates a group owned by the signed-in user; answers its id. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        m.call(callback, me -> {
            List<String> ids = new ArrayList<>();
            if (memberList != null) for (V2TIMCreateGroupMemberInfo c : memberList) ids.add(c.getUserID());
            synchronized (s) {
                ImServer.Group g = s.createGroup(me, info.getGroupID(), info.getGroupType(), info.getGroupName(), ids);
                g.intro = info.getIntroduction();
                g.notification = info.getNotification();
                g.face = info.getFaceUrl();
                if (info.modified.contains("addOpt")) g.addOpt = info.getGroupAddOpt();
                return g.id;
            }
        });
    }

    /** Owner or admin: the name, face, introduction, notification set on {@code info}. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        m.call(callback, me -> {
            synchronized (s) {
                ImServer.Group g = s.requireGroup(info.getGroupID());
                s.requireManager(g, me);
                if (info.modified.contains("name")) g.name = info.getGroupName();
                if (info.modified.contains("face")) g.face = info.getFaceUrl();
                if (info.modified.contains("introduction")) g.intro = info.getIntroduction();
                if (info.modified.contains("notification")) g.notification = info.getNotification();
                if (info.modified.contains("addOpt")) g.addOpt = info.getGroupAddOpt();
                s.groupInfoChanged(g);
            }
            return null;
        });
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        m.call(callback, me -> {
            List<V2TIMGroupInfoResult> l = new ArrayList<>();
            synchronized (s) {
                for (String id : V2TIMManager.nn(groupIDList)) {
                    V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                    ImServer.Group g = s.group(id);
                    if (g == null) {
                        r.setResultCode(ImServer.ERR_NO_GROUP);
                        r.setResultMessage("no such group");
                        V2TIMGroupInfo empty = new V2TIMGroupInfo();
                        empty.setGroupID(id);
                        r.setGroupInfo(empty);
                    } else r.setGroupInfo(V2TIMGroupInfo.of(s, g, me));
                    l.add(r);
                }
            }
            return l;
        });
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        m.call(callback, me -> {
            List<V2TIMGroupInfo> l = new ArrayList<>();
            synchronized (s) {
                for (ImServer.Group g : s.joinedGroups(me)) l.add(V2TIMGroupInfo.of(s, g, me));
            }
            return l;
        });
    }

    /** Owner only; role 200 (member) or 300 (admin). */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.setRole(me, groupID, userID, role);
            return null;
        });
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        m.call(callback, me -> {
            List<V2TIMGroupMemberOperationResult> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : s.kick(me, groupID, V2TIMManager.nn(memberList)).entrySet()) {
                V2TIMGroupMemberOperationResult r = new V2TIMGroupMemberOperationResult();
                r.setMemberID(e.getKey());
                r.setResult(e.getValue());
                l.add(r);
            }
            return l;
        });
    }

    /** Mutes a member for {@code seconds} (0 lifts it). */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.mute(me, groupID, userID, seconds);
            return null;
        });
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        m.call(callback, me -> {
            List<V2TIMGroupMemberFullInfo> l = new ArrayList<>();
            synchronized (s) {
                ImServer.Group g = s.requireGroup(groupID);
                for (String id : V2TIMManager.nn(memberList)) {
                    ImServer.Member mb = g.members.get(id);
                    if (mb != null) l.add(V2TIMGroupMemberFullInfo.of(s, me, mb));
                }
            }
            return l;
        });
    }

    /** filter 0 all, 1 owner, 2 admins, 4 plain members; pages of 100, nextSeq 0 when done. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        m.call(callback, me -> {
            V2TIMGroupMemberInfoResult r = new V2TIMGroupMemberInfoResult();
            synchronized (s) {
                ImServer.Group g = s.requireGroup(groupID);
                List<ImServer.Member> all = new ArrayList<>();
                for (ImServer.Member mb : g.members.values()) {
                    if (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                            || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER && mb.role == ImServer.ROLE_OWNER)
                            || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN && mb.role == ImServer.ROLE_ADMIN)
                            || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON && mb.role == ImServer.ROLE_MEMBER)) all.add(mb);
                }
                int from = (int) Math.max(0, nextSeq);
                int to = Math.min(all.size(), from + PAGE);
                for (int i = from; i < to; i++) r.getMemberInfoList().add(V2TIMGroupMemberFullInfo.of(s, me, all.get(i)));
                r.setNextSeq(to < all.size() ? to : 0);
            }
            return r;
        });
    }

    private V2TIMGroupApplication application(ImServer.GroupApp a) {
        V2TIMGroupApplication v = new V2TIMGroupApplication();
        v.setGroupID(a.groupId);
        v.setFromUser(a.from);
        ImServer.User u = s.findUser(a.from);
        if (u != null) {
            v.setFromUserNickName(u.nick);
            v.setFromUserFaceUrl(u.face);
        }
        v.setAddTime(a.time);
        v.setRequestMsg(a.msg);
        v.setHandledMsg(a.handledMsg);
        v.setHandleStatus(a.handleStatus);
        v.setHandleResult(a.handleResult);
        return v;
    }

    /** Join requests to the groups the signed-in user owns or administers. */
    public void getGroupApplicationList(V2TIMValueCallback<V2TIMGroupApplicationResult> callback) {
        m.call(callback, me -> {
            V2TIMGroupApplicationResult r = new V2TIMGroupApplicationResult();
            int unread = 0;
            synchronized (s) {
                for (ImServer.GroupApp a : s.groupApplications(me)) {
                    r.getGroupApplicationList().add(application(a));
                    if (!a.read && a.handleStatus == 0) unread++;
                }
            }
            r.setUnreadCount(unread);
            return r;
        });
    }

    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.handleGroupApplication(me, application.getGroupID(), application.getFromUser(), true, reason);
            return null;
        });
    }

    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.handleGroupApplication(me, application.getGroupID(), application.getFromUser(), false, reason);
            return null;
        });
    }

    public void setGroupApplicationRead(V2TIMCallback callback) {
        m.call(callback, me -> {
            s.setGroupApplicationsRead(me);
            return null;
        });
    }
}
