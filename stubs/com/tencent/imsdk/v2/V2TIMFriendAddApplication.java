/*
 * Stand-in for the Tencent IM SDK's V2TIMFriendAddApplication (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    private String userID = "";
    private int addType;
    private String friendRemark = "";
    private String friendGroup = "";
    private String addWording = "";
    private String addSource = "";

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getFriendGroup() {
        return friendGroup;
    }

    public void setFriendGroup(String friendGroup) {
        this.friendGroup = friendGroup;
    }

    public String getAddWording() {
        return addWording;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public String getAddSource() {
        return addSource;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }
}
