/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupApplication (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupApplication {
    private String groupID = "";
    private String fromUser = "";
    private String fromUserNickName = "";
    private String fromUserFaceUrl = "";
    private String toUser = "";
    private long addTime;
    private String requestMsg = "";
    private String handledMsg = "";
    private int type;
    private int handleStatus;
    private int handleResult;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public String getFromUserFaceUrl() {
        return fromUserFaceUrl;
    }

    public void setFromUserFaceUrl(String fromUserFaceUrl) {
        this.fromUserFaceUrl = fromUserFaceUrl;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public void setRequestMsg(String requestMsg) {
        this.requestMsg = requestMsg;
    }

    public String getHandledMsg() {
        return handledMsg;
    }

    public void setHandledMsg(String handledMsg) {
        this.handledMsg = handledMsg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public int getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(int handleResult) {
        this.handleResult = handleResult;
    }
}
