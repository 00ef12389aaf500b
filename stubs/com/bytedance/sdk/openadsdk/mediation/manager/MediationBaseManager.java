/*
 * Stand-in for the CSJ/Pangle GroMore mediation manager of a loaded ad (splash, banner, full-screen): the ad SDK is
 * a service and is not rebuilt here. isReady: loaded and not shown yet; getShowEcpm: the price once shown (null
 * before); getAdLoadInfo: the placeholder network's answer to the load.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public class MediationBaseManager {
    private final BooleanSupplier ready;
    private final Supplier<MediationAdEcpmInfo> showEcpm;
    private final List<MediationAdLoadInfo> adLoadInfo;

    public MediationBaseManager(BooleanSupplier ready, Supplier<MediationAdEcpmInfo> showEcpm,
                                MediationAdLoadInfo loadInfo) {
        this.ready = ready;
        this.showEcpm = showEcpm;
        this.adLoadInfo = Collections.singletonList(loadInfo);
    }

    public boolean isReady() {
        return ready.getAsBoolean();
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm.get();
    }

    public List<MediationAdLoadInfo> getAdLoadInfo() {
        return adLoadInfo;
    }
}
