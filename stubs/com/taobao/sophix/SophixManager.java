/*
 * Stand-in for Alibaba's Sophix hot-fix SophixManager: not on Maven Central, and patches come from Alibaba's
 * servers; there is nothing to patch in this build, so the query finds no new patch (a no-op).
 */
package com.taobao.sophix;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
