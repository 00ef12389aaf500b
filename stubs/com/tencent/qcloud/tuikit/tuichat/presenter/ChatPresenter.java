/*
 * Stand-in for TUIKit's ChatPresenter (com.tencent.qcloud.tuikit.tuichat.presenter): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (and the stand-in's plain chat screen), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The messages of one chat (history, then what arrives), sending, read marks and recalls. */
public class ChatPresenter {
    private static final int PAGE = 50;
    protected ChatInfo chatInfo;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private Runnable onChanged;
    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || !isOfThisChat(msg)) return;
            messages.add(new TUIMessageBean(msg));
            markRead();
            changed();
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            if (chatInfo != null) loadMessages();
        }
    };

    private boolean isOfThisChat(V2TIMMessage msg) {
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) return chatInfo.getId().equals(msg.getGroupID());
        return msg.getGroupID().isEmpty() && chatInfo.getId().equals(msg.getUserID());
    }

    /** Starts hearing the chat's new messages. */
    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    public void destroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    private void changed() {
        if (onChanged != null) onChanged.run();
    }

    /** Loads the latest messages (oldest first) and marks the chat read. */
    public void loadMessages() {
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<V2TIMMessage> l = new ArrayList<>(list);
                Collections.reverse(l);
                messages.clear();
                for (V2TIMMessage m : l) messages.add(new TUIMessageBean(m));
                markRead();
                changed();
            }

            @Override
            public void onError(int code, String desc) {}
        };
        // Each call here fetches just the newest PAGE (50) messages and replaces the list with
        // them. Unlike TUIKit's chat, which loads earlier history as the list is scrolled up, this
        // stub never asks for older pages. If the fetch fails, the empty onError leaves the shown
        // messages as they were.
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, null, cb);
        else V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, cb);
    }

    private void markRead() {
        V2TIMCallback none = new V2TIMCallback() {
            @Override
            public void onSuccess() {}

            @Override
            public void onError(int code, String desc) {}
        };
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), none);
        else V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), none);
    }

    /** Sends a message to this chat; {@code onlineUserOnly} is not kept apart here (every message is stored). */
    public void sendMessage(TUIMessageBean message, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callBack) {
        if (chatInfo == null) {
            if (callBack != null) callBack.onError("TUIChat", -1, "no chat");
            return;
        }
        boolean group = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), group ? null : chatInfo.getId(), group ? chatInfo.getId() : null,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        message.setV2TIMMessage(sent);
                        messages.add(message);
                        changed();
                        onSent(sent);
                        if (callBack != null) callBack.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) callBack.onError("TUIChat", code, desc);
                    }
                });
    }

    protected void onSent(V2TIMMessage sent) {}

    /** Recalls one of the chat's messages. */
    public void revokeMessage(TUIMessageBean message, IUIKitCallback<Void> callBack) {
        V2TIMManager.getMessageManager().revokeMessage(message.getV2TIMMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadMessages();
                if (callBack != null) callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError("TUIChat", code, desc);
            }
        });
    }
}
