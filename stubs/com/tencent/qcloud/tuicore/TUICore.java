/*
 * Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.Map;

/** Opens TUIKit screens by name and answers the chat service's display-string call. */
public final class TUICore {
    private TUICore() {}

    /**
     * Starts the activity named (a class name, or the simple name of an activity in the manifest; TUIKit's own
     * screens are looked up in the stand-in's packages). {@code starter}: an Activity, a Fragment or a Context.
     */
    public static void startActivity(Object starter, String activityName, Bundle param, int requestCode) {
        Context ctx = starter instanceof Fragment ? ((Fragment) starter).getContext() : starter instanceof Context ? (Context) starter : TUILogin.getAppContext();
        if (ctx == null) return;
        String cls = resolve(ctx, activityName);
        if (cls == null) {
            Log.w("TUICore", "no activity " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(ctx, cls);
        if (param != null) intent.putExtras(param);
        if (starter instanceof Fragment && requestCode >= 0) ((Fragment) starter).startActivityForResult(intent, requestCode);
        else if (starter instanceof Activity && requestCode >= 0) ((Activity) starter).startActivityForResult(intent, requestCode);
        else {
            if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    private static String resolve(Context ctx, String name) {
        if (name.contains(".")) return name;
        try {
            ActivityInfo[] acts = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (acts != null) for (ActivityInfo a : acts) if (a.name.endsWith("." + name)) return a.name;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (name.equals("StartGroupMemberSelectActivity")) return "com.tencent.qcloud.tuikit.tuigroup.classicui.page.StartGroupMemberSelectActivity";
        return null;
    }

    /** The chat service: the one-line text of a message for the conversation list (HTML-escaped). */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        // Only the chat service's getDisplayString call is answered here, and any other service or
        // method gives null. TUICore's own callService dispatches to whatever service is
        // registered under the name.
        if (!TUIConstants.TUIChat.SERVICE_NAME.equals(serviceName) || !TUIConstants.TUIChat.METHOD_GET_DISPLAY_STRING.equals(method) || param == null) return null;
        Object o = param.get(TUIConstants.TUIChat.V2TIMMESSAGE);
        if (!(o instanceof V2TIMMessage)) return null;
        return TextUtils.htmlEncode(displayString((V2TIMMessage) o));
    }

    public static String displayString(V2TIMMessage m) {
        if (m.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) return m.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息";
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && m.getTextElem() != null) return m.getTextElem().getText();
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && m.getCustomElem() != null) {
            String d = m.getCustomElem().getDescription();
            return "[" + (TextUtils.isEmpty(d) ? "自定义消息" : d) + "]";
        }
        return "";
    }
}
