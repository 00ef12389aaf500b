/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfo (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID = "", nickName = "", nameCard = "", friendRemark = "", faceUrl = "";

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    static V2TIMGroupMemberInfo of(imserver.ImServer s, String me, String uid) {
        return fill(new V2TIMGroupMemberInfo(), s, me, uid);
    }

    static <T extends V2TIMGroupMemberInfo> T fill(T i, imserver.ImServer s, String me, String uid) {
        i.userID = uid;
        imserver.ImServer.User u = s.findUser(uid);
        if (u != null) {
            i.nickName = u.nick;
            i.faceUrl = u.face;
        }
        imserver.ImServer.Friend f = me == null ? null : s.friendMap(me).get(uid);
        if (f != null) i.friendRemark = f.remark;
        return i;
    }
}
