/*
 * Stand-in for the Tencent IM SDK's V2TIMFriendGroup (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendGroup {
    private String name = "";
    private long friendCount;
    private java.util.List<String> friendIDList = new java.util.ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(long friendCount) {
        this.friendCount = friendCount;
    }

    public java.util.List<String> getFriendIDList() {
        return friendIDList;
    }

    public void setFriendIDList(java.util.List<String> friendIDList) {
        this.friendIDList = friendIDList;
    }
}
