/*
 * Stand-in for Tencent COS (cos-android) CosXmlRequest: the served cos-android talks to the Tencent cloud only; this stand-in
 * keeps objects in a local folder served over HTTP on 127.0.0.1 (see CosXmlSimpleService).
 */
package com.tencent.cos.xml.model;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

/** A request on one bucket; object requests also name a key (cosPath). */
public abstract class CosXmlRequest {
    protected String bucket;
    protected String cosPath;
    private CosXmlProgressListener progressListener;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public CosXmlProgressListener getProgressListener() {
        return progressListener;
    }
}
