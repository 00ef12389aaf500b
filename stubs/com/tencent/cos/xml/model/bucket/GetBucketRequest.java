/*
 * Stand-in for Tencent COS (cos-android) GetBucketRequest: the served cos-android talks to the Tencent cloud only; this stand-in
 * keeps objects in a local folder served over HTTP on 127.0.0.1 (see CosXmlSimpleService).
 */
package com.tencent.cos.xml.model.bucket;

import com.tencent.cos.xml.model.CosXmlRequest;

/** Lists a bucket's keys in key order: those starting with prefix, after marker, at most maxKeys of them. */
public class GetBucketRequest extends CosXmlRequest {
    /**
     * No delimiter here, unlike the real request.
     */
    private String prefix = "";
    private String marker = "";
    private long maxKeys = 1000;

    public GetBucketRequest(String bucket) {
        super(bucket, "");
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker == null ? "" : marker;
    }

    public long getMaxKeys() {
        return maxKeys;
    }

    public void setMaxKeys(long maxKeys) {
        this.maxKeys = maxKeys;
    }
}
