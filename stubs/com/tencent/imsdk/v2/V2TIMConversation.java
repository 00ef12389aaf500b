/*
 * Stand-in for the Tencent IM SDK's V2TIMConversation (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1, V2TIM_GROUP = 2;

    private String conversationID = "", userID = "", groupID = "", groupType = "", showName = "", faceUrl = "", draftText = "";
    private int type, unreadCount, recvOpt;
    private boolean pinned;
    private long orderKey;
    private V2TIMMessage lastMessage;
    private final List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    /** Friend remark, else nickname, else id (C2C); group name, else id (group). */
    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    /** @-mentions of the signed-in user; no message here carries any. */
    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    static V2TIMConversation of(imserver.ImServer s, imserver.ImServer.Conv c, String me) {
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = c.id;
        v.type = c.group ? V2TIM_GROUP : V2TIM_C2C;
        v.unreadCount = c.unread;
        v.recvOpt = c.recvOpt;
        v.pinned = c.pinned;
        v.orderKey = c.order;
        v.draftText = c.draft == null ? "" : c.draft;
        if (c.last != null) v.lastMessage = V2TIMMessage.of(s, c.last, me);
        if (c.group) {
            v.groupID = c.peer;
            imserver.ImServer.Group g = s.group(c.peer);
            v.groupType = g == null ? "" : g.type;
            v.showName = g == null || g.name.isEmpty() ? c.peer : g.name;
            v.faceUrl = g == null ? "" : g.face;
        } else {
            v.userID = c.peer;
            imserver.ImServer.User u = s.findUser(c.peer);
            imserver.ImServer.Friend f = s.friendMap(me).get(c.peer);
            v.showName = f != null && !f.remark.isEmpty() ? f.remark : u != null && !u.nick.isEmpty() ? u.nick : c.peer;
            v.faceUrl = u == null ? "" : u.face;
        }
        return v;
    }
}
