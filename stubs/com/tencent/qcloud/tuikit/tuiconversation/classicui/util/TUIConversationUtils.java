/*
 * Stand-in for TUIKit's TUIConversationUtils (com.tencent.qcloud.tuikit.tuiconversation.classicui.util): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIChatActivity;

/**
 * Opens a conversation's chat screen: for C2C the app's own chat activity (the one in its manifest that extends
 * TUIBaseChatActivity), else, and for groups, the stand-in's plain TUIChatActivity. The chat goes as extra "chatInfo".
 */
public final class TUIConversationUtils {
    private TUIConversationUtils() {}

    public static void startChatActivity(V2TIMConversation conversation) {
        Context ctx = TUILogin.getAppContext();
        if (ctx == null) {
            Log.w("TUIConversationUtils", "not signed in: no context to start the chat from");
            return;
        }
        startChatActivity(ctx, conversation);
    }

    public static void startChatActivity(Context context, V2TIMConversation conversation) {
        ChatInfo chatInfo = new ChatInfo();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        chatInfo.setType(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(group ? conversation.getGroupID() : conversation.getUserID());
        chatInfo.setChatName(conversation.getShowName());
        chatInfo.setFaceUrl(conversation.getFaceUrl());
        Intent intent = new Intent();
        intent.setClassName(context, group ? TUIChatActivity.class.getName() : c2cActivity(context));
        intent.putExtra("chatInfo", chatInfo);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String c2cActivity(Context context) {
        try {
            ActivityInfo[] acts = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (acts != null) for (ActivityInfo a : acts) {
                try {
                    Class<?> c = Class.forName(a.name);
                    if (TUIBaseChatActivity.class.isAssignableFrom(c) && c != TUIChatActivity.class) return a.name;
                } catch (ClassNotFoundException | LinkageError ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return TUIChatActivity.class.getName();
    }
}
