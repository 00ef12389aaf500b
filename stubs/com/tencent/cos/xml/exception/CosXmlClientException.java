/*
 * Stand-in for Tencent COS (cos-android) CosXmlClientException: the served cos-android talks to the Tencent cloud only;
 * this stand-in keeps objects in a local folder (see CosXmlSimpleService). Raised for faults on this side (bad argument,
 * unreadable source file, failed local write).
 */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
