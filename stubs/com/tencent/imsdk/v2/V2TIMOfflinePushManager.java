/*
 * Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (com.tencent.imsdk.v2): see V2TIMManager. The config (the
 * device's vendor push token) is kept; the in-memory IM service has no vendor push channel to send through.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private final V2TIMManager m;
    volatile V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager(V2TIMManager m) {
        this.m = m;
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        if (callback != null) m.post(callback::onSuccess);
    }
}
