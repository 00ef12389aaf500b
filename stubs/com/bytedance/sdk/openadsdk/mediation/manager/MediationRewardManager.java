/*
 * Stand-in for the CSJ/Pangle GroMore mediation MediationRewardManager (manager of a loaded reward ad): the ad SDK
 * is a service and is not rebuilt here. See MediationBaseManager.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public class MediationRewardManager extends MediationBaseManager {
    public MediationRewardManager(BooleanSupplier ready, Supplier<MediationAdEcpmInfo> showEcpm,
                                  MediationAdLoadInfo loadInfo) {
        super(ready, showEcpm, loadInfo);
    }
}
