/*
 * Stand-in for Mob SecVerify (carrier one-click login): the SDK is a service (Mob's own repository; the phone number
 * comes from the carrier's gateway) and is not rebuilt here. This device's number is the system property
 * febore.device.phone (default "13800000000"), its carrier CMCC.
 * verify shows the authorisation page (a Dialog over the current activity: masked number, "本机号码一键登录",
 * "其他方式登录"; Back cancels) and hands back a VerifyResult whose token and opToken are both
 *     "local:" + phone + ":" + hex(HMAC-SHA256(key "febore-local-secverify", phone))
 * (lowercase hex), operator "CMCC"; the backend replacement's oneClickLogin checks that token and logs that phone in.
 * As the SDK's custom page does, each page makes an instance of the class given to setAdapterClass, and "其他方式登录"
 * calls that adapter's onOtherLogin (then the callback's).
 * Before MobSDK.submitPolicyGrantResult(true), preVerify and verify answer onFailure.
 */
package com.mob.secverify;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mob.MobSDK;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import java.nio.charset.StandardCharsets;
import java.lang.ref.WeakReference;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SecVerify {
    private static final int ERR_POLICY_NOT_GRANTED = 6119140;
    private static final int ERR_NO_PAGE = 6119150;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static boolean tracking;
    private static Application trackedApp;
    private static VerifyCallback waiting;
    private static Dialog page;
    private static Object uiSettings;
    private static Object landUiSettings;
    private static Class<?> adapterClass;
    private static boolean autoFinish = true;

    private SecVerify() {
    }

    public static void setUiSettings(Object settings) {
        uiSettings = settings;
    }

    public static void setLandUiSettings(Object settings) {
        landUiSettings = settings;
    }

    public static void setAdapterClass(Class<?> adapter) {
        adapterClass = adapter;
    }

    public static void autoFinishOAuthPage(boolean auto) {
        autoFinish = auto;
    }

    public static void preVerify(PreVerifyCallback callback) {
        track();
        main.post(() -> {
            if (!MobSDK.isPolicyGranted()) {
                callback.onFailure(new VerifyException(ERR_POLICY_NOT_GRANTED, "privacy policy not granted"));
            } else {
                callback.onComplete(null);
            }
        });
    }

    public static void verify(VerifyCallback callback) {
        track();
        main.post(() -> {
            if (!MobSDK.isPolicyGranted()) {
                callback.onFailure(new VerifyException(ERR_POLICY_NOT_GRANTED, "privacy policy not granted"));
                return;
            }
            Activity activity = current.get();
            if (activity != null && !activity.isFinishing()) {
                showPage(activity, callback);
            } else if (tracking) {
                waiting = callback;
            } else {
                callback.onFailure(new VerifyException(ERR_NO_PAGE, "no activity to show the page on"));
            }
        });
    }

    public static void finishOAuthPage() {
        main.post(() -> {
            waiting = null;
            if (page != null) {
                Dialog open = page;
                page = null;
                open.dismiss();
            }
        });
    }

    private static void showPage(Activity activity, VerifyCallback callback) {
        if (page != null) {
            page.dismiss();
        }
        String phone = System.getProperty("febore.device.phone", "13800000000");
        Object adapter = newAdapter();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setBackgroundColor(Color.WHITE);
        TextView number = new TextView(activity);
        number.setText(phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone);
        number.setTextSize(24f);
        number.setGravity(Gravity.CENTER);
        column.addView(number);
        TextView by = new TextView(activity);
        by.setText("中国移动提供认证服务");
        by.setGravity(Gravity.CENTER);
        column.addView(by);
        Button login = new Button(activity);
        login.setText("本机号码一键登录");
        column.addView(login);
        Button other = new Button(activity);
        other.setText("其他方式登录");
        column.addView(other);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(column);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(d -> {
            page = null;
            callback.onUserCanceled();
        });
        login.setOnClickListener(v -> {
            String token = token(phone);
            if (autoFinish) {
                finishOAuthPage();
            }
            callback.onComplete(new VerifyResult(token, token, "CMCC"));
        });
        other.setOnClickListener(v -> {
            if (autoFinish) {
                finishOAuthPage();
            }
            if (adapter != null) {
                try {
                    adapter.getClass().getMethod("onOtherLogin").invoke(adapter);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            callback.onOtherLogin();
        });
        page = dialog;
        dialog.show();
    }

    private static Object newAdapter() {
        try {
            return adapterClass == null ? null : adapterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String token(String phone) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("febore-local-secverify".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder("local:").append(phone).append(':');
            for (byte b : mac.doFinal(phone.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the app's activities (the SDK finds its own context too); the page goes over the current one. */
    private static synchronized void track() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return;
        }
        if (app == null || app == trackedApp) {
            return;
        }
        trackedApp = app;
        current = new WeakReference<>(null);
        waiting = null;
        tracking = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
                if (waiting != null) {
                    VerifyCallback callback = waiting;
                    waiting = null;
                    showPage(activity, callback);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }
}
