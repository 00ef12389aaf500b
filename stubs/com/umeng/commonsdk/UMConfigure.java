/*
 * Stand-in for Umeng's UMConfigure: the served Umeng common SDK (com.umeng.umsdk:common 9.5.6) fails class
 * verification under Robolectric (VerifyError: no stack map frames), so it is replaced here. getOaid answers, on the
 * main looper, this device's OAID: the system property febore.device.oaid, empty when unset (no OAID provider here).
 * init (after the user agreed) sends nothing: there is no Umeng server here.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        String oaid = System.getProperty("febore.device.oaid", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(oaid));
    }
}
