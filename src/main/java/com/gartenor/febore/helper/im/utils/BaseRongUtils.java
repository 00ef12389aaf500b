/*
 * Wraps the Rong IM client libraries behind one lazily created shared instance that the app calls
 * to initialise, connect, send, recall, delete, search and list messages and conversations. Many
 * methods choose a client by conversation type: ultra groups go through ChannelClient or
 * SuperGroupMsgUtils, passing an empty channel id, while other types go through RongIMClient or
 * RongMessageUtils. Results arrive asynchronously, either through the listener interfaces declared
 * at the end of the class or as named events posted through LiveEventSender. Many outcomes are
 * also written to the default logger. initSdk sets up the SDK and registers the video message
 * type, and loginIm installs the message and notification interceptors once a connection succeeds.
 */
package com.gartenor.febore.helper.im.utils;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.gartenor.febore.MyApplication;
import com.gartenor.febore.R;
import com.gartenor.febore.helper.AppHelper;
import com.gartenor.febore.helper.im.interceptor.RongImInterceptorUtils;
import com.gartenor.febore.helper.im.interceptor.RongNotificationInterceptor;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import serialization.JsonSerializer;

import logging.LogHelper;

import json.JsonUtils;

import model.LogEntry;

import event.LiveEventSender;

import util.StringUtils;

public class BaseRongUtils {
    /**
     * The single shared instance, created on the first getInstance call and never replaced; it is
     * the class's only state.
     */
    private static BaseRongUtils baseRongUtils;

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static BaseRongUtils getInstance() {
        if (baseRongUtils == null) {
            baseRongUtils = new BaseRongUtils();
        }
        return baseRongUtils;
    }

    /**
     * Also registers the item provider that renders sight (video) messages in the conversation
     * list, so each call adds that provider again.
     */
    private List<Class<? extends MessageContent>> registerMessage() {
        ArrayList<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(SightMessage.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new SightMessageItemProvider());
        return list;
    }

    /**
     * Asks other parts of the app to load details for an id it has no cached info for. Empty ids
     * and the literal text "null" post nothing. An id shorter than 16 characters is treated as a
     * group and posts "get_conversation_group_info"; for example "10023" has length 5 and goes
     * there. An id of 16 or more characters posts "get_conversation_userinfo" instead.
     */
    private void sendGroupEventMsg(String targetId) {
        if (!StringUtils.areEqual("null", targetId) && !TextUtils.isEmpty(targetId)) {
            if (targetId.length() < 16) {
                LiveEventSender.post("get_conversation_group_info", targetId);
            } else {
                LiveEventSender.post("get_conversation_userinfo", targetId);
            }
        }
    }

    /**
     * Only PRIVATE uses the private-chat recall hook; every other type, including GROUP, registers
     * a channel change listener that reports recalls as a list.
     */
    public void addMessageRecallListener(Conversation.ConversationType conversationType, final OnMessageRecallListener callback) {
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            RongMessageUtils.INSTANCE.onMessageRecallListener((message, recallNotificationMessage) -> {
                callback.onRecallListener(message, recallNotificationMessage);
                return false;
            });
        } else {
            // Channel modifications are ignored here; only recalled messages reach the caller,
            // through onChannelRecallListener.
            SuperGroupMsgUtils.INSTANCE.addChannelMessageChangeListener(new SuperGroupMsgUtils.OnChannelMessageChanageListener() {
                @Override
                public void onMessageModified(ArrayList<Message> messages) {
                }

                @Override
                public void onMessageRecall(ArrayList<Message> messages) {
                    callback.onChannelRecallListener(messages);
                }
            });
        }
    }

    /**
     * Turns each listed connection status into a readable text posted on "rong_im_net_status". Any
     * status not listed in the switch posts nothing.
     */
    public void addOnImConnectionStatusWatcherListener() {
        RongIM.setConnectionStatusListener(connectionStatus -> {
            switch (connectionStatus) {
                case NETWORK_UNAVAILABLE:
                    LiveEventSender.post("rong_im_net_status", "Network is unavailable.");
                    return;
                case CONNECTED:
                    LiveEventSender.post("rong_im_net_status", "Connect Success.");
                    return;
                case CONNECTING:
                    LiveEventSender.post("rong_im_net_status", "Connecting");
                    return;
                case UNCONNECTED:
                    LiveEventSender.post("rong_im_net_status", "UNCONNECTED");
                    return;
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    LiveEventSender.post("rong_im_net_status", "Login on the other device, and be kicked offline.");
                    return;
                case TOKEN_INCORRECT:
                    LiveEventSender.post("rong_im_net_status", "Token incorrect");
                    return;
                case CONN_USER_BLOCKED:
                    LiveEventSender.post("rong_im_net_status", "User blocked by admin");
                    return;
                case SIGN_OUT:
                    LiveEventSender.post("rong_im_net_status", "user sign out");
                    return;
                case SUSPEND:
                    LiveEventSender.post("rong_im_net_status", "SUSPEND");
                    return;
                case TIMEOUT:
                    LiveEventSender.post("rong_im_net_status", "TIMEOUT");
                    return;
                default:
                    return;
            }
        });
    }

    /**
     * Clears unread status up to the given timestamp through ChannelClient with an empty channel
     * id. Success and failure are both ignored, so the caller learns nothing about the outcome.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, long timestamp) {
        ChannelClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, "", timestamp, new IRongCoreCallback.OperationCallback() { 
            @Override 
            public void onSuccess() {
            }

            @Override 
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
            }
        });
    }

    /**
     * Deletes one message on the server, using ChannelClient for ultra groups and RongIMClient
     * otherwise. On success both branches post the message id on "refresh_chat_list_data" so the
     * chat list can drop that item. Errors are ignored.
     */
    public void deleteMessage(Message message, String targetId, Conversation.ConversationType conversationType) {
        // Both delete APIs take an array, so the single message is wrapped in a one-element array.
        Message[] messageArr = {message};
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            ChannelClient.getInstance().deleteRemoteMessages(conversationType, targetId, "", messageArr, new IRongCoreCallback.OperationCallback() { 
                @Override 
                public void onSuccess() {
                    LiveEventSender.postValue("refresh_chat_list_data", message.getMessageId());
                }

                @Override 
                public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                }
            });
        } else {
            RongIMClient.getInstance().deleteRemoteMessages(conversationType, targetId, messageArr, new RongIMClient.OperationCallback() { 
                @Override 
                public void onSuccess() {
                    LiveEventSender.postValue("refresh_chat_list_data", message.getMessageId());
                }

                @Override 
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * Reads a local video's length in whole seconds for SightMessage.obtain. Any failure, such as
     * a missing file or unreadable metadata, leaves the result at 0.
     */
    public int getLocalVideoDuration(String filePath) {
        int seconds = 0;
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(filePath);
            // The duration is a string of milliseconds. It
            // is parsed with Integer.parseInt, so a value above Integer.MAX_VALUE or a null result
            // throws and the method falls back to 0.
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long mm = Integer.parseInt(duration);
            // Integer division drops the fraction, so 12 999 ms becomes 12 seconds and anything
            // under 1000 ms becomes 0.
            seconds = (int) (mm / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * Returns the user info the Rong manager already holds for userId. When the manager returns
     * null, it posts a load request through sendGroupEventMsg and still returns null. Empty ids
     * and the text "null" return null without posting anything.
     */
    public UserInfo getRongImUserInfo(String userId) {
        UserInfo rongUserInfo = null;
        if (!StringUtils.areEqual("null", userId) && !TextUtils.isEmpty(userId)) {
            rongUserInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
            if (rongUserInfo != null) {
                return rongUserInfo;
            }
            sendGroupEventMsg(userId);
        }
        return rongUserInfo;
    }

    /**
     * Counts unread messages across PRIVATE and ULTRA_GROUP conversations. The total is not
     * returned: it is posted on "refresh_message_unread_number", and errors post nothing.
     */
    public void getUnReadMessageNumber() {
        RongIMClient.getInstance().getUnreadCount(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.ULTRA_GROUP}, true, new RongIMClient.ResultCallback<Integer>() { 
            @Override
            public void onSuccess(Integer num) {
                LiveEventSender.postValue("refresh_message_unread_number", num);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Reads the app key from resources, initialises RongIM with the application instance, then
     * registers the extra message types from registerMessage after init has run.
     */
    public void initSdk() {
        String appKey = AppHelper.INSTANCE.getString(R.string.rc_app_key);
        RongIM.init(MyApplication.instance, appKey, false);
        RongIMClient.registerMessageType(registerMessage());
    }

    /**
     * Ultra group recalls go through ChannelClient and report errors to the callback. For other
     * types the client error code is converted and reported to the callback as well.
     */
    public void recallMessage(Message message, final OnRecallMessageListener callback) {
        if (message.getConversationType() == Conversation.ConversationType.ULTRA_GROUP) {
            ChannelClient.getInstance().recallUltraGroupMessage(message, false, new IRongCoreCallback.ResultCallback<RecallNotificationMessage>() {
                @Override 
                public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                    callback.onRecallSuccess(recallNotificationMessage);
                    String toJson = JsonUtils.toJson(recallNotificationMessage);
                    LogHelper.logger("default").json(toJson);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                    callback.onRecallError(coreErrorCode);
                }
            });
        } else {
            // The empty string is passed as the recall's push content.
            RongIMClient.getInstance().recallMessage(message, "", new RongIMClient.ResultCallback<RecallNotificationMessage>() { 
                @Override 
                public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                    callback.onRecallSuccess(recallNotificationMessage);
                    String toJson = JsonUtils.toJson(recallNotificationMessage);
                    LogHelper.logger("default").json(toJson);
                }

                @Override // io.rong.imlib.RongIMClient.ResultCallback
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The client error is mapped into the core enum by its numeric value, so both
                    // branches report the same error type to the callback.
                    callback.onRecallError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                }
            });
        }
    }

    /**
     * Issues three independent asynchronous calls back to back without waiting for any of them:
     * clean history, clean remote history, and remove the conversation. The cleaning results are
     * only logged and the removal result is discarded, so the caller cannot tell whether any of
     * them succeeded.
     */
    public void removeConversationAndMsg(final Conversation.ConversationType type, final String targetId) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, (long) 0, true, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                StringBuilder sb = new StringBuilder();
                sb.append("删除本地和云端消息成功");
                LogHelper.logger("default").info(sb.toString());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                StringBuilder sb = new StringBuilder();
                sb.append("删除本地和云端消息失败：");
                sb.append(errorCode.msg);
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
            }
        });

        RongIMClient.getInstance().cleanRemoteHistoryMessages(type, targetId, (long) 0, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                StringBuilder sb = new StringBuilder();
                sb.append("删除云端消息成功");
                LogHelper.logger("default").info(sb.toString());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                StringBuilder sb = new StringBuilder();
                sb.append("删除云端消息失败：");
                sb.append(errorCode.msg);
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
            }
        });

        RongIMClient.getInstance().removeConversation(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Ultra groups search through SuperGroupMsgUtils and everything else through RongMessageUtils.
     * The conversation type itself is not passed on. Both branches only forward results and error
     * text to the caller's listener.
     */
    public void searchMessages(Conversation.ConversationType conversationType, String targetId, String keyword, Long startTime, final OnSearchMessagesListener callback) {
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            SuperGroupMsgUtils.INSTANCE.searchMessages(targetId, keyword, startTime, new SuperGroupMsgUtils.OnSearchMessagesListener() {
                @Override
                public void onSuccess(ArrayList<Message> messages) {
                    callback.onSuccess(messages);
                }

                @Override
                public void onError(String s) {
                    callback.onError(s);
                }
            });
        } else {
            RongMessageUtils.INSTANCE.searchMessages(targetId, keyword, startTime, new RongMessageUtils.OnSearchMessagesListener() {
                @Override
                public void onSuccess(ArrayList<Message> messages) {
                    callback.onSuccess(messages);
                }

                @Override
                public void onError(String s) {
                    callback.onError(s);
                }
            });
        }
    }

    /**
     * Sends a group notification to a private conversation whose target is targetId. Its operation,
     * data and message fields are fixed placeholder texts, and the outcome is discarded.
     */
    public void sendAddChannelNotificationMessage(String targetId) {
        sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, GroupNotificationMessage.obtain(targetId, "operation", "data", "message")), "", "", new OnSendMessageListener() {
            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, String errorStr) {
            }
        });
    }

    /**
     * Fire-and-forget overload: the add-friend notification is sent, and both success and failure
     * are dropped.
     */
    public void sendAddFriendNotificationMessage(String sourceUserId, String targetUserId, String text) {
        sendAddFriendNotificationMessage(sourceUserId, targetUserId, text, new OnSendMessageListener() {

            @Override
            public void onSuccess(Message message) {}

            @Override
            public void onError(Message message, String errorInfo) {}
        });
    }

    public void sendFileMessage(String path, String targetId, Conversation.ConversationType conversationType, OnSendMediaMessageListener callback) {
        sendFileMessage(Uri.parse("file://" + path), targetId, conversationType, callback);
    }

    /**
     * Any type other than ULTRA_GROUP is sent as PRIVATE, so a GROUP target is addressed as a
     * private chat.
     */
    public void sendGifMessage(String path, String targetId, Conversation.ConversationType conversationType, OnSendMediaMessageListener callback) {
        GIFMessage content = GIFMessage.obtain(Uri.parse("file://" + path));
        Message message;
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            message = Message.obtain(targetId, Conversation.ConversationType.ULTRA_GROUP, "", content);
        } else {
            message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        }
        sendMediaMessage(message, callback);
    }

    /**
     * Unlike the other media senders, non-ultra types keep the caller's conversation type here
     * instead of being forced to PRIVATE.
     */
    public void sendHQVoiceMessage(String path, int duration, String targetId, Conversation.ConversationType conversationType, OnSendMediaMessageListener callback) {
        HQVoiceMessage content = HQVoiceMessage.obtain(Uri.parse("file://" + path), duration);
        Message message;
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            message = Message.obtain(targetId, Conversation.ConversationType.ULTRA_GROUP, "", content);
        } else {
            message = Message.obtain(targetId, conversationType, content);
        }
        sendMediaMessage(message, callback);
    }

    /**
     * Routes through the private sendImageMessage overload rather than sendMediaMessage. As a
     * result no progress value is written into the message extra, and attachment gives no initial
     * progress callback.
     */
    public void sendImageMessage(String path, String targetId, Conversation.ConversationType conversationType, OnSendMediaMessageListener callback) {
        ImageMessage content = ImageMessage.obtain(Uri.parse("file://" + path));
        Message message;
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            message = Message.obtain(targetId, Conversation.ConversationType.ULTRA_GROUP, "", content);
        } else {
            message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        }
        sendImageMessage(message, callback);
    }

    /**
     * The extra string is stored on the location content before it is wrapped. imageUrl is parsed
     * as a URI for the map thumbnail, and the message is sent with empty push content and push
     * data.
     */
    public void sendLocationMessage(String targetId, Conversation.ConversationType conversationType, double latitude, double longitude, String poi, String extra, String imageUrl, OnSendMessageListener callback) {
        Message message;
        MessageContent content = LocationMessage.obtain(latitude, longitude, poi, Uri.parse(imageUrl));
        content.setExtra(extra);
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            message = Message.obtain(targetId, Conversation.ConversationType.ULTRA_GROUP, "", content);
        } else {
            message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        }
        sendMessage(message, "", "", callback);
    }

    /**
     * Shorthand for sending with empty push content and push data.
     */
    public void sendMessage(Message msg, OnSendMessageListener callback) {
        sendMessage(msg, "", "", callback);
    }

    /**
     * Sends a quote reply with no mention info.
     */
    public void sendReferenceTextMessage(String text, Message message, OnSendMessageListener callback) {
        sendReferenceTextMessage(text, message, null, callback);
    }

    /**
     * The video duration is read from the file first; if that fails the message carries a duration
     * of 0 seconds.
     */
    public void sendVideoMessage(String path, String targetId, Conversation.ConversationType conversationType, OnSendMediaMessageListener callback) {
        SightMessage content = SightMessage.obtain(Uri.parse("file://" + path), getLocalVideoDuration(path));
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            sendMediaMessage(Message.obtain(targetId, Conversation.ConversationType.ULTRA_GROUP, "", content), callback);
        } else {
            sendMediaMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content), callback);
        }
    }

    /**
     * For ultra groups it first starts syncing the group read status, and only failures of that
     * sync are logged. Then, for every type, it clears local unread status through ChannelClient,
     * reporting to the caller's callback, and syncs conversation read status through RongIMClient
     * with the result ignored. The three calls run without waiting on each other.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, long time, IRongCoreCallback.OperationCallback operationCallback) {
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            ChannelClient.getInstance().syncUltraGroupReadStatus(targetId, "", time, new IRongCoreCallback.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("同步频道消息状态失败:");
                    sb.append(coreErrorCode.msg);
                    String sb2 = sb.toString();
                    LogHelper.logger("default").info(sb2);
                }
            });
        }
        ChannelClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, "", time, operationCallback);
        RongIMClient.getInstance().syncConversationReadStatus(conversationType, targetId, time, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
            }
        });
    }

    /**
     * targetUserId serves both as the recipient and as the notification's target field; the operation is
     * left empty.
     */
    public void sendAddFriendNotificationMessage(String sourceUserId, String targetUserId, String text, OnSendMessageListener onSendMessageListener) {
        ContactNotificationMessage content = ContactNotificationMessage.obtain("", sourceUserId, targetUserId, text);
        sendMessage(Message.obtain(targetUserId, Conversation.ConversationType.PRIVATE, content), "", "", onSendMessageListener);
    }

    /**
     * The caller's callback runs first. After that the result is logged and the target id is
     * posted on "im_send_success" or "im_send_error", so listeners keyed by conversation can
     * refresh. The callback receives only the error's message text, while the log also records the
     * numeric code. Attachment is ignored.
     */
    public void sendMessage(Message message, String pushContent, String pushData, OnSendMessageListener callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onSuccess(Message message1) {
                callback.onSuccess(message1);
                LogEntry logEntry = new LogEntry("消息发送成功:" + System.currentTimeMillis(), "", message1);
                String json = JsonUtils.toJson(logEntry);
                LogHelper.logger("default").json(json);
                LiveEventSender.post("im_send_success", message1.getTargetId());
            }

            @Override
            public void onError(Message message1, RongIMClient.ErrorCode coreErrorCode) {
                callback.onError(message1, coreErrorCode.getMessage());
                StringBuilder sb = new StringBuilder();
                sb.append("消息发送失败：");
                sb.append(coreErrorCode.code);
                sb.append(",");
                sb.append(coreErrorCode.msg);
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
                LiveEventSender.post("im_send_error", message1.getTargetId());
            }

            @Override
            public void onAttached(Message message1) {
            }
        });
    }

    /**
     * Builds a reply in the same conversation as the quoted message. For ultra groups it uses the
     * Message.obtain variant that takes a channel id, passing an empty one.
     */
    public void sendReferenceTextMessage(String text, Message message, MentionedInfo mentionedInfo, final OnSendMessageListener callback) {
        Message reply;
        // The plain text content only serves to create the Message; it is replaced by the
        // reference content before sending.
        TextMessage textContent = TextMessage.obtain(text);
        if (message.getConversationType() == Conversation.ConversationType.ULTRA_GROUP) {
            reply = Message.obtain(message.getTargetId(), message.getConversationType(), "", textContent);
        } else {
            reply = Message.obtain(message.getTargetId(), message.getConversationType(), textContent);
        }
        // The quote records the original sender, content and UId of the quoted message, and
        // buildSendText puts the reply text into it.
        ReferenceMessage referenceContent = ReferenceMessage.obtainMessage(message.getSenderUserId(), message.getContent(), message.getUId());
        referenceContent.buildSendText(text);
        // A null mentionedInfo leaves the reply without mentions.
        if (mentionedInfo != null) {
            referenceContent.setMentionedInfo(mentionedInfo);
        }
        reply.setContent(referenceContent);
        // Outcomes are logged and forwarded to the callback; attachment is only logged.
        RongIMClient.getInstance().sendMessage(reply, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onSuccess(Message message2) {
                LogHelper.logger("default").info("发送引用消息onSuccess");
                callback.onSuccess(message2);
            }

            @Override
            public void onError(Message message2, RongIMClient.ErrorCode coreErrorCode) {
                StringBuilder sb = new StringBuilder();
                sb.append("发送引用消息onError:");
                sb.append(coreErrorCode.getMessage());
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
                callback.onError(message2, coreErrorCode.getMessage());
            }

            @Override
            public void onAttached(Message message2) {
                LogHelper.logger("default").info("发送引用消息onAttached");
            }
        });
    }

    /**
     * FileMessage.obtain reads the file through the application context, so the URI must be
     * readable from it. Non-ultra types are always sent as PRIVATE.
     */
    public void sendFileMessage(Uri uri, String targetId, Conversation.ConversationType conversationType, OnSendMediaMessageListener callback) {
        Message message;
        FileMessage content = FileMessage.obtain(MyApplication.instance, uri);
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            message = Message.obtain(targetId, Conversation.ConversationType.ULTRA_GROUP, "", content);
        } else {
            message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        }
        sendMediaMessage(message, callback);
    }

    /**
     * Image-specific send path: progress is forwarded unchanged, and cancellation and attachment
     * are ignored. Success is logged twice, once as plain text and once as a JSON entry, before
     * the callback runs. Failures are logged as JSON and passed on as message text only.
     */
    private void sendImageMessage(Message message, final OnSendMediaMessageListener callback) {
        RongIMClient.getInstance().sendMediaMessage(message, "", "", new IRongCallback.ISendMediaMessageCallback() {

            @Override
            public void onProgress(Message message2, int progress) {
                callback.onProgress(message2, progress);
            }

            @Override
            public void onCanceled(Message message2) {
            }

            @Override
            public void onAttached(Message message2) {
            }

            @Override
            public void onSuccess(Message message2) {
                StringBuilder sb = new StringBuilder();
                sb.append("图片消息发送成功:");
                sb.append(System.currentTimeMillis());
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
                LogEntry logEntry = new LogEntry("图片消息发送成功:" + System.currentTimeMillis(), "", message2);
                String json = JsonUtils.toJson(logEntry);
                LogHelper.logger("default").json(json);
                callback.onSuccess(message2);
            }

            @Override
            public void onError(Message message2, RongIMClient.ErrorCode coreErrorCode) {
                LogEntry logEntry = new LogEntry("图片消息发送失败:" + System.currentTimeMillis(), coreErrorCode.getMessage(), message2);
                String json = JsonUtils.toJson(logEntry);
                LogHelper.logger("default").json(json);
                callback.onError(message2, coreErrorCode.getMessage());
            }
        });
    }

    /**
     * Registers the listener with IMCenter, so it receives incoming messages alongside the kit's
     * own handlers.
     */
    public void addOnMessageReceiveListener(RongIMClient.OnReceiveMessageWrapperListener onReceiveMessageWrapperListener) {
        IMCenter.getInstance().addOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    /**
     * Runs the same history clean as removeConversationAndMsg, with timestamp 0 and the remote
     * flag set, but reports to the caller's callback and leaves the conversation in place.
     */
    public void clearMessage(Conversation.ConversationType conversationType, String targetId, RongIMClient.OperationCallback operationCallback) {
        RongIMClient.getInstance().cleanHistoryMessages(conversationType, targetId, (long) 0, true, operationCallback);
    }

    /**
     * Download errors and cancellation are passed to the callback's onError.
     */
    public void downloadFileMessage(Message message, final DownloadFileMessageListener callback) {
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {

            @Override
            public void onProgress(Message message1, int progress) {
                callback.onProgress(progress, message1);
            }

            @Override
            public void onSuccess(Message message1) {
                callback.onSuccess(message1);
                LogEntry logEntry = new LogEntry("文件下载成功:" + System.currentTimeMillis(), "", message1);
                String json = JsonUtils.toJson(logEntry);
                LogHelper.logger("default").json(json);
            }

            @Override
            public void onError(Message message1, RongIMClient.ErrorCode errorCode) {
                callback.onError(message1, errorCode.getMessage());
            }

            @Override
            public void onCanceled(Message message1) {
                callback.onError(message1, "canceled");
            }
        });
    }

    /**
     * -1 as the oldest message id starts from the newest message; count is the page size. The list
     * is copied before it is handed to the callback, and logged afterwards.
     */
    public void getChatMessageList(Conversation.ConversationType conversationType, String targetId, int count, final OnChatMessageListener callback) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                StringBuilder sb = new StringBuilder();
                sb.append("获取消息成功：");
                sb.append(messages.size());
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
                ArrayList<Message> arrayList = new ArrayList<>(messages);
                callback.onGetChatMessage(arrayList);
                // The copy is serialized only after the callback has run, so a callback that
                // changes the list also changes what gets logged.
                String json = new JsonSerializer().serialize(arrayList);
                LogHelper.logger("default").json(json);
            }

            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onError(RongIMClient.ErrorCode errorCode) {
                StringBuilder sb = new StringBuilder();
                sb.append("获取消息失败：");
                sb.append(errorCode);
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
                // The error enum is turned into text by string concatenation, so the caller
                // receives its string form rather than the numeric code.
                callback.onGetChatMessageError(errorCode + "");
            }
        });
    }

    public void getConversation(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Conversation> resultCallback) {
        RongIMClient.getInstance().getConversation(conversationType, targetId, resultCallback);
    }

    /**
     * Fetches one page of up to 10 conversations of type PRIVATE, GROUP or ULTRA_GROUP, starting
     * from the given timestamp.
     */
    public void getConversationList(long time, final OnConversationListener callback) {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null or empty result is replaced with a new empty list, so the callback never
                // receives null.
                if (conversations == null || conversations.size() == 0) {
                    callback.onGetConversationSuccess(new ArrayList<>());
                } else {
                    callback.onGetConversationSuccess(new ArrayList<>(conversations));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onGetConversationError(errorCode);
            }
        }, time, 10, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.ULTRA_GROUP);
    }

    /**
     * Connects with the given token. On success it installs the message and notification
     * interceptors before posting "im_login_success", so listeners of that event run with the
     * interceptors already in place. Failure posts "im_login_error" without the error code, and
     * opening the local database posts its own event regardless of status.
     */
    public void loginIm(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                StringBuilder sb = new StringBuilder();
                sb.append("IM登录成功");
                LogHelper.logger("default").info(sb.toString());
                RongImInterceptorUtils.addOnMessageInterceptor();
                RongNotificationInterceptor.INSTANCE.addNotificationInterceptor();
                LiveEventSender.postEvent("im_login_success");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                StringBuilder sb = new StringBuilder();
                sb.append("IM登录失败");
                LogHelper.logger("default").info(sb.toString());
                LiveEventSender.postEvent("im_login_error");
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                LiveEventSender.postEvent("im_login_DatabaseOpened");
            }
        });
    }

    /**
     * Delegates directly to RongIM's logout.
     */
    public void logout() {
        RongIM.getInstance().logout();
    }

    /**
     * Removes the conversation entry; success and failure are only logged.
     */
    public void removeConversation(Conversation.ConversationType conversationType, String targetId) {
        RongIMClient.getInstance().removeConversation(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean bool) {
                StringBuilder sb = new StringBuilder();
                sb.append("移出会话成功:");
                sb.append(bool);
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                StringBuilder sb = new StringBuilder();
                sb.append("移出会话失败:");
                sb.append(errorCode.getMessage());
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
            }
        });
    }

    /**
     * Generic media send used by the file, GIF, voice and video paths.
     */
    public void sendMediaMessage(Message message, final OnSendMediaMessageListener callback) {
        RongIMClient.getInstance().sendMediaMessage(message, "", "", new IRongCallback.ISendMediaMessageCallback() { 
            @Override
            public void onProgress(Message message1, int progress) {
                // The latest progress is stored as decimal text in the message extra, so 45
                // becomes "45", and list items bound to that message can show it.
                message1.setExtra(progress + "");
                callback.onProgress(message1, progress);
            }

            @Override 
            public void onCanceled(Message message1) {
                // Cancellation only reaches the debug log, not the caller's callback.
                LogHelper.debug("onCanceled");
            }

            @Override 
            public void onAttached(Message message1) {
                LogHelper.debug("onAttached");
                // Reports progress 0 as soon as the message is stored locally, before any upload
                // progress arrives.
                callback.onProgress(message1, 0);
            }

            @Override 
            public void onSuccess(Message message1) {
                LogHelper.debug("onSuccess");
                StringBuilder sb = new StringBuilder();
                sb.append("媒体信息发送成功:");
                sb.append(System.currentTimeMillis());
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
                LogEntry logEntry = new LogEntry("媒体信息发送成功:" + System.currentTimeMillis(), "", message1);
                String json = JsonUtils.toJson(logEntry);
                LogHelper.logger("default").json(json);
                callback.onSuccess(message1);
            }

            @Override 
            public void onError(Message message1, RongIMClient.ErrorCode coreErrorCode) {
                LogHelper.debug("onError");
                // Unlike the plain-text log of sendMessage, the JSON entry puts the numeric code
                // in its title and the message text in its detail.
                LogEntry logEntry = new LogEntry("媒体信息发送失败:" + coreErrorCode.code, coreErrorCode.getMessage(), message1);
                String json = JsonUtils.toJson(logEntry);
                LogHelper.logger("default").json(json);
                callback.onError(message1, coreErrorCode.getMessage());
            }
        });
    }

    /**
     * Shorthand that applies a notification status to an ultra group.
     */
    public void setChannelNotificationStatus(String channelId, Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        setConversationNotificationStatus(channelId, Conversation.ConversationType.ULTRA_GROUP, conversationNotificationStatus);
    }

    /**
     * Shorthand that pins or unpins an ultra group.
     */
    public void setChannelToTop(String channelId, boolean top) {
        setConversationToTop(Conversation.ConversationType.ULTRA_GROUP, channelId, top);
    }

    /**
     * Changes the conversation's notification setting through IMCenter. On success it logs the new
     * status and posts targetId on "conversation_to_notify"; failures are only logged.
     */
    public void setConversationNotificationStatus(final String targetId, Conversation.ConversationType conversationType, Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        IMCenter.getInstance().setConversationNotificationStatus(conversationType, targetId, conversationNotificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus2) {
                StringBuilder sb = new StringBuilder();
                sb.append("消息免打扰修改成功：");
                sb.append(conversationNotificationStatus2);
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
                LiveEventSender.post("conversation_to_notify", targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                StringBuilder sb = new StringBuilder();
                sb.append("消息免打扰-失败：");
                sb.append(errorCode.msg);
                String sb2 = sb.toString();
                LogHelper.logger("default").info(sb2);
            }
        });
    }

    /**
     * Success posts "conversation_to_top" with no payload, so listeners must reload rather than
     * update one item; failures are only logged.
     */
    public void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean top) {
        RongIMClient.getInstance().setConversationToTop(conversationType, targetId, top, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean bool) {
                LiveEventSender.postEvent("conversation_to_top");
                LogHelper.logger("default").info("置顶成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogHelper.logger("default").info("置顶失败");
            }
        });
    }

    /**
     * Shorthand that applies a notification status to a private conversation.
     */
    public void setPrivateNotificationStatus(String targetId, Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        setConversationNotificationStatus(targetId, Conversation.ConversationType.PRIVATE, conversationNotificationStatus);
    }

    /**
     * Media sends report progress through this on top of success and error. sendMediaMessage
     * reports 0 on attach, then whatever values the client passes.
     */
    public interface OnSendMediaMessageListener extends OnSendMessageListener {
        void onProgress(Message message, int progress);
    }

    public interface OnSendMessageListener {
        void onError(Message msg, String errorStr);

        void onSuccess(Message msg);
    }

    /**
     * Receives recalls from the two sources chosen in addMessageRecallListener: a list for channel
     * recalls, and the message with its recall notice for private chats.
     */
    public interface OnMessageRecallListener {
        void onChannelRecallListener(ArrayList<Message> list);

        void onRecallListener(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface OnSearchMessagesListener {
        void onError(String errorMsg);

        void onSuccess(ArrayList<Message> list);
    }

    public interface OnRecallMessageListener {
        void onRecallError(IRongCoreEnum.CoreErrorCode coreErrorCode);

        void onRecallSuccess(RecallNotificationMessage recallNotificationMessage);
    }

    /**
     * Unlike the send listeners, progress comes first here, before the message.
     */
    public interface DownloadFileMessageListener {
        void onProgress(int progress, Message message);

        void onSuccess(Message message);

        void onError(Message message, String errorStr);
    }

    public interface OnChatMessageListener {
        void onGetChatMessage(ArrayList<Message> arrayList);

        void onGetChatMessageError(String errorMsg);
    }

    /**
     * Success always receives a non-null list, possibly empty, from getConversationList.
     */
    public interface OnConversationListener {
        void onGetConversationError(RongIMClient.ErrorCode errorCode);

        void onGetConversationSuccess(ArrayList<Conversation> conversations);
    }
}
