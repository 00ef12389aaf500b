/*
 * Listens for the OAID that AppLog loads and saves it to the local device cache. The observer
 * callback only submits a save task to TaskExecutor, so the write happens off the callback. Any
 * failure during registration or in the callback is swallowed.
 */
package com.bytedance.sdk.dp.proguard.oaid;

import android.text.TextUtils;

import com.bytedance.applog.IOaidObserver;
import com.bytedance.sdk.dp.proguard.thread.TaskExecutor;
import com.bytedance.sdk.dp.proguard.thread.TaskRunnable;
import com.bytedance.sdk.dp.utils.AppLogUtils;
import com.bytedance.sdk.dp.utils.LocalDeviceCache;

public class OaidHelper {

    /**
     * 注册oaidObserver
     */
    public static void registerOaidObserver() {
        try {
            AppLogUtils.getAppLog().setOaidObserver(new IOaidObserver() {
                @Override
                public void onOaidLoaded(Oaid oaid) {
                    // A null oaid makes reading its id throw, and the catch below absorbs that.
                    try {
                        if (!TextUtils.isEmpty(oaid.id)) {
                            // 存DPSDK本地
                            update(oaid.id);
                        }
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable e) {
        }
    }

    private static void update(String oaid) {
        // 通过任务异步处理
        if (!TextUtils.isEmpty(oaid)) {
            TaskExecutor.getInstance().submit(new OaidSaveTask(oaid));
        }
    }

    private static class OaidSaveTask extends TaskRunnable {

        String oaid;

        OaidSaveTask(String oaid) {
            this.oaid = oaid;
        }

        @Override
        public void run() {
            // The id is checked once more when the task runs, so an empty value is never saved.
            if (!TextUtils.isEmpty(oaid)) {
                LocalDeviceCache.saveOaid(oaid);
            }
        }
    }
}
