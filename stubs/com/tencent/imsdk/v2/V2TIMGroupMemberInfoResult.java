/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfoResult (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfoResult {
    private long nextSeq;
    private java.util.List<V2TIMGroupMemberFullInfo> memberInfoList = new java.util.ArrayList<>();

    public long getNextSeq() {
        return nextSeq;
    }

    public void setNextSeq(long nextSeq) {
        this.nextSeq = nextSeq;
    }

    public java.util.List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }

    public void setMemberInfoList(java.util.List<V2TIMGroupMemberFullInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }
}
