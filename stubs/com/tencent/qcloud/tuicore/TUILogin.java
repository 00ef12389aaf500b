/*
 * Stand-in for TUIKit's TUILogin (com.tencent.qcloud.tuicore): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it; as V2TIMManager.login, refused before initSDK).
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/** Signs the app in to IM; the signed-in user's id and face url. */
public final class TUILogin {
    private static Context appContext;

    private TUILogin() {}

    /** Signs in with the user's sig (a wrong one is refused with its TLS code); sdkAppId is not checked here. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, V2TIMCallback callback) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** The signed-in user's face url (from the profile the IM service holds), or "". */
    public static String getFaceUrl() {
        String me = getLoginUser();
        imserver.ImServer.User u = me == null ? null : imserver.ImServer.get().findUser(me);
        return u == null ? "" : u.face;
    }

    /** The application (given at login, else the running one). */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
        return appContext;
    }
}
