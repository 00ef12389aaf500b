/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

/** A message: text or custom (gifts and the like), C2C or group. */
public class V2TIMMessage {
    /**
     * Only none, text and custom; the SDK defines image, sound, video and more.
     */
    public static final int V2TIM_ELEM_TYPE_NONE = 0, V2TIM_ELEM_TYPE_TEXT = 1, V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_RECEIVE_MESSAGE = 0, V2TIM_NOT_RECEIVE_MESSAGE = 1, V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;
    public static final int V2TIM_MSG_STATUS_SENDING = 1, V2TIM_MSG_STATUS_SEND_SUCC = 2, V2TIM_MSG_STATUS_SEND_FAIL = 3,
            V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    private String msgID = "", sender = "", nickName = "", faceUrl = "", userID = "", groupID = "";
    private long timestamp, seq;
    private boolean self, peerRead;
    private int elemType, status = V2TIM_MSG_STATUS_SENDING;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The peer of a C2C message (empty for group messages). */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getSeq() {
        return seq;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getElemType() {
        return elemType;
    }

    public int getStatus() {
        return status;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    static V2TIMMessage text(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    static V2TIMMessage custom(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data);
        m.customElem.setDescription(description);
        m.customElem.setExtension(extension);
        return m;
    }

    imserver.ImServer.Msg toServer(String receiver, String groupID) {
        imserver.ImServer.Msg m = new imserver.ImServer.Msg();
        m.elemType = elemType;
        if (textElem != null) m.text = textElem.getText();
        if (customElem != null) {
            m.data = customElem.getData();
            m.desc = customElem.getDescription();
            m.ext = customElem.getExtension();
        }
        m.receiver = groupID == null || groupID.isEmpty() ? receiver : null;
        m.groupId = groupID == null || groupID.isEmpty() ? null : groupID;
        return m;
    }

    static V2TIMMessage of(imserver.ImServer s, imserver.ImServer.Msg m, String me) {
        // Any type but custom comes back as text here; the SDK keeps image, sound and other
        // element types.
        V2TIMMessage v = m.elemType == V2TIM_ELEM_TYPE_CUSTOM ? custom(m.data, m.desc, m.ext) : text(m.text);
        v.msgID = m.id;
        v.timestamp = m.timestamp;
        v.seq = m.seq;
        v.sender = m.sender;
        v.self = m.sender.equals(me);
        v.groupID = m.groupId == null ? "" : m.groupId;
        v.userID = m.groupId != null ? "" : (v.self ? m.receiver : m.sender);
        v.peerRead = m.peerRead;
        v.status = m.revoked ? V2TIM_MSG_STATUS_LOCAL_REVOKED : V2TIM_MSG_STATUS_SEND_SUCC;
        imserver.ImServer.User u = s.findUser(m.sender);
        if (u != null) {
            v.nickName = u.nick;
            v.faceUrl = u.face;
        }
        return v;
    }
}
