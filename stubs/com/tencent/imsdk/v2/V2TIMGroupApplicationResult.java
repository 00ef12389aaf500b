/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupApplicationResult (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupApplicationResult {
    private int unreadCount;
    private java.util.List<V2TIMGroupApplication> groupApplicationList = new java.util.ArrayList<>();

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public java.util.List<V2TIMGroupApplication> getGroupApplicationList() {
        return groupApplicationList;
    }

    public void setGroupApplicationList(java.util.List<V2TIMGroupApplication> groupApplicationList) {
        this.groupApplicationList = groupApplicationList;
    }
}
