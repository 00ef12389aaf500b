/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses (and those the stand-in's plain chat
 * screens use); the work is done by the in-memory IM service imserver.ImServer, shared by every user signed in.
 * Login accepts only the user's TLS sig v2, which the backend issues as txCloudUserSig.
 * Callbacks and listeners run on the main thread, as the SDK's do.
 */
package com.tencent.imsdk.v2;

import imserver.ImServer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final V2TIMManager m;
    private final ImServer s;
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager(V2TIMManager m) {
        this.m = m;
        this.s = m.server;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** "c2c_<userID>" or "group_<groupID>"; a conversation with no messages yet is answered too. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        m.call(callback, me -> {
            synchronized (s) {
                return V2TIMConversation.of(s, s.conv(me, conversationID), me);
            }
        });
    }

    /** Pinned first, then by the latest message; {@code nextSeq} is the offset to start at. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        m.call(callback, me -> {
            V2TIMConversationResult r = new V2TIMConversationResult();
            synchronized (s) {
                List<ImServer.Conv> all = s.visibleConvs(me);
                int from = (int) Math.max(0, nextSeq);
                int to = Math.min(all.size(), from + Math.max(1, count));
                for (int i = from; i < to; i++) r.getConversationList().add(V2TIMConversation.of(s, all.get(i), me));
                r.setFinished(to >= all.size());
                r.setNextSeq(to);
            }
            return r;
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.pin(me, conversationID, isPinned);
            return null;
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        m.call(callback, me -> {
            s.deleteConversation(me, conversationID);
            return null;
        });
    }
}
