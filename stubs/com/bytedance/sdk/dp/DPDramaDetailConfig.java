/*
 * Stand-in for the short-drama content SDK's DPDramaDetailConfig (how a drama's episodes are offered): the SDK is a
 * service and is not rebuilt here. freeSet/lockSet are kept for the drama page; the placeholder feed hands "enter
 * the drama" to the host's enter delegate and tells the drama listener of locked episodes.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPDramaDetailConfig {
    final String mode;
    int freeSet;
    int lockSet;
    EnterDelegate enterDelegate;
    IDPDramaListener listener;
    IDPAdListener adListener;

    private DPDramaDetailConfig(String mode) {
        this.mode = mode;
    }

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig(mode);
    }

    public DPDramaDetailConfig setEnterDelegate(EnterDelegate enterDelegate) {
        this.enterDelegate = enterDelegate;
        return this;
    }

    public DPDramaDetailConfig freeSet(int freeSet) {
        this.freeSet = freeSet;
        return this;
    }

    public DPDramaDetailConfig lockSet(int lockSet) {
        this.lockSet = lockSet;
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DPDramaDetailConfig adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    /** Opens a drama at an episode in place of the SDK's drama page. */
    public interface EnterDelegate {
        void onEnter(Context context, long dramaId, int episode);
    }
}
