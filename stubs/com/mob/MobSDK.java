/*
 * Stand-in for MobSDK (Mob's SDK base): Mob's SDKs are services (Mob's own repository; one-click login needs the
 * carriers' gateways) and are not rebuilt; the in-tree com.mob internals stay out of the build. This keeps the
 * user's answer to the privacy policy, which SecVerify checks before it works.
 */
package com.mob;

public final class MobSDK {
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** Whether the user accepted the privacy policy (SecVerify refuses to work before that). */
    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
