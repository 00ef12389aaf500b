/*
 * Plumbing of the GDT (Tencent Ads) stand-in, not an SDK class the app calls: the ad SDK is a service (ads come from
 * Tencent's servers) and is not rebuilt here. Its ads are plain placeholders: a solid-coloured view with the word
 * "Ad" and a close/skip button, shown in the given container or in a full-screen Dialog. Callbacks run on the main
 * looper, spaced as the SDK spaces them. Settings (system properties): febore.ad.playMs (length of a video ad's
 * "play", default 15000), febore.ad.splashMs (splash countdown, default 5000), febore.ad.ecpm (the eCPM the
 * placeholder reports, in fen, default 0).
 */
package com.qq.e.comm.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    private static Handler handler;

    private PlaceholderAd() {
    }

    public static boolean sdkReady() {
        return GDTAdSdk.isInitialized();
    }

    public static int ecpm() {
        return Integer.getInteger("febore.ad.ecpm", 0);
    }

    public static long playMillis() {
        return Long.getLong("febore.ad.playMs", 15000L);
    }

    public static long splashMillis() {
        return Long.getLong("febore.ad.splashMs", 5000L);
    }

    public static synchronized Handler main() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The placeholder: "Ad" on a solid colour, a click on it is an ad click; the corner button closes/skips. */
    public static FrameLayout view(Context context, String closeText, View.OnClickListener onAdClick,
                                   View.OnClickListener onClose) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(69, 90, 100));
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.WHITE);
        word.setTextSize(32f);
        word.setGravity(Gravity.CENTER);
        word.setOnClickListener(onAdClick);
        root.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText(closeText);
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(onClose);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    public static TextView closeButton(View placeholder) {
        return (TextView) ((ViewGroup) placeholder).getChildAt(1);
    }

    /** A full-screen Dialog holding the placeholder; onClosed runs once, on the close button or Back. */
    public static Dialog dialog(Activity activity, View content, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> onClosed.run());
        return dialog;
    }
}
