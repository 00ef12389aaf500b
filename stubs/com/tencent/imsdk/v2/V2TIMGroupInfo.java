/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupInfo (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

import java.util.HashSet;
import java.util.Set;

/** A group's data; setGroupInfo applies the fields set on it. */
public class V2TIMGroupInfo {
    private String groupID = "", groupType = "", groupName = "", notification = "", introduction = "", faceUrl = "", owner = "";
    private long createTime, joinTime;
    private int memberCount, groupAddOpt, role, recvOpt;
    private boolean allMuted;
    final Set<String> modified = new HashSet<>();

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        modified.add("name");
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
        modified.add("notification");
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        modified.add("introduction");
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        modified.add("face");
    }

    public String getOwner() {
        return owner;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
        modified.add("addOpt");
    }

    /**
     * Always false in this stub, since of() never sets it; the SDK reports whether the whole group
     * is muted.
     */
    public boolean isAllMuted() {
        return allMuted;
    }

    /** The signed-in user's role in the group. */
    public int getRole() {
        return role;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    static V2TIMGroupInfo of(imserver.ImServer s, imserver.ImServer.Group g, String me) {
        V2TIMGroupInfo i = new V2TIMGroupInfo();
        i.groupID = g.id;
        i.groupType = g.type;
        i.groupName = g.name;
        i.notification = g.notification;
        i.introduction = g.intro;
        i.faceUrl = g.face;
        i.owner = g.owner;
        i.createTime = g.createTime;
        i.memberCount = g.members.size();
        i.groupAddOpt = g.addOpt;
        imserver.ImServer.Member m = g.members.get(me);
        if (m != null) {
            i.role = m.role;
            i.joinTime = m.joinTime;
        }
        imserver.ImServer.Conv c = s.convMap(me).get("group_" + g.id);
        if (c != null) i.recvOpt = c.recvOpt;
        return i;
    }
}
