/*
 * Runs as one dependent step in the init sequence. It asks DidHelper for a did and finishes later
 * through SyncDidCallback instead of through the value it returns.
 */
package com.bytedance.sdk.dp.proguard.account;

import com.bytedance.sdk.dp.proguard.support.DependentTask;
import com.bytedance.sdk.dp.utils.DidHelper;

/**
 * 主动同步 did 任务
 */

class SyncDidTask extends InitTask {

    final InitManager owner;

    SyncDidTask(InitManager owner, String taskKey, DependentTask... tasks) {
        super(taskKey, tasks);
        this.owner = owner;
    }

    /**
     * Each run sends a new request with a new callback bound to this task.
     */
    @Override
    protected Boolean execute() {
        // 结果在回调中通知
        DidHelper.getInstance().requestDid(new SyncDidCallback(this));
        return null;
    }
}
