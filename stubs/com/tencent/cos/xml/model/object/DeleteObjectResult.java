/*
 * Stand-in for Tencent COS (cos-android) DeleteObjectResult: the served cos-android talks to the Tencent cloud only; this stand-in
 * keeps objects in a local folder served over HTTP on 127.0.0.1 (see CosXmlSimpleService).
 */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

public class DeleteObjectResult extends CosXmlResult {
}
