/*
 * Stand-in for TUIKit's GroupInfo (com.tencent.qcloud.tuikit.tuichat.bean): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import imserver.ImServer;
import java.util.ArrayList;
import java.util.List;

/** A group with its members, made from a V2TIM group info result. */
public class GroupInfo {
    private String id = "", groupName = "", groupType = "", faceUrl = "", owner = "";
    private List<GroupMemberInfo> memberDetails = new ArrayList<>();

    /** Copies the group's data and lists its current members. */
    public GroupInfo covertTIMGroupDetailInfo(V2TIMGroupInfoResult result) {
        V2TIMGroupInfo i = result.getGroupInfo();
        if (i == null) return this;
        id = i.getGroupID();
        groupName = i.getGroupName();
        groupType = i.getGroupType();
        faceUrl = i.getFaceUrl();
        owner = i.getOwner();
        memberDetails = new ArrayList<>();
        ImServer s = ImServer.get();
        synchronized (s) {
            ImServer.Group g = s.group(id);
            if (g != null) for (String uid : g.members.keySet()) {
                GroupMemberInfo m = new GroupMemberInfo();
                m.setAccount(uid);
                memberDetails.add(m);
            }
        }
        return this;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }
}
