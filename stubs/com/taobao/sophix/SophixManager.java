/*
 * Stand-in for Alibaba's Sophix hot-fix SophixManager: not on Maven Central, and patches come from Alibaba's
 * servers; there is nothing to patch in this build, so initialize and the query find no new patch (no-ops).
 */
package com.taobao.sophix;

import android.app.Application;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public void initialize() {
    }

    public void queryAndLoadNewPatch() {
    }
}
