/*
 * Stand-in for GDT (Tencent Ads) LoadAdParams: the ad SDK is a service and is not rebuilt here. It carries the
 * developer's pass-through map with a load request.
 */
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    private Map<String, String> devExtra;

    public Map<String, String> getDevExtra() {
        return devExtra;
    }

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }
}
