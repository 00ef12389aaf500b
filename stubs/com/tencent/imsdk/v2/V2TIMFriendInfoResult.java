/*
 * Stand-in for the Tencent IM SDK's V2TIMFriendInfoResult (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {
    private int resultCode;
    private String resultInfo = "";
    private int relation;
    private V2TIMFriendInfo friendInfo;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(V2TIMFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }
}
