/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupMemberOperationResult (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    /**
     * Lacks the SDK's invalid, pending and over-limit results.
     */
    public static final int OPERATION_RESULT_FAIL = 0, OPERATION_RESULT_SUCC = 1;

    private String memberID = "";
    private int result;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
