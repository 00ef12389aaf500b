/*
 * Stand-in for Tencent COS (cos-android) CosXmlResult: the served cos-android talks to the Tencent cloud only; this stand-in
 * keeps objects in a local folder served over HTTP on 127.0.0.1 (see CosXmlSimpleService).
 */
package com.tencent.cos.xml.model;

import java.util.List;
import java.util.Map;

/** What every answer carries: HTTP status, the object's URL where there is one, and the answer's headers. */
public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
    public Map<String, List<String>> headers;

    public String getAccessUrl() {
        return accessUrl;
    }
}
