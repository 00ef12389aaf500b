/*
 * Stand-in for TUIKit's TUILogin (com.tencent.qcloud.tuicore): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: hex HMAC-SHA256(key "febore-local-im", userId), as the backend issues it).
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.Collections;
import java.util.List;

/** Signs the app in to IM; the signed-in user's id and face url. */
public final class TUILogin {
    private static Context appContext;
    private static volatile String faceUrl = "";

    private TUILogin() {}

    /** Signs in with the user's sig (a wrong one is refused with 70003); sdkAppId is not checked here. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, V2TIMCallback callback) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                refreshFaceUrl(userId);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static void logout(V2TIMCallback callback) {
        faceUrl = "";
        V2TIMManager.getInstance().logout(callback);
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** The signed-in user's face url, as the profile had it at sign-in. */
    public static String getFaceUrl() {
        return faceUrl;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private static void refreshFaceUrl(String userId) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> list) {
                if (!list.isEmpty()) faceUrl = list.get(0).getFaceUrl();
            }

            @Override
            public void onError(int code, String desc) {}
        });
    }
}
