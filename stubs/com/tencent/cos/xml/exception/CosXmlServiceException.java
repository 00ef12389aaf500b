/*
 * Stand-in for Tencent COS (cos-android) CosXmlServiceException: the served cos-android talks to the Tencent cloud only;
 * this stand-in keeps objects in a local folder (see CosXmlSimpleService). Raised for what the store answers (no such key).
 */
package com.tencent.cos.xml.exception;

/**
 * Carries no request ID, unlike the real exception.
 */
public class CosXmlServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;
    private final String errorMessage;

    public CosXmlServiceException(int statusCode, String errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
