/*
 * Stand-in for Mob SecVerify's VerifyException: the one-click login SDK is a service and is not rebuilt here.
 */
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
