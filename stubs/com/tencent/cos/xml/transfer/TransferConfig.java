/*
 * Stand-in for Tencent COS (cos-android) TransferConfig: the served cos-android talks to the Tencent cloud only; the
 * stand-in's store is a local folder (see com.tencent.cos.xml.CosXmlSimpleService), where a transfer is one copy and
 * there is nothing to tune.
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        /**
         * No settings here, unlike the SDK's builder, which sets multipart thresholds and slice
         * sizes.
         */
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
