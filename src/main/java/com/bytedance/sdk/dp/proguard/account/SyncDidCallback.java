/*
 * Stores the did once a did request returns, then reports completion to the SyncDidTask that
 * started the request.
 */
package com.bytedance.sdk.dp.proguard.account;

import com.bytedance.sdk.dp.utils.AppLogUtils;
import com.bytedance.sdk.dp.utils.DidHelper;
import com.bytedance.sdk.dp.utils.LocalDeviceCache;

/**
 * Sync Did 接口回调
 */

class SyncDidCallback implements DidHelper.Callback {

    final SyncDidTask task;

    /**
     * Keeps the task so the callback can report back to the task that made the request.
     */
    SyncDidCallback(SyncDidTask task) {
        this.task = task;
    }

    @Override
    public void onResult(boolean isResponseSuc) {
        // The did is read from AppLog and cached locally only when the response succeeded. On
        // failure the cached value stays as it was.
        if (isResponseSuc) {
            LocalDeviceCache.saveDid(AppLogUtils.getAppLog().getDid());
        }
        // Runs on both success and failure with the same arguments, so the task is notified
        // whatever the outcome.
        task.notifyResult(true, true);
    }
}
