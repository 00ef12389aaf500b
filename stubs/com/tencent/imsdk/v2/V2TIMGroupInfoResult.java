/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupInfoResult (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    private int resultCode;
    private String resultMessage = "";
    private V2TIMGroupInfo groupInfo;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(V2TIMGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
}
