/*
 * Stand-in for the CSJ/Pangle ad SDK TTAdDislike (the "not interested" choice on an ad): the ad SDK is a service and
 * is not rebuilt here. The app only uses its callback type.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
