/*
 * Stand-in for Tencent COS (cos-android) DeleteObjectRequest: the served cos-android talks to the Tencent cloud only; this stand-in
 * keeps objects in a local folder served over HTTP on 127.0.0.1 (see CosXmlSimpleService).
 */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class DeleteObjectRequest extends CosXmlRequest {
    public DeleteObjectRequest(String bucket, String cosPath) {
        super(bucket, cosPath);
    }
}
