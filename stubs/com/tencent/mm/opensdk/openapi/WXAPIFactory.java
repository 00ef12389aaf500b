/*
 * Stand-in for WeChat OpenSDK's WXAPIFactory: the served WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34) fails class verification under Robolectric (VerifyError: no stack map frames), so it is replaced here.
 * See IWXAPI.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return wechatInstalled(context);
            }

            @Override
            public boolean registerApp(String id) {
                return wechatInstalled(context);
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!wechatInstalled(context)) {
                    Log.w("WXAPI", "WeChat is not installed, request " + (req != null ? req.transaction : null) + " not sent");
                }
                // This stub answers false even when WeChat is installed and never hands the
                // request to WeChat, unlike the SDK, which passes it on.
                return false;
            }
        };
    }

    private static boolean wechatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
