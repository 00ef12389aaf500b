/*
 * Stand-in for Tencent COS (cos-android, qcloud-foundation) QCloudCredentialProvider: the served cos-android talks to
 * the Tencent cloud only; this stand-in's store is a local folder (com.tencent.cos.xml.CosXmlSimpleService), which
 * keeps the credentials it is given but signs nothing with them.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    /** The key id the requests are made under. */
    String getSecretId();
}
