/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses (and those the stand-in's plain chat
 * screens use); the work is done by the in-memory IM service imserver.ImServer, shared by every user signed in.
 * As the SDK, it refuses a login (6013) until initSDK has run in this process (under Robolectric: for the running
 * application); the server accepts only the user's TLS sig v2 for the SDKAppID given there (ImServer.checkSig), which
 * the backend issues as txCloudUserSig.
 * Callbacks and listeners run on the main thread, as the SDK's do. The first login also starts the REST side
 * (imserver.ImRestServer, system property febore.im.rest).
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import imserver.ImServer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final String GROUP_TYPE_WORK = "Work", GROUP_TYPE_PUBLIC = "Public", GROUP_TYPE_MEETING = "Meeting",
            GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final int ERR_SDK_NOT_INITIALIZED = 6013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final ImServer server = ImServer.get();
    volatile String loginUser;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager(this);
    final Session session = new Session();
    private Object initApp;
    private int sdkAppID;

    /** One signed-in client; the app uses the one of getInstance(), another device would be another. */
    V2TIMManager() {}

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    /** Initialises the SDK for the app sdkAppID; a login needs it first. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // The config argument is ignored, sdkAppID is not checked and true is always returned,
        // whereas the real SDK's initSDK returns false when initialisation fails.
        initApp = context.getApplicationContext();
        this.sdkAppID = sdkAppID;
        return true;
    }

    /** Signs in; a wrong sig is refused with its TLS code (70003 ...). The same user signed in on another client is kicked offline. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (initApp == null || initApp != currentApplication()) {
            if (callback != null) post(() -> callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not init"));
            return;
        }
        imserver.ImRestServer.ensureStarted();
        // Connection events are fired on each login in this stub; the real SDK reports its
        // connection to the server, which begins after initSDK whether or not anyone has signed
        // in.
        for (V2TIMSDKListener l : sdkListeners) post(l::onConnecting);
        String before = loginUser;
        if (before != null && !before.equals(userID)) server.logout(session);
        loginUser = userID;
        try {
            server.login(session, sdkAppID, userSig);
        } catch (ImServer.ImException e) {
            loginUser = null;
            // A refused sig reaches only the callback; this stub never calls any listener's
            // onConnectFailed or onUserSigExpired, while the real SDK tells listeners when the
            // signed-in user's sig expires.
            if (callback != null) post(() -> callback.onError(e.code, e.getMessage()));
            return;
        }
        for (V2TIMSDKListener l : sdkListeners) post(l::onConnectSuccess);
        if (callback != null) post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        server.logout(session);
        loginUser = null;
        if (callback != null) post(callback::onSuccess);
    }

    /** The signed-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        messageManager.sendMessage(V2TIMMessage.text(text), userID, null, callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        call(callback, me -> {
            List<V2TIMUserFullInfo> l = new ArrayList<>();
            for (String id : userIDList) {
                ImServer.User u = server.findUser(id);
                if (u != null) l.add(V2TIMUserFullInfo.of(u));
            }
            return l;
        });
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        call(callback, me -> {
            synchronized (server) {
                info.applyTo(server.user(me));
            }
            server.profileChanged(me);
            return null;
        });
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        call(callback, me -> {
            server.join(me, groupID, message);
            return null;
        });
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (!groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    // ---- plumbing ----

    interface Op<T> {
        T run(String me) throws ImServer.ImException;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    void post(Runnable r) {
        main.post(r);
    }

    <T> void call(V2TIMValueCallback<T> cb, Op<T> op) {
        String me = loginUser;
        if (me == null) {
            if (cb != null) post(() -> cb.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        T r;
        try {
            r = op.run(me);
        } catch (ImServer.ImException e) {
            if (cb != null) post(() -> cb.onError(e.code, e.getMessage()));
            return;
        }
        if (cb != null) post(() -> cb.onSuccess(r));
    }

    void call(V2TIMCallback cb, Op<Object> op) {
        V2TIMValueCallback<Object> vc = cb == null ? null : new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                cb.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }
        };
        call(vc, op);
    }

    private List<V2TIMGroupMemberInfo> members(List<String> ids) {
        List<V2TIMGroupMemberInfo> l = new ArrayList<>();
        for (String id : ids) l.add(V2TIMGroupMemberInfo.of(server, loginUser, id));
        return l;
    }

    /** What the IM service tells this client; turned into the listeners' calls on the main thread. */
    final class Session implements ImServer.Client {
        @Override
        public String userId() {
            String u = loginUser;
            return u == null ? "" : u;
        }

        @Override
        public void newMessage(ImServer.Msg msg) {
            V2TIMMessage m = V2TIMMessage.of(server, msg, loginUser);
            for (V2TIMAdvancedMsgListener l : messageManager.listeners) post(() -> l.onRecvNewMessage(m));
        }

        @Override
        public void messageRevoked(ImServer.Msg msg) {
            for (V2TIMAdvancedMsgListener l : messageManager.listeners) post(() -> l.onRecvMessageRevoked(msg.id));
        }

        @Override
        public void conversationsChanged(List<ImServer.Conv> changed, boolean created) {
            List<V2TIMConversation> l = new ArrayList<>();
            for (ImServer.Conv c : changed) l.add(V2TIMConversation.of(server, c, loginUser));
            for (V2TIMConversationListener cl : conversationManager.listeners) {
                if (created) post(() -> cl.onNewConversation(l));
                else post(() -> cl.onConversationChanged(l));
            }
        }

        @Override
        public void totalUnreadChanged(long total) {
            for (V2TIMConversationListener cl : conversationManager.listeners) post(() -> cl.onTotalUnreadMessageCountChanged(total));
        }

        @Override
        public void friendApplicationsAdded(List<ImServer.FriendApp> apps) {
            List<V2TIMFriendApplication> l = new ArrayList<>();
            for (ImServer.FriendApp a : apps) l.add(friendshipManager.application(a, loginUser));
            for (V2TIMFriendshipListener fl : friendshipManager.listeners) post(() -> fl.onFriendApplicationListAdded(l));
        }

        @Override
        public void friendApplicationsDeleted(List<String> userIds) {
            for (V2TIMFriendshipListener fl : friendshipManager.listeners) post(() -> fl.onFriendApplicationListDeleted(userIds));
        }

        @Override
        public void friendsAdded(List<String> userIds) {
            List<V2TIMFriendInfo> l = new ArrayList<>();
            for (String id : userIds) l.add(V2TIMFriendInfo.of(server, loginUser, id));
            for (V2TIMFriendshipListener fl : friendshipManager.listeners) post(() -> fl.onFriendListAdded(l));
        }

        @Override
        public void friendsDeleted(List<String> userIds) {
            for (V2TIMFriendshipListener fl : friendshipManager.listeners) post(() -> fl.onFriendListDeleted(userIds));
        }

        @Override
        public void friendsChanged(List<String> userIds) {
            List<V2TIMFriendInfo> l = new ArrayList<>();
            for (String id : userIds) l.add(V2TIMFriendInfo.of(server, loginUser, id));
            for (V2TIMFriendshipListener fl : friendshipManager.listeners) post(() -> fl.onFriendInfoChanged(l));
        }

        @Override
        public void memberEnter(String groupId, List<String> userIds) {
            List<V2TIMGroupMemberInfo> l = members(userIds);
            for (V2TIMGroupListener gl : groupListeners) post(() -> gl.onMemberEnter(groupId, l));
        }

        @Override
        public void memberLeave(String groupId, String userId) {
            V2TIMGroupMemberInfo m = V2TIMGroupMemberInfo.of(server, loginUser, userId);
            for (V2TIMGroupListener gl : groupListeners) post(() -> gl.onMemberLeave(groupId, m));
        }

        @Override
        public void memberInvited(String groupId, String opUser, List<String> userIds) {
            V2TIMGroupMemberInfo op = V2TIMGroupMemberInfo.of(server, loginUser, opUser);
            List<V2TIMGroupMemberInfo> l = members(userIds);
            for (V2TIMGroupListener gl : groupListeners) post(() -> gl.onMemberInvited(groupId, op, l));
        }

        @Override
        public void groupInfoChanged(String groupId) {
            // The change list is always empty in this stub, whereas the real SDK passes
            // V2TIMGroupChangeInfo entries naming the group fields that changed.
            for (V2TIMGroupListener gl : groupListeners) post(() -> gl.onGroupInfoChanged(groupId, new ArrayList<>()));
        }

        @Override
        public void joinApplication(String groupId, String fromUser, String reason) {
            V2TIMGroupMemberInfo m = V2TIMGroupMemberInfo.of(server, loginUser, fromUser);
            for (V2TIMGroupListener gl : groupListeners) post(() -> gl.onReceiveJoinApplication(groupId, m, reason));
        }

        @Override
        public void applicationProcessed(String groupId, String opUser, boolean agreed, String reason) {
            V2TIMGroupMemberInfo op = V2TIMGroupMemberInfo.of(server, loginUser, opUser);
            for (V2TIMGroupListener gl : groupListeners) post(() -> gl.onApplicationProcessed(groupId, op, agreed, reason));
        }

        @Override
        public void quitFromGroup(String groupId) {
            for (V2TIMGroupListener gl : groupListeners) post(() -> gl.onQuitFromGroup(groupId));
        }

        @Override
        public void groupDismissed(String groupId) {
            // The operator is always the server's ImServer.ADMIN user here, not the member who
            // dismissed the group, whom the real SDK passes as opUser.
            V2TIMGroupMemberInfo op = V2TIMGroupMemberInfo.of(server, loginUser, ImServer.ADMIN);
            for (V2TIMGroupListener gl : groupListeners) post(() -> gl.onGroupDismissed(groupId, op));
        }

        @Override
        public void kickedOffline() {
            loginUser = null;
            for (V2TIMSDKListener l : sdkListeners) post(l::onKickedOffline);
        }
    }

    static List<String> nn(List<String> l) {
        return l == null ? Collections.emptyList() : l;
    }
}
