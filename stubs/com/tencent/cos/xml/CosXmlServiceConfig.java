/*
 * Stand-in for Tencent COS (cos-android) CosXmlServiceConfig: the served cos-android talks to the Tencent cloud only;
 * this stand-in keeps objects in a local folder served over HTTP on 127.0.0.1 (see CosXmlSimpleService). The region
 * and scheme are kept; the local server speaks plain HTTP whatever isHttps says.
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
        debuggable = builder.debuggable;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {
        private String region = "";
        private boolean https = true;
        private boolean debuggable;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        /**
         * Kept but never read here; in the real SDK this turns on debug logging.
         */
        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
