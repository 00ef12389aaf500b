/*
 * Stand-in for the Tencent IM SDK's V2TIMFriendInfo (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendInfo {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    private String userID = "", friendRemark = "";
    private long friendAddTime;
    private List<String> friendGroups = new ArrayList<>();
    private V2TIMUserFullInfo userProfile = new V2TIMUserFullInfo();

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public long getFriendAddTime() {
        return friendAddTime;
    }

    public List<String> getFriendGroups() {
        return friendGroups;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }

    static V2TIMFriendInfo of(imserver.ImServer s, String owner, String uid) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = uid;
        imserver.ImServer.Friend fr = s.friendMap(owner).get(uid);
        if (fr != null) {
            f.friendRemark = fr.remark;
            f.friendAddTime = fr.addTime;
        }
        f.friendGroups = s.friendGroupsOf(owner, uid);
        imserver.ImServer.User u = s.findUser(uid);
        if (u != null) f.userProfile = V2TIMUserFullInfo.of(u);
        else f.userProfile.setUserID(uid);
        return f;
    }
}
