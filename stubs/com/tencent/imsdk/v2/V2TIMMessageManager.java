/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses (and those the stand-in's plain chat
 * screens use); the work is done by the in-memory IM service imserver.ImServer, shared by every user signed in.
 * Login accepts only the user's TLS sig v2, which the backend issues as txCloudUserSig.
 * Callbacks and listeners run on the main thread, as the SDK's do.
 */
package com.tencent.imsdk.v2;

import imserver.ImServer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager m;
    private final ImServer s;
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager m) {
        this.m = m;
        this.s = m.server;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return V2TIMMessage.custom(data, description, extension);
    }

    /** Sends to a user ({@code receiver}) or a group ({@code groupID}); answers the sent message. */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        // Unlike the SDK's sendMessage, takes no priority, online-only flag or offline push info,
        // and returns no message ID.
        m.call(callback, me -> {
            synchronized (s) {
                return V2TIMMessage.of(s, s.send(me, message.toServer(receiver, groupID)), me);
            }
        });
    }

    /** Newest first, older than {@code lastMsg} (null: from the newest). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String convId, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        m.call(callback, me -> {
            List<V2TIMMessage> l = new ArrayList<>();
            synchronized (s) {
                for (ImServer.Msg msg : s.history(me, convId, count, lastMsg == null ? 0 : lastMsg.getSeq())) l.add(V2TIMMessage.of(s, msg, me));
            }
            return l;
        });
    }

    /** Recalls a message the signed-in user sent (or, in a group they manage, anyone's). */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        m.call(callback, me -> {
            ImServer.Msg found = s.findMessage(msg.getMsgID());
            if (found == null) throw new ImServer.ImException(ImServer.ERR_INVALID, "no such message");
            s.revoke(me, found);
            return null;
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.markRead(me, "c2c_" + userID);
            return null;
        });
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.markRead(me, "group_" + groupID);
            return null;
        });
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.clearHistory(me, "group_" + groupID);
            return null;
        });
    }

    /** opt: 0 receive, 1 don't receive, 2 receive without notice. */
    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        m.call(callback, me -> {
            for (String id : V2TIMManager.nn(userIDList)) s.setRecvOpt(me, "c2c_" + id, opt);
            return null;
        });
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.setRecvOpt(me, "group_" + groupID, opt);
            return null;
        });
    }
}
