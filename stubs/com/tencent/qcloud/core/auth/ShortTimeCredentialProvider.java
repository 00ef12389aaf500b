/*
 * Stand-in for Tencent COS (cos-android, qcloud-foundation) ShortTimeCredentialProvider: the served cos-android talks
 * to the Tencent cloud only; this stand-in's store is a local folder (com.tencent.cos.xml.CosXmlSimpleService), which
 * keeps the credentials it is given but signs nothing with them.
 */
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    private final String secretId;
    private final String secretKey;
    private final long keyDuration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        // The duration is kept but never read. No expiring key is derived from it, unlike the COS
        // provider of this name.
        this.keyDuration = keyDuration;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }
}
