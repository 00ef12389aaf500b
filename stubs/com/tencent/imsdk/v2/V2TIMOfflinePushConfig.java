/*
 * Stand-in for the Tencent IM SDK's V2TIMOfflinePushConfig (com.tencent.imsdk.v2): see V2TIMManager. The push
 * certificate's business id (from the IM console) and the vendor push token of this device.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    final long businessID;
    final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
