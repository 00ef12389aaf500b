/*
 * Stand-in for Alipay's PayTask: the served SDK (com.alipay.sdk:alipaysdk-android) pays through Alipay's servers
 * (mobilegw/mclient.alipay.com) or the Alipay app, neither of which is here; under Robolectric it answered a first
 * payV2 with resultStatus 5000. This stand-in answers unpaid: resultStatus "6001" (the user left the cashier), no
 * result. Only a test's own call, setNextResultForTest, makes the next payV2 answer otherwise (e.g. "9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the answer of the next payV2 call (resultStatus, result, memo), used once. */
    public static synchronized void setNextResultForTest(String resultStatus, String result, String memo) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", memo);
        nextResult = answer;
    }

    /** Blocks as the SDK's does, so it must not run on the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("payV2 must not be called on the main thread");
        }
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> answer = nextResult;
                nextResult = null;
                return answer;
            }
        }
        // orderInfo and showPayLoading are ignored here, unlike in Alipay's SDK, which pays the
        // order orderInfo describes.
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "用户中途取消");
        return answer;
    }
}
