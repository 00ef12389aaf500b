/*
 * Holds one enabled flag that refresh sets from an asynchronous SwitchApi fetch. Until a fetch
 * succeeds, isEnabled returns false, and a failed fetch keeps whatever value the last success set.
 */
package com.bytedance.sdk.dp.proguard.support;

import com.bytedance.sdk.dp.proguard.api.SwitchApi;
import com.bytedance.sdk.dp.proguard.callback.ApiCallback;

/**
 * 开关状态管理，在调用 refresh 时更新
 */
public class SwitchState {
    private boolean enabled = false;

    public static SwitchState getInstance() {
        return Holder.INSTANCE;
    }

    public void refresh() {
        SwitchApi.fetch(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The flag is set from the callback, so isEnabled returns the new value only after
                // the response arrives, not when refresh returns.
                enabled = data;
            }

            @Override
            public void onError(int code, String message, Boolean data) {
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The holder class is loaded on first use, which creates the singleton lazily without locking.
     */
    private static class Holder {
        private static final SwitchState INSTANCE = new SwitchState();
    }
}
